package com.torleren.ui.offline

import android.Manifest
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.ScreenDriver
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.ui.welcome.StartDriver
import com.torleren.util.videoDownloadHelp.VideoDownloadUtil
import com.torleren.util.videoDownloadHelp.VideoInfoSaveHelp
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Offline videos: a download from a video's page, and the list of finished downloads, deleting one from it removes its files. */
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

    /** The offline list, opened on video [id], laid out on a phone's screen. */
    private fun showList(id: Int): RecyclerView {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OfflineVideoListFragment.newInstance(id)).commitNow()
        idle()
        val list = activity.findViewById<RecyclerView>(com.torleren.component_list.R.id.baseList_recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun finishedDownloadIsListedAndDeletedFromTheList() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication()
        val detail = VideoDetailInfo(id = 5, title = "芯片是怎么造出来的")
        val dir = File(VideoDownloadUtil.getDownloadPath(app, detail))
        assertTrue(VideoInfoSaveHelp.save(VideoDownloadInfo(videoDetailInfo = detail, state = VideoDownloadState.SUCCESS,
            fileLength = 2_097_152, fileSaveDir = dir.path)))

        val list = showList(5)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("芯片是怎么造出来的"))

        list.getChildAt(0).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(File(dir, "info.json").exists())
    }

    /** Job 26: a free video downloaded from its page (Aria, from the server's media) is saved whole and listed as finished. */
    @Test
    fun downloadingFromTheVideosPageIsListedOffline() {
        val server = ScreenDriver.startServer()
        try {
            StartDriver.useStandInServer()
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            val app = RuntimeEnvironment.getApplication()
            // INTERNET as the install grants it, storage as the user grants it when the page asks.
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            val intent = ScreenDriver.routeIntent("/video/gateway") { withInt("id", 5) }
            val page = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, intent).setup().get()
            ScreenDriver.idleUntil { "芯片是怎么造出来的" in ScreenDriver.texts(page.window.decorView) }

            val offline = page.findViewById<TextView>(com.torleren.component_video.R.id.tv_offline)
            offline.performClick()
            ScreenDriver.idleUntil { offline.text == page.getString(com.torleren.component_video.R.string.videoDetail_action_offlineEd) }
            val saved = File(VideoDownloadUtil.getDownloadPath(app, VideoDetailInfo(id = 5)), "1.mp4")
            assertTrue(saved.readText().startsWith("duration_ms=1020000"))
            assertTrue(texts(showList(5)).contains("芯片是怎么造出来的"))
        } finally {
            server.stop()
        }
    }
}
