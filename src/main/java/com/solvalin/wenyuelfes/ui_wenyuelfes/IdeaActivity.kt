/*
 * The hint dialog is created lazily on the first refusal, and a successful submit ends the screen
 * with finish after a short toast.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.widget.Toast
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityIdeaBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog

/** Feedback: empty text is refused; otherwise the user is thanked and the screen closes. */
class IdeaActivity : BaseActivityKt<ActivityIdeaBinding>() {
    private val hintDialog by lazy { HintDialog(this) }

    override fun initView() {
        setupToolbar(binding.toolbar, "意见反馈")
    }

    override fun initData() {}

    override fun initListener() {
        binding.viewSubmit.setOnClickListener {
            // isBlank counts whitespace-only input as empty, so "   " gets the hint just like an
            // empty field.
            if (binding.viewFeed.text.toString().isBlank()) {
                hintDialog.showHint("请输入您的意见或建议！")
            } else {
                Toast.makeText(this, "感谢您的反馈！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
