package com.torleren.ui.welcome

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipInputStream

/** Crash-log upload (job 3): a crash log that an earlier run left is put, zipped, to the bucket of the server's upload token on the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NumericOnlyInetAddressUtils::class])
class CrashLogUploadTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun anEarlierRunsCrashLogIsUploadedOnStartAndThenDeleted() {
        val crashLog = File(RuntimeEnvironment.getApplication().filesDir, "crashLogs/crash-1.log")
        crashLog.parentFile!!.mkdirs()
        crashLog.writeText("java.lang.IllegalStateException: boom")
        val messages = mutableListOf<String>()
        StartDriver.startToMainScreen {
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (dialog != null && dialog.isShowing) {
                messages += dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
                ScreenDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            }
        }

        assertEquals(listOf("有尚未提交的Crash日志，是否提交？", "上传成功，感谢您的反馈"), messages)
        val key = rule.table("oss_objects").single().get("key").asString
        assertTrue(key, Regex("crash-logs/debugLog/\\d{6}/\\d{8}_\\d\\d_\\d\\d_\\d\\d_.+\\.zip").matches(key))
        ZipInputStream(rule.server.store().upload(key).inputStream()).use { zip ->
            assertEquals("crash-1.log", zip.nextEntry.name)
            assertEquals("java.lang.IllegalStateException: boom", zip.readBytes().decodeToString())
        }
        assertFalse(crashLog.exists())
    }
}
