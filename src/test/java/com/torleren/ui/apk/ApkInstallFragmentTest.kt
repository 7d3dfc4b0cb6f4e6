package com.torleren.ui.apk

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApkInstallFragmentTest {

    @Test
    fun downloadedApkIsHandedToTheInstallerThroughTheFileProvider() {
        val context = RuntimeEnvironment.getApplication()
        val apk = File(context.cacheDir, "update.apk").apply { writeBytes(byteArrayOf(1)) }
        val fragment = ApkInstallFragment.newInstance(context, apk.path)
        val uri = fragment.requireArguments().getParcelable<Uri>(ApkInstallFragment.ARG_APK_PATH)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.torleren.lite.fileprovider", uri.authority)
        assertEquals("/cache/update.apk", uri.path)
    }
}
