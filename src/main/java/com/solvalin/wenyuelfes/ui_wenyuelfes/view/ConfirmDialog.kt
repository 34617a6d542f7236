package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.app.Activity
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogConfirmBinding

/**
 * Asks to confirm an action: title, message, cancel and a confirm button with the given text.
 * Either button closes the dialog and then tells the callback (obj is always null).
 */
class ConfirmDialog(activity: Activity, private val callback: ConfirmCallback) :
    BaseBindingDialog<DialogConfirmBinding>(activity, R.style.DialogTheme) {

    interface ConfirmCallback {
        fun onConfirm(obj: Any?)
        fun onCancel(obj: Any?)
    }

    init {
        binding.viewCancel.setOnClickListener {
            dismiss()
            callback.onCancel(null)
        }
        binding.viewConfirm.setOnClickListener {
            dismiss()
            callback.onConfirm(null)
        }
    }

    fun show(title: String, msg: String, confirmText: String) {
        binding.tvTitle.text = title
        binding.tvMsg.text = msg
        binding.viewConfirm.text = confirmText
        show()
    }
}
