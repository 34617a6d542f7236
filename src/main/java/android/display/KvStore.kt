/*
 * Wraps the default MMKV instance as a small key-value store. Reads fall back to the caller's
 * default when the store is null. Writes dispatch on the runtime type of the value and return the
 * encode result, or false for null or unsupported values.
 */
package android.display

import android.os.Parcelable

import com.tencent.mmkv.MMKV

object KvStore {
    /**
     * Evaluated when the object is first accessed, so MMKV must already be initialized by then.
     */
    private var store: MMKV? = MMKV.defaultMMKV()

    fun getStore(): MMKV? = store

    fun getBoolean(key: String, defVal: Boolean): Boolean = store?.decodeBool(key, defVal) ?: defVal

    fun getInt(key: String, defVal: Int): Int = store?.decodeInt(key, defVal) ?: defVal

    /**
     * Unlike the other getters, this returns null rather than defVal when store is null.
     */
    fun getString(key: String, defVal: String): String? = store?.decodeString(key, defVal)

    /**
     * 存储MMKV中的数据
     * [key] 存储的键
     * [value] 要存储的值
     */
    fun putValue(key: String, value: Any?) = when (value) {
        is Boolean -> store?.encode(key, value)!!
        is Int -> store?.encode(key, value)!!
        is Long -> store?.encode(key, value)!!
        is Float -> store?.encode(key, value)!!
        is Double -> store?.encode(key, value)!!
        is String -> store?.encode(key, value)!!
        is ByteArray -> store?.encode(key, value)!!
        else -> false
    }

    /**
     * 存储Set<String>对象
     */
    fun putStringSet(key: String, value: Set<String>?): Boolean {
        // A null set is rejected before MMKV is touched and reports false.
        if (value == null) {
            return false
        }
        return store?.encode(key, value)!!
    }

    /**
     * 存储Parcelable对象
     */
    fun putParcelable(key: String, value: Parcelable?): Boolean {
        if (value == null) {
            return false
        }
        return store?.encode(key, value)!!
    }

}
