package com.torleren.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torleren.bean.launcher.Launcher

/**
 * The launcher shown again when the app comes back from the background (LaunchAdLifecycleCallbacks).
 * Plays the splash without the start steps and returns to the screen underneath.
 */
open class AwakenActivity : BaseWelcomeActivity<BaseWelcomePresenter<WelcomeNavigator>>(), WelcomeNavigator {

    override val presenter by lazy {
        BaseWelcomePresenter<WelcomeNavigator>(this, this).apply {
            launcher = intent.getParcelableExtra(LAUNCHER_KEY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        waitForFrame()
    }

    override fun navigateNext() {
        finish()
    }

    companion object {
        const val LAUNCHER_KEY = "launcher"

        fun newIntent(context: Context, launcher: Launcher): Intent =
            Intent(context, AwakenActivity::class.java).putExtra(LAUNCHER_KEY, launcher)
    }
}
