package com.torleren.ui.special

import com.torleren.base.app.SdkInitializer
import com.torleren.bean.SpecialInfo
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.nio.file.Paths

/** A special opened by its id shows the server's title and summary, and its videos only. */
@RunWith(RobolectricTestRunner::class)
class SpecialVideoListActivityTest {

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
    fun showsTheSpecialsVideos() {
        val intent = SpecialVideoListActivity.createIntent(RuntimeEnvironment.getApplication(), SpecialInfo(id = 501))
        val activity = Robolectric.buildActivity(SpecialVideoListActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 20) {
            StartDriver.pump(1)
            texts = StartDriver.visibleTexts(activity)
            if ("组织为什么会失灵" in texts) break
        }

        assertTrue(texts.toString(), "职场进阶" in texts && "管理与沟通专题。" in texts)
        assertTrue(texts.toString(), "组织为什么会失灵" in texts)
        assertTrue(texts.toString(), "芯片是怎么造出来的" !in texts)
    }
}
