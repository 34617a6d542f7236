/*
 * Turns a pasted online video link into text through a chain of callbacks: submit, authorization,
 * link parsing, video download, audio extraction and speech recognition. Each step starts the next
 * one from its success callback. Every failure ends the chain with a hint dialog. The loading
 * overlay stays up across steps, and its message is updated along the way. `videoPath` and
 * `audioPath` are shared by the steps, and the files behind them are deleted when the activity is
 * destroyed or recognition fails. Users who are neither VIP nor logged in are gated, and a stored
 * flag allows one free extraction of up to three minutes.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.All_Bean
import com.solvalin.wenyuelfes.bean_wenyuelfes.Authorization
import com.solvalin.wenyuelfes.databinding.ActivityVideoOnLineBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.net_wenyuelfes.DownloadUtil
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.MediaVipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.ExtractRequestBuilder
import media.ExtractTaskRunner
import storage.OutputPathResolver
import android.display.AudioTranscriber
import android.display.FileUtil
import android.display.KvStore
import android.display.MediaScanner
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Screen for online-video-to-text; `BaseActivityKt` supplies the binding and calls `initView`,
 * `initListener` and `initData`, and this class provides those three.
 */
class VideoOnLineActivity : BaseActivityKt<ActivityVideoOnLineBinding>() {

    private lateinit var executor: ExecutorService
    private var isActive: Boolean = true

    /**
     * Passed as strings to `ExtractRequestBuilder.build` in `extractAudio`, alongside the fixed
     * "mp3" format.
     */
    private var bitRate: String = "256"
    private var channelCount: Int = 2
    private var sampleRate: String = "16000"
    private val items = mutableListOf<Any>()

    /**
     * Set by `downloadVideo` and `extractAudio` respectively; an empty value means no file has
     * been created yet for that step.
     */
    private var videoPath: String = ""
    private var audioPath: String = ""

    private val hintDialog by lazy { HintDialog(this) }
    /**
     * Called from `onDestroy` and from a failed transcription, so it does nothing for a path whose
     * step has not started yet.
     */
    private fun deleteTempFiles() {
        if (!videoPath.isNullOrEmpty()) {
            FileUtil.deleteFile(videoPath)
        }
        if (!audioPath.isNullOrEmpty()) {
            FileUtil.deleteFile(audioPath)
        }
    }

    /**
     * Reached only from `queryOrder` with a non-empty parsed URL; it picks a fresh output path
     * first so `deleteTempFiles` can find the file later.
     */
    private fun downloadVideo(videoUrl: String) {
        videoPath = OutputPathResolver.resolve(this, ".mp4", "下载")
        // When `DownloadUtil.get()` yields null, the method returns here and no download starts.
        val downloadUtil = (DownloadUtil.get() ?: return)
        downloadUtil.download(videoUrl, videoPath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloading(progress: Int) {
                // Download callbacks are marshalled with `runOnUiThread` before they touch the
                // loading view.
                runOnUiThread { showLoading("正在下载中..." + progress + "%") }
            }

            override fun onDownloadSuccess(file: File?) {
                runOnUiThread {
                    // The downloaded file is scanned first, and the access decision below runs
                    // only in the scanner's `onFinished`.
                    MediaScanner(this@VideoOnLineActivity, videoPath, object : MediaScanner.ScanListener {
                        override fun onFinished() {
                            // The stored state defaults to "USER_STATES_NOTLOGIN"; only
                            // "USER_STATES_VIP" skips the free-use limit.
                            val userPrivilege = KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
                            if (userPrivilege == "USER_STATES_VIP") {
                                extractAudio(videoPath)
                            } else {
                                dismissLoading()
                                // Defaults to true, so a user who never finished a transcription
                                // may try once; `transcribe` sets it to false on success.
                                val canUseLimit = KvStore.getBoolean("HAVE_LOGIN_TIME_VIDEO_ONLINE", true)
                                if (canUseLimit) {
                                    // 首次使用
                                    if (FileUtil.getDuration(videoPath) > 180 * 1000) {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            MediaVipDialog(this@VideoOnLineActivity)
                                        }
                                    } else {
                                        // 不超过3分钟
                                        extractAudio(videoPath)
                                    }
                                } else {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        MediaVipDialog(this@VideoOnLineActivity)
                                    }
                                }
                            }
                        }
                    })
                }
            }

            override fun onDownloadFailed(errorMsg: String) {
                runOnUiThread {
                    dismissLoading()
                    hintDialog.showHint("下载失败！")
                }
            }
        })
    }
    /**
     * First network step after `onSubmitClick`; the returned keys are forwarded unchanged to
     * `queryOrder`, and a null response leaves the chain stopped.
     */
    private fun requestAuthorization() {
        showLoading("正在下载中...")
        ApiManager.getAuthorization().observe(this, object : ApiObserver<Authorization>() {
            override fun onSuccess(response: ApiResponse<Authorization>?) {
                if (response != null) {
                    queryOrder(response.data!!.accessKey, response.data!!.secretKey)
                }
            }

            override fun onFailure(code: Int, message: String) {
                dismissLoading()
                hintDialog.showHint(message + ",请稍后重试！")
            }
        })
    }
    /**
     * Reads the link from the edit field again at call time, so the URL used is whatever the field
     * holds when authorization returns.
     */
    private fun queryOrder(accessKey: String, secretKey: String) {
        val url = binding.viewEdLink.text.toString()
        ApiManager.queryOrderByBackground(url, accessKey, secretKey).observe(this, object : ApiObserver<All_Bean>() {
            override fun onSuccess(response: ApiResponse<All_Bean>?) {
                // A download starts only for a non-empty URL that also differs from the literal
                // compared here; that literal is handled like a missing URL.
                if (!response?.data?.url.isNullOrEmpty() && response?.data!!.url != "nullnull?vkey=null") {
                    downloadVideo(response!!.data!!.url)
                } else if (response?.data?.imageUrl != null) {
                    dismissLoading()
                    hintDialog.showHint("此链接无法获取视频！")
                } else {
                    runOnUiThread {
                        dismissLoading()
                        hintDialog.showHint("解析失败！")
                    }
                }
            }

            override fun onFailure(code: Int, message: String) {
                runOnUiThread {
                    dismissLoading()
                    hintDialog.showHint(message + ",请稍后重试！")
                }
            }
        })
    }

    /**
     * Checks run in order: empty link, then login state; only when both pass does the network
     * chain start.
     */
    private fun onSubmitClick(view: View) {
        if (binding.viewEdLink.text.isNullOrEmpty()) {
            hintDialog.showHint("提取链接不能为空！")
            return
        }
        // A user who is not logged in is sent to `LoginActivity`, and the return keeps the request
        // from starting.
        if (KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString() == "USER_STATES_NOTLOGIN") {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
            return
        }
        requestAuthorization()
    }

    private fun onClearClick(view: View) {
        binding.viewEdLink.setText("")
    }

    /**
     * Writes the extracted audio to a new path stored in `audioPath`, so cleanup and `transcribe`
     * work on the same file.
     */
    private fun extractAudio(videoFilePath: String) {
        audioPath = OutputPathResolver.resolve(this, ".mp3", "音频提取")
        val request = ExtractRequestBuilder.build(
            videoFilePath,
            "mp3",
            bitRate,
            sampleRate,
            audioPath
        )
        ExtractTaskRunner.execute("", request, object : ExtractTaskRunner.Callback {
            override fun onProgress(progress: Int) {
                // Progress and error updates are posted to the main dispatcher via
                // `lifecycleScope`.
                lifecycleScope.launch(Dispatchers.Main) {
                    showLoading("正在操作中..." + progress + "%")
                }
            }

            override fun onFinish() {
                // The audio file is scanned before recognition, and `transcribe` runs on the main
                // dispatcher after the scan finishes.
                MediaScanner(this@VideoOnLineActivity, audioPath, object : MediaScanner.ScanListener {
                    override fun onFinished() {
                        lifecycleScope.launch(Dispatchers.Main) {
                            transcribe()
                        }
                    }
                })
            }

            override fun onError(error: String) {
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissLoading()
                    hintDialog.showHint("操作失败,请稍后重试！")
                }
            }

            override fun onCancel() {
                dismissLoading()
            }
        })
    }

    /**
     * Final step: the recognized text is passed as "INTENT_TAG" to `VideoTextShowActivity`.
     */
    fun transcribe() {
        AudioTranscriber.recognize(audioPath, object : AudioTranscriber.Callback {
            override fun onStart() {
                showLoading("正在提取文案...")
            }

            override fun onSuccess(result: String) {
                // Marks the free try as used, so later non-VIP downloads go straight to the VIP
                // dialog.
                KvStore.putValue("HAVE_LOGIN_TIME_VIDEO_ONLINE", false)
                val intent = Intent(this@VideoOnLineActivity, VideoTextShowActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to result))
                startActivity(intent)
                dismissLoading()
                // Finishing triggers `onDestroy`, which also deletes the temporary video and audio
                // files after a success.
                finish()
            }

            override fun onError(msg: String) {
                deleteTempFiles()
                dismissLoading()
                hintDialog.showHint(msg)
            }
        })
    }


//#region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the downloaded video and the extracted audio however the screen is left.
        deleteTempFiles()
    }

    override fun onResume() {
        super.onResume()
    }
//#endregion

    override fun initListener() {
        // Both buttons delegate to private handlers that receive the clicked view.
        binding.viewSubmitLink.setOnClickListener { onSubmitClick(it) }
        binding.imDeldetText.setOnClickListener { onClearClick(it) }
    }

    override fun initView() {
        setupToolbar(binding.viewToolbar, "在线视频转文字")
    }

    override fun initData() {
        // A single-thread executor is created here, after the fields are initialized.
        executor = Executors.newSingleThreadExecutor()
    }
}
