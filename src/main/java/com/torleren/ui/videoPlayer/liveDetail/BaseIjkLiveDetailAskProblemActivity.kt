/*
 * Adds an ask-a-question button to the live detail screen. Its visibility and label come from the
 * isPolyvLive, isLiving and isAsk fields of the live info. Tapping it leads to one of four
 * outcomes, depending on login and isAsk: a login screen, the question dialog, the confirm dialog
 * or a VIP upgrade prompt. Login and the VIP centre are started for a result. When either returns
 * OK and the user now holds a valid VIP, the detail is reopened through the live gateway route and
 * this activity finishes.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemConfirmDialog
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemDialog

/**
 * 带提问功能的IjkPlayer直播详情页。
 */
abstract class BaseIjkLiveDetailAskProblemActivity : BaseIjkLiveDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val liveDetailInfo = getVideoInfo()
        // Polyv lives always hide the button. Otherwise it shows only while the live is on and
        // isAsk is not -2; for example, a running live with isAsk -1 shows the button with the
        // need-VIP label.
        binding.askProblem.visibility = when {
            // polyv系列直播，本地的提问相关失效。
            liveDetailInfo.isPolyvLive -> View.GONE
            liveDetailInfo.isLiving && liveDetailInfo.isAsk != -2 -> View.VISIBLE
            else -> View.GONE
        }
        // Only isAsk -1 selects the need-VIP label. The label is set even when the button is
        // hidden.
        binding.askProblemText.setText(
            if (liveDetailInfo.isAsk == -1) {
                R.string.liveChatRoom_askProblem_needVip
            } else {
                R.string.liveChatRoom_askProblem
            }
        )
        binding.askProblem.setOnClickListener {
            onAskProblemClicked(this, liveDetailInfo, it)
        }
        // 5秒后隐藏提示
        StatisticsActivity.postDelayedFrom(this, {
            // After 5000 ms only the hint text is hidden; the button itself stays visible.
            binding.askProblemText.visibility = View.GONE
        }, 5_000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes share this path. Logging in as a non-VIP user, or returning from the
        // VIP centre without a valid VIP, leaves the page unchanged.
        if ((requestCode == VIP_REQUEST_CODE || requestCode == ASK_LOGIN_REQUEST_CODE) && resultCode == Activity.RESULT_OK) {
            val user = ServiceLocator.userHolder.user
            if (user != null && user.isVipValid()) {
                // The detail is forwarded under the "detail" key, then this activity finishes so
                // it does not stay beneath the new screen.
                ARouter.getInstance().build("/liveProxy/gateway").withParcelable("detail", getVideoInfo()).navigation()
                finish()
            }
        }
    }

    companion object {

        /**
         * These codes route the results of the VIP centre and the login screen back to
         * onActivityResult.
         */
        private const val VIP_REQUEST_CODE = 122
        private const val ASK_LOGIN_REQUEST_CODE = 123

        /**
         * 处理提问按钮点击事件
         */
        @SuppressLint("InflateParams")
        private fun onAskProblemClicked(activity: BaseIjkLiveDetailAskProblemActivity, liveDetailInfo: LiveDetailInfo, view: View) {
            // A signed-out user is always sent to login first, whatever isAsk holds.
            if (ServiceLocator.userHolder.user == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation(activity, ASK_LOGIN_REQUEST_CODE)
            } else if (liveDetailInfo.isAsk > 0) {
                // A positive isAsk opens the question dialog, and touching outside the dialog does
                // not close it.
                val askProblemDialog = LiveAskProblemDialog(activity, liveDetailInfo)
                askProblemDialog.setCanceledOnTouchOutside(false)
                askProblemDialog.show()
            } else if (liveDetailInfo.isAsk == 0) {
                // An isAsk of 0 shows the confirm dialog with the text of the live info's problem.
                LiveAskProblemConfirmDialog(activity, false, liveDetailInfo.problem.toString()).show()
            } else {
                // Any negative isAsk reaches this branch and builds the need-VIP dialog, which
                // cannot be cancelled.
                val needVipDialog = AlertDialog.Builder(activity, R.style.Translucent_NoTitle)
                val needVipDialogView = activity.layoutInflater.inflate(R.layout.dialog_live_chat_room_need, null)
                needVipDialog.setView(needVipDialogView)
                needVipDialog.setCancelable(false)
                // The dialog is created before the listeners are set, so both buttons can dismiss
                // it.
                val needVipAlertDialog = needVipDialog.create()
                val ivHide = needVipDialogView.findViewById<ImageView>(R.id.iv_hide)
                val tvUpgradeVip = needVipDialogView.findViewById<TextView>(R.id.tv_upgradeVip)
                ivHide.setOnClickListener { onHideDialogClicked(needVipAlertDialog, it) }
                tvUpgradeVip.setOnClickListener { onUpgradeVipClicked(activity, needVipAlertDialog, it) }
                needVipAlertDialog.show()
            }
        }

        // 关闭
        private fun onHideDialogClicked(needVipAlertDialog: AlertDialog, view: View) {
            needVipAlertDialog.dismiss()
        }

        // 升级VIP
        private fun onUpgradeVipClicked(activity: BaseIjkLiveDetailAskProblemActivity, needVipAlertDialog: AlertDialog, view: View) {
            // The dialog is dismissed right after the VIP centre is started. The outcome returns
            // through VIP_REQUEST_CODE in onActivityResult.
            ARouter.getInstance().build("/vip/vipCenter").navigation(activity, VIP_REQUEST_CODE)
            needVipAlertDialog.dismiss()
        }

    }

}
