/*
 * Plays a chosen video, then on confirm checks the login and VIP state kept in KvStore and
 * extracts the audio track to an mp3 with ExtractTaskRunner. It uploads that file through
 * ApiManager.upLoadOss and then opens TextListActivity. `mediaInfo` is read in initView and used
 * by the player, the duration check, the extraction and the upload. The mp3 path is set in
 * startConvert and the file is deleted in onDestroy. The loading text shows progress while the
 * work runs.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.core.os.bundleOf
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.bean_wenyuelfes.creatTaskBean
import com.solvalin.wenyuelfes.databinding.ActivityVideoToTextBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.MediaVipDialog
import media.ExtractRequestBuilder
import media.ExtractTaskRunner
import android.display.FileUtil
import android.display.KvStore
import android.display.MediaScanner
import storage.OutputPathResolver
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoToTextActivity: BaseActivityKt<ActivityVideoToTextBinding>() {
    private var mediaInfo: MediaInfo?=null
    /**
     * Stays 0 in this class and is passed unchanged to the upload.
     */
    private var type=0
    /**
     * Stays empty until startConvert resolves an output file, so cancelTask deletes nothing if no
     * conversion started.
     */
    private var audioPath=""
    private var resultText=""
    /**
     * The UTC zone keeps a millisecond duration from picking up a local offset, so 185000 ms
     * formats as "03:05".
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val hintDialog by lazy { HintDialog(this) }
    /**
     * Runs from onDestroy, so the extracted mp3 is also deleted after a successful upload, because
     * onSuccess calls finish().
     */
    private fun cancelTask() {
        if (audioPath.isNotEmpty()) {
            FileUtil.deleteFile(audioPath)
        }
    }

    private fun setupVideoPlayer() {
        binding.videoView.setVideoPath(mediaInfo?.path)
        val controller = MediaController(this)
        binding.videoView.setMediaController(controller)
        controller.setMediaPlayer(binding.videoView)
        binding.videoView.start()
        // Playback is started again once the player reports it is prepared.
        binding.videoView.setOnPreparedListener { mp -> startPlayer(mp) }
    }

    private fun startPlayer(mp: MediaPlayer) {
        mp.start()
    }

    /**
     * The checks run in this order. A user who is not logged in goes to LoginActivity and a VIP
     * user converts straight away. Anyone else can convert once while HAVE_LOGIN_TIME_VIDEO is
     * true (the default) and the video is at most 180000 ms, so 150000 ms converts while 200000 ms
     * gets MediaVipDialog.
     */
    private fun onSubmitClick(view: View) {
        if (KvStore
                .getString("USER_STATES", "USER_STATES_NOTLOGIN").toString() ==
            "USER_STATES_NOTLOGIN"
        ) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        } else if (KvStore.getString(
                "USER_STATES",
                "USER_STATES_NOTLOGIN"
            ).toString() == "USER_STATES_VIP") {
            startConvert()
        } else if (KvStore
                .getBoolean("HAVE_LOGIN_TIME_VIDEO",true)) {
            // videos longer than three minutes need VIP
            if (mediaInfo?.duration!! > 180000) {
                // Only the dialog is constructed here, and no conversion starts.
                MediaVipDialog(this)
            } else {
                startConvert()
            }
        } else {
            MediaVipDialog(this)
        }
    }

    /**
     * Builds an mp3 extraction request from the video path and the new output path. Each progress
     * callback rewrites the loading text with the percentage, cancel or error dismisses it, and
     * finish leads to the upload.
     */
    private fun startConvert() {
        showLoading("正在操作中...1%")
        audioPath = OutputPathResolver.resolve(this, ".mp3", "音频提取")
        ExtractTaskRunner.execute(
            "",
            ExtractRequestBuilder.build(mediaInfo?.path!!, "mp3"
                ,"0","0",audioPath), object : ExtractTaskRunner.Callback {
                override fun onProgress(progress: Int) {
                    showLoading("正在操作中...$progress%")
                }

                override fun onCancel() {
                    dismissLoading()

                }

                override fun onError(message: String) {
                    dismissLoading()
                    hintDialog.showHint("操作失败,请稍后重试！")
                }

                override fun onFinish() {
                    MediaScanner(
                        this@VideoToTextActivity,
                        audioPath,
                        object : MediaScanner.ScanListener {
                            override fun onFinished() {
                            }
                        })
                    // The upload starts at once and does not wait for the scan's onFinished.
                    uploadAudio(audioPath)
                }
            }
        )
    }

    private fun uploadAudio(audioPath: String) {
        showLoading("正在上传中...")
        val mmkv = KvStore.getStore()
        // The member id of the stored LoginBean is sent to the upload as the user id.
        val bean = mmkv?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        val userID = bean?.memberId.toString()
        ApiManager.upLoadOss(audioPath,userID,mediaInfo!!.displayName,mediaInfo,type
        ).observe(this,object :
            ApiObserver<creatTaskBean>() {
            override fun onSuccess(response: ApiResponse<creatTaskBean>?) {
                dismissLoading()
                // Clearing the flag uses up the free conversion, so the next non-VIP attempt opens
                // MediaVipDialog.
                KvStore.putValue("HAVE_LOGIN_TIME_VIDEO", false)
                val intent = Intent(this@VideoToTextActivity, TextListActivity::class.java)
                intent.putExtras(bundleOf())
                this@VideoToTextActivity.startActivity(intent)
                finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                val activity = this@VideoToTextActivity
                // The dialog updates are posted with runOnUiThread, so they run on the main thread
                // whichever thread calls onFailure.
                activity.runOnUiThread(Runnable {
                    activity.dismissLoading()
                    activity.hintDialog.showHint("上传失败~" + msg)
                })
            }
        })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onDestroy() {
        super.onDestroy()
        cancelTask()
    }

    override fun initListener() {
        binding.btSure.setOnClickListener {
            onSubmitClick(it)
        }
    }

    override fun initView() {
        // The video's details arrive as a Parcelable under "INTENT_TAG".
        mediaInfo = intent.getParcelableExtra("INTENT_TAG")
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar,"视频转文字")
        setupVideoPlayer()
        binding.audioName.text = mediaInfo?.displayName
        binding.audioTime.text = timeFormat.format(mediaInfo?.duration)
    }
}
