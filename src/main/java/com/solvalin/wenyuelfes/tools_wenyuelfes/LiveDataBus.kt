package com.solvalin.wenyuelfes.tools_wenyuelfes

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * An event bus on LiveData: one [BusLiveData] per key, kept for the life of the process.
 */
object LiveDataBus {

    private val buses = HashMap<String, BusLiveData<*>>()

    /** The same instance for the same key; the caller names the value type. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): BusLiveData<T> =
        buses.getOrPut(key) { BusLiveData<Any?>() } as BusLiveData<T>

    /**
     * A MutableLiveData that counts its values, so an observer can skip the value that was
     * already there when it started observing.
     */
    class BusLiveData<T> : MutableLiveData<T>() {

        /** Bumped on every value set; read and written on the main thread only. */
        private var valueVersion = 0

        override fun setValue(value: T) {
            valueVersion++
            super.setValue(value)
        }

        /** Sets the value now on the main thread, or posts it from any other thread. */
        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value)
            } else {
                postValue(value)
            }
        }

        /** Same as [post]: the value stays for observers that ask for the last one. */
        fun setStickyData(value: T) {
            post(value)
        }

        /**
         * sticky = false: the observer gets only values set after this call.
         * sticky = true: it also gets the current (last) value, if any.
         */
        fun observeSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            observe(owner, VersionObserver(if (sticky) -1 else valueVersion, observer))
        }

        private inner class VersionObserver(
            private var seenVersion: Int,
            private val observer: Observer<in T>
        ) : Observer<T> {
            override fun onChanged(value: T) {
                if (valueVersion <= seenVersion) return
                seenVersion = valueVersion
                observer.onChanged(value)
            }
        }
    }
}
