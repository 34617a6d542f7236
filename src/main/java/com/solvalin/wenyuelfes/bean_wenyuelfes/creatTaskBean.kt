package com.solvalin.wenyuelfes.bean_wenyuelfes

/** asr/upload reply: the created recognition task. */
data class creatTaskBean(
    var taskId: String? = null,
    var id: String? = null
)
