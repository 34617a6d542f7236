/*
 * The task list is parcelled as nested Parcelables: the reply writes its typed list, each TaskInfo
 * writes its two strings plus a presence flag for its result, and each TaskResult writes its
 * string list. text() reads only the first task, so later tasks survive a round trip but are
 * ignored by it.
 */
package com.solvalin.wenyuelfes.bean_wenyuelfes

import android.os.Parcel
import android.os.Parcelable

/**
 * Reply of asr/query: tasks_info[0].task_status is "Running", "Success" or "Failure";
 * on success task_result.result holds the recognized text (lines).
 * Parcelable because TextListActivity hands it to TextActivity as the "BEAN" extra.
 */
data class QueryBean_oss(
    var tasks_info: List<TaskInfo>? = null
) : Parcelable {

    data class TaskInfo(
        var task_id: String? = null,
        var task_status: String? = null,
        var task_result: TaskResult? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(task_id)
            dest.writeString(task_status)
            // Flag 1 means the TaskResult fields follow inline; 0 means null, and createFromParcel
            // then reads nothing more for it.
            dest.writeInt(if (task_result != null) 1 else 0)
            task_result?.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TaskInfo> {
                override fun createFromParcel(p: Parcel) = TaskInfo(
                    p.readString(), p.readString(),
                    if (p.readInt() != 0) TaskResult.CREATOR.createFromParcel(p) else null
                )

                override fun newArray(size: Int) = arrayOfNulls<TaskInfo>(size)
            }
        }
    }

    /**
     * Holds the recognized lines, e.g. ["hello", "world"], which text() turns into "hello\nworld".
     */
    data class TaskResult(
        var result: List<String>? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeStringList and createStringArrayList pair up: a null list round-trips as null,
            // an empty one as empty.
            dest.writeStringList(result)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TaskResult> {
                override fun createFromParcel(p: Parcel) = TaskResult(p.createStringArrayList())
                override fun newArray(size: Int) = arrayOfNulls<TaskResult>(size)
            }
        }
    }

    /** The recognized text of the first task, lines joined by "\n" ("" if none). */
    fun text(): String = tasks_info?.firstOrNull()?.task_result?.result?.joinToString("\n") ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeTypedList writes the count and then each TaskInfo, and createTypedArrayList reads
        // each one back through TaskInfo.CREATOR.
        dest.writeTypedList(tasks_info)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QueryBean_oss> {
            override fun createFromParcel(p: Parcel) = QueryBean_oss(p.createTypedArrayList(TaskInfo.CREATOR))
            override fun newArray(size: Int) = arrayOfNulls<QueryBean_oss>(size)
        }
    }
}
