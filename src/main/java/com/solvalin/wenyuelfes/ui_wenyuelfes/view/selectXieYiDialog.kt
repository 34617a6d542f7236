package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.app.Activity
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogYiBinding

/**
 * The sign-in screen's prompt to accept the user agreement and privacy policy.
 * "同意" closes it and calls onAgree; "不同意" only closes it.
 */
class selectXieYiDialog(activity: Activity, private val callback: AgreementCallback) :
    BaseBindingDialog<DialogYiBinding>(activity, R.style.DialogTheme) {

    interface AgreementCallback {
        fun onAgree()
    }

    init {
        binding.agreen.setOnClickListener {
            dismiss()
            callback.onAgree()
        }
        binding.unagreen.setOnClickListener { dismiss() }
    }

    fun showDialog() {
        show()
    }
}
