package com.solvalin.wenyuelfes.bean_wenyuelfes

/** asrCreate reply (type only). */
data class CreateBean(
    var taskId: String? = null
)
