package com.torleren.util.mediaStore

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.torleren.util.mediaStore.picture.CropPictureImportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The avatar: the user picks the camera, takes a picture (Robolectric's camera answers), crops it,
 * and the cropped picture's Uri comes back to the profile.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarPictureTest {

    @Test
    fun takenPictureIsCroppedAndHandedBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var picked: Uri? = null
        val fragment = CropPictureImportFragment.newInstance(0).apply { resultCallback = { picked = it } }
        activity.supportFragmentManager.beginTransaction().add(fragment, "avatar").commitNow()

        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Another app gets a content Uri of the app's FileProvider, never a file:// one.
        assertEquals("content", camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        assertEquals("content", output!!.scheme)
        assertEquals(output, crop.intent.clipData!!.getItemAt(0).uri)
        assertTrue(crop.intent.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(output, picked)
    }
}
