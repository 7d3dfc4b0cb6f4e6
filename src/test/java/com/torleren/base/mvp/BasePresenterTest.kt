package com.torleren.base.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.torleren.base.activity.StatisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {

    private object View : BaseContract

    @Test
    fun presentersEndWithTheScreenThatHoldsThemOrWithTheirLifecycle() {
        val controller = Robolectric.buildActivity(StatisticsActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        val held = BasePresenter(controller.get(), View)

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val observed = BasePresenter(owner, View)

        assertTrue(held.isActive() && observed.isActive())
        controller.destroy()
        assertFalse(held.isActive())
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertFalse(observed.isActive())
    }

    @Test
    fun createdEventRunsOnEachResumeOrOnceWhenAskedForOnce() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        val presenter = BasePresenter(owner, View)
        var every = 0
        var once = 0
        presenter.bindToCreatedEvent { every++ }
        presenter.bindToCreatedEvent(true) { once++ }
        repeat(2) {
            owner.registry.currentState = Lifecycle.State.RESUMED
            owner.registry.currentState = Lifecycle.State.STARTED
        }
        assertEquals(2, every)
        assertEquals(1, once)
    }
}
