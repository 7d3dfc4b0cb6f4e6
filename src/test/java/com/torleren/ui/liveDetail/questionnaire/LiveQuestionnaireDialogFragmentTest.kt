package com.torleren.ui.liveDetail.questionnaire

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.torleren.component_live.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.liveDetail.LiveDetailProxyActivity
import com.torleren.ui.liveDetail.V8LiveDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A live's questionnaire: reserving a coming live that has one asks the server's questions; a blank answer
 * sends nothing; full answers are saved and sign the viewer up.
 */
@RunWith(RobolectricTestRunner::class)
class LiveQuestionnaireDialogFragmentTest {
    @get:Rule
    val rule = ServerRule(signIn = true)

    @Test
    fun answersAreSavedOnlyWhenAllAreFilled() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LiveDetailProxyActivity::class.java, routeIntent("/liveProxy/gateway") { withInt("id", 302) }).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(V8LiveDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        tap(page.findViewById(com.torleren.component_liveproxy.R.id.tv_v8Submit))
        val dialog = page.supportFragmentManager.findFragmentByTag("LiveQuestionnaireDialogFragment") as LiveQuestionnaireDialogFragment
        val root = dialog.requireView()
        assertTrue(texts(root).containsAll(listOf("姓名*", "公司*")))
        val rows = root.findViewById<ViewGroup>(R.id.ll_content)
        rows.getChildAt(0).findViewById<EditText>(R.id.ed_editor).setText("林晓")
        tap(root.findViewById(R.id.tv_submit))
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_success).visibility)
        assertTrue(rule.table("live_answers").isEmpty())

        rows.getChildAt(1).findViewById<EditText>(R.id.ed_editor).setText("星河")
        tap(root.findViewById(R.id.tv_submit))
        idleUntil { root.findViewById<View>(R.id.tv_success).visibility == View.VISIBLE }

        val answers = rule.table("live_answers").single().getAsJsonObject("answers")
        assertEquals("林晓", answers.get("name").asString)
        assertEquals("星河", answers.get("company").asString)
        assertTrue(rule.server.store().rel("reserve", 1001).contains(302))
    }
}
