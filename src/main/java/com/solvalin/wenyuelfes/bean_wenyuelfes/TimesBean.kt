package com.solvalin.wenyuelfes.bean_wenyuelfes

/** iosFunctionSwitch reply (type only). */
data class TimesBean(
    var times: Int = 0
)
