package com.torleren.ui.welcome.questionnaire

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ServerRule
import com.torleren.ui.main.MainBottomActivity
import com.torleren.util.PolicyChecker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The interest questionnaire: the main screen asks it, a page at a time, and sends the answers. */
@RunWith(RobolectricTestRunner::class)
class InitQuestionnaireTest {
    @get:Rule
    val rule = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun choice(view: View, text: String): CompoundButton? = when {
        view is CompoundButton && view.text == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { choice(view.getChildAt(it), text) }
        else -> null
    }

    private fun click(screen: InitQuestionnaireActivity, id: String) =
        tap(screen.findViewById(screen.resources.getIdentifier(id, "id", screen.packageName)))

    @Test
    fun theMainScreenAsksTheQuestionnaireAndSendsTheAnswers() {
        PolicyChecker.markGuideShown(app)
        val main = Robolectric.buildActivity(MainBottomActivity::class.java).setup().get()
        var asked: Intent? = null
        idleUntil {
            asked = asked ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == InitQuestionnaireActivity::class.java.name }
            asked != null
        }
        val screen = Robolectric.buildActivity(InitQuestionnaireActivity::class.java, asked).setup().visible().get()
        click(screen, "welcomeOk")

        idleUntil { choice(screen.window.decorView, "管理者") != null }
        tap(choice(screen.window.decorView, "管理者")!!)
        click(screen, "questionOk")
        idleUntil { choice(screen.window.decorView, "组织") != null }
        tap(choice(screen.window.decorView, "组织")!!)
        click(screen, "questionOk")

        idleUntil { screen.isFinishing }
        assertEquals("[\"p0_q1:11\",\"p1_q2:21\"]", rule.table("hobby_answers").single().get("content").asString)
    }
}
