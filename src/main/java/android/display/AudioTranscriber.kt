/*
 * recognize posts onStart, runs transcribe on a new thread and posts onSuccess or onError back
 * through the main-looper handler. transcribe checks the path, fetches a speech token, has ffmpeg
 * write a temporary WAV while the worker thread waits on a latch, uploads that file and reads
 * err_no and result from the JSON reply. Once the temporary file exists it is deleted whether the
 * rest succeeds or throws.
 */
package android.display

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLEncoder
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.util.concurrent.CountDownLatch

/**
 * Speech to text of an audio file on the speech server (ApiConfig.baseUrl): takes a token, converts
 * the file with ffmpeg to 16 kHz mono 16-bit WAV, posts it to speech/asr and returns the text.
 * Works on a background thread; every callback comes on the main thread.
 */
object AudioTranscriber {

    interface Callback {
        fun onStart()
        fun onSuccess(result: String)
        fun onError(msg: String)
    }

    private val main = Handler(Looper.getMainLooper())

    fun recognize(path: String, callback: Callback) {
        // onStart is queued on the main handler before the worker thread starts, so it runs before
        // the result callback that thread posts later.
        main.post { callback.onStart() }
        Thread {
            val result = try {
                Result.success(transcribe(path))
            } catch (e: Exception) {
                Result.failure(e)
            }
            main.post {
                result.fold({ callback.onSuccess(it) }, { callback.onError(it.message ?: "识别失败") })
            }
        }.start()
    }

    private fun transcribe(path: String): String {
        if (!File(path).isFile) throw IllegalArgumentException("文件不存在")
        val token = ApiManager.fetchSpeechToken()
        val wav = File.createTempFile("asr", ".wav")
        try {
            val done = CountDownLatch(1)
            var error: String? = null
            // -y lets ffmpeg overwrite the empty file createTempFile already made; output is 16000
            // Hz, one channel, 16-bit little-endian PCM.
            val argv = arrayOf("ffmpeg", "-y", "-i", path, "-ar", "16000", "-ac", "1", "-c:a", "pcm_s16le", wav.path)
            RxFFmpegInvoke.getInstance().runCommand(argv, object : RxFFmpegInvoke.IFFmpegListener {
                override fun onFinish() = done.countDown()
                override fun onProgress(progress: Int, progressTime: Long) {}
                override fun onCancel() = onError("已取消")
                override fun onError(message: String?) {
                    // A null message is stored as "", so error becomes non-null and the conversion
                    // still counts as failed.
                    error = message ?: ""
                    done.countDown()
                }
            })
            done.await()
            error?.let { throw IllegalStateException("音频转换失败 $it".trim()) }
            val request = Request.Builder()
                .url(ApiManager.base() + "speech/asr?token=" + URLEncoder.encode(token, "UTF-8"))
                .post(wav.asRequestBody("audio/wav".toMediaType()))
                .build()
            // use closes the response; a missing body parses as {}, whose absent err_no becomes -1
            // and fails with the fallback message.
            ApiManager.getOkHttpClient().newCall(request).execute().use { response ->
                val json = JsonParser.parseString(response.body?.string() ?: "{}").asJsonObject
                val errNo = json.get("err_no")?.asInt ?: -1
                if (errNo != 0) throw IllegalStateException(json.get("err_msg")?.asString ?: "识别失败")
                val text = json.getAsJsonArray("result")?.joinToString("\n") { it.asString } ?: ""
                if (text.isBlank()) throw IllegalStateException("未识别到文字")
                return text
            }
        } finally {
            wav.delete()
        }
    }
}
