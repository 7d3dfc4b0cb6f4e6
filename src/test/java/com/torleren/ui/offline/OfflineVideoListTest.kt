package com.torleren.ui.offline

import android.app.Application
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.ui.ScreenDriver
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Offline videos: finished downloads are listed, and deleting them from the list removes their files. */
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

    /** The offline folder of this test's own, set as the user sets it: a test before may have read another. */
    private fun useOwnOfflineFolder(): Application {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("use_custom_offline_dir", folder.root.path).commit()
        VideoDownloadUtil.resetDownloadDir(app)
        return app
    }

    /** The route's list shows the finished downloads; a long press deletes one, and delete mode deletes the rest. */
    @Test
    fun finishedDownloadsAreListedAndDeletedFromTheList() {
        val app = useOwnOfflineFolder()
        val dirs = listOf(5 to "芯片是怎么造出来的", 6 to "一分钟读懂财报").map { (id, title) ->
            val detail = VideoDetailInfo(id = id, title = title)
            val dir = File(VideoDownloadUtil.getDownloadPath(app, detail))
            assertTrue(VideoInfoSaveHelp.save(VideoDownloadInfo(videoDetailInfo = detail, state = VideoDownloadState.SUCCESS,
                fileLength = 2_097_152, fileSaveDir = dir.path)))
            dir
        }

        val activity = ScreenDriver.openRoute<OfflineVideoListActivity>("/local/offlineVideos")
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.baseList_recyclerView)
        val decor = activity.window.decorView
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list).containsAll(listOf("芯片是怎么造出来的", "一分钟读懂财报")))
        // The list opens out of delete mode.
        assertFalse(activity.findViewById<View>(R.id.fl_bottom).isShown)
        assertTrue(ScreenDriver.shownWithText(decor, activity.getString(android.R.string.cancel)).isEmpty())

        (0 until list.childCount).map(list::getChildAt).single { "芯片是怎么造出来的" in texts(it) }.performLongClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(File(dirs[0], "info.json").exists())

        ScreenDriver.tap(ScreenDriver.shownWithText(decor, activity.getString(R.string.delete)).single())
        ScreenDriver.tap(activity.findViewById(R.id.cb_offlineVideo_selectAll))
        ScreenDriver.tap(activity.findViewById(R.id.tv_delete))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(File(dirs[1], "info.json").exists())
        assertFalse(activity.findViewById<View>(R.id.fl_bottom).isShown)
    }

    /** A folder whose info.json a failed delete left as one zero byte is passed over: the other downloads are still listed. */
    @Test
    fun aOneByteInfoLeftByAFailedDeleteIsPassedOver() {
        val app = useOwnOfflineFolder()
        val kept = VideoDetailInfo(id = 5, title = "芯片是怎么造出来的")
        VideoInfoSaveHelp.save(VideoDownloadInfo(videoDetailInfo = kept, state = VideoDownloadState.SUCCESS, fileSaveDir = VideoDownloadUtil.getDownloadPath(app, kept)))
        File(VideoDownloadUtil.getDownloadPath(app, VideoDetailInfo(id = 6)), "info.json").run { parentFile!!.mkdirs(); writeBytes(byteArrayOf(0)) }

        val activity = ScreenDriver.openRoute<OfflineVideoListActivity>("/local/offlineVideos")
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.baseList_recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue("芯片是怎么造出来的" in texts(list))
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
