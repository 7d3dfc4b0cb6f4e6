package com.torleren.ui.user

import android.Manifest
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.main.MainBottomActivity
import com.torleren.ui.user.accountBind.AccountBindActivity
import com.torleren.ui.user.bindMobile.BindMobileActivity
import com.torleren.ui.user.editProfile.EditProfileActivity
import com.torleren.ui.user.remove.RemoveAccountActivity
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The signed-in user's account screens against the stand-in server: binding a mobile,
 * the profile, linked accounts and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AccountScreens() {

    @Test
    fun bindingANewMobileTakesTheSentCode() {
        signIn("13800000001", "pass1234")
        val screen = open(BindMobileActivity::class.java)
        val phone = "13900000053"
        screen.binding.phoneInput.setText(phone)
        tap(screen.binding.resendText)
        assertFalse(screen.binding.finishText.isEnabled)
        screen.binding.captchaInput.setText(smsCode(phone))
        tap(screen.binding.finishText)

        until("the bind screen closes") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(phone, server.store().find("users", "uid", 1001).get("mobile").asString)
        assertEquals(phone, ServiceLocator.getUserHolder().user?.mobile)
    }

    @Test
    fun aNumberBoundElsewhereIsRefused() {
        signIn("13800000001", "pass1234")
        val screen = open(BindMobileActivity::class.java)
        screen.binding.phoneInput.setText("13800000002")
        tap(screen.binding.resendText)
        screen.binding.captchaInput.setText(smsCode("13800000002"))
        tap(screen.binding.finishText)

        until("signing in with that number is offered") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertFalse(screen.isFinishing)
        assertEquals("13800000001", server.store().find("users", "uid", 1001).get("mobile").asString)
    }

    @Test
    fun profileEditsReachTheServer() {
        signIn("13800000001", "pass1234")
        shadowOf(Looper.getMainLooper()).idle()
        // the screen asks the server for the profile as it opens, and that answer is copied over the screen's
        // copy, so the edits wait for it
        var profileAnswers = 0
        val answers = Observer<User> { profileAnswers++ }
        ServiceLocator.getUserHolder().userLiveData.observeForever(answers)
        profileAnswers = 0
        val screen = open(EditProfileActivity::class.java)
        val fragment = screen.fragment
        val name = fragment.findPreference<EditTextPreference>("nickName")!!
        until("the profile shows") { name.text == "林晓" && profileAnswers > 0 }
        ServiceLocator.getUserHolder().userLiveData.removeObserver(answers)
        // the seed user's gender, as the server stores it, shows as its choice
        assertTrue(ScreenDriver.shownWithText(screen.window.decorView, "Female").isNotEmpty())

        assertFalse(name.callChangeListener(""))
        assertEquals(true, name.callChangeListener("林晓晓"))
        fragment.findPreference<EditTextPreference>("sign")!!.callChangeListener("天天向上")

        // a new avatar: the avatar row, the camera, and the crop, which writes the cropped picture
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(ScreenDriver.rowOf(ScreenDriver.shownWithText(screen.window.decorView, "Avatar").single()))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadowOf(screen).nextStartedActivityForResult
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        app.contentResolver.openOutputStream(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(picture) }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(screen).clickMenuItem(R.id.menu_finish)

        until("the profile screen closes") { screen.isFinishing }
        val stored = server.store().find("users", "uid", 1001)
        assertEquals("林晓晓", stored.get("username").asString)
        assertEquals("天天向上", stored.get("signature").asString)
        assertEquals("林晓晓", ServiceLocator.getUserHolder().user?.username)
        val avatar = stored.get("headimgurl").asString
        assertArrayEquals(picture, server.store().upload("upload/" + avatar.substringAfter("/upload/")))
        assertEquals(avatar, ServiceLocator.getUserHolder().user?.headimgurl)
    }

    @Test
    fun linkedAccountsShowWhatIsBound() {
        signIn("13800000001", "pass1234")
        val fragment = open(AccountBindActivity::class.java).fragment
        val phone = fragment.findPreference<Preference>("accountBind_phone")!!

        until("the linked accounts show") { phone.isEnabled }
        assertEquals("13800000001", phone.summary)
        assertNull(fragment.findPreference<Preference>("accountBind_wechat")!!.summary)
    }

    /** With WeChat on the phone, its row asks the sign-in service, which answers that nobody signed in. */
    @Test
    fun theWeChatRowEndsAsTheSignInAnswers() {
        signIn("13800000001", "pass1234")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })
        val screen = Robolectric.buildActivity(AccountBindActivity::class.java, AccountBindActivity.createIntent(app)).setup().visible().get()
        val wechat = screen.fragment.findPreference<Preference>("accountBind_wechat")!!
        until("the linked accounts show") { wechat.isEnabled }
        val rows = screen.fragment.listView
        until("the rows are laid out") { rows.childCount > 0 }

        ScreenDriver.tap((0 until rows.childCount).map(rows::getChildAt).first { "WeChat" in ScreenDriver.texts(it) })
        until("the sign-in's answer shows") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.regLogin_fail) }
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServer() {
        signIn("13800000002", "pass5678")
        val screen = open(RemoveAccountActivity::class.java)
        val items = screen.findViewById<android.view.ViewGroup>(R.id.ll_interests)
        until("what is lost is listed") { items.childCount == 2 }

        tap(screen.findViewById(R.id.tv_determine))
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))

        until("the result shows") { screen.findViewById<View>(R.id.ll_result).visibility == View.VISIBLE }
        assertEquals("注销成功", screen.findViewById<TextView>(R.id.tv_doneTitle).text)
        assertNull(server.store().find("users", "uid", 1002))

        tap(screen.findViewById(R.id.tv_backIndex))
        assertEquals(MainBottomActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
