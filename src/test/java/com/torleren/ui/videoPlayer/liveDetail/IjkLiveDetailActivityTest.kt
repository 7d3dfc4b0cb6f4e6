package com.torleren.ui.videoPlayer.liveDetail

import android.view.View
import android.widget.EditText
import com.torleren.base.app.ServiceLocator
import com.torleren.component_live.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.signIn
import com.torleren.ui.ScreenDriver.startServer
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemConfirmDialog
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemDialog
import com.torleren.ui.videoPlayer.liveDetail.video.IjkLivingAccessoryMediaViewFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Jobs 36 and 40: the landscape live room shows the live in its player, and a viewer asks the speaker a question. */
@RunWith(RobolectricTestRunner::class)
class IjkLiveDetailActivityTest {
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        ServiceLocator.userHolder.updateUser(null)
        server.stop()
    }

    /** Opens the room of the live on air, its stream played by the app's own player (not a Polyv channel), once its player shows. */
    private fun openRoom(): IjkLiveDetailActivity {
        signIn()
        server.store().find("lives", "id", 301).remove("channel")
        val info = ServiceLocator.getLiveApi().getLiveDetail(301).execute().body()!!.content!!
        val activity = Robolectric.buildActivity(IjkLiveDetailActivity::class.java, IjkLiveDetailActivity.createIntent(app, info)).setup().visible().get()
        idleUntil { activity.delegate.fragment is IjkLivingAccessoryMediaViewFragment }
        return activity
    }

    @Test
    fun openingALiveRoomShowsTheLiveInItsPlayer() {
        val activity = openRoom()
        val media = activity.delegate.fragment as IjkLivingAccessoryMediaViewFragment
        assertTrue(media.renderFragment.playConfig.toString().contains("live-301"))
        assertTrue(texts(activity.window.decorView).any { it.contains("年终管理复盘") })
    }

    @Test
    fun aQuestionForTheSpeakerIsPosted() {
        val activity = openRoom()
        activity.binding.askProblem.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LiveAskProblemDialog
        dialog.findViewById<EditText>(R.id.ed_editor)!!.setText("如何做年终复盘？")
        dialog.findViewById<View>(R.id.tv_submit)!!.performClick()
        (ShadowDialog.getLatestDialog() as LiveAskProblemConfirmDialog).findViewById<View>(R.id.tv_submit)!!.performClick()
        idleUntil { server.store().table("reports").any { it.get("problem").asString == "如何做年终复盘？" } }
    }
}
