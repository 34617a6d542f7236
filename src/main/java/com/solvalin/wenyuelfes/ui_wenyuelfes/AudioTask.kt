package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import androidx.core.os.bundleOf
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import media.ExtractTaskRunner

/**
 * Shared by the audio tools (cut, format, merge, mix): runs the ffmpeg [argv] with a progress
 * dialog, then opens [output] in AudioPlayActivity; a failure shows a hint.
 */
internal fun BaseActivityKt<*>.runAudioTask(argv: Array<String>, output: String, hintDialog: HintDialog) {
    showLoading("正在操作中...1%")
    ExtractTaskRunner.execute("", argv, object : ExtractTaskRunner.Callback {
        override fun onProgress(progress: Int) = showLoading("正在操作中...$progress%")

        override fun onCancel() = dismissLoading()

        override fun onError(message: String) {
            dismissLoading()
            hintDialog.showHint("操作失败,请稍后重试！")
        }

        override fun onFinish() {
            dismissLoading()
            val intent = Intent(this@runAudioTask, AudioPlayActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to output))
            startActivity(intent)
        }
    })
}
