/*
 * Parcels all seven properties, including play and selectNumber, in one fixed order that
 * createFromParcel reads back.
 */
package com.solvalin.wenyuelfes.bean_wenyuelfes

import android.os.Parcel
import android.os.Parcelable

/**
 * One audio/video file. duration in ms, lastModified in seconds (MediaStore style), size in bytes.
 * Parcelable because it travels in Bundles (INTENT_TAG).
 */
data class MediaInfo(
    var displayName: String = "",
    var path: String = "",
    var duration: Long = 0,
    var lastModified: Long = 0,
    var size: Long = 0,
    var play: Boolean = false,
    var selectNumber: Int = 0
) : Parcelable {
    /**
     * Write order: displayName, path, duration, lastModified, size, play as 1 or 0, selectNumber.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(path)
        dest.writeLong(duration)
        dest.writeLong(lastModified)
        dest.writeLong(size)
        dest.writeInt(if (play) 1 else 0)
        dest.writeInt(selectNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaInfo> {
            // readString is typed nullable, so ?: "" keeps the name and path non-null; argument
            // order matches the constructor.
            override fun createFromParcel(p: Parcel) = MediaInfo(
                p.readString() ?: "", p.readString() ?: "", p.readLong(), p.readLong(),
                p.readLong(), p.readInt() != 0, p.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MediaInfo>(size)
        }
    }
}
