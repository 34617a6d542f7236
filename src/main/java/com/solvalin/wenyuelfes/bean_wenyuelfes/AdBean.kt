/*
 * Ad entry with a mutable, nullable title and open flag and a read-only, non-null content.
 */
package com.solvalin.wenyuelfes.bean_wenyuelfes

data class AdBean(
    var ad_title: String? = "",
    val ad_content: String = "",
    var isOpen: Boolean? = false
)
