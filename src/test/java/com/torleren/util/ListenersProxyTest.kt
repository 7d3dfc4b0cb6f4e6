package com.torleren.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListenersProxyTest {
    /** A Java default method runs on the proxy, and its abstract calls reach the listeners (the last answer wins). */
    @Test
    fun javaDefaultMethodRunsOnTheProxy() {
        val proxy = ListenersProxy.newProxyFromListeners(
            Greeting::class.java,
            object : Greeting { override fun name() = "a" },
            object : Greeting { override fun name() = "b" })
        assertEquals("hello b", proxy.greet())
    }
}
