/*
 * Tests voice to text from the microphone and picture to text, using media generated by the
 * espeak-ng and ffmpeg commands. mic swaps Robolectric's AudioRecord source for a fixed PCM array,
 * and record starts the recording, waits until the array is used up, then stops it. Test pictures
 * are drawn by ffmpeg and reach the screen either as a picked content Uri from FileProvider or
 * written into the camera's EXTRA_OUTPUT Uri. Results are checked through the copy buttons against
 * the clipboard, and the audio source and FileProvider's root cache are reset around each test.
 */
package com.solvalin.wenyuelfes

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.solvalin.wenyuelfes.ui_wenyuelfes.TextPhotoActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VoiceForTextActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean

/** Voice to text from the microphone, and picture to text. */
@RunWith(RobolectricTestRunner::class)
class VoiceAndPhotoTextTest {
    /**
     * Clearing the source keeps a later test from reading this test's PCM data.
     */
    @After fun clear() = ShadowAudioRecord.clearSource()

    /** FileProvider caches its roots statically, but each test has a new data dir. */
    @Before fun roots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /** Feeds [pcm] to the microphone as a device would; true once all of it was read. */
    private fun mic(pcm: ShortArray): AtomicBoolean {
        // Becomes true the first time a read finds no samples left.
        val done = AtomicBoolean(false)
        var pos = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
                // Hands out at most the requested size: for 1000 samples read in chunks of 640 it
                // returns 640, then 360, then 0 on every read after that.
                val n = minOf(size, pcm.size - pos)
                // Once the data is used up it reports done, and the 10 ms sleep keeps the
                // recording loop from spinning on empty reads.
                if (n == 0) { done.set(true); Thread.sleep(10) }
                System.arraycopy(pcm, pos, a, off, n)
                pos += n
                return n
            }
        })
        return done
    }

    private fun clip(a: Activity) = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * The first click starts recording and the second stops it, after the source has been fully
     * read.
     */
    private fun record(pcm: ShortArray): VoiceForTextActivity {
        val done = mic(pcm)
        val a = Robolectric.buildActivity(VoiceForTextActivity::class.java).setup().get()
        a.binding.starttext.performClick()
        TestSupport.await { done.get() }
        a.binding.starttext.performClick()
        return a
    }

    @Test
    fun spokenEnglishFromMicrophoneComesBackAsText() {
        TestSupport.server()
        val wav = File.createTempFile("say", ".wav")
        val raw = File.createTempFile("say", ".raw")
        TestSupport.run("espeak-ng", "-w", wav.path, "the weather today is sunny and warm")
        // Converts the speech to 16 kHz mono signed 16-bit little-endian raw data, which is read
        // back below as shorts.
        TestSupport.run("ffmpeg", "-y", "-v", "error", "-i", wav.path, "-ar", "16000", "-ac", "1", "-f", "s16le", raw.path)
        val buf = ByteBuffer.wrap(raw.readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val pcm = ShortArray(buf.remaining()).also { buf.get(it) }
        val a = record(pcm)
        TestSupport.await { a.binding.txtResult.text.isNotBlank() }
        // A WAV file is a 44-byte header plus 2 bytes per 16-bit sample, so 16000 samples make
        // 32044 bytes; this shows every sample was written.
        assertEquals(44L + pcm.size * 2, File(a.cacheDir, "voice_record.wav").length())
        a.binding.rlTextCopy.performClick()
        assertEquals(a.binding.txtResult.text.toString(), clip(a))
    }

    @Test
    fun emptyRecordingGivesHint() {
        // With an empty array the first read returns 0, so recording stops without capturing any
        // sound.
        val a = record(ShortArray(0))
        assertTrue(TestSupport.hint().contains("没有录到声音"))
        // Replay with nothing recorded gives its own hint.
        a.binding.rlVoiceReplay.performClick()
        assertEquals("请先录音", TestSupport.hint())
    }

    /**
     * Draws black "HELLO WORLD" on a white 640x160 image using a fixed DejaVuSans path; if that
     * font is missing, ffmpeg exits non-zero and run fails the test.
     */
    private fun picture(file: File) = TestSupport.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=white:s=640x160",
        "-vf", "drawtext=fontfile=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf:text='HELLO WORLD':fontsize=64:fontcolor=black:x=20:y=40",
        "-frames:v", "1", "-f", "image2", file.path)

    private fun photoScreen() = Robolectric.buildActivity(TextPhotoActivity::class.java).setup().get()

    @Test
    fun pickedPictureOfTextComesBackAsText() {
        TestSupport.server()
        val a = photoScreen()
        a.binding.viewKong.performClick()
        val req = shadowOf(a).nextStartedActivityForResult.intent
        // The picker request must be a GET_CONTENT for any image type.
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", req.action to req.type)
        val png = File(a.cacheDir, "picked.png").also { picture(it) }
        // The authority has to match the app's provider, and because the cache is cleared in roots
        // the Uri maps into this test's cacheDir.
        val uri = FileProvider.getUriForFile(a, "com.solvalin.wenyuelfes.fileprovider", png)
        // Returns the picked Uri as the picker's result.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, Intent().setData(uri))
        TestSupport.await { a.binding.txtResult.text.contains("HELLO WORLD") }
        a.binding.viewWen.performClick()
        assertEquals(a.binding.txtResult.text.toString(), clip(a))
    }

    @Test
    fun cameraPhotoIsReadAndCancelledPickGivesHint() {
        TestSupport.server()
        val a = photoScreen()
        // With the camera permission granted, the click goes on to the capture request, which may
        // be started from posted work and so is awaited.
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA)
        a.binding.viewIm.performClick()
        var req: Intent? = null
        TestSupport.await { req = shadowOf(a).nextStartedActivityForResult?.intent; req != null }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, req!!.action)
        // The photo is written to the Uri the app supplied in EXTRA_OUTPUT, and the result intent
        // is null, as a camera returns it.
        val out = req!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val png = File.createTempFile("photo", ".png").also { picture(it) }
        a.contentResolver.openOutputStream(out)!!.use { it.write(png.readBytes()) }
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, null)
        // Only "HELLO" is required from the camera photo.
        TestSupport.await { a.binding.txtResult.text.contains("HELLO") }
        a.binding.viewKong.performClick()
        // Cancelling the second pick shows the hint for no picture chosen.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("未选择图片", TestSupport.hint())
    }
}
