package com.torleren.ui.liveDetail.speech

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.SdkInitializer
import com.torleren.component_main.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.startServer
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.liveDetail.speech.list.LiveSpeechListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: the speech forum's list, opened by its route, shows the server's speeches. */
@RunWith(RobolectricTestRunner::class)
class LiveSpeechListTest {
    private val server = startServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theSpeechListShowsTheServersSpeeches() {
        SdkInitializer.router
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/speech/speechList").navigation(app)
        var intent: Intent? = null
        idleUntil { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(LiveSpeechListActivity::class.java.name, intent!!.component!!.className)
        val activity = Robolectric.buildActivity(LiveSpeechListActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<View>(R.id.baseList_recyclerView)
        idleUntil { texts(list).containsAll(listOf("思享大会·杭州站", "科技夜谈·深圳站")) }
    }
}
