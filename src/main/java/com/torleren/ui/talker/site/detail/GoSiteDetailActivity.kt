/*
 * Shows the detail screen of one offline site and wires its actions to login, dialogs and other
 * screens. onCreate takes a section from the intent extras and binds the layout. It then builds a
 * GoSiteDetailBinder whose callbacks handle each tap, and calls loadDetail to fetch the full
 * section from the server. The `detail` field is shared state: each successful load replaces it,
 * and the callbacks and the share menu read whatever value it holds at that moment. Results from a
 * login screen come back through onActivityResult, keyed by the two request codes.
 */
package com.torleren.ui.talker.site.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.PathFindingDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityGoSiteDetailBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.services.MediaPlayerManager
import com.torleren.ui.VideoPlayActivity
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.ui.talker.site.SiteTalkerListActivity
import com.torleren.ui.talker.site.detail.binder.GoSiteDetailBinder
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.toArrayList
import com.torleren.view.WindowInsetsHelper
import kotlinx.coroutines.launch

@Route(path = "/sceneDetail/detail")
class GoSiteDetailActivity : BaseActivity() {

    companion object {

        /**
         * Request code for the login opened by onSignUp; a successful result reloads the detail so
         * it reflects the signed-in user.
         */
        private const val REQUEST_SIGN = 1

        /**
         * Request code for the login opened by onConvert; a successful result only hides clMessage
         * and does not reload.
         */
        private const val REQUEST_LOGIN = 2

    }

    /**
     * Holds the section from the extras until loadDetail gets a non-null result, then holds the
     * latest server copy.
     */
    private lateinit var detail: GotoSiteDetailSection

    private lateinit var viewBinding: ActivityGoSiteDetailBinding

    private lateinit var mBinding: GoSiteDetailBinder

    /**
     * 显示路线规划对话框
     */
    private fun showPathFindingDialog(section: GotoSiteDetailSection) {
        // A section without gpsLatLon returns here and no dialog is shown.
        val (lat, lon) = section.gpsLatLon ?: return
        with(PathFindingDialog.newInstance(section.address, lat, lon)) {
            show(supportFragmentManager, "PathFindingDialog")
        }
    }

    /**
     * Runs in the activity's lifecycle scope. The refresh layout is enabled only while the request
     * runs, so the spinner can show, and is disabled afterwards so the user cannot pull to
     * refresh.
     */
    private fun loadDetail() {
        CoroutineScopes.lifecycleScope(this).launch {
            viewBinding.refreshLayout.isEnabled = true
            viewBinding.refreshLayout.isRefreshing = true

            val result = ServiceLocator.getMainApi().getSceneDetail(detail.id).awaitLocalResult()

            // A null result keeps the previous section and its binding as they were; the spinner
            // is still turned off below.
            if (result != null) {
                detail = result
                mBinding.bindSection(detail)

                // The check runs after every successful load, so a reload after sign-in can show
                // the dialog again.
                if (detail.prompt == 1) {//是否弹 vip有效中免费下线转化提示页 1是 0否
                    VipFreeExchangeDialog(this@GoSiteDetailActivity, detail).show()
                }
            }

            viewBinding.refreshLayout.isRefreshing = false
            viewBinding.refreshLayout.isEnabled = false

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SIGN && resultCode == Activity.RESULT_OK) loadDetail()
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            viewBinding.clMessage.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When extraSection yields null, onCreate stops here, and no layout, binder or load is set
        // up.
        detail = extraSection { GotoSiteDetailSection(id = it) } ?: return
        viewBinding = setActivityContentAndBind(R.layout.activity_go_site_detail, ActivityGoSiteDetailBinding::bind)
        WindowInsetsHelper.adjustTopMargin(viewBinding.includeHeader.root)

        // Window insets are passed through unchanged
        viewBinding.refreshLayout.setOnApplyWindowInsetsListener { v, insets ->
            insets
        }

        MediaPlayerManager.attachActivity(this, null)
        // Each override turns one binder event into a navigation step or a dialog, and reads the
        // current `detail` when the event fires.
        mBinding = object : GoSiteDetailBinder(this@GoSiteDetailActivity, supportFragmentManager, viewBinding) {

            override fun onSectionSelected(section: GotoSiteDetailSection) {
                showPathFindingDialog(section)//显示路线规划对话框.
            }

            override fun onConvert(requestCode: Int) {
                ARouter.getInstance().build("/user/loginImpl").navigation(this@GoSiteDetailActivity, REQUEST_LOGIN)
            }

            // A signed-out user is sent to login with REQUEST_SIGN, and the gift flow waits for
            // the reload that follows a successful login.
            override fun onSignUp() {//投送礼物
                if (ServiceLocator.getUserHolder().user == null) {
                    ARouter.getInstance().build("/user/loginImpl").navigation(this@GoSiteDetailActivity, REQUEST_SIGN)
                    return
                }

                // Both conditions must hold; a missing send_ticket counts as 0. For example, a
                // valid VIP with num 0 falls to the buy_vip dialog.
                if (detail.isVipValid() && (detail.send_ticket?.num ?: 0) > 0) {//可以去赠送.
                    GoSitePresentGiftDialog(this@GoSiteDetailActivity).apply {
                        title = detail.send_ticket?.title
                        brief = detail.send_ticket?.brief
                        onClickListener = View.OnClickListener {
                            ShareDialogFactory.fromGotoSite(detail).show(supportFragmentManager, "")
                        }
                    }.show()
                } else {
                    GoSitePresentGiftDialog(this@GoSiteDetailActivity).apply {
                        title = detail.buy_vip?.title
                        brief = detail.buy_vip?.brief
                        onClickListener = View.OnClickListener {
                            ARouter.getInstance().build("/vip/vipCenter").navigation()
                        }
                    }.show()
                }
            }

            override fun onBack() {
                if (ServiceLocator.getUserHolder().user == null) {
                    ARouter.getInstance().build("/user/loginImpl").navigation()
                    return
                }

                // The session picker opens only when signup_status is 1; any other value
                // re-enables flSign instead.
                if (detail.signup_status != 1) {
                    viewBinding.flSign.isEnabled = true
                } else {
                    startActivity(SelectSessionActivity.createIntent(this@GoSiteDetailActivity, detail))
                }
            }

            override fun onTicketClick() {
                // aid 转int .
                val info = LiveDetailInfo().apply {
                    id = Integer.parseInt(detail.aid)
                }

                ARouter.getInstance().build("/liveProxy/gateway").withParcelable("detail", info).navigation()
            }

            override fun onTalkerClick(bean: GotoSiteDetailTalkerBean) {
                PageNavigator.navigate(
                    this@GoSiteDetailActivity, bean.info, bean.icon, bean.page
                )
            }

            override fun onVideoClick(bean: GotoSiteDetailVideoBean) {
                startActivity(VideoPlayActivity.newIntent(this@GoSiteDetailActivity, bean.url, bean.title))
            }

            override fun onSectionClick(section: GotoSiteDetailSection) {
                // Passes the talker list of the tapped section, copied into an ArrayList, to the
                // list screen.
                startActivity(SiteTalkerListActivity.newIntent(this@GoSiteDetailActivity, section.talker.toArrayList()))
            }
        }

        // loadDetail's coroutine may start later, so the spinner is also turned on here at once.
        loadDetail()
        viewBinding.refreshLayout.isRefreshing = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_v8_live_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // If the first load has not finished, this shares the section built from the extras.
            ShareDialogFactory.fromGotoSiteSection(detail).show(supportFragmentManager, "CommonShareFactory")
        }
        // Returns the superclass result even after handling share.
        return super.onOptionsItemSelected(item)
    }
}
