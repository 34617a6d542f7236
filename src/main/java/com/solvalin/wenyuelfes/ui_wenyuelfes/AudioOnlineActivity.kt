/*
 * Takes an audio URL typed by the user, checks its extension and the stored login state, downloads
 * it to a local file, then passes that file to AudioTranscriber and opens VideoTextShowActivity
 * with the recognized text. The audioUrl field holds the local path and is shared by download,
 * transcription and cleanup, so downloadAudio must run before transcribeAudio. Users who are not
 * VIP pass a one-time KvStore flag and a duration check, or else get MediaVipDialog. The local
 * file is deleted on transcription error and whenever the activity is destroyed, including after a
 * successful result finishes it.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityAudioOnlineBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.DownloadUtil
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.MediaVipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.display.AudioTranscriber
import android.display.FileUtil
import android.display.KvStore
import android.display.MediaScanner
import storage.OutputPathResolver
import java.io.File

class AudioOnlineActivity : BaseActivityKt<ActivityAudioOnlineBinding>() {
    private val hintDialog by lazy { HintDialog(this) }
    /**
     * Local path of the downloaded file, not the remote URL; it stays empty until downloadAudio
     * runs, and deleteDownloadedFile relies on that to skip deletion.
     */
    private var audioUrl = ""

    private fun deleteDownloadedFile() {
        if (audioUrl.isNotEmpty()) {
            FileUtil.deleteFile(audioUrl)
        }
    }

    override fun initListener() {
        binding.btSure.setOnClickListener {
            if (binding.inputText.text.isNullOrEmpty()) {
                hintDialog.showHint("请先上传地址！")
            } else {
                // Only the ending of the text is checked, so any string ending in a listed
                // extension is accepted as an address.
                if (isSupportedAudio(binding.inputText.text.toString())) {
                    // A missing key defaults to the logged-out value; any other stored state, VIP
                    // or not, goes on to download.
                    val userState = KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
                    if (userState == "USER_STATES_NOTLOGIN") {
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.putExtras(bundleOf())
                        startActivity(intent)
                    } else {
                        downloadAudio(binding.inputText.text.toString())
                    }
                } else {
                    hintDialog.showHint("请输入正确的地址！")
                }
            }
        }
        binding.imDeldetText.setOnClickListener {
            binding.inputText.setText("")
        }
    }

    private fun downloadAudio(url: String) {
        // The target path always uses the .mp3 suffix, whatever the source extension, and replaces
        // the previous audioUrl.
        audioUrl = OutputPathResolver.resolve(this, ".mp3", "下载")
        DownloadUtil.get().download(url, audioUrl, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                // Running in lifecycleScope cancels this work if the activity is destroyed before
                // it completes.
                lifecycleScope.launch {
                    MediaScanner(this@AudioOnlineActivity, audioUrl, object : MediaScanner.ScanListener {
                        override fun onFinished() {
                            //可以监听
                        }
                    })
                    val state = KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
                    // VIP users skip the limits, and the download loading indicator stays up until
                    // onStart replaces it.
                    if (state == "USER_STATES_VIP") {
                        transcribeAudio()
                    } else {
                        dismissLoading()
                        // Non-VIP users get one free transcription of audio up to three minutes
                        if (KvStore.getBoolean("HAVE_LOGIN_TIME_AUDIO_ONLINE", true)) {
                            // Duration is compared in milliseconds: 3*60*1000 = 180000, so a
                            // 200000 ms file gets the dialog and a 150000 ms file is transcribed.
                            if (FileUtil.getDuration(audioUrl) > 3 * 60 * 1000) {
                                withContext(Dispatchers.Main) {
                                    MediaVipDialog(this@AudioOnlineActivity)
                                }
                            } else {
                                transcribeAudio()
                            }
                        } else {
                            // Once a successful transcription has cleared the flag, every later
                            // non-VIP download ends here.
                            withContext(Dispatchers.Main) {
                                MediaVipDialog(this@AudioOnlineActivity)
                            }
                        }
                    }
                }
            }

            override fun onDownloading(progress: Int) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Each progress callback calls showLoading again with the new percentage.
                    showLoading("正在下载中..." + progress + "%")
                }
            }

            override fun onDownloadFailed(error: String?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissLoading()
                    hintDialog.showHint("下载失败！")
                }
            }
        })
    }

    fun transcribeAudio() {
        AudioTranscriber.recognize(audioUrl, object : AudioTranscriber.Callback {
            override fun onSuccess(result: String) {
                // The free-use flag is cleared only on success, so a failed attempt does not use
                // it up.
                KvStore.putValue("HAVE_LOGIN_TIME_AUDIO_ONLINE", false)
                val intent = Intent(this@AudioOnlineActivity, VideoTextShowActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to result))
                startActivity(intent)
                dismissLoading()
                // finish leads to onDestroy, which deletes the downloaded file; the text itself
                // travels as the INTENT_TAG extra.
                finish()
            }

            override fun onError(msg: String) {
                deleteDownloadedFile()
                dismissLoading()
                hintDialog.showHint(msg)
            }

            override fun onStart() {
                showLoading("正在提取文案...")
            }
        })
    }

    /**
     * The comparison is case-sensitive, so ".MP3" is rejected.
     */
    private fun isSupportedAudio(path: String): Boolean {
        return path.endsWith(".mp3") || path.endsWith(".wav") || path.endsWith(".pcm") || path.endsWith(
            ".m4a"
        ) || path.endsWith(".amr")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the local download whether or not transcription ran or succeeded.
        deleteDownloadedFile()
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "在线音频转文字")
    }
    override fun initView() {}
}
