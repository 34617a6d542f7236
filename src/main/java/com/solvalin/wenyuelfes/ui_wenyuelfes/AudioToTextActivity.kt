/*
 * Creates the preview player lazily on the first play and keeps it until releasePlayer, which runs
 * after a playback error or in onDestroy. A 300 ms ticker mirrors playback into the seek bar while
 * playing and stops itself once playback is not running. The seek bar also serves as the resume
 * point: togglePlay seeks to its progress before each start, and user drags seek at once. onSubmit
 * reads the stored sign-in state and free-use flag to choose between the login screen, the VIP
 * dialog and the upload. A successful upload marks the free use as spent.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.display.KvStore
import android.display.TimeFormatter
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.bean_wenyuelfes.creatTaskBean
import com.solvalin.wenyuelfes.databinding.ActivityAudioToTextBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.MediaVipDialog

/**
 * Audio to text: the audio chosen in AudioListActivity (MediaInfo under INTENT_TAG), a preview
 * player, the language choice and btSure, which uploads the audio as a recognition task and opens
 * TextListActivity. Gates as VideoToTextActivity: sign-in first; a non-VIP converts media of at
 * most 3 minutes while the free use (HAVE_LOGIN_TIME) is unspent.
 */
class AudioToTextActivity : BaseActivityKt<ActivityAudioToTextBinding>() {
    /**
     * Null when the extra is missing. initData, togglePlay and onSubmit all return early in that
     * case.
     */
    private var mediaInfo: MediaInfo? = null
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private val hintDialog by lazy { HintDialog(this) }

    /** Moves the seek bar and the playing time while the preview plays. */
    private val ticker = object : Runnable {
        override fun run() {
            val mp = player ?: return
            // The loop ends once playback pauses or completes, and togglePlay posts it again on
            // the next start.
            if (!mp.isPlaying) return
            showPosition(mp.currentPosition)
            handler.postDelayed(this, 300)
        }
    }

    override fun initView() {
        mediaInfo = intent.getParcelableExtra("INTENT_TAG")
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "音频转文字")
        val info = mediaInfo ?: return
        binding.audioName.text = info.displayName
        binding.audioTime.text = "时长：" + TimeFormatter.formatMinutesSeconds(info.duration)
        // The time charged is the whole duration of the audio.
        binding.useTime.text = "消耗时长：" + TimeFormatter.formatMinutesSeconds(info.duration)
        binding.totalTime.text = TimeFormatter.formatMinutesSeconds(info.duration)
        // In ms, from MediaInfo. togglePlay replaces it with the player's own duration when that
        // is positive.
        binding.seekBar.max = info.duration.toInt()
    }

    override fun initListener() {
        binding.imPlay.setOnClickListener { togglePlay() }
        binding.imAudio.setOnClickListener { togglePlay() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                // Seeks on every move of a drag, not only when the drag ends.
                player?.seekTo(progress)
                binding.playingTime.text = TimeFormatter.formatMinutesSeconds(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.btSure.setOnClickListener { onSubmit() }
    }

    private fun showPosition(ms: Int) {
        binding.seekBar.progress = ms
        binding.playingTime.text = TimeFormatter.formatMinutesSeconds(ms.toLong())
    }

    private fun showPlaying(playing: Boolean) {
        binding.imPlay.setImageResource(if (playing) R.mipmap.pause_circle else R.mipmap.play_circle)
    }

    /** Starts the preview where the seek bar stands, or pauses it. */
    private fun togglePlay() {
        val info = mediaInfo ?: return
        val current = player
        if (current != null && current.isPlaying) {
            current.pause()
            showPlaying(false)
            return
        }
        try {
            // A new player is stored in the field before prepare. If prepare fails, releasePlayer
            // in the catch frees it and clears the field.
            val mp = current ?: MediaPlayer().also { player = it }
            // The data source is set only on a new player. A paused player keeps its source and
            // simply resumes.
            if (current == null) {
                mp.setDataSource(info.path)
                mp.prepare()
                if (mp.duration > 0) binding.seekBar.max = mp.duration
                // Completion puts the bar back at 0, so the next play starts from the beginning.
                mp.setOnCompletionListener {
                    showPlaying(false)
                    showPosition(0)
                }
            }
            // Playback starts where the bar stands. For example, a bar at 45000 starts the audio
            // at 45 s.
            mp.seekTo(binding.seekBar.progress)
            mp.start()
            showPlaying(true)
            handler.post(ticker)
        } catch (e: Exception) {
            // Clears the player and stops the ticker, so the next tap builds a new player from
            // scratch.
            releasePlayer()
            hintDialog.showHint("音频无法播放")
        }
    }

    private fun releasePlayer() {
        handler.removeCallbacks(ticker)
        player?.release()
        player = null
        showPlaying(false)
    }

    private fun onSubmit() {
        val info = mediaInfo ?: return
        // A missing value counts as not signed in. Any state other than the VIP value falls
        // through to the duration and free-use checks.
        val state = KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
        if (state == "USER_STATES_NOTLOGIN") {
            startActivity(Intent(this, LoginActivity::class.java))
        } else if (state == "USER_STATES_VIP") {
            upload(info)
        } else if (info.duration > 180000 || !KvStore.getBoolean("HAVE_LOGIN_TIME", true)) {
            // audio longer than three minutes, or the free use already spent, needs VIP
            MediaVipDialog(this)
        } else {
            // Reached only when the audio is at most 180000 ms (3 minutes) and HAVE_LOGIN_TIME is
            // true, which is also its default when unset.
            upload(info)
        }
    }

    private fun upload(info: MediaInfo) {
        // Pauses the preview so it does not keep playing during the upload and after the screen
        // finishes.
        if (player?.isPlaying == true) {
            player?.pause()
            showPlaying(false)
        }
        showLoading("正在上传中...")
        // The stored user record supplies the member id sent with the upload.
        val bean = KvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        ApiManager.upLoadOss(info.path, bean?.memberId.toString(), info.displayName, info, 0)
            .observe(this, object : ApiObserver<creatTaskBean>() {
                override fun onSuccess(response: ApiResponse<creatTaskBean>?) {
                    dismissLoading()
                    // The free use is marked spent only after a successful upload, so a failed
                    // upload leaves it available.
                    KvStore.putValue("HAVE_LOGIN_TIME", false)
                    startActivity(Intent(this@AudioToTextActivity, TextListActivity::class.java))
                    // Finishes this screen, so going back from the text list does not return here.
                    finish()
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                    // msg is never null on ApiObserver's paths: it is the server's message (or
                    // empty), the exception message, or the exception's class name.
                    hintDialog.showHint("上传失败~$msg")
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // releasePlayer also removes any pending tick before the player is freed.
        releasePlayer()
    }
}
