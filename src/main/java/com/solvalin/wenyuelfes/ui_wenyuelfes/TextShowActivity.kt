/*
 * Shows text passed in by Intent in an editable field and copies the field to the clipboard on
 * request. initView reads the extra into text and initData later puts it into the field, so
 * initView must run first.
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

class TextShowActivity : BaseActivityKt<ActivityTextShowBinding>() {
    private var text = ""
    private val hintDialog by lazy { HintDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        binding.btSure.setOnClickListener { view: View ->
            onCopyClick(view)
        }
    }

    override fun initView() {
        setupToolbar(binding.toolbar, "提取文字")
        // StringBuilder.append on a null String appends "null", so a missing INTENT_TAG extra
        // displays that word.
        text = StringBuilder().append(intent.getStringExtra("INTENT_TAG")).toString()
    }

    override fun initData() {
        lifecycleScope.launch {
            binding.inputText.setText(text)
        }
    }


    /**
     * Copies the field's current content, including user edits; a null clipboard service throws
     * inside the try and shows the failure hint.
     */
    private fun onCopyClick(view: View) {
        try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = ClipData.newPlainText("Label", binding.inputText.text)
            clipboard!!.setPrimaryClip(clipData)
            hintDialog.showHint("已复制到剪切板")
        } catch (e: Exception) {
            hintDialog.showHint("复制失败！")
        }
    }
}
