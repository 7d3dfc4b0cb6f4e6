package com.torleren.ui.liveDetail.speech

import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import com.torleren.component_liveproxy.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.rowOf
import com.torleren.ui.ScreenDriver.shownView
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A speech of the forum, opened by its id, shows its speakers; its second tab plays its clips. */
@RunWith(RobolectricTestRunner::class)
class LiveSpeechTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheSpeechAndThenItsClips() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveSpeechActivity::class.java).putExtra("id", 601)
        val activity = Robolectric.buildActivity(LiveSpeechActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        idleUntil { texts(root).containsAll(listOf("思享大会·杭州站", "陈默")) }

        activity.findViewById<RadioButton>(R.id.rb_tiktok).performClick()
        idleUntil { texts(root).contains("先做对的事") }
        val clip = rowOf(shownView(root) { (it as? TextView)?.text?.toString() == "先做对的事" }!!)
        assertTrue("a clip's cover and title fit the screen: ${clip.height}", clip.height < root.height)
    }
}
