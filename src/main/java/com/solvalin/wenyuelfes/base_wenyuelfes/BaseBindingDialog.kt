/*
 * Dialog base that inflates its VB binding with the dialog's layoutInflater when the property
 * initializes; the init block, declared after it, then sets that binding's root as the content
 * view.
 */
package com.solvalin.wenyuelfes.base_wenyuelfes

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import binding.BindingInflater

/**
 * 自定义dialog
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int) :
    AppCompatDialog(context, themeResId) {
    val binding: VB = BindingInflater.inflateWithInflater(this, layoutInflater)

    init {
        setContentView(binding.root)

    }
}
