package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.app.Activity
import android.content.Intent
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogVipBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.VipActivity

/**
 * Shown on construction: the free use of the function named by key (a VipUsage key) is spent.
 * "开通VIP" opens VipActivity.
 */
class ShowVipDialog(activity: Activity, key: String) :
    BaseBindingDialog<DialogVipBinding>(activity, R.style.DialogTheme) {

    init {
        val name = when (key) {
            "TIMES_FILES_TEXT" -> "文件转文字"
            "TIMES_AUDIO_EXTRACT" -> "视频提取音频"
            else -> "该功能"
        }
        binding.tvshowTimes.text = "您的「$name」免费次数已用完，开通VIP即可无限次使用。"
        binding.viewStart.setOnClickListener {
            dismiss()
            activity.startActivity(Intent(activity, VipActivity::class.java))
        }
        binding.tvClose.setOnClickListener { dismiss() }
        show()
    }
}
