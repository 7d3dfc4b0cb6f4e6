/*
 * Hosts the VIP privilege-centre screen. It wraps the layout binding in an anonymous
 * VipRightCenterBinding whose callbacks turn taps on features, privileges, gifts, plans and links
 * into ARouter or PageNavigator navigation. Actions that need an account send a logged-out user to
 * the login route first. Content arrives only through refreshData, which is called by
 * pull-to-refresh, by user changes, and by successful pay or redeem results. In onCreate, the
 * binding must be assigned before the refresh listener and the user observer are registered,
 * because both lead to binding.bind.
 */
package com.torleren.ui.vip.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.base.app.toRouteUrl
import com.torleren.bean.user.User
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.PrivilegeBig
import com.torleren.bean.vip.UnionMembersBean
import com.torleren.bean.vip.V8VipCenter
import com.torleren.bean.vip.VipGift
import com.torleren.bean.vip.VipLevel
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipRightCenterBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.vip.VipGuideActivity
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.widget.TitlePopupWindow
import kotlinx.coroutines.launch

@Route(path = "/vip/vipCenter")
class VipRightCenterActivity : BaseActivity(), TitlePopupWindow.OnMenuItemClickListener {

    companion object {
        /**
         * PAY_REQUEST_CODE and LOGIN_REQUEST_CODE are both 1. A RESULT_OK from the login screen
         * therefore also matches the pay branch of onActivityResult and triggers a refresh.
         */
        private const val PAY_REQUEST_CODE = 1
        private const val REDEEM_REQUEST_CODE = 2
        private const val LOGIN_REQUEST_CODE = 1
    }

    /**兑换按钮点击*/
    override fun onMenu1Click() {
        /*通过路由进行页面跳转*/
        ARouter.getInstance().build("/vip/redeem").navigation(this, REDEEM_REQUEST_CODE)
    }

    /**交易记录按钮点击*/
    override fun onMenu2Click() {
        // The record page is opened without a request code, so returning from it never triggers a
        // refresh.
        ARouter.getInstance().build("/vip/renewRecord").navigation()
    }

    /**
     * Assigned in onCreate. onOptionsItemSelected reads it, which only happens after the menu
     * exists.
     */
    private lateinit var titlePopup: TitlePopupWindow

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, for example backing out of payment, leaves the screen and this
        // activity's own result unchanged.
        if (resultCode != RESULT_OK) return

        if (requestCode == PAY_REQUEST_CODE || requestCode == REDEEM_REQUEST_CODE) {
            /*刷新*/
            refreshData()
            // Reports RESULT_OK to whoever started this screen, so a caller can tell that a pay or
            // redeem went through.
            setResult(RESULT_OK)
        }
    }

    /**
     * Assigned in onCreate. refreshData calls binding.bind, so nothing may trigger a refresh
     * before this assignment.
     */
    private lateinit var binding: VipRightCenterBinding
    private lateinit var viewBinding: ActivityVipRightCenterBinding

    /**VipCenter数据*/
    private var center: V8VipCenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setActivityContentAndBind(R.layout.activity_vip_right_center, ActivityVipRightCenterBinding::bind)
        titlePopup = object : TitlePopupWindow(
            this,
            this,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ) {}
        titlePopup.addItem("兑换会员")
        titlePopup.addItem("交易记录")
        binding = object : VipRightCenterBinding(this@VipRightCenterActivity, viewBinding) {
            override fun onFeatureSelected(equity: NewVipFeaturedStatusEquity) {
                // The equity's title and page are passed straight on, with an empty string in the
                // third argument.
                PageNavigator.navigate(this@VipRightCenterActivity, equity.title, "", equity.page)
            }


            /*需要登录操作的一律走登录流程*/
            override fun onPrivilegeSelected(big: PrivilegeBig) {
                /*如果没有登录，就先去登录*/
                if (ServiceLocator.userHolder.currentUser() == null) {
                    // Uses request code 1, so a successful login returns through onActivityResult
                    // and reloads the centre.
                    ARouter.getInstance().build("/user/loginImpl").navigation(this@VipRightCenterActivity, LOGIN_REQUEST_CODE)
                    return
                }
                // A privilege with no page does nothing once the user is logged in.
                val page = big.page ?: return
                // Pay and upgrade targets are compared against their route URLs. A match is parsed
                // into a Uri so ARouter resolves it and the result returns with code 1, which
                // refreshes on success. Any other page goes through PageNavigator with no result.
                if (page.startsWith("/vip/pay".toRouteUrl()) || page.startsWith(
                        "/vip/upgrade".toRouteUrl()
                    )
                ) {
                    /*支付、升级页面走路由*/
                    val path = Uri.parse(page)
                    ARouter.getInstance().build(path).navigation(this@VipRightCenterActivity, LOGIN_REQUEST_CODE)
                } else {
                    /*普通页面直接跳转*/
                    PageNavigator.navigate(this@VipRightCenterActivity, big.name, "", big.page)
                }
            }

            /**跳转权益说明*/
            override fun onPrivilegeSelected(level: VipLevel, all: PrivilegeAll) {
                // The summary page receives both the level id and the privilege id, so it can show
                // this privilege for that level.
                ARouter.getInstance().build("/vip/right/summary").withInt("id", level.id).withInt("vipRightId", all.id)
                    .navigation()
            }

            /*联合会员点击*/
            override fun onUnionMemberSelected(bean: UnionMembersBean) {
                ARouter.getInstance().build("/view/webView").withString("url", bean.page).navigation()
            }

            // Follows the same login check and the same pay/upgrade routing as
            // onPrivilegeSelected, using the gift's page and name.
            override fun onGiftSelected(gift: VipGift) {
                /*如果没有登录，就先去登录*/
                if (ServiceLocator.userHolder.currentUser() == null) {
                    ARouter.getInstance().build("/user/loginImpl").navigation(this@VipRightCenterActivity, LOGIN_REQUEST_CODE)
                    return
                }
                val page = gift.page ?: return
                if (page.startsWith("/vip/pay".toRouteUrl()) || page.startsWith(
                        "/vip/upgrade".toRouteUrl()
                    )
                ) {
                    /*支付、升级页面走路由*/
                    val path = Uri.parse(page)
                    ARouter.getInstance().build(path).navigation(this@VipRightCenterActivity, LOGIN_REQUEST_CODE)
                } else {
                    /*普通页面直接跳转*/
                    PageNavigator.navigate(this@VipRightCenterActivity, gift.name, "", gift.page)
                }
            }

            override fun onClose() {
                // Opens redeem without a request code. Unlike the menu's redeem entry, a
                // redemption made from here does not refresh this screen on return.
                ARouter.getInstance().build("/vip/redeem").navigation()
            }

            /**会员套餐点击，点击后去 升级、开通、续费 */
            override fun onPurchase(@StringRes actionRes: Int, level: VipLevel) {
                // The login branch and the when are alternatives, so a logged-out tap never
                // reaches any purchase route.
                if (ServiceLocator.userHolder.currentUser() == null) {
                    /*如果没有登录就先登录*/
                    ARouter.getInstance().build("/user/loginImpl").navigation(this@VipRightCenterActivity, LOGIN_REQUEST_CODE)
                } else when (actionRes) {
                    // Buy and renew send the whole level as a parcelable, while upgrade sends only
                    // its id. All three use PAY_REQUEST_CODE, so a successful result reloads the
                    // centre.
                    R.string.vipRightCenter_buy, R.string.vipRightCenter_renew -> {
                        /*开通、续费的走支付*/
                        ARouter.getInstance().build("/vip/pay").withParcelable("detail", level.toParcelable())
                            .navigation(this@VipRightCenterActivity, PAY_REQUEST_CODE)
                    }
                    R.string.vipRightCenter_update -> {
                        ARouter.getInstance().build("/vip/upgrade").withInt("id", level.id)
                            .navigation(this@VipRightCenterActivity, PAY_REQUEST_CODE)
                    }
                    // This label only navigates to the level's page and expects no result. Any
                    // actionRes outside these four strings is ignored.
                    R.string.vipRightCenter_mustVip -> {
                        PageNavigator.navigate(this@VipRightCenterActivity, level.page)
                    }
                }
            }

            override fun onLinkClick(isExternal: Boolean, message: String) {
                // When isExternal is true, the message is treated as a navigation target.
                // Otherwise it is shown as plain text in a dialog with a single OK button.
                if (isExternal) {
                    PageNavigator.navigate(this@VipRightCenterActivity, message)
                } else {
                    AlertDialog.Builder(this@VipRightCenterActivity)
                        .setMessage(message).setPositiveButton(android.R.string.ok, null).show()
                }
            }

            override fun onHeaderClicked() {
                // Started without a request code. A login made here reaches the screen through the
                // user LiveData observer instead of onActivityResult.
                ARouter.getInstance().build("/user/loginImpl").navigation()
            }
        }

        // The guide highlights the banner pager with its own overlay layout.
        showGuide()


        viewBinding.refresher.setOnRefreshListener { onPullRefresh() }

        // Observing user changes also covers the first load: LiveData hands its current value, if
        // any, to a new observer once the activity is started.
        ServiceLocator.userHolder.userLiveData.observe(this, Observer(this::onUserChanged))
    }

    private fun onPullRefresh() {
        refreshData()
    }

    private fun onUserChanged(user: User?) {
        // A callback that arrives while the activity is finishing starts no request. One that
        // arrives during a pull-to-refresh is dropped, because that refresh is already loading.
        if (isFinishing) return
        if (!viewBinding.refresher.isRefreshing)
            refreshData()
    }

    /**显示newGuide*/
    private fun showGuide() {
        val guide = com.app.hubert.guide.NewbieGuide.with(this).setLabel("guide1")
        guide.addGuidePage(
            com.app.hubert.guide.model.GuidePage.newInstance()
                .addHighLight(viewBinding.vpBanner)
                .setLayoutRes(R.layout.view_vip_right_guide)
        ).show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vip_center, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_record -> {
                titlePopup.showAtAnchor(viewBinding.toolbar)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**刷新数据*/
    fun refreshData() {
        // The spinner is shown before the coroutine starts. It is hidden again at the end whether
        // or not a result came back.
        viewBinding.refresher.isRefreshing = true
        CoroutineScopes.lifecycleScope(this).launch {
            // A null result skips storing and binding, so the previously bound content stays on
            // screen.
            ServiceLocator.vipApi.getNewMemberCenter().awaitLocalResult()?.let {
                center = it
                // A non-zero prompt opens VipGuideActivity with that prompt as "id". This happens
                // before the new data is bound.
                if (it.prompt != 0){
                    startActivity(Intent(this@VipRightCenterActivity, VipGuideActivity::class.java).putExtra("id", it.prompt))
                }
                binding.bind(it)
            }
            viewBinding.refresher.isRefreshing = false
        }
    }
}
