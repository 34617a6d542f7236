package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.app.Activity
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogHintBinding

/**
 * A message with a close button. One instance per screen; a new message replaces the shown one.
 */
class HintDialog(private val activity: Activity) :
    BaseBindingDialog<DialogHintBinding>(activity, R.style.DialogTheme) {

    init {
        binding.tvClose.setOnClickListener { dismiss() }
    }

    fun showHint(msg: String) {
        binding.tvHint.text = msg
        if (activity.isFinishing || isShowing) return
        show()
    }
}
