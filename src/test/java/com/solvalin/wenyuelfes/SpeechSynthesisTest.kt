/*
 * Drives the speech-synthesis, text-import and my-works screens under Robolectric, then checks the
 * screens they start and the files they write. Helpers build an activity, poll the main looper for
 * the next started intent, lay out a window so list rows bind, and read an MP3's length with the
 * ffprobe command. Tests that save speech start the local test server through TestSupport.server
 * first, and test media is made with ffmpeg, so both commands must be on the path. Saved works
 * land under Music/txtturn of external storage, and list refreshes are read from the
 * REFRESH_AUDIO_LIST bus channel.
 */
package com.solvalin.wenyuelfes

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.*
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.AudioWorkAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.VoiceSettingDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Text to speech, and my works with the player. */
@RunWith(RobolectricTestRunner::class)
class SpeechSynthesisTest {
    /**
     * A getter rather than a stored value, so the path is read from the current Environment each
     * time it is used.
     */
    private val works get() = File(Environment.getExternalStorageDirectory(), "Music/txtturn")

    private fun speech() = Robolectric.buildActivity(SpeechSynthesisActivity::class.java).setup().get()

    private fun next(a: Activity): Intent {
        var i: Intent? = null
        // Runs the looper until a started intent shows up, so a screen started from posted or
        // background work is still caught; after TestSupport.await's default 60 seconds the test
        // fails with "timed out".
        TestSupport.await { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }

    private fun duration(f: File): Double {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.path).start()
        return p.inputStream.bufferedReader().readText().trim().toDouble()
    }

    /**
     * await { true } idles the looper exactly once and then returns, so each of the three rounds
     * lets posted work such as adapter updates and fragment views settle before the window is
     * measured again.
     */
    private fun layout(a: Activity) = repeat(3) {
        TestSupport.await { true }
        TestSupport.layout(a.window.decorView)
    }

    private fun tap(a: Activity, rv: RecyclerView, i: Int) {
        layout(a)
        // findViewHolderForAdapterPosition gives null for a row that is not bound yet, and the !!
        // then fails the test.
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    @Test
    fun typedTextIsSavedAsMp3AndOpensPlayer() {
        TestSupport.server()
        val a = speech()
        a.binding.inputText.setText("hello world")
        // The length label counts characters, spaces included: "hello world" is 5 + 1 + 5 = 11.
        assertEquals("11", a.binding.tvLength.text.toString())
        a.binding.rlVoiceSave.performClick()
        val i = next(a)
        assertEquals(AudioPlayActivity::class.java.name, i.component!!.className)
        // The player receives the saved file's path in its INTENT_TAG extra.
        val f = File(i.getStringExtra("INTENT_TAG")!!)
        assertEquals(works.canonicalPath, f.parentFile!!.canonicalPath)
        val head = f.readBytes().take(3)
        // Accepts either an ID3 tag header or a bare MPEG frame sync, meaning the first byte is
        // 0xFF and the top three bits of the second byte are all set (mask 0xE0).
        assertTrue(String(head.toByteArray()) == "ID3" || (head[0] == 0xFF.toByte() && head[1].toInt() and 0xE0 == 0xE0))
        assertTrue(duration(f) > 0)
        assertEquals(f.path, LiveDataBus.with<String>("REFRESH_AUDIO_LIST").value)
    }

    @Test
    fun backgroundAudioIsMixedIn() {
        TestSupport.server()
        val bg = File.createTempFile("bgaudio", ".mp3")
        // A 4-second 440 Hz sine serves as the background track that should be mixed into the
        // saved speech.
        TestSupport.run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=4", bg.path)
        val a = speech()
        a.binding.rlBgAudio.performClick()
        val pick = next(a)
        assertEquals(AudioListActivity::class.java.name, pick.component!!.className)
        assertEquals("INTENT_AUDIO_ADD", pick.getStringExtra("INTENT_TAG"))
        // Posting a MediaInfo on INTENT_AUDIO plays the part of the list screen's reply, since
        // that screen is never actually run.
        LiveDataBus.with<MediaInfo>("INTENT_AUDIO").post(MediaInfo(displayName = "bg.mp3", path = bg.path))
        TestSupport.await { a.binding.tvBgAudioName.text == "bg.mp3" }
        a.binding.inputText.setText("hello")
        a.binding.rlVoiceSave.performClick()
        val out = File(next(a).getStringExtra("INTENT_TAG")!!)
        val d = duration(out)
        // The mixed output must last at least as long as the 4-second background, with 0.1 s of
        // slack for encoding, and at least as long as the plain speech kept in the cache as
        // tts_save.mp3.
        assertTrue(d >= 3.9 && d >= duration(File(a.cacheDir, "tts_save.mp3")))
        // The delete button drops the chosen background, and the label returns to its default
        // text.
        a.binding.imDeldetAudio.performClick()
        assertEquals("未添加背景音乐", a.binding.tvBgAudioName.text.toString())
    }

    @Test
    fun emptyTextGivesHintAndSettingsOpen() {
        val a = speech()
        // Whitespace-only text counts as empty, so saving shows a hint dialog and starts no
        // screen.
        a.binding.inputText.setText("  ")
        a.binding.rlVoiceSave.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(a).nextStartedActivity)
        a.binding.rlVoiceSetting.performClick()
        // The cast fails the test if the newest dialog is not the voice settings dialog.
        val d = ShadowDialog.getLatestDialog() as VoiceSettingDialog
        d.binding.voiceMan.performClick()
        // The volume label shows the slider's progress value directly, so 9 gives the "9" suffix.
        d.binding.sbVolume.progress = 9
        assertEquals("音量：9", d.binding.tvVoiceVolume.text.toString())
    }

    @Test
    fun importedTextLandsInInput() {
        val a = speech()
        a.binding.rlAddText.performClick()
        // Building the import screen from the intent the speech screen started passes along that
        // intent's extras.
        val imp = Robolectric.buildActivity(ImportTextActivity::class.java, next(a)).setup().get()
        layout(imp)
        val rv = imp.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // Tapping the first sample closes the import screen and sends its text back, and the await
        // below waits for that text to reach the input field.
        tap(imp, rv, 0)
        assertTrue(imp.isFinishing)
        TestSupport.await { a.binding.inputText.text.toString().startsWith("小猫") }
    }

    @Test
    fun myWorksPlayerRenamesAndDeletes() {
        works.mkdirs()
        val f = File(works, "tts.mp3")
        // The one-second file is written straight into the works folder before WorkActivity is
        // built, so the screen's first scan already includes it.
        TestSupport.run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=1", f.path)
        val w = Robolectric.buildActivity(WorkActivity::class.java).setup().get()
        // The lambda reads the adapter again on every call, which lets the awaits below observe
        // later list updates.
        val list = { (w.binding.viewRecyclerView.adapter as AudioWorkAdapter).data.map { it.displayName } }
        TestSupport.await { list() == listOf("tts.mp3") }
        tap(w, w.binding.viewRecyclerView, 0)
        val p = Robolectric.buildActivity(AudioPlayActivity::class.java, next(w)).setup().get()
        p.binding.audioRename.performClick()
        val d = ShadowDialog.getLatestDialog()
        // The name is entered without an extension and the file becomes mine.mp3, so the .mp3
        // suffix is kept by the rename.
        d.findViewById<EditText>(R.id.viewName).setText("mine")
        d.findViewById<View>(R.id.btSave).performClick()
        val renamed = File(works, "mine.mp3")
        assertTrue(renamed.exists() && !f.exists())
        assertEquals(renamed.path, LiveDataBus.with<String>("REFRESH_AUDIO_LIST").value)
        TestSupport.await { list() == listOf("mine.mp3") }
        p.binding.audioDelete.performClick()
        // Confirming the delete removes the file and closes the player, and the works list then
        // empties.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewConfirm).performClick()
        assertFalse(renamed.exists())
        assertTrue(p.isFinishing)
        TestSupport.await { list().isEmpty() }
    }
}
