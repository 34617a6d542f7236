package com.solvalin.wenyuelfes.bean_wenyuelfes

/** Parsed from the QQ SDK's JSON (login reply, then user info), so the names are the SDK's keys. */
data class QQLogin(
    var access_token: String? = null,
    var expires_in: Long? = null,
    var openid: String? = null,
    var nickname: String? = null
)
