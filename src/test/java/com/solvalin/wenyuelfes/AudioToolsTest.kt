/*
 * Drives the audio tool screens under Robolectric and checks the files they write by probing them
 * with ffprobe. Tones and videos are made by ffmpeg in a temporary directory. Each screen gets an
 * INTENT_TAG extra (a MediaInfo or a path) and is clicked through its controls. The test then
 * waits for AudioPlayActivity to be started and probes the path it was handed. The merge and mix
 * tests share choose, which waits for the list screen's own coroutines to finish before replacing
 * its list. The last test checks ExtractRequestBuilder's argument arrays directly, with no screen
 * involved.
 */
package com.solvalin.wenyuelfes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.ui_wenyuelfes.*
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.MultipleAudioAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.ShowVipDialog
import media.ExtractRequestBuilder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.job
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AudioToolsTest {
    /**
     * JUnit makes a new instance for each test, so each test writes into its own fresh directory.
     */
    private val dir = Files.createTempDirectory("tones").toFile()

    /**
     * Runs ffmpeg first and then returns the absolute path. ffmpeg picks the container from the
     * extension, and "-y" overwrites, so asking for "a.wav" again in the same test regenerates the
     * file.
     */
    private fun tone(name: String, seconds: Int) = File(dir, name).absolutePath.also {
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds", it)
    }

    /**
     * With "default=nw=1" the output is bare key=value lines such as "duration=2.000000" and
     * "format_name=wav", which the assertions search as plain text.
     */
    private fun probe(path: String): String = ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
        "format=duration,format_name:stream=sample_rate,codec_name,bit_rate", "-of", "default=nw=1", path)
        .start().inputStream.bufferedReader().readText()

    /**
     * Takes the first duration line, so "duration=1.002000" gives 1.002. If no duration line is
     * present, the !! throws.
     */
    private fun seconds(info: String) = Regex("duration=([\\d.]+)").find(info)!!.groupValues[1].toDouble()

    /**
     * A MediaInfo uses its own putExtra overload. Any other value is cast to String, so other
     * types throw ClassCastException. setup() takes the activity through create, start and resume.
     */
    private inline fun <reified A : Activity> start(extra: Any): A {
        val intent = Intent()
        if (extra is MediaInfo) intent.putExtra("INTENT_TAG", extra) else intent.putExtra("INTENT_TAG", extra as String)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Waits for the player to open; returns the probe of the file it was given. */
    private fun played(activity: Activity): String {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so each started activity is seen
        // once. Polling stops at the first one.
        TestSupport.await { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(AudioPlayActivity::class.java.name, started!!.component!!.className)
        // The player's INTENT_TAG holds the output path, so the probe describes the file the tool
        // actually wrote.
        return probe(started!!.getStringExtra("INTENT_TAG")!!)
    }

    private fun click(a: Activity, id: Int, times: Int = 1) = repeat(times) { a.findViewById<View>(id).performClick() }

    @Test
    fun cutWritesTheChosenSpan() {
        // The asserted values fit 100 ms steps with the start held at zero. One reduce keeps the
        // start at 0, and five adds give 500 ms. The end drops from 2000 to 1500, leaving a 1000
        // ms span, which shows as 00:01:000.
        val a = start<AudioCutActivity>(MediaInfo("a.wav", tone("a.wav", 2), 2000))
        click(a, R.id.im_start_reduce)
        click(a, R.id.im_start_add, 5)
        click(a, R.id.im_end_reduce, 5)
        assertEquals("00:00:500", a.findViewById<TextView>(R.id.tv_start_time).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tv_select_time).text.contains("00:01:000"))
        // viewDanRu and viewDanChu are clicked before saving, but the checks below cover only the
        // container and the length.
        click(a, R.id.viewDanRu)
        click(a, R.id.viewDanChu)
        click(a, R.id.viewSave)
        val info = played(a)
        assertTrue(info, info.contains("format_name=mp3"))
        // The one-second span must come out within 0.1 s.
        assertEquals(1.0, seconds(info), 0.1)
    }

    @Test
    fun formatWritesTheChosenFormatAndRates() {
        val a = start<AudioFormatActivity>(tone("a.wav", 2))
        click(a, R.id.Format_m4a)
        click(a, R.id.viewTextBitRate)
        // The dialog rows are chosen by position. The assertions below require row 0 of the
        // bit-rate list to be under 80 kb/s and row 2 of the sampling list to be 22050 Hz.
        TestSupport.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 0).performClick()
        click(a, R.id.viewTextSamplingRate)
        TestSupport.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 2).performClick()
        click(a, R.id.btSave)
        val info = played(a)
        // ffprobe reports MP4-family files with a combined format_name that includes "m4a", so a
        // plain substring check is enough.
        assertTrue(info, info.contains("codec_name=aac") && info.contains("m4a") && info.contains("sample_rate=22050"))
        assertTrue(info, Regex("bit_rate=(\\d+)").find(info)!!.groupValues[1].toInt() < 80000)
    }

    @Test
    fun extractWritesTheVideosAudioOncePerFreeUse() {
        // Clears the stored use counts so that the first extraction below is free.
        TestSupport.resetStore()
        val video = File(dir, "v.mp4").absolutePath
        // A 2-second 160x120 test pattern with a sine track. "-shortest" stops at the shorter
        // stream.
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2",
            "-f", "lavfi", "-i", "sine=duration=2", "-shortest", "-pix_fmt", "yuv420p", video)
        val a = start<VideoExtractAudioActivity>(video)
        click(a, R.id.wav)
        click(a, R.id.tv_video_audio)
        val info = played(a)
        assertTrue(info, info.contains("format_name=wav"))
        assertEquals(2.0, seconds(info), 0.1)
        // The free use is spent: the VIP dialog shows instead of a new extraction.
        val b = start<VideoExtractAudioActivity>(video)
        // No format is picked on the second screen. Only the free-use gate is under test.
        click(b, R.id.tv_video_audio)
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)
    }

    /** Selects the clips in order on the list screen and opens the chosen-clips sheet. */
    private fun choose(tag: String, vararg names: String): Pair<MultipleAudioListActivity, android.app.Dialog> {
        val a = start<MultipleAudioListActivity>(tag)
        val rv = a.findViewById<RecyclerView>(R.id.viewRecyclerView)
        val adapter = rv.adapter as MultipleAudioAdapter
        // Waits until the screen's own loading coroutines have ended, so they have run their
        // course before the list is replaced below.
        TestSupport.await { a.lifecycleScope.coroutineContext.job.children.none() } // the library is loaded
        adapter.setList(listOf(MediaInfo("a", tone("a.wav", 2), 2000), MediaInfo("b", tone("b.wav", 3), 3000)))
        // Rows are clicked in the order given, which sets their selection numbers. A name not in
        // the list gives index -1 and fails the row lookup.
        for (n in names) TestSupport.row(rv, adapter.data.indexOfFirst { it.displayName == n }).performClick()
        click(a, R.id.viewConfirm)
        // The dialog returned is the chosen-clips sheet that viewConfirm opens.
        return a to ShadowDialog.getLatestDialog()
    }

    @Test
    fun mergeIsTheSumAndMixTheLongest() {
        val (m, sheet) = choose("INTENT_AUDIO_MERGE", "b", "a")
        sheet.findViewById<View>(R.id.viewConfirm).performClick()
        // Merging b (3 s) then a (2 s) should give 3 + 2 = 5 s, within 0.15 s.
        assertEquals(5.0, seconds(played(m)), 0.15)
        // The second choose calls tone again, which overwrites a.wav and b.wav in the same
        // directory.
        val (x, sheet2) = choose("INTENT_AUDIO_MIX", "a", "b")
        sheet2.findViewById<View>(R.id.viewConfirm).performClick()
        // Mixing lasts as long as the longest clip, b at 3 s, within 0.2 s.
        assertEquals(3.0, seconds(played(x)), 0.2)
    }

    @Test
    fun removingAClipRenumbersAndOneClipIsRefused() {
        val (a, sheet) = choose("INTENT_AUDIO_MIX", "a", "b")
        val data = (a.findViewById<RecyclerView>(R.id.viewRecyclerView).adapter as MultipleAudioAdapter).data
        // The list adapter's data and the sheet share the selection numbers, so the list can be
        // read to see the sheet's effect.
        assertEquals(listOf(1, 2), data.map { it.selectNumber })
        TestSupport.row(sheet.findViewById(R.id.recyclerview), 0).findViewById<View>(R.id.im_close).performClick()
        // Removing clip a from the sheet sets it back to 0 and moves b from 2 down to 1.
        assertEquals(listOf(0, 1), data.map { it.selectNumber })
        sheet.findViewById<View>(R.id.viewConfirm).performClick()
        assertEquals("请至少选择两个音频", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvHint).text)
        // With one clip left, confirming shows only the hint dialog and starts no activity.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun extractRequestArguments() {
        // With "0" as both bit rate and sample rate, neither "-b:a" nor "-ar" is added.
        assertArrayEquals(arrayOf("ffmpeg", "-y", "-i", "in.mp4", "-vn", "-acodec", "libmp3lame", "o.mp3"),
            ExtractRequestBuilder.build("in.mp4", "mp3", "0", "0", "o.mp3"))
        // A bit rate of "128" becomes "128k", and the sample rate passes through unchanged.
        assertEquals(listOf("ffmpeg", "-y", "-i", "in", "-vn", "-acodec", "pcm_s16le", "-b:a", "128k", "-ar", "16000", "o.wav"),
            ExtractRequestBuilder.build("in", "wav", "128", "16000", "o.wav").toList())
        // Only the codec name after "-acodec" is checked here, not the rest of the array.
        assertEquals("flac", ExtractRequestBuilder.build("in", "flac", "0", "8000", "o").let { it[it.indexOf("-acodec") + 1] })
    }
}
