package com.torleren.ui.liveDetail.questionnaire

import com.torleren.ui.ScreenDriver
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.Questionnaire
import com.torleren.component_live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/** A live's questionnaire (job 41): a blank answer sends nothing; full answers are saved and sign the viewer up. */
@RunWith(RobolectricTestRunner::class)
class LiveQuestionnaireDialogFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = ScreenDriver.startServer()
        ScreenDriver.signIn()
    }

    @After
    fun stop() {
        ServiceLocator.userHolder.updateUser(null)
        server.stop()
    }

    @Test
    fun answersAreSavedOnlyWhenAllAreFilled() {
        val detail = LiveDetailInfo(id = 302, action = "timing").apply {
            questionnaire = listOf(Questionnaire("姓名", 1, "name", null), Questionnaire("公司", 1, "company", null))
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = host.setup().get()
        val dialog = LiveQuestionnaireDialogFragment.newInstance(detail)
        dialog.showNow(activity.supportFragmentManager, "questionnaire")
        val root = dialog.requireView()
        val rows = root.findViewById<ViewGroup>(R.id.ll_content)
        assertEquals(2, rows.childCount)
        rows.getChildAt(0).findViewById<EditText>(R.id.ed_editor).setText("林晓")
        root.findViewById<View>(R.id.tv_submit).performClick()
        pump(1_000) { false }
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_success).visibility)
        assertTrue(server.store().table("live_answers").isEmpty())

        rows.getChildAt(1).findViewById<EditText>(R.id.ed_editor).setText("星河")
        root.findViewById<View>(R.id.tv_submit).performClick()
        pump(5_000) { root.findViewById<View>(R.id.tv_success).visibility == View.VISIBLE }

        val answers = server.store().table("live_answers").single().getAsJsonObject("answers")
        assertEquals("林晓", answers.get("name").asString)
        assertEquals("星河", answers.get("company").asString)
        assertTrue(server.store().rel("reserve", 1001).contains(302))
        assertTrue(detail.isReservation)
    }

    private fun pump(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
