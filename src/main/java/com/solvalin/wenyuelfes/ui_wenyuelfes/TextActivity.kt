package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.QueryBean_oss
import com.solvalin.wenyuelfes.databinding.ActivityTextBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import org.apache.poi.xwpf.usermodel.XWPFDocument
import utils.AudioPlayer
import storage.OutputPathResolver
import java.io.File
import java.io.FileOutputStream

/**
 * A finished task's text (extras from TextListActivity: BEAN = QueryBean_oss, PATH = the local
 * audio, NAME = its name): edit, copy, save as .txt or .docx, play the audio.
 */
class TextActivity : BaseActivityKt<ActivityTextBinding>() {
    private var path = ""
    private var playing = false
    private val hintDialog by lazy { HintDialog(this) }

    override fun initView() {
        val bean: QueryBean_oss? = intent.getParcelableExtra("BEAN")
        path = intent.getStringExtra("PATH") ?: ""
        binding.inputText.setText(bean?.text() ?: "")
    }

    override fun initData() {
        setupToolbar(binding.toolbar, intent.getStringExtra("NAME") ?: "转换结果")
    }

    override fun initListener() {
        binding.viewCopy.setOnClickListener {
            val text = binding.inputText.text.toString()
            if (text.isBlank()) {
                hintDialog.showHint("没有可复制的文字")
            } else {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("text", text))
                hintDialog.showHint("已复制到剪贴板")
            }
        }
        binding.viewTxt.setOnClickListener { save(".txt") }
        binding.viewWorld.setOnClickListener { save(".docx") }
        binding.viewPlay.setOnClickListener { togglePlay() }
        AudioPlayer.getInstance().setOnCompletionListener { showPlaying(false) }
    }

    /** Writes the text to a new .txt or .docx file under Music/txtturn and tells where. */
    private fun save(ext: String) {
        val text = binding.inputText.text.toString()
        if (text.isBlank()) {
            hintDialog.showHint("没有可保存的文字")
            return
        }
        val out = OutputPathResolver.resolve(this, ext, "文字")
        try {
            if (ext == ".txt") {
                File(out).writeText(text)
            } else {
                XWPFDocument().use { doc ->
                    text.lines().forEach { doc.createParagraph().createRun().setText(it) }
                    FileOutputStream(out).use { doc.write(it) }
                }
            }
            hintDialog.showHint("已保存到：$out")
        } catch (e: Exception) {
            File(out).delete()
            hintDialog.showHint("保存失败：" + e.message)
        }
    }

    private fun togglePlay() {
        if (playing) {
            AudioPlayer.getInstance().stop()
            showPlaying(false)
        } else if (!File(path).isFile) {
            hintDialog.showHint("本地音频不存在")
        } else {
            AudioPlayer.getInstance().play(path)
            showPlaying(true)
        }
    }

    private fun showPlaying(on: Boolean) {
        playing = on
        binding.imPlay.setImageResource(if (on) R.mipmap.pause_circle else R.mipmap.play_circle)
        binding.tvPlay.text = if (on) "停止" else "播放"
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.getInstance().release()
    }
}
