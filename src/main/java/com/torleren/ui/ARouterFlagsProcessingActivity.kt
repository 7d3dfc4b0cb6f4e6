/*
 * Runs a chain of gates before opening a target page. checkAndNavigate opens the first unmet gate
 * (login, bound mobile, valid VIP) for a result. onActivityResult reruns the checks on RESULT_OK
 * and ends the chain on any other result. When no gate is left, it opens the target path with the
 * forwarded bundle and finishes once that navigation completes. A progress dialog stays up for the
 * whole chain.
 */
package com.torleren.ui

import app.analytics.TrackedPage
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.user.User
import com.torleren.module.RoomEnterReporter
import com.torleren.module.UserHolder
import com.torleren.util.ActivityStack
import com.torleren.util.kotlin.IntExtraDelegate
import com.torleren.util.kotlin.ObjectExtraDelegate
import com.torleren.util.kotlin.PreferenceProperty
import com.torleren.util.kotlin.hasAllFlags

/**
 * 跳转前依次处理登录、绑定手机号、vip校验的界面，校验通过后跳转到最终页面。
 * */
@Route(path = "/common/flagsProcessor")
class ARouterFlagsProcessingActivity : StatisticsActivity(), TrackedPage {

    private val userHolder: UserHolder by lazy { ServiceLocator.userHolder }

    /**
     * Bit mask set by the caller. The masks tested below nest: 14 holds every bit of 6, and 6
     * holds every bit of 2.
     */
    private val flagProcessorFlag by IntExtraDelegate("flags")

    /**
     * Defaults to -1, which the final navigation treats as "no caller flags" and replaces with
     * FLAG_ACTIVITY_FORWARD_RESULT alone, since ORing anything into -1 would still leave every bit
     * set.
     */
    private val intentFlag by IntExtraDelegate("intentFlags", -1)

    private val finalPath by PreferenceProperty("path")

    private val bundle: Bundle? by ObjectExtraDelegate("bundle")

    private var progressDialog: ProgressDialog? = null

    override fun getPageId(): String? {
        return RoomEnterReporter.getPageName(ActivityStack.find(this))
    }

    /**
     * The dialog is dismissed before super so its window does not outlive the activity.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressDialog(this).apply {
            setMessage("Waiting...")
        }
        progressDialog?.show()
        checkAndNavigate()
    }

    private fun checkAndNavigate() {
        val user: User? = userHolder.user

        //未检查项目合集
        val uncheckedFlags: List<Boolean> = listOf(
            flagProcessorFlag.hasAllFlags(2) && user == null,
            flagProcessorFlag.hasAllFlags(6) && (user == null || !user.hasMobile()),
            flagProcessorFlag.hasAllFlags(14) && (user == null || !user.isVipValid()),
        )

        // The first true entry wins, in list order. With mask 14 and no user, all three are true
        // but only login opens; after it returns RESULT_OK, the checks run again against the
        // updated user. Gates open with their own request codes so their answers reach
        // onActivityResult. The final page opens with request code -1 plus
        // FLAG_ACTIVITY_FORWARD_RESULT, so its result goes to whoever started this screen.
        when {
            //登录校验
            uncheckedFlags[0] -> ARouter.getInstance()
                .build("/user/loginImpl")
                .greenChannel()
                .navigation(this, REQUEST_LOGIN)

            //手机号校验
            uncheckedFlags[1] -> ARouter.getInstance()
                .build("/user/bindMobile")
                .greenChannel()
                .navigation(this, REQUEST_BIND_MOBILE)

            //vip状态校验
            uncheckedFlags[2] -> ARouter.getInstance()
                .build("/vip/vipCenter")
                .greenChannel()
                .navigation(this, REQUEST_VIP)

            else -> {
                //检查成功 最终跳转
                ARouter.getInstance().build(finalPath)
                    .with(bundle)
                    .withFlags(intentFlag)
                    .withFlags(if (intentFlag == -1) Intent.FLAG_ACTIVITY_FORWARD_RESULT else intentFlag or Intent.FLAG_ACTIVITY_FORWARD_RESULT)   //把结果转交给发起跳转的界面
                    .navigation(this, -1, object : NavigationCallback {
                        override fun onFound(postcard: Postcard) {
                        }

                        // The screen finishes whether the target arrives, is interrupted or is not
                        // found.
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }

                        override fun onInterrupt(postcard: Postcard) {
                            finish()
                        }

                        override fun onLost(postcard: Postcard) {
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * 由于后续需要做多次跳转校验，因此此处使用单独的requestCode，便于执行下次校验
     * */
    companion object {
        private const val REQUEST_LOGIN = 0x0
        private const val REQUEST_BIND_MOBILE = 0x01
        private const val REQUEST_VIP = 0x02
    }

    /**
     * 统一返回值处理
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored. Any non-OK result from a gate, such as
        // backing out of login, ends the whole chain.
        if (requestCode == REQUEST_LOGIN || requestCode == REQUEST_BIND_MOBILE || requestCode == REQUEST_VIP) {
            when (resultCode) {
                Activity.RESULT_OK -> checkAndNavigate()
                else -> finish()
            }
        }
    }
}
