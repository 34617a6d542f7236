package com.solvalin.wenyuelfes.bean_wenyuelfes

/**
 * One recognition task of asr/listPage. duration in ms, lastModified in epoch milliseconds,
 * size in bytes; taskStatus "Running" / "Success" / "Failure"; objectName "" for an online task.
 */
data class listPageBeanItem(
    var id: String? = null,
    var taskId: String? = null,
    var taskStatus: String = "",
    var localUrl: String? = null,
    var displayName: String? = null,
    var objectName: String = "",
    var duration: Long = 0,
    var lastModified: Long = 0,
    var size: Long = 0
)
