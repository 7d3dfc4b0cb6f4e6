package com.torleren.ui.welcome

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.torleren.base.app.ServiceLocator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartRun`; the normal test run leaves it out by
 * its name): starts the stand-in server, points the host setting at it, launches the launcher,
 * accepts the policy, follows the start to the main screen, prints the screen and its visible
 * texts and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {

    @Test
    fun start() {
        val server = StandInServer.start(18080, 18081, Paths.get("stubs/server/seed.json"))
        try {
            val screen = StartDriver.startToMainScreen()
            println("[start] screen: ${screen.javaClass.name}")
            StartDriver.visibleTexts(screen).forEach { println("[start]   $it") }
            val png = File("target/start-screen.png")
            StartDriver.savePng(screen, png)
            println("[start] saved ${png.path}")
        } finally {
            server.stop()
        }
    }
}

/** Drives the app's start in Robolectric, as a user would. */
object StartDriver {

    const val WELCOME = "com.torleren.ui.welcome.WelcomeActivity"
    const val POLICY = "com.torleren.ui.welcome.guide.PolicyDeclareActivity"
    const val MAIN = "com.torleren.ui.main.MainBottomActivity"

    /** Points the host setting at the stand-in server on this machine. */
    fun useStandInServer(api: String = "http://127.0.0.1:18080/", chat: String = "ws://127.0.0.1:18081/chat") {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("debug_host", api)
            .putString("debug_old_host", api)
            .putString("debug_mobile", api + "h5/")
            .putString("debug_ws", chat)
            .commit()
    }

    /**
     * Lets the clock and the network move on: looper time for the screens, and before each step the
     * real time that the app's calls in flight need (the looper's clock would otherwise run ahead of
     * the server, as no device's does).
     */
    fun pump(seconds: Int) {
        repeat(seconds * 4) {
            val end = System.currentTimeMillis() + 10_000
            do Thread.sleep(50) while (ServiceLocator.okHttpClient.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    /** Launches the launcher, accepts the policy when it is asked, and returns the main screen; [onStep] sees each screen on the way. */
    fun startToMainScreen(onStep: (Activity) -> Unit = {}): Activity {
        useStandInServer()
        // Frames follow the looper's clock, so that the splash's zoom and countdown take their time.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        var screen: Activity = launch(Intent().setClassName(app, WELCOME))
        for (step in 0 until 60) {
            pump(1)
            onStep(screen)
            val next = shadowOf(screen).nextStartedActivity ?: continue
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                declinePermissions(screen)
                continue
            }
            if (next.component?.className == POLICY) {
                acceptPolicy(screen, next)
                continue
            }
            screen = launch(next)
            if (next.component?.className == MAIN) {
                pump(5)
                return screen
            }
        }
        error("the start did not reach the main screen; last screen: ${screen.javaClass.name}")
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the policy screen, taps its accept button and hands its result back to the asking screen. */
    private fun acceptPolicy(asking: Activity, request: Intent) {
        val policy = launch(request)
        pump(1)
        policy.findViewById<View>(policy.resources.getIdentifier("tv_ok", "id", policy.packageName)).performClick()
        val result = shadowOf(policy)
        shadowOf(asking).receiveResult(request, result.resultCode, result.resultIntent)
    }

    /** Answers the screen's permission request as a user who declines it. */
    private fun declinePermissions(asking: Activity) {
        val request = shadowOf(asking).lastRequestedPermission
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    }

    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
