package com.solvalin.wenyuelfes.bean_wenyuelfes

/** ali_pay reply: the created order and the Alipay order string. */
data class OrderAliBean(
    var orderId: String? = null,
    var orderInfo: String? = null
)
