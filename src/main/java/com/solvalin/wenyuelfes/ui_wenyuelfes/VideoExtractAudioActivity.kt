/*
 * Plays a video on loop and extracts its audio to a file in the selected format. initView reads
 * the video path, and initData starts playback and wires the format radio group. Tapping the
 * extract button pauses the video, checks the usage limit and runs ExtractTaskRunner, whose
 * progress updates the loading text. On finish the output is media-scanned, then AudioPlayActivity
 * opens with it and this screen closes.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityVideoExtractAudioBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.ShowVipDialog
import storage.OutputPathResolver
import vip.VipUsage
import media.ExtractRequestBuilder
import media.ExtractTaskRunner
import android.display.MediaScanner

class VideoExtractAudioActivity : BaseActivityKt<ActivityVideoExtractAudioBinding>() {

    private var filePath: String? = null
    /**
     * Output extension; stays mp3 until another radio button is checked.
     */
    private var audioFormat = "mp3"
    /**
     * Kept in a field because onFinish and the scan callback need it after startExtract returns.
     */
    private var outputPath = ""
    private val hintDialog by lazy { HintDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频提取音频")
        setupVideoPlayer()
        initFormatSelector()
    }

    override fun initView() {
        filePath = intent.getStringExtra("INTENT_TAG")
    }

    override fun initListener() {
        binding.tvVideoAudio.setOnClickListener { view: View ->
            onExtractClick(view)
        }
    }

    private fun setupVideoPlayer() {
        // filePath is set in initView, which must run before this.
        binding.videoView.setVideoPath(filePath)
        val controller = MediaController(this)
        binding.videoView.setMediaController(controller)
        controller.setVisibility(View.VISIBLE)
        controller.setMediaPlayer(binding.videoView)
        binding.videoView.start()
        binding.videoView.setOnPreparedListener { mp: MediaPlayer ->
            onVideoPrepared(
                mp
            )
        }
    }

    /**
     * Playback repeats until the extract button pauses it.
     */
    private fun onVideoPrepared(mp: MediaPlayer) {
        mp.start()
        mp.setLooping(true)
    }

    private fun initFormatSelector() {
        binding.rgVoice.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            onFormatChecked(
                group, checkedId
            )
        }
    }

    /**
     * Maps the checked id to an extension; any other id, such as -1 from a cleared group, falls
     * back to mp3.
     */
    private fun onFormatChecked(group: RadioGroup?, checkedId: Int) {
        audioFormat = if (checkedId == R.id.mp3) {
            "mp3"
        } else if (checkedId == R.id.aac) {
            "aac"
        } else if (checkedId == R.id.m4a) {
            "m4a"
        } else if (checkedId == R.id.wav) {
            "wav"
        } else if (checkedId == R.id.flac) {
            "flac"
        } else {
            "mp3"
        }
    }

    private fun onExtractClick(view: View) {
        binding.videoView.pause()
        checkVipAndExtract()
    }

    private fun checkVipAndExtract() {
        // The same key is checked here and passed to ExtractTaskRunner; at the limit only the VIP
        // dialog shows.
        if (VipUsage.isLimitReached("TIMES_AUDIO_EXTRACT")) ShowVipDialog(
            this,
            "TIMES_AUDIO_EXTRACT"
        )
        else startExtract()
    }

    /**
     * Starts at 1% so a number shows before the first progress callback; e.g. wav gives an output
     * ending ".wav".
     */
    private fun startExtract() {
        showLoading("正在操作中...1%")
        outputPath = OutputPathResolver.resolve(this, ".$audioFormat", "音频提取")
        // filePath must be non-null here; the !! throws otherwise.
        ExtractTaskRunner.execute(
            "TIMES_AUDIO_EXTRACT",
            ExtractRequestBuilder
                .build(filePath!!, audioFormat, "0", "0", outputPath),
            object : ExtractTaskRunner.Callback {
                override fun onProgress(progress: Int) {
                    showLoading("正在操作中...$progress%")
                }

                override fun onCancel() {
                    dismissLoading()
                }

                // Errors and cancels only clear the loading dialog, leaving the user here to
                // retry.
                override fun onError(message: String?) {
                    dismissLoading()
                    hintDialog.showHint("操作失败,请稍后重试！")
                }

                // The loading dialog stays up until the scan finishes; finishing afterwards means
                // Back from the player skips this screen.
                override fun onFinish() {
                    MediaScanner(
                        this@VideoExtractAudioActivity,
                        outputPath,
                        object : MediaScanner.ScanListener {
                            override fun onFinished() {
                                dismissLoading()
                                val activity = this@VideoExtractAudioActivity
                                val intent = Intent(activity, AudioPlayActivity::class.java)
                                intent.putExtras(bundleOf("INTENT_TAG" to outputPath))
                                activity.startActivity(intent)
                                finish()
                            }
                        })
                }
            }
        )
    }
}
