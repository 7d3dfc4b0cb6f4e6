/*
 * Runs a live-session detail screen on top of the ask-problem base activity, driven by the
 * LiveDetailInfo carried in the launch intent. onCreate shows a questionnaire dialog when the info
 * has one. For "live" sessions that need no payment it fetches red-envelope and lottery status
 * once, then listens for the same events pushed through chatClient. Each popup appears only when
 * the LiveOperationPrefs checker approves it and the screen is in portrait. The related-session
 * strip is rebuilt on every viewModel.liveData emission. All Polyv watch-protocol calls go to a
 * lazily created delegate.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.module.LiveOperationPrefs
import com.torleren.module.savePlayTime
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.liveDetail.LiveLotteryQuestionnaireDialog
import com.torleren.ui.liveDetail.questionnaire.LiveQuestionnaireDialogFragment
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.OrientationUtils
import kotlinx.coroutines.launch

/**
 * Live detail page; the Polyv watch protocol is delegated to [PolyvHomeProtocolDelegate].
 */
class IjkLiveDetailActivity : BaseIjkLiveDetailAskProblemActivity(),
    IPolyvHomeProtocol {

    /**
     * Lazy, so it is built on the first popup decision; its record and consume calls gate the
     * lottery and envelope dialogs.
     */
    private val checker by lazy { LiveOperationPrefs(this) }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, info: LiveDetailInfo): Intent =
            createIntentWithTalker(context, info)

        /**
         * With a talker, the saved position is talker.duration * 1000L (duration 90 becomes
         * 90000L) and is written before the intent is returned, not when the activity starts.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentWithTalker(context: Context, info: LiveDetailInfo, talker: Talker? = null): Intent =
            Intent(context, IjkLiveDetailActivity::class.java).apply {
                putExtra("detail", info)
                if (talker != null)
                    savePlayTime(info, talker.duration * 1000L, -1L)
            }
    }

    /**
     * Registered recursively, so nested child fragments are reported too; registration only
     * happens on the first protocol call, and earlier fragment events are not replayed to it.
     */
    private val protocolDelegate: IPolyvHomeProtocol by lazy {
        PolyvHomeProtocolDelegate(supportFragmentManager).apply {
            supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    private fun observeUserAvatar(info: LiveDetailInfo) {
        val rv = binding.recycler
        // Elvis binds tighter than '>', so this reads (size ?: 0) > 1: a null or one-item group
        // hides the strip, and two or more show it.
        if (info.group?.size ?: 0 > 1) {
            rv.visibility = View.VISIBLE
            rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            val data = info.group
            // The size check above already proved group non-null.
            rv.adapter = MultiTypeAdapter(data!!).apply {
                register(LiveDetailInfo::class.java, object : LiveDetailCorrelationBinder(getVideoInfo()) {
                    override fun onItemClick(info: LiveDetailInfo) {
                        // The tapped session replaces the intent before recreate() reruns
                        // onCreate; no talker is passed, so no play position is saved.
                        this@IjkLiveDetailActivity.setIntent(createIntentWithTalker(this@IjkLiveDetailActivity, info))
                        this@IjkLiveDetailActivity.recreate()
                    }
                })
            }
            // Snaps scrolled items to the start edge.
            GravitySnapHelper(Gravity.START).attachToRecyclerView(rv)
        } else rv.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = getVideoInfo()
        // The tag lookup stops a second copy after recreation, since the FragmentManager restores
        // a dialog that was already shown.
        if (info.questionnaire != null && info.questionnaire!!.isNotEmpty()
            && supportFragmentManager.findFragmentByTag("LiveQuestionnaireDialogFragment") == null) {
            LiveQuestionnaireDialogFragment.newInstance(info)
                .show(supportFragmentManager, "LiveQuestionnaireDialogFragment")
        }
        if (info.action == "live" && !info.needPayToPlay()) {
            // The two requests run as separate coroutines, so either popup may come first; a null
            // result shows nothing.
            CoroutineScopes.lifecycleScope(this).launch {
                ServiceLocator.redEnvelopeApi.getRedEnvelopeStatus(info.id).awaitLocalResult()?.run {
                    showRedEnvelope(this)
                }
            }
            CoroutineScopes.lifecycleScope(this).launch {
                ServiceLocator.lotteryApi.isLuckDraw(info.id).awaitLocalResult()?.run {
                    showLotteryQuestionnaire(this)
                }
            }
            chatClient.redEnvelopeListener = {
                StatisticsActivity.postFrom(this) {
                    showRedEnvelope(it)
                }
            }
            chatClient.questionnaireListener = {
                StatisticsActivity.postFrom(this) {
                    showLotteryQuestionnaire(it)
                }
            }
        }
        // Set for every session, unlike the live-only listeners above.
        chatClient.errorListener = {
            ToastUtil.show(this, it)
        }
        // Each emission replaces the strip's adapter with one built from the new info.
        viewModel.liveData.observe(this) {
            observeUserAvatar(it)
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // This also fires for a questionnaire dialog restored after recreation, so its dismiss
        // listener is attached again.
        if (fragment is LiveQuestionnaireDialogFragment) {
            fragment.dismissListener = DialogInterface.OnDismissListener {
                when {
                    // Only null is checked, so an info with an empty questionnaire list would also
                    // finish the page.
                    getVideoInfo().questionnaire != null -> finish()
                    else -> viewModel.loadData()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful login reloads the data so access can be checked again.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            viewModel.loadData()
        }
    }

    private fun showLotteryQuestionnaire(questionnaire: LiveLotteryQuestionnaire) {
        // Because && evaluates left to right, recordLotteryId runs even when landscape then
        // suppresses the dialog.
        if (
            checker.recordLotteryId(questionnaire.st_id)
            && !OrientationUtils.isLandscape(this)
        ) {
            object : LiveLotteryQuestionnaireDialog(this, questionnaire) {
                override fun onSubmit() {
                    // Opens the questionnaire's page in the web-view route, then closes the
                    // dialog.
                    ARouter.getInstance().build("/view/webView").withString("url", questionnaire.page).navigation()
                    dismiss()
                }
            }.show()
        }
    }

    private fun showRedEnvelope(model: RedEnvelopeModel) {
        // A null id yields null, which is not true, so no dialog; consumeRedEnvelope runs before
        // the orientation check.
        if (
            model.id?.let { checker.consumeRedEnvelope(it) } == true
            && !OrientationUtils.isLandscape(this)
        ) {
            // showNow commits the transaction at once, not on a later frame.
            GrabEnvelopeDialogFragment().apply {
                this.model = model
            }.showNow(supportFragmentManager, "GrabEnvelopeDialogFragment")
        }
    }

    /**
     * Every IPolyvHomeProtocol member forwards to the delegate; the first call creates it.
     */
    override fun getImageViewerContainer(): ViewGroup? = protocolDelegate.getImageViewerContainer()

    override fun addUnreadChat(unreadCount: Int) = protocolDelegate.addUnreadChat(unreadCount)

    override fun sendDanmu(content: CharSequence?) = protocolDelegate.sendDanmu(content)

    override fun getChatManager(): PolyvChatManager? = protocolDelegate.getChatManager()

    override fun updatePaintStatus(showPaint: Boolean) = protocolDelegate.updatePaintStatus(showPaint)

    override fun getChatEditContainer(): ViewGroup? = protocolDelegate.getChatEditContainer()

    override fun moveChatLocation(downChat: Boolean) = protocolDelegate.moveChatLocation(downChat)

    override fun isSelectedChat(): Boolean = protocolDelegate.isSelectedChat()

    /**
     * Kotlin property syntax for the delegate's Java getters getSessionId and getVideoView.
     */
    override fun getSessionId(): String? = protocolDelegate.sessionId

    override fun getVideoView(): PolyvCommonVideoView<*, *>? = protocolDelegate.videoView

    override fun addUnreadQuiz(unreadCount: Int) = protocolDelegate.addUnreadQuiz(unreadCount)

    override fun isSelectedQuiz(): Boolean = protocolDelegate.isSelectedQuiz()
}
