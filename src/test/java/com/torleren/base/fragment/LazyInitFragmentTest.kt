package com.torleren.base.fragment

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torleren.ui.ScreenDriver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LazyInitFragmentTest {

    class CountingFragment(loadInMainThread: Boolean = true) : LazyInitFragment(loadInMainThread) {
        var created = 0
        override fun createLazyView(inflater: LayoutInflater, layout: ViewGroup?, savedInstanceState: Bundle?): View {
            created++
            return TextView(inflater.context).apply { text = "content" }
        }

        override fun onLazyViewCreated(view: View, savedInstanceState: Bundle?) {}
    }

    @Test
    fun contentIsBuiltOnceWhenTheFragmentIsFirstShown() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = CountingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(1, fragment.created)
        assertTrue(fragment.isLazyInitialized())

        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, fragment.created)
        assertEquals(1, fragment.view!!.childCount)
    }

    @Test
    fun contentInflatedOffTheMainThreadIsBuiltAgainForANewView() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = CountingFragment(loadInMainThread = false)
        val fm = controller.get().supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.isLazyInitialized() }
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        idleUntil { fragment.isLazyInitialized() }

        assertEquals(1, fragment.view!!.childCount)
    }
}
