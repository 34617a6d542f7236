package com.solvalin.wenyuelfes.bean_wenyuelfes

/** getVipMember reply. v_t = VIP end time, epoch milliseconds. */
data class VipBean(
    var isVIP: Boolean = false,
    var v_t: Long = 0
)
