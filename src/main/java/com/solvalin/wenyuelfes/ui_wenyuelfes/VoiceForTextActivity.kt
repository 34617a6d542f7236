/*
 * Toggles microphone recording with one button: startRecord opens an AudioRecord and starts a
 * worker thread that streams samples into the cache WAV file, reserving 44 bytes and writing the
 * real header once its loop ends. stopRecord clears the volatile flag and joins the worker, so
 * samples holds the final count. It then passes the file to AudioTranscriber, whose callbacks
 * drive the loading dialog and the result text. samples also marks whether a usable recording
 * exists for replay and recognition, and onDestroy runs the same stop-and-join before the screen
 * goes.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.display.AudioTranscriber
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityVoiceForTextBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import utils.AudioPlayer
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Records the microphone (16 kHz mono 16-bit) into a WAV file, then shows its text from the speech server. */
class VoiceForTextActivity : BaseActivityKt<ActivityVoiceForTextBinding>() {
    private val hintDialog by lazy { HintDialog(this) }
    private val wav by lazy { File(cacheDir, "voice_record.wav") }
    /**
     * Written on the main thread and read by the worker's loop; volatile makes the false set by
     * stopRecord or onDestroy visible to the worker, so the loop ends after its current read.
     */
    @Volatile private var recording = false
    private var worker: Thread? = null
    /**
     * Sample count of the last finished recording, set by the worker in finally; it is 0 while a
     * new recording runs or after a failure, which blocks replay and recognition.
     */
    private var samples = 0L

    override fun initView() = setupToolbar(binding.toolbar, "语音转文字")

    override fun initData() {}

    override fun initListener() {
        binding.starttext.setOnClickListener { if (recording) stopRecord() else startRecord() }
        binding.rlTextCopy.setOnClickListener {
            val text = binding.txtResult.text.toString()
            if (text.isBlank()) return@setOnClickListener hintDialog.showHint("没有可复制的文字")
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
            hintDialog.showHint("已复制到剪切板")
        }
        binding.rlVoiceReplay.setOnClickListener {
            if (recording || samples == 0L) hintDialog.showHint("请先录音") else AudioPlayer.getInstance().play(wav.path)
        }
    }

    @SuppressLint("MissingPermission") // RECORD_AUDIO is asked for by HomeFragment before this screen opens
    private fun startRecord() {
        val min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(min, RATE / 5))
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return hintDialog.showHint("无法打开麦克风")
        }
        AudioPlayer.getInstance().stop()
        samples = 0
        recording = true
        binding.starttext.text = "停止录音"
        binding.txtResult.text = ""
        record.startRecording()
        worker = Thread {
            // Each read asks for 1600 samples (100 ms); bytes holds 3200 bytes, so one chunk
            // converts to little-endian PCM, the byte order WAV uses.
            val buf = ShortArray(RATE / 10)
            val bytes = ByteBuffer.allocate(buf.size * 2).order(ByteOrder.LITTLE_ENDIAN)
            var count = 0L
            try {
                RandomAccessFile(wav, "rw").use { out ->
                    out.setLength(0)
                    // Placeholder for the header, whose sizes are known only after the loop; the
                    // seek(0) below overwrites it.
                    out.write(ByteArray(44))
                    while (recording) {
                        val n = record.read(buf, 0, buf.size)
                        // A negative read is an AudioRecord error code: the loop stops, and the
                        // header still covers the samples already written.
                        if (n < 0) break
                        bytes.clear()
                        bytes.asShortBuffer().put(buf, 0, n)
                        out.write(bytes.array(), 0, n * 2)
                        count += n
                    }
                    out.seek(0)
                    out.write(header(count * 2))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the recording counts as empty, so stopRecord shows the retry hint
                // instead of sending the file.
                count = 0
            } finally {
                record.stop()
                record.release()
                samples = count
            }
        }.apply { start() }
    }

    private fun stopRecord() {
        recording = false
        // Blocks until the worker has released the recorder and set samples; read before the join,
        // samples could still be the 0 set by startRecord.
        worker?.join()
        binding.starttext.text = "开始录音"
        if (samples == 0L) return hintDialog.showHint("没有录到声音，请重新录音")
        AudioTranscriber.recognize(wav.path, object : AudioTranscriber.Callback {
            override fun onStart() = showLoading("正在识别...")
            override fun onSuccess(result: String) {
                dismissLoading()
                binding.txtResult.text = result
            }
            override fun onError(msg: String) {
                dismissLoading()
                hintDialog.showHint(msg)
            }
        })
    }

    /** RIFF header of 16 kHz mono 16-bit PCM with [size] bytes of samples. */
    private fun header(size: Long) = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt((36 + size).toInt()).put("WAVEfmt ".toByteArray()).putInt(16)
        // Format chunk: PCM (1), one channel, byte rate 16000 × 2 = 32000, block align 2, 16 bits.
        // For a 10 s recording, size is 320000 and the RIFF size field is 320036.
        putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
        put("data".toByteArray()).putInt(size.toInt())
    }.array()

    override fun onDestroy() {
        recording = false
        // Same stop-and-join as stopRecord, so the worker lets go of the microphone before the
        // screen is destroyed.
        worker?.join()
        AudioPlayer.getInstance().stop()
        super.onDestroy()
    }

    private companion object {
        const val RATE = 16000
    }
}
