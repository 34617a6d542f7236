/*
 * Turns typed text into speech. synthesize posts a form to the server on a plain thread and
 * reports back on the UI thread with null or an error string. preview writes to a cache file and
 * plays it through the shared AudioPlayer. save writes straight to the output path, or, with a
 * background clip, to a cache file that ffmpeg then mixes into the output. Text and background can
 * also arrive through the INTENT_TEXT and INTENT_AUDIO bus keys.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.google.gson.JsonParser
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ActivitySpeechSynthesisBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.VoiceSettingDialog
import media.ExtractTaskRunner
import okhttp3.FormBody
import okhttp3.Request
import utils.AudioPlayer
import storage.OutputPathResolver
import java.io.File

/**
 * 文字转语音: the text goes to the speech server's TTS (token first); "试听" plays the result,
 * "保存音频" writes it to Music/txtturn (mixed with the chosen background audio by ffmpeg amix)
 * and opens the player.
 */
class SpeechSynthesisActivity : BaseActivityKt<ActivitySpeechSynthesisBinding>() {
    private val hintDialog by lazy { HintDialog(this) }
    private val player = AudioPlayer.getInstance()
    private var bgAudio: MediaInfo? = null
    private var playing = false
    /**
     * Voice settings sent as the form fields per, spd and vol; they start at 0, 5, 5 and change
     * only through the VoiceSettingDialog callback.
     */
    private var per = 0
    private var spd = 5
    private var vol = 5

    override fun initView() {
        setupToolbar(binding.viewToolbar, "文字转语音")
    }

    override fun initData() {
        // sticky = false skips any value already on the bus when this screen starts, so only a
        // text or clip chosen after opening it lands here.
        LiveDataBus.with<String>("INTENT_TEXT").observeSticky(this, false) { binding.inputText.setText(it) }
        LiveDataBus.with<MediaInfo>("INTENT_AUDIO").observeSticky(this, false) {
            bgAudio = it
            binding.tvBgAudioName.text = it.displayName
        }
    }

    override fun initListener(): Unit = with(binding) {
        inputText.doAfterTextChanged { tvLength.text = "${it?.length ?: 0}" }
        imDeldetText.setOnClickListener { inputText.setText("") }
        rlAddText.setOnClickListener { startActivity(Intent(this@SpeechSynthesisActivity, ImportTextActivity::class.java)) }
        val chooseAudio = View.OnClickListener {
            startActivity(Intent(this@SpeechSynthesisActivity, AudioListActivity::class.java).putExtra("INTENT_TAG", "INTENT_AUDIO_ADD"))
        }
        rlBgAudio.setOnClickListener(chooseAudio)
        viewBgAudio.setOnClickListener(chooseAudio)
        imDeldetAudio.setOnClickListener {
            bgAudio = null
            tvBgAudioName.text = "未添加背景音乐"
        }
        rlVoiceSetting.setOnClickListener {
            VoiceSettingDialog(this@SpeechSynthesisActivity, per, spd, vol) { p, s, v -> per = p; spd = s; vol = v }.show()
        }
        // The same button starts a preview or, while playing, stops it and restores the label.
        rlPlay.setOnClickListener { if (playing) setPlaying(false) else preview() }
        rlVoiceSave.setOnClickListener { save() }
    }

    private fun text(): String? {
        // Trimmed before the check, so a whitespace-only field gets the hint and null, which makes
        // callers return early.
        val text = binding.inputText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) hintDialog.showHint("请先输入要转换成语音的文字")
        return text.ifEmpty { null }
    }

    private fun preview() {
        val text = text() ?: return
        showLoading("正在合成语音...")
        // One fixed cache file, overwritten by each preview.
        val out = File(cacheDir, "tts_preview.mp3")
        synthesize(text, out) { error ->
            dismissLoading()
            if (error != null) return@synthesize hintDialog.showHint("语音合成失败：$error")
            // Set on every preview so the button flips back to 试听 when the clip ends.
            player.setOnCompletionListener { setPlaying(false) }
            player.play(out.absolutePath)
            setPlaying(true)
        }
    }

    private fun setPlaying(on: Boolean) {
        if (!on) player.stop()
        playing = on
        binding.imPlay.setImageResource(if (on) R.mipmap.pause_circle else R.mipmap.play_circle)
        binding.tvPlay.text = if (on) "停止" else "试听"
    }

    private fun save() {
        val text = text() ?: return
        // Stops any running preview and resets the button before the work starts.
        setPlaying(false)
        showLoading("正在生成音频...")
        val out = OutputPathResolver.resolve(this, ".mp3", "文字转语音")
        val bg = bgAudio
        // Without a background, the synthesized audio is the result. With one, ffmpeg amix with
        // duration=longest makes the output as long as the longer of speech and background.
        val speech = if (bg == null) File(out) else File(cacheDir, "tts_save.mp3")
        synthesize(text, speech) { error ->
            if (error != null) return@synthesize fail("语音合成失败：$error", out)
            if (bg == null) return@synthesize saved(out)
            val argv = arrayOf("ffmpeg", "-y", "-i", speech.absolutePath, "-i", bg.path,
                "-filter_complex", "amix=inputs=2:duration=longest", out)
            ExtractTaskRunner.execute("", argv, object : ExtractTaskRunner.Callback {
                override fun onProgress(progress: Int) {}
                override fun onCancel() = fail("已取消", out)
                override fun onFinish() = saved(out)
                override fun onError(message: String) = fail("混合背景音乐失败：$message", out)
            })
        }
    }

    private fun fail(msg: String, out: String) {
        // Clears whatever was written to the output path before reporting.
        File(out).delete()
        dismissLoading()
        hintDialog.showHint(msg)
    }

    private fun saved(path: String) {
        dismissLoading()
        // Observers of REFRESH_AUDIO_LIST get the new file's path.
        LiveDataBus.with<String>("REFRESH_AUDIO_LIST").post(path)
        startActivity(Intent(this, AudioPlayActivity::class.java).putExtra("INTENT_TAG", path))
    }

    /** POSTs the text to {base}speech/tts on a worker thread; [done] gets null or the error, on the main thread. */
    private fun synthesize(text: String, out: File, done: (String?) -> Unit) {
        Thread {
            val error = try {
                // The token is fetched inside the try, so an exception from it becomes the
                // reported error like any other; pit is always 5.
                val form = FormBody.Builder().add("tok", ApiManager.fetchSpeechToken()).add("tex", text)
                    .add("per", "$per").add("spd", "$spd").add("vol", "$vol").add("pit", "5").build()
                val request = Request.Builder().url(ApiManager.base() + "speech/tts").post(form).build()
                ApiManager.getOkHttpClient().newCall(request).execute().use { response ->
                    val body = response.body!!.bytes()
                    // A Content-Type starting with "audio" means success. Otherwise the body is
                    // read as JSON and err_msg is reported, or "HTTP <code>" if it has none. A
                    // body that is not a JSON object throws, and the catch reports its message.
                    if (response.header("Content-Type").orEmpty().startsWith("audio")) {
                        out.writeBytes(body)
                        null
                    } else {
                        JsonParser.parseString(String(body)).asJsonObject.get("err_msg")?.asString ?: "HTTP ${response.code}"
                    }
                }
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            // done runs on the UI thread because it touches views and the player.
            runOnUiThread { done(error) }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
