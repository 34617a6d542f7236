/*
 * Checks that online audio and video addresses are downloaded, turned into text and shown in
 * VideoTextShowActivity. It also covers the free-use limit and the address checks. Each test
 * resets the store and starts the local TestSupport server. speech() makes a spoken sentence with
 * espeak-ng and converts it to mp3 for the server to offer. textShown runs the main looper by hand
 * and collects every hint into seen, so short-lived progress messages can be asserted afterwards.
 * After a finished screen is destroyed, its Music/txtturn working folder must be empty.
 */
package com.solvalin.wenyuelfes

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.display.KvStore
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.ui_wenyuelfes.*
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.LoadingDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.MediaVipDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/** An online audio or video address to text. */
@RunWith(RobolectricTestRunner::class)
class OnlineTest {
    private val dir = Files.createTempDirectory("online").toFile()
    /**
     * Holds every hint seen after each looper task, repeats included, across one test.
     */
    private val seen = mutableListOf<String>()

    @Before
    fun setUp() = TestSupport.resetStore().also { TestSupport.server() }

    private fun speech(): File {
        // espeak-ng writes a WAV file, then ffmpeg converts it to mp3, chosen by the ".mp3"
        // extension.
        val wav = File(dir, "s.wav").path
        TestSupport.run("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav, "the weather today is sunny and warm")
        return File(dir, "s.mp3").also { TestSupport.run("ffmpeg", "-v", "error", "-y", "-i", wav, it.path) }
    }

    /**
     * The controller is returned rather than the activity, so a test can destroy the screen later.
     */
    private inline fun <reified A : Activity> screen(): ActivityController<A> =
        Robolectric.buildActivity(A::class.java).setup()

    /** Runs the main looper a task at a time, noting the dialog messages, until the text screen opens; checks its text and copy. */
    private fun textShown(a: Activity): String {
        val looper = shadowOf(Looper.getMainLooper())
        // The 90-second deadline covers download and transcription. The timeout message lists
        // every hint seen.
        val end = System.currentTimeMillis() + 90_000
        var next: Intent? = null
        while (next == null) {
            check(System.currentTimeMillis() < end) { "timed out: $seen" }
            // When the looper is idle, a short sleep lets background work post its next task.
            // Otherwise exactly one task runs, and the hint is recorded after it.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask().also { seen += TestSupport.hint() }
            next = shadowOf(a).nextStartedActivity
        }
        assertEquals(VideoTextShowActivity::class.java.name, next!!.component!!.className)
        // The address screen closes itself once it hands over to the text screen.
        assertTrue(a.isFinishing)
        val t = Robolectric.buildActivity(VideoTextShowActivity::class.java, next).setup().get()
        val text = t.binding.inputText.text.toString()
        assertTrue(text, text.isNotBlank())
        t.binding.btSure.performClick()
        // The copy button must put exactly the shown text on the clipboard.
        assertEquals(text, t.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        return text
    }

    /**
     * list() returns null when the folder does not exist, and the !! then throws, so the folder
     * must exist.
     */
    private fun tempFiles() = File(Environment.getExternalStorageDirectory(), "Music/txtturn").list()!!.toList()

    @Test
    fun audioAddressBecomesTextAndSecondFreeUseNeedsVip() {
        TestSupport.signIn("13800000101")
        val url = TestSupport.serve("speech.mp3", speech())
        val c = screen<AudioOnlineActivity>()
        c.get().binding.inputText.setText(url)
        c.get().binding.btSure.performClick()
        textShown(c.get())
        assertTrue(seen.toString(), seen.contains("正在下载中...100%"))
        // Destroying the screen is what clears its temporary downloads, as the next check
        // requires.
        c.destroy()
        assertEquals(listOf<String>(), tempFiles())

        val b = screen<AudioOnlineActivity>().get()
        b.binding.inputText.setText(url)
        b.binding.btSure.performClick()
        // The second use is refused, so the VIP dialog appears and no text screen opens.
        TestSupport.await { ShadowDialog.getLatestDialog() is MediaVipDialog }
        assertNull(shadowOf(b).nextStartedActivity)
    }

    @Test
    fun videoPageBecomesText() {
        TestSupport.signIn("13800000102")
        val mp4 = File(dir, "clip.mp4").path
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:s=160x120:d=4",
            "-i", speech().path, "-shortest", "-c:v", "mpeg4", "-c:a", "aac", mp4)
        TestSupport.serve("clip.mp4", File(mp4))
        // The page names the video by a relative src, which must be resolved against the page's
        // own address.
        val page = TestSupport.serve("page.html", File(dir, "p.html").apply { writeText("<video src=\"clip.mp4\"></video>") })
        val c = screen<VideoOnLineActivity>()
        // The address follows other text, so the screen has to pick the link out of what was
        // pasted.
        c.get().binding.viewEdLink.setText("看这个视频 $page")
        c.get().binding.viewSubmitLink.performClick()
        textShown(c.get())
        assertTrue(seen.toString(), seen.contains("正在下载中...100%"))
        // The default passed is true, so false means the screen really wrote the flag.
        assertFalse(KvStore.getBoolean("HAVE_LOGIN_TIME_VIDEO_ONLINE", true))
        c.destroy()
        assertEquals(listOf<String>(), tempFiles())

        // An image post holds no video: the hint shows and the loading dialog is gone.
        val v = screen<VideoOnLineActivity>().get()
        v.binding.viewEdLink.setText("http://127.0.0.1:${TestSupport.server().port()}/files/photo.png")
        v.binding.viewSubmitLink.performClick()
        TestSupport.await { TestSupport.hint() == "此链接无法获取视频！" }
        // No LoadingDialog may still be showing once the hint appears.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
    }

    @Test
    fun addressGates() {
        val a = screen<AudioOnlineActivity>().get()
        // With an empty field, only the hint appears.
        a.binding.btSure.performClick()
        assertEquals("请先上传地址！", TestSupport.hint())
        a.binding.inputText.setText("http://127.0.0.1/a.txt")
        // An address that is not an audio file is refused with a hint.
        a.binding.btSure.performClick()
        assertEquals("请输入正确的地址！", TestSupport.hint())
        a.binding.inputText.setText("http://127.0.0.1/a.mp3")
        a.binding.btSure.performClick()
        // A valid audio address with no one signed in sends the user to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val v = screen<VideoOnLineActivity>().get()
        v.binding.viewSubmitLink.performClick()
        // The video screen refuses an empty link.
        assertEquals("提取链接不能为空！", TestSupport.hint())
    }
}
