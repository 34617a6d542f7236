/*
 * Binds a radio group and two seek bars to local copies of per, spd and vol, which start from the
 * constructor values. Each listener updates its copy and then calls report, which sends all three
 * current values to onChange, so the caller always gets a full set. The dialog keeps no other
 * state, and the close button only dismisses it.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.content.Context
import android.widget.SeekBar
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogSettingBinding

/**
 * Voice settings for text to speech: the speaker (per 0 woman, 1 man, 3 XiaoYao, 4 YaYa), speed and
 * volume (0..15). Every change is reported at once through [onChange].
 */
class VoiceSettingDialog(
    context: Context,
    per: Int,
    spd: Int,
    vol: Int,
    private val onChange: (per: Int, spd: Int, vol: Int) -> Unit
) : BaseBindingDialog<DialogSettingBinding>(context, R.style.DialogTheme) {

    /**
     * Maps radio button ids to per codes; code 2 has no button.
     */
    private val voices = mapOf(R.id.voiceWoman to 0, R.id.voiceMan to 1, R.id.voiceXiaoYao to 3, R.id.voiceYaYa to 4)
    private var per = per
    private var spd = spd
    private var vol = vol

    init {
        with(binding) {
            // A per with no button, such as 2, checks the woman button.
            rgVoice.check(voices.entries.firstOrNull { it.value == per }?.key ?: R.id.voiceWoman)
            sbVoiceStep.progress = spd
            sbVolume.progress = vol
            tvVoiceStep.text = "语速：$spd"
            tvVoiceVolume.text = "音量：$vol"
            // Listeners are attached only after the initial values are filled in, so opening the
            // dialog reports nothing.
            rgVoice.setOnCheckedChangeListener { _, id -> this@VoiceSettingDialog.per = voices[id] ?: 0; report() }
            sbVoiceStep.setOnSeekBarChangeListener(listener { this@VoiceSettingDialog.spd = it; tvVoiceStep.text = "语速：$it" })
            sbVolume.setOnSeekBarChangeListener(listener { this@VoiceSettingDialog.vol = it; tvVoiceVolume.text = "音量：$it" })
            tvClose.setOnClickListener { dismiss() }
        }
    }

    private fun report() = onChange(per, spd, vol)

    private fun listener(set: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        // fromUser is not checked, so progress set from code is reported too.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            set(progress)
            report()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }
}
