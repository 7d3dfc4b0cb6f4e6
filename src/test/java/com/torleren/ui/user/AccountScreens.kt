package com.torleren.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_base.R
import com.torleren.ui.ServerRule
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account tests' common ground: the stand-in server where the host setting points, nobody signed in. */
abstract class AccountScreens {
    protected val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val serverRule = ServerRule()
    protected val server get() = serverRule.server
    private val log = ByteArrayOutputStream()
    private val out = System.out

    @Before
    fun keepServerLog() {
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { log.write(b); out.write(b) }
        }, true))
    }

    @After
    fun restoreOut() {
        System.setOut(out)
    }

    protected fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** The code that the server's log shows it sent to mobile. */
    protected fun smsCode(mobile: String): String {
        val sent = Regex("SMS code for $mobile: (\\d{6})")
        until("a code is sent to $mobile") { sent.find(log.toString()) != null }
        return sent.findAll(log.toString()).last().groupValues[1]
    }

    protected fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** Opens the screen that [intent] names, shown as the app shows it. */
    protected fun <A : Activity> start(intent: Intent): A =
        @Suppress("UNCHECKED_CAST") (Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().visible().get() as A)

    /** Shows fragment in a screen of the app's theme, as its tab page would. */
    protected fun <F : Fragment> host(fragment: F): F {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Signs a seed user in by password, as the sign-in screen does. */
    protected fun signIn(mobile: String, password: String) {
        ServiceLocator.getUserManager().register(mobile, password).blockingGet()
    }
}
