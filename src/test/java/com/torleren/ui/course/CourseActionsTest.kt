package com.torleren.ui.course

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.torleren.app.BindCourseDialog
import com.torleren.bean.course.Course
import com.torleren.component_list.R
import com.torleren.ui.ServerRule
import com.torleren.ui.welcome.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Favouriting a course and binding a course by its code, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CourseActionsTest {
    @get:Rule
    val serverRule = ServerRule(signIn = true)
    private val server get() = serverRule.server

    @Test
    fun favouriteTogglesOnTheServerAndOnTheCourse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val course = Course(id = 203)
        val helper = CourseFavoriteHelper()
        helper.toggleFavorite(activity, activity, course)!!.subscribe()
        StartDriver.pump(1)
        assertTrue(course.isFavorite)
        assertTrue(server.store().rel("favCourse", 1001).contains(203))

        helper.toggleFavorite(activity, activity, course)!!.subscribe()
        StartDriver.pump(1)
        assertFalse(course.isFavorite)
        assertFalse(server.store().rel("favCourse", 1001).contains(203))
    }

    @Test
    fun aCourseCodeBindsItsCourseOnce() {
        server.store().table("course_codes").add(JsonObject().apply {
            addProperty("code", "LEARN42"); addProperty("course_id", 204); addProperty("used", 0)
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var bound = 0
        val dialog = BindCourseDialog().apply { callback = { bound++ } }
        dialog.show(activity.supportFragmentManager, "")
        StartDriver.pump(1)
        val editor = dialog.requireView().findViewById<EditText>(R.id.ed_editor)
        editor.setText("learn42")
        dialog.requireView().findViewById<android.view.View>(R.id.tv_submit).performClick()
        StartDriver.pump(1)
        assertEquals(1, bound)
        assertEquals("", editor.text.toString())
        assertTrue(server.store().table("orders").any { it.get("product_id").asInt == 204 && it.get("status").asInt == 1 })

        editor.setText("LEARN42")
        dialog.requireView().findViewById<android.view.View>(R.id.tv_submit).performClick()
        StartDriver.pump(1)
        assertEquals(1, bound)
    }
}
