package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.display.FileUtil
import android.display.TimeFormatter
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ActivityAudioCutBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import storage.OutputPathResolver
import java.util.Locale

/**
 * 音频剪切: the span [start, end] of the audio under INTENT_TAG, set with the +/- steppers, is
 * written to a new mp3 (optionally faded in and out) and opened in AudioPlayActivity.
 */
class AudioCutActivity : BaseActivityKt<ActivityAudioCutBinding>() {

    private lateinit var audio: MediaInfo
    private var duration = 0L
    private var start = 0L
    private var end = 0L
    private val hintDialog by lazy { HintDialog(this) }

    override fun initView() {
        audio = intent.getParcelableExtra<MediaInfo>("INTENT_TAG") ?: MediaInfo()
        duration = if (audio.duration > 0) audio.duration else FileUtil.getDuration(audio.path)
        end = duration
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "音频剪切")
        showTimes()
    }

    override fun initListener() {
        binding.imStartReduce.setOnClickListener { setStart(start - STEP) }
        binding.imStartAdd.setOnClickListener { setStart(start + STEP) }
        binding.imEndReduce.setOnClickListener { setEnd(end - STEP) }
        binding.imEndAdd.setOnClickListener { setEnd(end + STEP) }
        binding.viewSave.setOnClickListener { save() }
    }

    /** The start stays at least one step before the end; the end no later than the length. */
    private fun setStart(value: Long) {
        start = value.coerceIn(0L, maxOf(0L, end - STEP))
        showTimes()
    }

    private fun setEnd(value: Long) {
        end = value.coerceIn(minOf(start + STEP, duration), duration)
        showTimes()
    }

    private fun showTimes() {
        binding.tvStartTime.text = TimeFormatter.formatMinutesSecondsMillis(start)
        binding.tvEndTime.text = TimeFormatter.formatMinutesSecondsMillis(end)
        binding.tvSelectTime.text = "已选 " + TimeFormatter.formatMinutesSecondsMillis(end - start)
    }

    private fun save() {
        if (end - start <= 0) {
            hintDialog.showHint("请选择要剪切的时间段")
            return
        }
        val output = OutputPathResolver.resolve(this, ".mp3", "音频剪切")
        runAudioTask(cutCommand(audio.path, output), output, hintDialog)
    }

    /** -ss/-to before -i, so the cut starts at 0 and the fades are placed relative to it. */
    private fun cutCommand(input: String, output: String): Array<String> {
        val span = end - start
        val fade = minOf(FADE, span / 2)
        val filters = ArrayList<String>()
        if (binding.viewDanRu.isChecked) filters.add("afade=t=in:st=0:d=${sec(fade)}")
        if (binding.viewDanChu.isChecked) filters.add("afade=t=out:st=${sec(span - fade)}:d=${sec(fade)}")
        val args = arrayListOf("ffmpeg", "-y", "-ss", sec(start), "-to", sec(end), "-i", input, "-vn")
        if (filters.isNotEmpty()) args.addAll(listOf("-af", filters.joinToString(",")))
        args.add(output)
        return args.toTypedArray()
    }

    private fun sec(ms: Long) = String.format(Locale.US, "%.3f", ms / 1000.0)

    private companion object {
        const val STEP = 100L
        const val FADE = 1000L
    }
}
