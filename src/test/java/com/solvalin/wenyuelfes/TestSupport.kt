package com.solvalin.wenyuelfes

import android.display.KvStore
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiConfig
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.io.File
import java.nio.file.Files

/** Shared by the tests: the server stand-in on a free loopback port, and waiting for the app's background work. */
object TestSupport {
    private var server: StandInServer? = null
    val dataDir: File by lazy { Files.createTempDirectory("standin").toFile() }

    /** Starts the server stand-in once and points the app's base address setting at it. */
    fun server(): StandInServer {
        val s = server ?: StandInServer.start(0, dataDir).also { server = it }
        ApiConfig.baseUrl = "http://127.0.0.1:${s.port()}/"
        return s
    }

    /** A file the server serves under files/, and its address. */
    fun serve(name: String, source: File): String {
        val dir = File(dataDir, "files").apply { mkdirs() }
        source.copyTo(File(dir, name), overwrite = true)
        return "http://127.0.0.1:${server().port()}/files/$name"
    }

    /** Runs the main looper until [done] holds, or fails after [timeoutMs]. */
    fun await(timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Signs [phone] in on the server stand-in with its phone code and stores the member as the sign-in does; returns its id. */
    fun signIn(phone: String): String {
        server()
        var sent = false
        ApiManager.getPhoneCode(phone).observeForever { sent = it.resource?.isSuccess == true }
        await { sent }
        var id: String? = null
        ApiManager.getPhoneLogin(phone, smsCode(phone)).observeForever { id = it.resource?.data?.memberId }
        await { id != null }
        KvStore.putParcelable("USER_BEAN", LoginBean(id))
        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
        return id!!
    }

    /** The code in the last SMS that the server stand-in sent to [phone]. */
    fun smsCode(phone: String): String = File(dataDir, "sms/$phone.txt").readText().filter { it.isDigit() }

    /** The message of the latest hint or loading dialog, or "". */
    fun hint(): String = ShadowDialog.getLatestDialog()
        ?.run { findViewById(R.id.tvHint) ?: findViewById<TextView>(R.id.tv_hint) }?.text?.toString() ?: ""

    /** Lays [view] out on a phone-sized screen, so lists bind their rows. */
    fun layout(view: View) {
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** Row [pos] of a list, laid out. */
    fun row(rv: RecyclerView, pos: Int): View = layout(rv).let { rv.findViewHolderForAdapterPosition(pos)!!.itemView }

    /** Forgets the stored member, VIP state and free-use counts. */
    fun resetStore() {
        KvStore.getStore()?.clearAll()
    }

    /** Runs a command (espeak-ng, ffmpeg ...) that makes test media; fails on a non-zero exit. */
    fun run(vararg cmd: String) {
        val p = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        check(p.waitFor() == 0) { "${cmd.joinToString(" ")}: $out" }
    }
}
