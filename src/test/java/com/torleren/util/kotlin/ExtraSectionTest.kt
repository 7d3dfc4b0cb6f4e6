package com.torleren.util.kotlin

import android.content.Intent
import com.torleren.bean.user.Talker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A detail screen's item: the "detail" extra when given, else one made from the "id" extra, else none. */
@RunWith(RobolectricTestRunner::class)
class ExtraSectionTest {
    @Test
    fun theDetailExtraWinsOverTheIdAndTheIdAloneMakesOne() {
        val both = Intent().putExtra("detail", Talker(id = 3, name = "given")).putExtra("id", 5)
        assertEquals("given", both.extraSection { Talker(it) }?.name)
        assertEquals(5, Intent().putExtra("id", 5).extraSection { Talker(it) }?.id)
        assertNull(Intent().extraSection { Talker(it) })
    }
}
