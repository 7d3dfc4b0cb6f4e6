package com.torleren.base.app

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PathReplaceServiceImplTest {

    private val service = PathReplaceServiceImpl()

    @Test
    fun oldPathsMoveToTheirNewRoutesAndOthersStay() {
        assertEquals("/courseV9/index", service.forString("/course/index"))
        assertEquals("/user/loginImpl", service.forString("/user/login"))
        assertEquals("/no/such/route", service.forString("/no/such/route"))
    }

    @Test
    fun uriKeepsSchemeHostAndQueryWhenItsPathMoves() {
        val moved = service.forUri(Uri.parse("torleren://router/domain/detail?id=7"))
        assertEquals("torleren://router/v9domain/detail?id=7", moved.toString())
        val unknown = Uri.parse("torleren://router/nothing")
        assertSame(unknown, service.forUri(unknown))
    }
}
