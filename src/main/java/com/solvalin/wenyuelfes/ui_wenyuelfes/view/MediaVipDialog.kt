package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.app.Activity
import android.content.Intent
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogMediaBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.VipActivity

/**
 * Shown on construction: non-VIP media is limited to 3 minutes and one free use.
 * "开通VIP" opens VipActivity.
 */
class MediaVipDialog(activity: Activity) :
    BaseBindingDialog<DialogMediaBinding>(activity, R.style.DialogTheme) {

    init {
        binding.viewStart.setOnClickListener {
            dismiss()
            activity.startActivity(Intent(activity, VipActivity::class.java))
        }
        binding.tvClose.setOnClickListener { dismiss() }
        show()
    }
}
