/*
 * Parcels a member and its optional profile by hand: the read side must take values in exactly the
 * order and types the write side puts them, since a Parcel carries no field names.
 */
package com.solvalin.wenyuelfes.bean_wenyuelfes

import android.os.Parcel
import android.os.Parcelable

/**
 * Logged-in member (WeChat or QQ login reply). v_t = VIP end time, epoch milliseconds.
 * Parcelable because it is kept in MMKV under "USER_BEAN".
 */
data class LoginBean(
    var memberId: String? = null,
    var isVIP: Boolean = false,
    var v_t: Long = 0,
    var wx: Wx? = null
) : Parcelable {

    /** Profile part shown on the person page. */
    data class Wx(
        var nickname: String? = null,
        var headimgurl: String? = null
    ) : Parcelable {
        /**
         * Order: nickname then headimgurl, matching createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(nickname)
            dest.writeString(headimgurl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Wx> {
                override fun createFromParcel(p: Parcel) = Wx(p.readString(), p.readString())
                override fun newArray(size: Int) = arrayOfNulls<Wx>(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberId)
        // The boolean travels as an int, 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (isVIP) 1 else 0)
        dest.writeLong(v_t)
        // Presence flag: 0 means no profile follows, 1 means the Wx fields are written inline
        // right after it.
        dest.writeInt(if (wx != null) 1 else 0)
        wx?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginBean> {
            // Reads memberId, isVIP, v_t, then the flag, and the nested Wx only when the flag is
            // nonzero.
            override fun createFromParcel(p: Parcel) = LoginBean(
                p.readString(), p.readInt() != 0, p.readLong(),
                if (p.readInt() != 0) Wx.CREATOR.createFromParcel(p) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<LoginBean>(size)
        }
    }
}
