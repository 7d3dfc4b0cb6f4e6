package com.torleren.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.torleren.base.app.SdkInitializer
import com.torleren.component_list.R
import com.torleren.module.SearchHistory
import com.torleren.ui.ScreenDriver
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.nio.file.Paths

/** A keyword typed in the search screen brings the server's matching items (this lite package shows the live and course tabs), and is remembered. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(18080, 0, Paths.get("stubs/server/seed.json"))
        StartDriver.useStandInServer()
        SdkInitializer.router
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun keywordShowsMatchingResultsAndIsRemembered() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(app)).setup().visible().get()
        StartDriver.pump(1)

        val box = activity.findViewById<EditText>(R.id.ed_search)
        box.setText("管理")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var texts = emptyList<String>()
        for (i in 0 until 20) {
            StartDriver.pump(1)
            texts = StartDriver.visibleTexts(activity)
            if ("年终管理复盘" in texts) break
        }

        assertTrue(texts.toString(), "年终管理复盘" in texts)
        assertTrue(texts.toString(), "睡个好觉" !in texts)
        // the live on air is labelled as such
        val row = ScreenDriver.rowOf(ScreenDriver.shownWithText(activity.window.decorView, "年终管理复盘").first())
        assertEquals("Live now", row.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals("管理", activity.title)
        assertEquals("管理", SearchHistory(app).searchHistory.first())

        ScreenDriver.tap(activity.findViewById(R.id.iv_clean))
        assertEquals("", box.text.toString())
        assertEquals(null, activity.fragment.keyword)
        assertFalse(activity.findViewById<View>(R.id.result).isShown)
    }

    @Test
    fun backFirstClearsTheKeywordThenLeaves() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(app)).setup().get()
        activity.fragment.search("管理", null)
        StartDriver.pump(1)

        activity.onBackPressed()
        assertEquals(null, activity.fragment.keyword)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
