/*
 * Parcels memberId, phone, isVIP as 1 or 0, and v_t in that order; createFromParcel reads them
 * back in the same order.
 */
package com.solvalin.wenyuelfes.bean_wenyuelfes

import android.os.Parcel
import android.os.Parcelable

/**
 * Phone-login reply, kept in MMKV under "USER_BEAN_PHONE". v_t = VIP end time, epoch milliseconds.
 */
data class PhoneBean(
    var memberId: String? = null,
    var phone: String? = null,
    var isVIP: Boolean = false,
    var v_t: Long = 0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberId)
        dest.writeString(phone)
        dest.writeInt(if (isVIP) 1 else 0)
        dest.writeLong(v_t)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneBean> {
            // The read order must follow writeToParcel, because the positional constructor
            // arguments are filled straight from the Parcel stream.
            override fun createFromParcel(p: Parcel) =
                PhoneBean(p.readString(), p.readString(), p.readInt() != 0, p.readLong())

            override fun newArray(size: Int) = arrayOfNulls<PhoneBean>(size)
        }
    }
}
