package com.solvalin.wenyuelfes.bean_wenyuelfes

/** initV2 reply (type only). */
data class ConfigMsg(
    var config: String? = null
)
