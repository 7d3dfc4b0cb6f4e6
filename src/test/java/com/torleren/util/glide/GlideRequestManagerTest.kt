package com.torleren.util.glide

import android.graphics.drawable.Drawable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picture loading: Glide hands out the app's request types, which GlideHelper casts to. */
@RunWith(RobolectricTestRunner::class)
class GlideRequestManagerTest {

    @Test
    fun requestsKeepTheAppTypesThroughTheirOptions() {
        val manager: GlideRequestManager = GlideHelper.withContext(RuntimeEnvironment.getApplication())
        val request: GlideRequestBuilder<Drawable> = manager.asDrawable().load("https://example.invalid/a.png")
            .placeholder(android.R.drawable.ic_menu_report_image)
            .centerCrop()
        assertTrue(request.withDefaultTransition() is GlideRequestBuilder<*>)
    }
}
