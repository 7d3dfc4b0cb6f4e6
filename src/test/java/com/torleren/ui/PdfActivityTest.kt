package com.torleren.ui

import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A PDF link, opened through the app's route, downloads the server's document and shows it (its page count on the viewer's stand-in). */
@RunWith(RobolectricTestRunner::class)
class PdfActivityTest {
    private val server = ScreenDriver.startServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPdfLinkOpensTheDocument() {
        val intent = routeIntent("/view/pdf") {
            withString("url", "http://127.0.0.1:18080/pdf/talk-slides.pdf?pages=4")
            withString("title", "演讲课件")
        }
        val activity = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().visible().get()
        idleUntil { "4 pages" in texts(activity.window.decorView) }
    }
}
