package com.torleren.ui.publisher

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.torleren.base.app.SdkInitializer
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ServerRule
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.publisher.news.PublisherNewActivity
import com.torleren.ui.publisher.search.PublisherSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The publisher search: the search on a publisher's page finds that publisher's videos only. */
@RunWith(RobolectricTestRunner::class)
class PublisherSearchTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun searchFromAPublisherPageFindsItsOwnVideos() {
        SdkInitializer.router
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(PublisherNewActivity::class.java, Intent(app, PublisherNewActivity::class.java).putExtra("id", 1)).setup().get()
        shadowOf(page).clickMenuItem(R.id.action_search)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PublisherSearchActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PublisherSearchActivity::class.java, intent).setup().visible().get()

        val box = screen.findViewById<EditText>(R.id.ed_search)
        box.setText("好")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { "好的领导是怎样炼成的" in texts(screen.window.decorView) }
        // "如何好好说话" matches too, but belongs to another publisher.
        assertFalse("如何好好说话" in texts(screen.window.decorView))
        assertEquals("好", screen.title)
    }
}
