// Replacement for ViewBindingKTX 2.1.0 (viewbinding-base, not served here): the FragmentBinding
// interface, with only the members the app calls. Written from the callers (BaseBindingFragment).
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is a [ViewBinding] of type [VB]. */
interface FragmentBinding<VB : ViewBinding> {
    /** The binding; set by [createViewWithBinding]. */
    val binding: VB

    /** Inflates [binding] (not attached to [container]) and returns its root. */
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}
