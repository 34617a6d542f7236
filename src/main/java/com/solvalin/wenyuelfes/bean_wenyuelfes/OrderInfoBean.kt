package com.solvalin.wenyuelfes.bean_wenyuelfes

/** wechat_pay reply: the created order (orderId) and the WeChat pay request fields. */
data class OrderInfoBean(
    var orderId: String? = null,
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var packageValue: String? = null,
    var sign: String? = null
)
