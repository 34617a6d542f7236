package vip

import android.display.KvStore

/**
 * Free-use counter per feature key, kept in KvStore. Only users who are not VIP are limited:
 * VIP means USER_STATES is "USER_STATES_VIP" (stored at sign-in and by HomeActivity's refresh)
 * and USER_VIP_TIME (epoch ms) is still in the future.
 */
object VipUsage {

    /** Free uses of each feature for a user who is not VIP. */
    private const val FREE_LIMIT = 1

    fun isLimitReached(key: String): Boolean = !isVip() && KvStore.getInt(key, 0) >= FREE_LIMIT

    fun recordUsage(key: String) {
        if (!isVip()) KvStore.putValue(key, KvStore.getInt(key, 0) + 1)
    }

    private fun isVip(): Boolean {
        if (KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") != "USER_STATES_VIP") return false
        val until = KvStore.getString("USER_VIP_TIME", "0")?.toLongOrNull() ?: 0L
        return until > System.currentTimeMillis()
    }
}
