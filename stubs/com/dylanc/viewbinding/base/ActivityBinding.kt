// Replacement for ViewBindingKTX 2.1.0 (viewbinding-base, not served here): the ActivityBinding
// interface, with only the members the app calls. Written from the callers (BaseActivityKt).
package com.dylanc.viewbinding.base

import android.app.Activity
import androidx.viewbinding.ViewBinding

/** An activity whose content view is a [ViewBinding] of type [VB]. */
interface ActivityBinding<VB : ViewBinding> {
    /** The binding; set by [setContentViewWithBinding]. */
    val binding: VB

    /** Inflates [binding] and sets its root as this activity's content view. */
    fun Activity.setContentViewWithBinding()
}
