/*
 * Tests the rules the screens rely on, against the local TestSupport server. It checks how
 * ApiObserver sorts answers into success and failure, and that a link query is accepted only with
 * the keys the server handed out. It also checks LiveDataBus's sticky and plain delivery, and
 * VipUsage's free-use counting per key. Outcome records whichever callback fires. call observes a
 * LiveData forever and waits until one of the two callbacks has run.
 */
package com.solvalin.wenyuelfes

import android.display.KvStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.github.leonardoxh.livedatacalladapter.Resource
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiConfig
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vip.VipUsage

/** The rules the jobs rest on: the network envelope, the signed link request, the bus and the free-use limit. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Before
    fun setUp() {
        TestSupport.resetStore()
        TestSupport.server()
    }

    /**
     * Only one of ok and failure is expected to be set for each call.
     */
    private class Outcome<T> : ApiObserver<T>() {
        var ok: ApiResponse<T>? = null
        var failure: Pair<Int, String?>? = null
        override fun onSuccess(response: ApiResponse<T>?) { ok = response }
        override fun onFailure(errorCode: Int, errorMsg: String?) { failure = errorCode to errorMsg }
    }

    /**
     * A new observer is added for each call and never removed.
     */
    private fun <T> call(data: LiveData<Resource<ApiResponse<T>>>): Outcome<T> =
        Outcome<T>().also { o -> data.observeForever(o); TestSupport.await { o.ok != null || o.failure != null } }

    @Test
    fun apiObserverSendsSuccessErrorAndFailedCallsApart() {
        // The code goes out by SMS, not in the answer.
        assertNull(call(ApiManager.getPhoneCode("13900000001")).ok!!.data)
        val code = TestSupport.smsCode("13900000001")
        assertTrue(code.matches(Regex("\\d{6}")))

        val wrong = if (code == "000000") "111111" else "000000"
        val refused = call(ApiManager.getPhoneLogin("13900000001", wrong))
        // The server refuses the wrong code with a non-zero code and its own message, which reach
        // onFailure as they are.
        assertNotEquals(0, refused.failure!!.first)
        assertEquals("验证码错误", refused.failure!!.second)

        // Nothing listens on port 1, so the request fails to connect.
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        // A call that fails to connect reaches onFailure with -1.
        assertEquals(-1, call(ApiManager.getPhoneCode("13900000001")).failure!!.first)
    }

    @Test
    fun linkRequestIsSignedWithTheGivenKeys() {
        val keys = call(ApiManager.getAuthorization()).ok!!.data
        val link = "http://127.0.0.1:${TestSupport.server().port()}/files/clip.mp4"
        // When the keys are right, the server answers with the same link that was sent.
        assertEquals(link, call(ApiManager.queryOrderByBackground(link, keys.accessKey, keys.secretKey)).ok!!.data.url)
        // A wrong secret key makes the signed request fail.
        assertTrue(call(ApiManager.queryOrderByBackground(link, keys.accessKey, "not-the-secret")).failure != null)
    }

    @Test
    fun busDeliversTheLastValueOnlyToStickyObservers() {
        // A LifecycleOwner built by hand and held in RESUMED, so its observers are active as soon
        // as they are added.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val bus = LiveDataBus.with<String>("RULES_TEST")
        // The value is posted before any observer exists, so only a sticky observer can get it.
        bus.post("before")
        val plain = mutableListOf<String>()
        val sticky = mutableListOf<String>()
        bus.observeSticky(owner, false, Observer { plain += it })
        bus.observeSticky(owner, true, Observer { sticky += it })
        // Lets the posted values reach the observers before the next post.
        TestSupport.await { true }
        bus.post("after")
        TestSupport.await { true }
        // The plain observer misses the earlier "before" and receives only "after".
        assertEquals(listOf("after"), plain)
        assertEquals(listOf("before", "after"), sticky)
    }

    @Test
    fun freeUseIsOnceForNonVipAndUnlimitedForVip() {
        assertFalse(VipUsage.isLimitReached("TIMES_FILES_TEXT"))
        VipUsage.recordUsage("TIMES_FILES_TEXT")
        // One recorded use reaches the limit for that key alone. Other keys stay free.
        assertTrue(VipUsage.isLimitReached("TIMES_FILES_TEXT"))
        assertFalse(VipUsage.isLimitReached("TIMES_AUDIO_EXTRACT"))

        KvStore.putValue("USER_STATES", "USER_STATES_VIP")
        // VIP state lifts the limit even for a key whose use is already spent.
        assertFalse(VipUsage.isLimitReached("TIMES_FILES_TEXT"))
        VipUsage.recordUsage("TIMES_AUDIO_EXTRACT")
        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
        // A use recorded while VIP is not counted, so back in the signed-in state
        // TIMES_AUDIO_EXTRACT is still free.
        assertFalse(VipUsage.isLimitReached("TIMES_AUDIO_EXTRACT"))
    }
}
