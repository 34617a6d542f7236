/*
 * Shows text handed over by the launching screen in an editable field and copies the field's
 * contents to the clipboard when the confirm button is tapped. initView reads the extra into
 * `text` and initData writes it into the field, so initView must run before initData.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityTextShowBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import kotlinx.coroutines.launch

class VideoTextShowActivity: BaseActivityKt<ActivityTextShowBinding>(){
    private var text = ""
    private val hintDialog by lazy { HintDialog(this) }
    /**
     * Copies the field's current contents rather than `text`, so edits the user made are included;
     * any exception thrown while getting the clipboard service or setting the clip shows a failure
     * hint.
     */
    private fun onCopyClick(view: View) {
        try {
            val mClipboardManager: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                "Label",
                binding.inputText.text
            )
            mClipboardManager.setPrimaryClip(clipData)
            hintDialog.showHint("已复制到剪切板")
        } catch (e: java.lang.Exception) {
            hintDialog.showHint("复制失败！")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun initListener() {
        binding.btSure.setOnClickListener {
            onCopyClick(it)
        }
    }

    override fun initView() {
        setupToolbar(binding.toolbar,"提取文字")
        // The text arrives under the same "INTENT_TAG" key the sender used.
        text = intent.getStringExtra("INTENT_TAG").toString()
    }

    override fun initData() {
        lifecycleScope.launch {
            binding.inputText.setText(text)
        }
    }

}
