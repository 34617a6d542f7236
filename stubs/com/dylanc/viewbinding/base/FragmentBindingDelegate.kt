// Replacement for ViewBindingKTX 2.1.0 (viewbinding-base, not served here): FragmentBindingDelegate,
// the FragmentBinding a fragment delegates to. Written from the callers (BaseBindingFragment).
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.BindingInflater

/**
 * Inflates the ViewBinding named by the fragment's generic superclass (e.g. `HomeFragment :
 * BaseBindingFragment<FragmentHomeBinding>`) and keeps it. The binding is kept after the view is
 * destroyed (not cleared) and replaced when the view is created again.
 */
class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = _binding
            ?: throw IllegalStateException("binding is read before createViewWithBinding() ran")

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val vb: VB = BindingInflater.inflate(this, inflater, container)
        _binding = vb
        return vb.root
    }
}
