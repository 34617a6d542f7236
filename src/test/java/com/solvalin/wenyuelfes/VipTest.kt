/*
 * Tests the VIP purchase screen: prices loaded from the server, choosing a plan and a payment
 * method, placing the order, and the outcome of the payment check. signIn logs in with wxLogin
 * against the local test server and stores the member the way the app's sign-in does. For the paid
 * case a second HttpServer on a free loopback port answers queryOrder as paid and passes every
 * other request on to the test server. Each test then checks USER_STATES, USER_VIP_TIME and the
 * stored bean's isVIP flag.
 */
package com.solvalin.wenyuelfes

import android.app.Activity
import android.display.KvStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiConfig
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.*
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.VipAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.fragments.HomeFragment
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL

/** VIP purchase (prices, choice, order on the server, payment check). */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    /**
     * The store is cleared first, so VIP state from an earlier test cannot carry over into this
     * one.
     */
    private fun signIn() {
        TestSupport.resetStore()
        var bean: LoginBean? = null
        // The observer captures the login bean, and the await below runs the looper until that
        // bean has arrived.
        ApiManager.wxLogin(RuntimeEnvironment.getApplication(), "vip-test").observeForever { bean = it.resource?.data }
        TestSupport.await { bean != null }
        KvStore.putParcelable("USER_BEAN", bean)
        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
    }

    /**
     * Two rounds of idling the looper once and then laying out the window, enough for the price
     * rows to bind.
     */
    private fun layout(a: Activity) = repeat(2) {
        TestSupport.await { true }
        TestSupport.layout(a.window.decorView)
    }

    /**
     * When no activity is passed, a fresh VipActivity is built; either way the call waits until
     * all three prices have loaded.
     */
    private fun vip(a: VipActivity = Robolectric.buildActivity(VipActivity::class.java).setup().get()) = a.also {
        TestSupport.await { prices(a).size == 3 }
    }

    private fun prices(a: VipActivity) = (a.binding.recyclerview.adapter as VipAdapter).data

    private fun tap(a: VipActivity, i: Int) {
        layout(a)
        a.binding.recyclerview.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    @Test
    fun homeVipShowsPricesAndUnpaidOrderKeepsMemberNonVip() {
        TestSupport.server()
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        layout(home)
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .requireView().findViewById<View>(R.id.viewVip).performClick()
        val i = shadowOf(home).nextStartedActivity
        assertEquals(VipActivity::class.java.name, i.component!!.className)
        val a = vip(Robolectric.buildActivity(VipActivity::class.java, i).setup().get())
        assertEquals(listOf("月度VIP", "季度VIP", "年度VIP"), prices(a).map { it.name })
        // Paying with no plan chosen only shows a hint; dismissing that dialog lets
        // TestSupport.hint read the next one instead.
        a.binding.viewPay.performClick()
        assertEquals("请选择会员套餐", TestSupport.hint())
        ShadowDialog.getLatestDialog().dismiss()
        tap(a, 2)
        tap(a, 1)
        // Tapping row 2 and then row 1 leaves only row 1 selected, so only one plan can be
        // selected at a time.
        assertEquals(listOf(false, true, false), prices(a).map { it.select })
        a.binding.aLiPay.performClick()
        // Choosing Alipay clears the WeChat check, so the two payment choices exclude each other.
        assertTrue(a.binding.aLiPaySelect.isChecked && !a.binding.weChatSelect.isChecked)
        a.binding.viewPay.performClick()
        // The test server never reports this order as paid, so the screen stays open and neither
        // the VIP state nor the VIP time is stored.
        TestSupport.await { TestSupport.hint() == "支付未完成" }
        assertFalse(a.isFinishing)
        assertEquals("USER_STATES_LOGIN", KvStore.getString("USER_STATES", ""))
        assertEquals("", KvStore.getString("USER_VIP_TIME", ""))
    }

    @Test
    fun paidAnswerStoresVipAndPostsPaySuccess() {
        // The test server's port is saved before baseUrl is pointed at the forwarding server,
        // because the forwarding handler needs it.
        val real = TestSupport.server().port()
        signIn()
        val vt = 4102444800000L
        // Test-side billing: queryOrder answers paid, everything else goes to the stand-in.
        val fake = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // queryOrder gets a fixed answer saying paid with v_t set to vt; any other request is
        // repeated on the test server with the same method, path and query, and its reply is
        // returned with status 200.
        fake.createContext("/") { ex ->
            val body = if (ex.requestURI.path == "/wenyuelfes/queryOrder")
                """{"errorCode":0,"errorMsg":"","data":{"paid":true,"state":"PAID","v_t":$vt}}""".toByteArray()
            else (URL("http://127.0.0.1:$real${ex.requestURI}").openConnection() as HttpURLConnection).run {
                requestMethod = ex.requestMethod
                ex.requestHeaders.getFirst("Content-Type")?.let {
                    // doOutput has to be set before outputStream is requested, and the request
                    // body is forwarded only when a Content-Type header is present.
                    setRequestProperty("Content-Type", it); doOutput = true
                    outputStream.use { o -> ex.requestBody.copyTo(o) }
                }
                inputStream.readBytes()
            }
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        fake.start()
        // Pointed here only after signIn, so the sign-in itself went directly to the test server.
        ApiConfig.baseUrl = "http://127.0.0.1:${fake.address.port}/"
        try {
            val a = vip()
            var posted: String? = null
            // Records whatever value is posted on PAY_SUCCESS while this activity is the lifecycle
            // owner.
            LiveDataBus.with<String>("PAY_SUCCESS").observeSticky(a, false, Observer<String> { posted = it })
            // WeChat is the payment method selected by default.
            assertTrue(a.binding.weChatSelect.isChecked)
            tap(a, 0)
            a.binding.viewPay.performClick()
            TestSupport.await { a.isFinishing }
            // The paid check posts vt as a string, and the same string is stored as USER_VIP_TIME.
            assertEquals("$vt", posted)
            assertEquals("USER_STATES_VIP", KvStore.getString("USER_STATES", ""))
            assertEquals("$vt", KvStore.getString("USER_VIP_TIME", ""))
            assertTrue(KvStore.getStore()!!.decodeParcelable("USER_BEAN", LoginBean::class.java)!!.isVIP)
        } finally {
            // stop(0) closes the forwarding server without waiting for open exchanges, and runs
            // even when an assertion above fails.
            fake.stop(0)
        }
    }

    @Test
    fun notSignedInGoesToLogin() {
        TestSupport.server()
        // With the store cleared nobody is signed in, so paying for a chosen plan opens
        // LoginActivity instead of placing an order.
        TestSupport.resetStore()
        val a = vip()
        tap(a, 0)
        a.binding.viewPay.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
