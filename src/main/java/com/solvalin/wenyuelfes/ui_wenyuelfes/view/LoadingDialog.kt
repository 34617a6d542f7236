/*
 * A progress dialog that a tap outside cannot close; setMessage replaces its text in place, even
 * while it is showing.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.content.Context
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogLoadBinding

/**
 * A spinner with a message; BaseActivityKt shows and dismisses it.
 */
class LoadingDialog(context: Context) :
    BaseBindingDialog<DialogLoadBinding>(context, R.style.DialogTheme) {

    init {
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(msg: String) {
        binding.tvHint.text = msg
    }
}
