/*
 * Walks through sign-in and the person tab against the local TestSupport server. personTab goes
 * from SplashActivity through the consent dialog to HomeActivity and moves its pager to page 2.
 * open takes the intent an activity started last, checks its target class and builds that
 * activity. Server answers are awaited with awaitClock, which pushes the main looper's clock
 * forward so that delayed closes happen. The store is reset before each test, so every test starts
 * signed out unless it writes the sign-in state itself.
 */
package com.solvalin.wenyuelfes

import android.app.Activity
import android.display.KvStore
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.ui_wenyuelfes.*
import com.solvalin.wenyuelfes.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.io.File

/** Sign-in (QQ, phone code, WeChat), the person page, settings, feedback. */
@RunWith(RobolectricTestRunner::class)
class PersonTabTest {
    /**
     * The name text shown while no one is signed in. It is checked before sign-in and after
     * logging out.
     */
    private val notSignedIn = "点击上方头像登录↑↑↑"

    @Before
    fun setUp() {
        TestSupport.resetStore()
        TestSupport.server()
    }

    /** Launcher -> privacy consent -> home, on the person tab. */
    private fun personTab(): HomeActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Accepting the consent dialog is what lets the splash screen go on to HomeActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agreen))
        val home = open<HomeActivity>(splash)
        home.findViewById<ViewPager>(R.id.vp_main_View).currentItem = 2
        // Runs the queued work so the page switch has taken effect before the tab is read.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** The activity [from] started last, set up. */
    private inline fun <reified A : Activity> open(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        // If the source activity started nothing, intent is null and this line throws.
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * performClick returns false when no click listener is set, so a button that is not wired up
     * fails the test here.
     */
    private fun click(v: View) = assertTrue(v.performClick())
    private fun Activity.tap(id: Int) = click(findViewById<View>(id))
    private fun Activity.name() = findViewById<TextView>(R.id.viewPersonName).text.toString()

    /** Waits for the server's answer; the sign-in screens close after a 1 s "verifying" delay. */
    private fun awaitClock(done: () -> Boolean) =
        TestSupport.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    @Test
    fun qqSignInShowsTheMember() {
        val home = personTab()
        assertEquals(notSignedIn, home.name())
        home.tap(R.id.viewPersonImg)
        val login = open<LoginActivity>(home)
        login.tap(R.id.viewLoginQQ)
        // Signing in with QQ first shows an agreement prompt, which must be accepted before the
        // request goes out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agreen)) // the agreement prompt
        awaitClock { login.isFinishing }
        assertEquals("USER_STATES_LOGIN", KvStore.getString("USER_STATES", ""))
        assertEquals("QQ用户", home.name())
    }

    @Test
    fun phoneCodeSignsInAndAWrongCodeIsRefused() {
        val home = personTab()
        // Built directly, not from the home screen. The home screen must still show the new name
        // at the end.
        val a = Robolectric.buildActivity(HuaWeiLoginActivity::class.java).setup().get()
        // The sign-in page asks for dark status bar text.
        assertNotEquals(0, a.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        a.findViewById<EditText>(R.id.viewPhone).setText("12345")
        a.tap(R.id.viewGetCode)
        // A 5-digit number fails the phone check before any request is sent.
        assertEquals("请输入正确的手机号码！", TestSupport.hint())
        a.findViewById<EditText>(R.id.viewPhone).setText("13800138000")
        a.tap(R.id.viewGetCode)
        // The code the user reads from the SMS; the server checks it.
        awaitClock { File(TestSupport.dataDir, "sms/13800138000.txt").exists() }
        val code = TestSupport.smsCode("13800138000")
        // Picks a six-digit code that is certain to differ from the real one.
        a.findViewById<EditText>(R.id.viewCode).setText(if (code == "000000") "111111" else "000000")
        a.tap(R.id.viewPhoneLogin)
        // The wrong code leaves the screen open and shows a failure hint.
        awaitClock { TestSupport.hint() == "登录失败！请稍后重试" }
        a.findViewById<EditText>(R.id.viewCode).setText(code)
        a.tap(R.id.viewPhoneLogin)
        awaitClock { a.isFinishing }
        assertEquals("13800138000", home.name())
    }

    @Test
    fun weChatAnswerSignsIn() {
        val home = personTab()
        home.tap(R.id.viewPersonImg)
        val login = open<LoginActivity>(home)
        login.tap(R.id.viewLogin)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agreen))
        // With no WeChat client installed, tapping the button only shows a hint.
        assertEquals("您还未安装微信客户端！", TestSupport.hint())
        // Answers of the WeChat app, as it delivers them to WXEntryActivity.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("您取消了微信授权！", TestSupport.hint())
        // An ERR_OK answer carries the code that the app exchanges with the server to sign in.
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        awaitClock { login.isFinishing }
        assertTrue(home.name().startsWith("微信用户"))
        // The stored LoginBean must hold the memberId the server returned.
        assertNotNull(KvStore.getStore()!!.decodeParcelable("USER_BEAN", LoginBean::class.java)!!.memberId)
    }

    @Test
    fun settingsLogOutAndRevokeConsent() {
        // Writes a signed-in state straight into the store, so the tab opens already showing the
        // stored name.
        KvStore.putParcelable("USER_BEAN", LoginBean("7", false, 0, LoginBean.Wx("小明", null)))
        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
        val home = personTab()
        assertEquals("小明", home.name())
        home.tap(R.id.viewMore)
        val set = open<SetActivity>(home)
        assertEquals("V1.0", set.findViewById<TextView>(R.id.viewCode).text.toString())
        set.tap(R.id.viewYS)
        val page = open<AgreementActivity>(set).findViewById<WebView>(R.id.viewWeb)
        // The privacy link opens a bundled HTML file from the app's assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).lastLoadedUrl)
        // Logging out closes settings, resets the tab's name and removes the stored LoginBean.
        set.tap(R.id.viewTC)
        assertTrue(set.isFinishing)
        assertEquals(notSignedIn, home.name())
        assertNull(KvStore.getStore()!!.decodeParcelable("USER_BEAN", LoginBean::class.java))
        val set2 = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        set2.tap(R.id.viewCX)
        // The read defaults to false, so true shows that viewCX wrote the flag before closing the
        // screen.
        assertTrue(KvStore.getBoolean("TAG_FIRST_LAUNCH", false) && set2.isFinishing)
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val home = personTab()
        home.tap(R.id.viewFeedback)
        val idea = open<IdeaActivity>(home)
        idea.tap(R.id.viewSubmit)
        // Empty feedback shows a hint and keeps the screen open.
        assertEquals("请输入您的意见或建议！", TestSupport.hint())
        assertFalse(idea.isFinishing)
        idea.findViewById<EditText>(R.id.viewFeed).setText("希望支持更多格式")
        idea.tap(R.id.viewSubmit)
        // Non-empty feedback gives a thank-you toast and closes the screen.
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast())
        assertTrue(idea.isFinishing)
    }
}
