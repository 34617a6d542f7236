package com.solvalin.wenyuelfes.bean_wenyuelfes

/** Link-parse reply: url of the video, imageUrl set when the link holds images only. */
data class All_Bean(
    var url: String = "",
    var imageUrl: String? = null
)
