package com.solvalin.wenyuelfes.bean_wenyuelfes

/** One VIP price. amount in hundredths of yuan; select = chosen in the list (client side). */
data class Price(
    var id: String? = null,
    var name: String? = null,
    var discountDesc: String? = null,
    var amount: Long = 0,
    var originalPriceDesc: String? = null,
    var select: Boolean = false
)
