package com.torleren.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.BindException
import java.nio.file.Paths
import java.time.Duration
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.SdkInitializer
import com.torleren.base.app.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import com.torleren.ui.welcome.StartDriver

/** Opens the app's screens against the stand-in server on this machine and waits on what they show. */
object ScreenDriver {
    /**
     * Starts the server with its seed (the test app points the host setting at it); a server that a
     * test before this one has not stopped yet may hold the port a while.
     */
    fun startServer(chatPort: Int = 0): StandInServer {
        val end = System.currentTimeMillis() + 30_000
        var server: StandInServer? = null
        while (server == null) {
            try {
                server = StandInServer.start(18080, chatPort, Paths.get("stubs/server/seed.json"))
            } catch (busy: BindException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(500)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric hands a bound service no binder: the clip downloader's service stays unbound here.
        for (service in listOf("SeparateProcessService", "SharedMainProcessService")) {
            shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.liulishuo.filedownloader.services.FileDownloadService$$service"))
        }
        return server
    }

    /** Signs a seed user in through the app's API. */
    fun signIn(mobile: String = "13800000001", password: String = "pass1234") {
        ServiceLocator.userHolder.updateUser(ServiceLocator.userApi.login(mobile, password).blockingGet().content)
    }

    /** Navigates the app's route [path] with the [extras] its caller puts and gives the intent of the screen that it starts. */
    fun routeIntent(path: String, extras: Postcard.() -> Unit = {}): Intent {
        SdkInitializer.router
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        var intent: Intent? = null
        idleUntil { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Opens the screen that the app's route [path] starts, which is to be an [A]. */
    inline fun <reified A : Activity> openRoute(path: String): A {
        val intent = routeIntent(path)
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().visible().get()
    }

    /** The intent of the screen that the app's link bridge opens for [link], the bridge's intent as PageNavigator started it. */
    fun linkTarget(link: Intent): Intent {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Class.forName(link.component!!.className).asSubclass(Activity::class.java), link).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Taps [view] as a user can: it is to be shown, have a size, and show an image or a word; then the main looper runs. */
    fun tap(view: View) {
        assertShownWithSize(view)
        assertTrue("neither an image nor a word: $view", showsSomething(view))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Touches the picture of a video or live as a finger does, through its window at its centre: the
     * stand-in players draw no picture, so only that it is shown and has a size is asserted; then the
     * main looper runs past the wait for a second tap, after which the player takes it as a click.
     */
    fun touchPicture(view: View) {
        assertShownWithSize(view)
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
    }

    private fun assertShownWithSize(view: View) {
        assertTrue("not shown: $view", view.isShown)
        assertTrue("no size (${view.width}x${view.height}): $view", view.width > 0 && view.height > 0)
    }

    private fun showsSomething(view: View): Boolean = when {
        view is TextView && (view.text.isNotBlank() || view.hint?.isNotBlank() == true || view.compoundDrawables.any { it != null }) -> true
        view is CompoundButton && view.buttonDrawable != null -> true
        view is ImageView && view.drawable != null -> true
        view is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.any { it.isShown && it.width > 0 && it.height > 0 && showsSomething(it) }
        else -> false
    }

    /** The shown views under [root] whose word holds [text]: a toolbar's action, a button, a row. */
    fun shownWithText(root: View, text: String): List<View> =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }

    /** The one shown view with [id] under [root], where a player's portrait and landscape controls both have it. */
    fun shownView(root: View, id: Int): View = views(root).single { it.id == id && it.isShown }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Whether all of [view] is shown on the screen, none of it outside its row or card, its list or the window. */
    fun wholeOnScreen(view: View): Boolean {
        val seen = Rect()
        return view.isShown && view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height
    }

    /** The first view under [root] that is shown and passes [test]. */
    fun shownView(root: View, test: (View) -> Boolean): View? = views(root).firstOrNull { it.isShown && test(it) }

    /** The list row that holds [view]: the view itself or its ancestor whose parent is the nearest list. */
    fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}

/** The stand-in server around each test, on the ports the host setting names, with a seed user signed in or nobody. */
open class ServerRule(private val signIn: Boolean = false, private val chatPort: Int = 0) : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = ScreenDriver.startServer(chatPort)
        StartDriver.useStandInServer()
        if (signIn) ScreenDriver.signIn() else ServiceLocator.userHolder.updateUser(null)
    }

    override fun after() = server.stop()

    fun table(name: String) = server.store().table(name)
}
