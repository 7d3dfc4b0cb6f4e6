package com.torleren.ui.preference.update

import android.view.View
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.module.ChangelogStore
import com.torleren.module.MainNavigationCache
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
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.nio.file.Paths

/** The update notice shows the release that the server names; a forced one can't be dismissed. */
@RunWith(RobolectricTestRunner::class)
class UpdateNotifyActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(18080, 18081, Paths.get("stubs/server/seed.json"))
    }

    @After
    fun stopServer() = server.stop()

    private fun saveTheServersChangelog() {
        val changeLog = ServiceLocator.mainApi.getLauncherConfig().execute().body()!!.content!!.changeLog
        ChangelogStore(app).save(changeLog)
    }

    /** The start fetches the launcher config: a newer release shows on the main screen, and the server's tab bar is kept. */
    @Test
    fun theStartShowsTheServersNewerReleaseOnTheMainScreen() {
        val main = StartDriver.startToMainScreen()
        val shown = shadowOf(main).nextStartedActivity
        assertEquals(UpdateNotifyActivity::class.java.name, shown.component!!.className)
        val notice = Robolectric.buildActivity(UpdateNotifyActivity::class.java, shown).setup().get()
        assertEquals("9.9.0", notice.findViewById<android.widget.TextView>(R.id.tv_version).text.toString())
        assertEquals(listOf("首页", "分类", "直播"), MainNavigationCache.getNavigation(app)!!.tabbarItems!!.map { it.title })
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndAnOptionalOneCan() {
        server.store().table("releases")[0].addProperty("is_force", 1)
        saveTheServersChangelog()
        val forced = Robolectric.buildActivity(UpdateNotifyActivity::class.java).setup().get()
        assertEquals("9.9.0", forced.findViewById<android.widget.TextView>(R.id.tv_version).text.toString())
        assertEquals(View.GONE, forced.findViewById<View>(R.id.iv_close).visibility)
        forced.onBackPressed()
        assertFalse(forced.isFinishing)

        server.store().table("releases")[0].addProperty("is_force", 0)
        saveTheServersChangelog()
        val optional = Robolectric.buildActivity(UpdateNotifyActivity::class.java).setup().get()
        optional.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(optional.isFinishing)
    }
}
