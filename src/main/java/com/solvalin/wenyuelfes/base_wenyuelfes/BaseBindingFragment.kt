/*
 * Fragment base that hands view creation to FragmentBindingDelegate. onCreateView returns the root
 * of a VB binding, and the binding property reads that binding back from the same delegate.
 */
package com.solvalin.wenyuelfes.base_wenyuelfes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseBindingFragment<VB : ViewBinding>() : Fragment(), FragmentBinding<VB> {
    private val bindingDelegate = FragmentBindingDelegate<VB>()
    override val binding: VB
        get() = bindingDelegate.binding

    val argName = "ARG_PARAM1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createViewWithBinding(inflater, container)
    }

    /**
     * Calls the delegate's version with this fragment as receiver, so the binding is kept only in
     * the delegate.
     */
    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return with(bindingDelegate) {
            this@createViewWithBinding.createViewWithBinding(inflater, container)
        }
    }
}
