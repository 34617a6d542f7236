package com.solvalin.wenyuelfes.bean_wenyuelfes

/** Keys for signing the link-parse request (Base64Utils2). */
data class Authorization(
    var accessKey: String = "",
    var secretKey: String = ""
)
