package vip

import android.display.KvStore

/**
 * Free-use counter per feature key, kept in KvStore. Only users who are not VIP are limited:
 * VIP means USER_STATES is "USER_STATES_VIP" (stored at sign-in, on payment and by HomeActivity's
 * refresh), as the app's other gates read it.
 */
object VipUsage {

    /** Free uses of each feature for a user who is not VIP. */
    private const val FREE_LIMIT = 1

    fun isLimitReached(key: String): Boolean = !isVip() && KvStore.getInt(key, 0) >= FREE_LIMIT

    fun recordUsage(key: String) {
        if (!isVip()) KvStore.putValue(key, KvStore.getInt(key, 0) + 1)
    }

    private fun isVip() = KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") == "USER_STATES_VIP"
}
