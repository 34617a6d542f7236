/*
 * Checks the first launch from the splash screen: the privacy dialog, the result of agreeing or
 * refusing, and the stored TAG_FIRST_LAUNCH flag that sends later launches straight to the home
 * screen. The store is cleared before each test, so every test starts out as a first launch. The
 * texts helper collects the visible text of a view tree, both to print what a screen shows and to
 * check the bottom tab labels. The last test pins a few generated resource ids.
 */
package com.solvalin.wenyuelfes

import android.display.KvStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.solvalin.wenyuelfes.ui_wenyuelfes.HomeActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start from the manifest's launcher; the README's start command runs [launch]. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Clearing KvStore leaves TAG_FIRST_LAUNCH unset, and the reads below fall back to their
     * default of true.
     */
    @Before
    fun clean() = TestSupport.resetStore()

    /**
     * A depth-first walk that drops any view that is not VISIBLE together with its whole subtree,
     * so a GONE group gives nothing even when its children are visible; only non-blank TextView
     * text is kept.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's text goes to the test output only and is not asserted.
        println("Privacy dialog: " + texts(dialog.window!!.decorView))
        // Agreeing stores the flag as false, sets BaseApplication.tencent, and starts
        // HomeActivity, all of which is checked below.
        dialog.findViewById<View>(R.id.agreen).performClick()

        assertEquals(false, KvStore.getBoolean("TAG_FIRST_LAUNCH", true))
        assertNotNull(BaseApplication.tencent)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // The pager's adapter is set after posted work, so the test waits for it before counting
        // pages.
        TestSupport.await { home.binding.vpMainView.adapter != null }
        println("Home screen: " + texts(home.window.decorView))
        assertEquals(3, home.binding.vpMainView.adapter!!.count)
        val bar: BottomNavigationBar = home.binding.bottomNavigationBar
        // Calls the tab listener directly instead of clicking the bar, then checks that the pager
        // moved to index 2.
        home.onTabSelected(2)
        assertEquals(2, home.binding.vpMainView.currentItem)
        assertTrue(texts(bar).containsAll(listOf("主页", "热门功能", "个人中心")))
    }

    @Test
    fun refusingClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.unagreen).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Reading with default true gives true whether the flag was stored as true or never
        // written, so this shows only that refusing did not store false.
        assertEquals(true, KvStore.getBoolean("TAG_FIRST_LAUNCH", true))
    }

    @Test
    fun laterLaunchGoesStraightHome() {
        // Storing false before the splash is built makes it skip the dialog and start HomeActivity
        // at once.
        KvStore.putValue("TAG_FIRST_LAUNCH", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun resourceIdsKeepTheFirstCommitsValues() {
        // Exact values of generated ids, so any change that renumbers these resources makes the
        // test fail.
        assertEquals(2131755020, R.style.AppTheme)
        assertEquals(2131427364, R.layout.activity_home)
        assertEquals(2131231880, R.id.splash_container)
    }
}
