package com.torleren.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.MainProvider
import com.torleren.retrofitUtil.ApiConfig
import com.torleren.util.LogSwitch
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.LauncherActivity

/**
 * Startup order: phone-state checker, then crash-log uploader, then onWelcomeFinished,
 * waitForFrame, navigateNext.
 */
class WelcomeActivity : BaseWelcomeActivity<WelcomePresenter>(),
    WelcomeNavigator,
    PhoneStateListener,
    EmojiVariantManager,
    LauncherActivity {
    /**
     * Defaults to true. createIntent sets false, so that entry just finishes without opening the
     * main page.
     */
    private var needJumpToMain = true

    private fun showCrashLogUploader() {
        supportFragmentManager.beginTransaction().add(CrashLogUploaderFragment(), "CrashLogUploaderFragment")
            .commit()
    }

    private fun shouldShowLauncher(): Boolean {
        val hasUnuploadedCrashLog = LogSwitch.hasUnuploadedCrashLog(this@WelcomeActivity)
        val launcherEnabled = ApiConfig.launcherEnabled
        // True only with no pending crash log and the launcher disabled. The launcher screen is
        // then skipped.
        return !hasUnuploadedCrashLog && !launcherEnabled
    }

    private fun showPhoneStateChecker() {
        supportFragmentManager.beginTransaction().add(PhoneStatePermissionCheckerFragment(), "PhoneStatePermissionCheckerFragment")
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needJumpToMain = intent.getBooleanExtra(needJumpToMainKey, true)
        // Created before the checker fragment is added, which eventually leads to
        // startZoomAnimation using mPresenter.
        mPresenter = WelcomePresenter(this, this, this)
        showPhoneStateChecker()
    }

    override lateinit var mPresenter: WelcomePresenter

    override fun onWelcomeFinished() {
        waitForFrame()
    }

    override fun navigateNext() {
        // Navigation can be reached after the activity is already finishing. Then nothing is
        // started twice.
        if (isDestroyed || isFinishing) {
            return
        }
        if (needJumpToMain) {
            val jumpNext = (ARouter.getInstance().build("/main/iProvider").navigation() as MainProvider).createIntent(this)
            // Calls super to bypass the intent routing in startActivity below.
            super.startActivity(jumpNext)
        }
        finish()
    }

    override fun startActivity(intent: Intent?) {
        val mainNavigator = ARouter.getInstance().build("/main/iProvider").navigation() as MainProvider
        // Intents the main provider handles pass straight through. Others are wrapped as
        // "pendingIntent" when the main page will open.
        if (intent == null || mainNavigator.handleIntent(this, intent)) {
            super.startActivity(intent)
        } else if (needJumpToMain) {
            // Open the main page first and let it forward the requested intent
            val jumpNext = mainNavigator.createIntent(this)
            jumpNext.putExtra("pendingIntent", intent)
            super.startActivity(jumpNext)
        } else {
            super.startActivity(intent)
        }
    }

    override fun startZoomAnimation() {
        super.startZoomAnimation()
        // Passes the application context rather than the activity.
        mPresenter.onZoomAnimationStarted(applicationContext)
    }

    override fun onPhoneStateChecked(result: Boolean) {
        // The permission result is ignored here. The crash-log step always follows.
        showCrashLogUploader()
    }

    override fun waitForFrame() {
        if (shouldShowLauncher()) {
            ToastUtil.show(this, "Debug环境，已跳过启动页，可以去设置中打开")
            navigateNext()
        } else {
            super.waitForFrame()
        }
    }

    companion object {
        private const val needJumpToMainKey = "needJumpToMain"

        fun createIntent(context: Context): Intent {
            return Intent(context, WelcomeActivity::class.java).apply {
                putExtra(needJumpToMainKey, false)
            }
        }
    }
}
