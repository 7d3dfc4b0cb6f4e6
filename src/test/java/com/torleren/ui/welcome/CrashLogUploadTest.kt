package com.torleren.ui.welcome

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import com.torleren.util.DeviceInfoHolder
import com.torleren.util.LogSwitch
import org.junit.After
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
import kotlin.concurrent.thread

/** Crash-log upload: a crash leaves a log, which the next start puts, zipped, to the bucket of the server's upload token. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NumericOnlyInetAddressUtils::class])
class CrashLogUploadTest {
    @get:Rule
    val rule = ServerRule()

    @After
    fun switchTheReportOff() = LogSwitch.disableErrorLogReport(RuntimeEnvironment.getApplication())

    @Test
    fun aCrashLeavesALogThatTheNextStartUploadsAndThenDeletes() {
        val app = RuntimeEnvironment.getApplication()
        // The settings switch "errorLogReportMode" is on: the start (SdkInitializer) starts this reporter.
        DeviceInfoHolder.createErrorLogReporter(app).start()
        thread { throw IllegalStateException("boom") }.join()
        val crashLog = File(LogSwitch.getCrashFilePaths(app).single())
        val logged = crashLog.readText()
        assertTrue(logged, logged.contains("VCS commit id: unknown") && logged.contains("java.lang.IllegalStateException: boom"))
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
            val entries = generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
            assertEquals(logged, entries[crashLog.name])
        }
        assertFalse(crashLog.exists())
    }
}
