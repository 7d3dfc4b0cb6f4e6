package com.torleren.ui.my

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ServerRule
import com.torleren.ui.user.LoginGatewayActivity
import com.torleren.ui.user.editProfile.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user centre, opened by its route, shows the user; tapping the user's area edits the profile, or signs a guest in. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    @get:Rule
    val serverRule = ServerRule(signIn = true)

    private fun openUserCentre(): UserCenterActivity =
        Robolectric.buildActivity(UserCenterActivity::class.java, routeIntent("/mine/center")).setup().visible().get()

    private fun tapTheUsersArea(screen: UserCenterActivity): String {
        ScreenDriver.tap(screen.findViewById<View>(R.id.cl_userInfo))
        val app = RuntimeEnvironment.getApplication()
        var started: String? = null
        idleUntil { started = started ?: shadowOf(app).nextStartedActivity?.component?.className; started != null }
        return started!!
    }

    @Test
    fun theUserCentreShowsTheSignedInUserWhoseAreaOpensTheProfile() {
        val screen = openUserCentre()
        assertEquals("林晓", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("每天进步一点点", screen.findViewById<TextView>(R.id.tv_sign).text.toString())
        assertEquals(EditProfileActivity::class.java.name, tapTheUsersArea(screen))
    }

    @Test
    fun aGuestsAreaOpensTheSignIn() {
        ServiceLocator.userHolder.updateUser(null)
        shadowOf(Looper.getMainLooper()).idle() // the user's change reaches its observers through the main looper
        val screen = openUserCentre()
        assertEquals(screen.getString(R.string.mainMy_userName), screen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(LoginGatewayActivity::class.java.name, tapTheUsersArea(screen))
    }
}
