/*
 * Robolectric tests that drive the audio-to-text flows against the server started by
 * TestSupport.server. A clip is made with espeak-ng and ffmpeg, a convert screen starts a task,
 * and the test follows the Intent that screen launches to TextListActivity. Tapping the list row
 * repeatedly waits for the task to finish, until TextActivity opens or a failure hint appears.
 * Other cases cover the sign-in and VIP gates and deleting a task while the server is unreachable;
 * the signed-in tests each use a different phone number.
 */
package com.solvalin.wenyuelfes

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.display.KvStore
import android.os.Environment
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiConfig
import com.solvalin.wenyuelfes.ui_wenyuelfes.*
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.TextListQuickAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.LoadingDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.MediaVipDialog
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AudioToTextTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own temp folder.
     */
    private val dir = Files.createTempDirectory("a2t").toFile()

    @Before
    fun setUp() = TestSupport.resetStore().also { TestSupport.server() }

    private fun post(path: String, vararg kv: String): JsonObject {
        // kv is read as name/value pairs: indices 0 and 1, then 2 and 3, and so on.
        val form = FormBody.Builder().apply { for (i in kv.indices step 2) add(kv[i], kv[i + 1]) }.build()
        val req = Request.Builder().url(ApiConfig.baseUrl + path).post(form).build()
        // Runs synchronously and parses the body as a JSON object; used to check server state
        // directly.
        return JsonParser.parseString(OkHttpClient().newCall(req).execute().body!!.string()).asJsonObject
    }

    private fun clip(): MediaInfo {
        val raw = File(dir, "raw.wav").path
        val wav = File(dir, "hello.wav")
        // The text repeated four times gives several seconds of speech, and ffmpeg then resamples
        // it to 16 kHz mono.
        TestSupport.run("espeak-ng", "-v", "en-us", "-s", "150", "-w", raw, "hello world. this is a short test. ".repeat(4))
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-i", raw, "-ar", "16000", "-ac", "1", wav.path)
        // The 3000 ms duration drives the displayed 00:03 and stays below the 180001 ms that
        // triggers MediaVipDialog in the gates test.
        return MediaInfo("hello.wav", wav.path, 3000, 0, wav.length())
    }

    /**
     * Passes the clip as INTENT_TAG and runs the activity through setup, up to resumed and
     * visible.
     */
    private inline fun <reified A : Activity> start(info: MediaInfo): A =
        Robolectric.buildActivity(A::class.java, Intent().putExtra("INTENT_TAG", info)).setup().get()

    private fun data(list: TextListActivity) = (list.binding.viewRecyclerView.adapter as TextListQuickAdapter).data

    /** The task list the convert screen opened, with the new task. */
    private fun list(convert: Activity, name: String): TextListActivity {
        var next: Intent? = null
        // The convert screen opens the list only after its own work completes, so the test polls
        // for the started Intent.
        TestSupport.await { next = shadowOf(convert).nextStartedActivity; next != null }
        assertEquals(TextListActivity::class.java.name, next!!.component!!.className)
        val list = Robolectric.buildActivity(TextListActivity::class.java, next).setup().get()
        // The list fills row 0 only after its data arrives, so the test waits before reading it.
        TestSupport.await { data(list).isNotEmpty() }
        assertEquals(name, data(list)[0].displayName)
        return list
    }

    /** Taps the task once a second until [done]. */
    private fun tapUntil(list: TextListActivity, done: () -> Boolean) {
        var last = 0L
        TestSupport.await {
            // Taps at most once a second, while done is checked on every poll, so each tap has
            // time to get its answer before the next tap.
            if (System.currentTimeMillis() - last > 1000) { last = System.currentTimeMillis(); TestSupport.row(list.binding.viewRecyclerView, 0).performClick() }
            done()
        }
    }

    /** Taps the task until it is recognized and TextActivity opens; returns that screen. */
    private fun openText(list: TextListActivity): TextActivity {
        var next: Intent? = null
        tapUntil(list) { next = shadowOf(list).nextStartedActivity; next != null }
        return Robolectric.buildActivity(TextActivity::class.java, next).setup().get()
    }

    @Test
    fun audioClipBecomesTextThatCanBeCopiedAndSaved() {
        TestSupport.signIn("13800000001")
        val a = start<AudioToTextActivity>(clip())
        assertEquals("hello.wav", a.binding.audioName.text.toString())
        assertEquals("00:03", a.binding.totalTime.text.toString())
        a.binding.btSure.performClick()
        val list = list(a, "hello.wav")
        // getBoolean defaults to true, so this passes only if the flag was stored as false by the
        // conversion.
        assertFalse(KvStore.getBoolean("HAVE_LOGIN_TIME", true))
        // recognition of the ten-second clip takes seconds: the task is running first
        assertEquals("Running", data(list)[0].taskStatus)
        TestSupport.row(list.binding.viewRecyclerView, 0).performClick()
        // Tapping a task that is still running shows a hint instead of opening the text.
        TestSupport.await { TestSupport.hint().contains("转换中") }

        val t = openText(list)
        val text = t.binding.inputText.text.toString()
        assertTrue(text.isNotBlank())
        t.binding.viewCopy.performClick()
        val cm = t.getSystemService(ClipboardManager::class.java)
        assertEquals(text, cm.primaryClip!!.getItemAt(0).text.toString())
        // Each button writes one file into Music/txtturn; single() also checks that exactly one of
        // each type exists.
        t.binding.viewTxt.performClick()
        t.binding.viewWorld.performClick()
        val out = File(Environment.getExternalStorageDirectory(), "Music/txtturn").listFiles()!!
        assertEquals(text, out.single { it.name.endsWith(".txt") }.readText())
        val docx = out.single { it.name.endsWith(".docx") }
        assertTrue(TestSupport.hint().contains(docx.path))
        // Paragraphs joined by newlines must reproduce the text exactly.
        assertEquals(text, XWPFDocument(docx.inputStream()).paragraphs.joinToString("\n") { it.text })
    }

    @Test
    fun videoIsExtractedUploadedAndRecognized() {
        TestSupport.signIn("13800000002")
        val audio = clip()
        val video = File(dir, "clip.mp4").path
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:s=160x120:d=3",
            "-i", audio.path, "-shortest", "-c:v", "mpeg4", "-c:a", "aac", video)
        val a = start<VideoToTextActivity>(MediaInfo("clip.mp4", video, 3000))
        a.binding.btSure.performClick()
        assertTrue(openText(list(a, "clip.mp4")).binding.inputText.text!!.isNotBlank())
    }

    @Test
    fun gatesSendToSignInOrVip() {
        val info = MediaInfo("a.wav", "/none/a.wav", 3000)
        val a = start<AudioToTextActivity>(info)
        a.binding.btSure.performClick()
        // Not signed in: the tap goes to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
        // 180001 ms is 1 ms over three minutes, so MediaVipDialog shows even for a signed-in user.
        start<AudioToTextActivity>(info.copy(duration = 180001)).binding.btSure.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is MediaVipDialog)
        ShadowDialog.reset()
        // With HAVE_LOGIN_TIME set to false, a clip within the limit also gets MediaVipDialog and
        // starts no activity.
        KvStore.putValue("HAVE_LOGIN_TIME", false)
        val b = start<AudioToTextActivity>(info)
        b.binding.btSure.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is MediaVipDialog)
        assertNull(shadowOf(b).nextStartedActivity)
    }

    @Test
    fun failedTaskGivesHintAndCanBeDeleted() {
        val id = TestSupport.signIn("13800000003")
        // A text file with an mp3 name lets a task be created whose recognition then fails.
        val bad = File(dir, "bad.mp3").apply { writeText("not audio") }
        val a = start<AudioToTextActivity>(MediaInfo("bad.mp3", bad.path, 1000))
        a.binding.btSure.performClick()
        val list = list(a, "bad.mp3")
        tapUntil(list) { TestSupport.hint().contains("转换失败") }
        assertEquals("Failure", data(list)[0].taskStatus)
        // A failed task opens no text screen.
        assertNull(shadowOf(list).nextStartedActivity)

        // With the server unreachable, delete and load each end in a hint, with no loading dialog left.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvClose).performClick()
        // Nothing listens on port 1 of loopback, so the delete and load requests below fail.
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        TestSupport.row(list.binding.viewRecyclerView, 0).performLongClick()
        // A long press opens the confirm dialog, and its confirm button sends the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()
        TestSupport.await { TestSupport.hint() == "删除失败！请稍后重试" }
        // After a failed delete the row is still there.
        assertEquals(1, data(list).size)
        // A fresh list screen takes the load-failure path.
        Robolectric.buildActivity(TextListActivity::class.java).setup()
        TestSupport.await { TestSupport.hint() == "数据加载失败！请稍后重试" }
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        // Starts the server again so the final delete can reach it.
        TestSupport.server()

        TestSupport.row(list.binding.viewRecyclerView, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()
        TestSupport.await { data(list).isEmpty() }
        // Checks the server side directly: this member's task list is now empty.
        assertEquals(0, post("asr/listPage", "memberId", id)["data"].asJsonArray.size())
    }
}
