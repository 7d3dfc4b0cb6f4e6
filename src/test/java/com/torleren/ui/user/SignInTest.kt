package com.torleren.ui.user

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.Intent
import android.content.pm.PackageInfo
import com.torleren.ui.ScreenDriver
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.user.regLogin.CaptchaLoginActivity
import com.torleren.ui.user.regLogin.ForgotPasswordActivity
import com.torleren.ui.user.regLogin.ForgotPasswordCaptchaActivity
import com.torleren.ui.user.regLogin.ForgotPasswordModifyActivity
import com.torleren.ui.user.regLogin.LoginActivity
import com.torleren.util.flavors.general.OneKeyVerifyChannelFlavorFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Signing in through the account screens against the stand-in server: one-tap sign-in where the
 * carrier's check is unavailable turns to the sign-in page, phone and SMS code,
 * password, which offers the new-user welfare at the first sign-in, WeChat where the sign-in service refuses and a forgotten password set anew by code.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AccountScreens() {

    @Test
    fun oneTapSignInWithoutTheCarrierCheckOpensTheSignInPage() {
        OneKeyVerifyChannelFlavorFeatures.onAgreePolicy(app)
        shadowOf(Looper.getMainLooper()).idle()
        ARouter.getInstance().build("/user/loginGateway").navigation()
        val gateway = Robolectric.buildActivity(LoginGatewayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        until("the gateway hands on to the sign-in page") { gateway.isFinishing }
        val next = shadowOf(gateway).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(View.GONE, login.viewBinding.tvChannelLogin.visibility)
        assertTrue(login.viewBinding.edPhone.isShown)
    }

    @Test
    fun phoneAndCodeSignInRegistersTheNumber() {
        val phone = "13900000049"
        val screen = open(CaptchaLoginActivity::class.java, "phone" to phone)
        val code = smsCode(phone)
        assertEquals(phone.take(3) + "****" + phone.drop(7), Regex("\\d{3}\\*{4}\\d{4}").find(screen.binding.sentText.text)?.value)

        screen.binding.codeInput.setText(code)

        until("the code screen closes") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(phone, ServiceLocator.getUserHolder().user?.mobile)
        assertEquals(phone, server.store().find("users", "mobile", phone).get("mobile").asString)
    }

    @Test
    fun aWrongCodeClearsTheFieldAndSignsNobodyIn() {
        val screen = open(CaptchaLoginActivity::class.java, "phone" to "13800000001")
        val code = smsCode("13800000001")
        screen.binding.codeInput.setText(if (code == "000000") "111111" else "000000")

        until("the field is cleared") { screen.binding.codeInput.text.isNullOrEmpty() }
        assertFalse(screen.isFinishing)
        assertNull(ServiceLocator.getUserHolder().user)
    }

    /** Signs in by password on the sign-in screen, as a user does; gives the screens that the sign-in opened. */
    private fun signInByPassword(): List<String> {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("usePassword", true)).setup().visible().get()
        login.viewBinding.edPhone.setText("13800000001")
        login.viewBinding.edPassword.setText("pass1234")
        ScreenDriver.tap(login.viewBinding.tvFinish)
        assertEquals(app.getString(R.string.regLogin_needEula), ShadowToast.getTextOfLatestToast())

        ScreenDriver.tap(login.viewBinding.cbEula)
        ScreenDriver.tap(login.viewBinding.tvFinish)

        until("the sign-in screen closes") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        return startedScreens()
    }

    private fun startedScreens() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun passwordSignInKeepsTheSessionAndOffersTheWelfareAtTheFirstOnly() {
        // the welfare page's route passes the router's interceptors on their own thread, then starts on the main one
        val started = signInByPassword().toMutableList()
        until("the welfare page opens") {
            started += startedScreens()
            UserWelfareActivity::class.java.name in started
        }
        val user = ServiceLocator.getUserHolder().user!!
        assertEquals(1001, user.uid)
        assertEquals(user.ssid, server.store().find("users", "uid", 1001).get("ssid").asString)

        assertFalse(UserWelfareActivity::class.java.name in signInByPassword())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = open(LoginActivity::class.java, "usePassword" to true)
        login.viewBinding.edPhone.setText("13800000001")
        login.viewBinding.edPassword.setText("wrong-one")
        login.viewBinding.cbEula.isChecked = true
        login.viewBinding.tvFinish.performClick()

        until("the message shows") { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" }
        assertFalse(login.isFinishing)
        assertNull(ServiceLocator.getUserHolder().user)
    }

    @Test
    fun aWeChatSignInThatTheServiceRefusesLeavesNobodySignedIn() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" } })
        val login = open(LoginActivity::class.java)
        login.viewBinding.cbEula.isChecked = true
        tap(login.viewBinding.tvWeChatLogin)

        until("the failure shows") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.regLogin_fail) }
        assertFalse(login.isFinishing)
        assertNull(ServiceLocator.getUserHolder().user)
    }

    /** Opens the screen that [host] started (the router hands it on a moment later). */
    private fun startedBy(host: Activity): Activity {
        until("a screen starts") { shadowOf(host).peekNextStartedActivity() != null }
        return start(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aForgottenPasswordIsSetAnewByCode() {
        val phone = "13800000002"
        // the sign-in page links to the reset in its password form
        val login = Robolectric.buildActivity(LoginActivity::class.java, ScreenDriver.routeIntent("/user/loginImpl")).setup().visible().get()
        tap(login.viewBinding.tvSwitchLoginMethod)
        val byPassword = startedBy(login) as LoginActivity
        tap(byPassword.viewBinding.tvForgotPassword)
        val forgot = startedBy(byPassword) as ForgotPasswordActivity
        forgot.findViewById<TextView>(R.id.phone).text = phone
        tap(forgot.findViewById(R.id.finish))
        val captcha = startedBy(forgot) as ForgotPasswordCaptchaActivity
        captcha.binding.codeInput.setText(smsCode(phone))

        val modify = startedBy(captcha) as ForgotPasswordModifyActivity
        val password = modify.findViewById<TextView>(R.id.passwordInput)
        password.text = "short"
        tap(modify.findViewById<TextView>(R.id.finish))
        assertEquals(app.getString(R.string.changePassword_formatError), ShadowToast.getTextOfLatestToast())

        password.text = "newpass99"
        tap(modify.findViewById<TextView>(R.id.finish))

        until("the reset screen closes") { modify.isFinishing }
        assertEquals("newpass99", server.store().find("users", "mobile", phone).get("password").asString)
        assertEquals(phone, ServiceLocator.getUserHolder().user?.mobile)
    }
}
