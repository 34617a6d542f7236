/*
 * BaseQuickAdapter base in which each holder carries a VB binding. onCreateDefViewHolder inflates
 * VB against the parent and wraps it in BaseBindingHolder, and subclasses read it back through the
 * viewBinding extension.
 */
package com.solvalin.wenyuelfes.base_wenyuelfes

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.BindingInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingQuickAdapter<T: Any,VB : ViewBinding>(@LayoutRes layoutResId: Int = RecyclerView.INVALID_TYPE) : BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(layoutResId) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        val binding = BindingInflater.inflateWithParent<VB>(this, parent)
        return BaseBindingHolder(binding)
    }

    /**
     * Unchecked cast: a holder built from a different binding type, such as the View constructor's
     * wrapper, fails with ClassCastException where the result is used as VB.
     */
    protected val BaseBindingHolder.viewBinding: VB get() = getViewBinding<VB>()

    class BaseBindingHolder : BaseViewHolder {

        private val binding: ViewBinding

        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBinding(): VB = this.binding as VB

        constructor(binding: ViewBinding) : super(binding.root) {
            this.binding = binding
        }

        // 用已有的视图包装成绑定
        constructor(view: View) : this(ViewBinding { view })

    }
}
