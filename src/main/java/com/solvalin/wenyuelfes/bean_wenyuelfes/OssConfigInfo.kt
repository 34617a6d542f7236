package com.solvalin.wenyuelfes.bean_wenyuelfes

/** getOssToken reply (type only). */
data class OssConfigInfo(
    var accessKeyId: String? = null,
    var securityToken: String? = null
)
