/*
 * Holds the chosen format, bit rate and sample rate as string fields that start as mp3, "0" and
 * "0". A radio group and two picker dialogs overwrite these fields, and the save button reads
 * whatever was last chosen. Save builds the command through ExtractRequestBuilder, names the
 * output through OutputPathResolver, and hands both to runAudioTask.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.ActivityAudioFormatBinding
import com.solvalin.wenyuelfes.databinding.DialogRateBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.RateAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import media.ExtractRequestBuilder
import storage.OutputPathResolver

/**
 * 格式转换: the audio file under INTENT_TAG is written in the chosen format, bit rate (kbps) and
 * sample rate (Hz), "0" keeping the source's, then opened in AudioPlayActivity.
 */
class AudioFormatActivity : BaseActivityKt<ActivityAudioFormatBinding>() {

    private var path = ""
    /**
     * Also serves as the output file extension at save time.
     */
    private var format = "mp3"
    private var bitRate = "0"
    private var sampleRate = "0"
    private val hintDialog by lazy { HintDialog(this) }

    override fun initView() {
        path = intent.getStringExtra("INTENT_TAG") ?: ""
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "格式转换")
    }

    override fun initListener() {
        // Any checked id other than the four listed, including the mp3 button, maps back to mp3.
        binding.rgFormat.setOnCheckedChangeListener { _, checkedId ->
            format = when (checkedId) {
                R.id.Format_aac -> "aac"
                R.id.Format_flac -> "flac"
                R.id.Format_m4a -> "m4a"
                R.id.Format_wav -> "wav"
                else -> "mp3"
            }
        }
        binding.viewTextBitRate.setOnClickListener {
            RateDialog(this, listOf(64, 128, 192, 256, 320)) {
                bitRate = it.toString()
                binding.viewTextBitRate.text = "比特率：${it}kbps"
            }.show()
        }
        binding.viewTextSamplingRate.setOnClickListener {
            RateDialog(this, listOf(8000, 16000, 22050, 44100, 48000)) {
                sampleRate = it.toString()
                binding.viewTextSamplingRate.text = "采样率：${it}Hz"
            }.show()
        }
        binding.btSave.setOnClickListener {
            // The extension follows the format, so choosing m4a produces a ".m4a" file.
            val output = OutputPathResolver.resolve(this, ".$format", "格式转换")
            runAudioTask(ExtractRequestBuilder.build(path, format, bitRate, sampleRate, output), output, hintDialog)
        }
    }

    /** dialog_rate: tapping a rate hands it to [onPick] and closes the dialog. */
    private class RateDialog(context: Context, rates: List<Int>, onPick: (Int) -> Unit) :
        BaseBindingDialog<DialogRateBinding>(context, R.style.DialogTheme) {
        init {
            val adapter = RateAdapter(context)
            adapter.setList(rates)
            // The position indexes rates directly, which holds because setList was given the same
            // list in the same order. The dialog closes before the choice is applied.
            adapter.setOnItemClickListener { _, _, position ->
                dismiss()
                onPick(rates[position])
            }
            binding.recyclerview.layoutManager = LinearLayoutManager(context)
            binding.recyclerview.adapter = adapter
            binding.tvCancel.setOnClickListener { dismiss() }
        }
    }
}
