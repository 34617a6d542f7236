package com.solvalin.wenyuelfes.bean_wenyuelfes

/** queryOrder reply: paid = order paid; state = "PAID" / "NOTPAY"; v_t = VIP end (epoch ms) after payment. */
data class PayRulsetBean(
    var orderId: String? = null,
    var paid: Boolean = false,
    var state: String? = null,
    var v_t: Long = 0
)
