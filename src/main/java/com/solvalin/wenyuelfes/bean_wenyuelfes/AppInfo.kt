/*
 * Immutable app configuration record holding six Boolean flags, an integer appId and several
 * string fields, all non-null and without defaults.
 */
package com.solvalin.wenyuelfes.bean_wenyuelfes

data class AppInfo(
    val aBoolean: Boolean,
    val aBooleanAd: Boolean,
    val aBooleanAgreement: Boolean,
    val aBooleanForceUpdate: Boolean,
    val aBooleanView: Boolean,
    val aBooleanVip: Boolean,
    val appId: Int,
    val forceUpdateDesc: Boolean,
    val functionName: String,
    val packageName: String,
    val versionNumber: String
)
