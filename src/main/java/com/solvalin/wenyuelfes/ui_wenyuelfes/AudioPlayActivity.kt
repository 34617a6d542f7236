/*
 * Opens one MediaPlayer on the file in initView and keeps it for the life of the screen. A null
 * player means the file could not be prepared, and the play button then only shows a hint. A
 * main-thread ticker copies the playback position into the seek bar and time text every 500 ms
 * while playing. showPlaying is the one place that starts or stops the ticker. The seek bar moves
 * playback only when the user lets go of it. Rename and delete change the file on disk and post
 * the path on the LiveDataBus, and delete releases the player first.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.display.FileUtil
import android.display.TimeFormatter
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.FileProvider
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityAudioPlayBinding
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.ConfirmDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import java.io.File

/**
 * Plays one audio file (INTENT_TAG = its path): play/pause, seek with times, rename, delete and
 * share. Rename and delete post REFRESH_AUDIO_LIST so My works reloads.
 */
class AudioPlayActivity : BaseActivityKt<ActivityAudioPlayBinding>() {
    private val hintDialog by lazy { HintDialog(this) }
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private lateinit var path: String
    /**
     * Stops re-posting itself on the first tick after playback stops, so pause and completion end
     * the loop without removeCallbacks.
     */
    private val ticker = object : Runnable {
        override fun run() {
            val p = player ?: return
            binding.seekBar.progress = p.currentPosition
            binding.audioTime.text = TimeFormatter.formatMinutesSeconds(p.currentPosition.toLong())
            if (p.isPlaying) handler.postDelayed(this, 500)
        }
    }

    override fun initView() {
        path = intent.getStringExtra("INTENT_TAG").orEmpty()
        setupToolbar(binding.viewToolbar, File(path).name)
        // Starts from FileUtil's length and is replaced by the player's own duration in ms when
        // that is positive. The result sets the seek bar maximum.
        var total = FileUtil.getDuration(path)
        // Any exception from setDataSource or prepare leaves player null for the rest of the
        // screen.
        player = try {
            MediaPlayer().apply {
                setDataSource(path)
                prepare()
                if (duration > 0) total = duration.toLong()
                setOnCompletionListener { showPlaying(false) }
            }
        } catch (e: Exception) {
            null
        }
        binding.seekBar.max = total.toInt()
        binding.totalTime.text = TimeFormatter.formatMinutesSeconds(total)
    }

    override fun initData() {}

    override fun initListener() {
        binding.imPlay.setOnClickListener {
            val p = player ?: return@setOnClickListener hintDialog.showHint("无法播放该音频")
            if (p.isPlaying) p.pause() else p.start()
            // Reads isPlaying after start or pause, so the icon shows the player's actual state.
            showPlaying(p.isPlaying)
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user update the text here. Ticker updates arrive with fromUser
                // false and set the text themselves.
                if (fromUser) binding.audioTime.text = TimeFormatter.formatMinutesSeconds(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks once when the finger lifts, not on every move of the bar.
                player?.seekTo(seekBar.progress)
            }
        })
        binding.audioRename.setOnClickListener { rename() }
        binding.audioDelete.setOnClickListener {
            ConfirmDialog(this, object : ConfirmDialog.ConfirmCallback {
                override fun onConfirm(obj: Any?) = delete()
                override fun onCancel(obj: Any?) {}
            }).show("删除音频", "确定删除“${File(path).name}”吗？", "删除")
        }
        binding.audioShare.setOnClickListener { share() }
    }

    private fun showPlaying(on: Boolean) {
        binding.imPlay.setImageResource(if (on) R.mipmap.pause_circle else R.mipmap.play_circle)
        // Removes any pending tick before posting, so repeated calls never run two ticker loops at
        // once.
        handler.removeCallbacks(ticker)
        if (on) handler.post(ticker)
    }

    private fun rename() {
        val file = File(path)
        val dialog = AppCompatDialog(this, R.style.DialogTheme)
        dialog.setContentView(R.layout.dialog_rename)
        val edit = dialog.findViewById<EditText>(R.id.viewName)!!
        edit.setText(file.nameWithoutExtension)
        dialog.findViewById<android.view.View>(R.id.tv_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<android.view.View>(R.id.btSave)!!.setOnClickListener {
            val name = edit.text.toString().trim()
            // Keeps the old extension. For example, renaming "a.mp3" to "b" targets "b.mp3" in the
            // same directory.
            val target = File(file.parentFile, if (file.extension.isEmpty()) name else "$name.${file.extension}")
            when {
                // A '/' would place the target in another directory, so such names are refused.
                name.isEmpty() || name.contains('/') -> hintDialog.showHint("请输入有效的文件名")
                target.exists() -> hintDialog.showHint("已有同名文件")
                !file.renameTo(target) -> hintDialog.showHint("重命名失败")
                else -> {
                    // The path is updated so that later delete, share and rename act on the
                    // renamed file.
                    path = target.absolutePath
                    binding.viewToolbar.title = target.name
                    dialog.dismiss()
                    LiveDataBus.with<String>("REFRESH_AUDIO_LIST").post(path)
                }
            }
        }
        dialog.show()
    }

    private fun delete() {
        // The player is released and nulled before the file is removed. After that, the play
        // button shows its hint instead of touching a released player.
        player?.release()
        player = null
        if (!FileUtil.deleteFile(path)) return hintDialog.showHint("删除失败")
        LiveDataBus.with<String>("REFRESH_AUDIO_LIST").post(path)
        finish()
    }

    private fun share() {
        try {
            // Any exception from building the content URI or starting the chooser ends in the hint
            // below.
            val uri = FileProvider.getUriForFile(this, "com.solvalin.wenyuelfes.fileprovider", File(path))
            val send = Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, "分享音频"))
        } catch (e: Exception) {
            hintDialog.showHint("无法分享该文件")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a playing player. showPlaying(false) then resets the icon and stops the
        // ticker in every case.
        player?.takeIf { it.isPlaying }?.pause()
        showPlaying(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending ticks before release, so no tick reads the position of a released
        // player.
        handler.removeCallbacks(ticker)
        player?.release()
    }
}
