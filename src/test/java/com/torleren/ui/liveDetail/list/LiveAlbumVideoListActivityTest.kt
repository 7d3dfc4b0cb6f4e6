package com.torleren.ui.liveDetail.list

import android.content.Intent
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Live lists: an album, opened by its id alone, shows its lives (not another album's) and then its loaded title and summary. */
@RunWith(RobolectricTestRunner::class)
class LiveAlbumVideoListActivityTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun showsTheAlbumsLivesAndItsDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveAlbumVideoListActivity::class.java).putExtra("detail", LiveAlbum(401))
        val root = Robolectric.buildActivity(LiveAlbumVideoListActivity::class.java, intent).setup().get().window.decorView

        val shown = listOf("年终管理复盘", "年度直播精选", "一年里最好的几场。")
        runCatching { idleUntil { texts(root).containsAll(shown) } }
        assertTrue(texts(root).toString(), texts(root).containsAll(shown) && "睡个好觉" !in texts(root))
    }
}
