package com.torleren.ui.offline

import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.videoDownloadHelp.VideoDownloadUtil
import com.torleren.util.videoDownloadHelp.VideoInfoSaveHelp
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Offline videos: a finished download is listed, and deleting it from the list removes its files. */
@RunWith(RobolectricTestRunner::class)
class OfflineVideoListTest {

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun finishedDownloadIsListedAndDeletedFromTheList() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication()
        // The offline folder of this test's own, set as the user sets it: a test before may have read another.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("use_custom_offline_dir", folder.root.path).commit()
        VideoDownloadUtil.resetDownloadDir(app)
        val detail = VideoDetailInfo(id = 5, title = "芯片是怎么造出来的")
        val dir = File(VideoDownloadUtil.getDownloadPath(app, detail))
        assertTrue(VideoInfoSaveHelp.save(VideoDownloadInfo(videoDetailInfo = detail, state = VideoDownloadState.SUCCESS,
            fileLength = 2_097_152, fileSaveDir = dir.path)))

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = OfflineVideoListFragment.newInstance(5)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val list = activity.findViewById<RecyclerView>(com.torleren.component_list.R.id.baseList_recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("芯片是怎么造出来的"))

        list.getChildAt(0).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(File(dir, "info.json").exists())
    }

    @Test
    fun aDownloadThatAriaDidNotCreateGoesToTheFileDownloader() {
        val info = VideoDownloadInfo(videoDetailInfo = VideoDetailInfo(id = 1, title = "一分钟读懂财报"),
            downloadUrl = "http://127.0.0.1:18080/media/video-1.mp4", fileSaveDir = folder.root.path, mediaFile = "1.mp4")
        ServiceLocator.videoDownloadHelper.startAndCache(info)
        assertNotEquals(0, info.downloadId)
        assertEquals(VideoDownloadState.WAITING, info.state)
    }
}
