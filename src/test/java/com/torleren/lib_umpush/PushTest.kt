package com.torleren.lib_umpush

import android.content.Intent
import android.os.Looper
import com.torleren.base.app.PushInitializer
import com.umeng.commonsdk.UMConfigure
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: the device registers, and a tapped notification opens the page that its payload names. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun aTappedNotificationOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // a new process has no push agent yet; the tests before this one share the process
        for (name in listOf("pushAgent", "deviceToken")) {
            UmengPushManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // the app's start-up work on its background thread is done first, so it sets no key after this test's
        val drained = java.util.concurrent.CountDownLatch(1)
        com.torleren.util.AppTaskExecutor.postBackground(Runnable { drained.countDown() })
        drained.await(10, java.util.concurrent.TimeUnit.SECONDS)
        // the push stand-in registers only under an app key; this one is the test's, the app's own keys stay empty
        UMConfigure.preInit(app, "test-only-key", "test")
        PushInitializer.deferPushInit(app)
        val end = System.currentTimeMillis() + 10_000
        while (UmengPushManager.getDeviceToken() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(UmengPushManager.getDeviceToken()!!.isNotEmpty())

        val link = "torleren://router/course/detail?id=1"
        val body = JSONObject().put("msg_id", "m1").put("body", JSONObject().put("title", "新课上线").put("custom", link))
        val tapped = Robolectric.buildActivity(MiPushActivity::class.java, Intent(app, MiPushActivity::class.java).putExtra("body", body.toString())).setup().get()

        assertEquals(link, shadowOf(app).nextStartedActivity.dataString)
        assertTrue(tapped.isFinishing)
        // the app reports each activity's start to the agent, from the application's lifecycle callbacks
        val appStarts = UmengPushManager.getPushAgent().javaClass.getDeclaredField("appStarts").apply { isAccessible = true }
        assertTrue(appStarts.getInt(UmengPushManager.getPushAgent()) > 0)
    }
}
