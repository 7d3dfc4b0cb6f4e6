package com.torleren.ui.welcome

import android.content.Context
import android.content.Intent
import com.torleren.bean.launcher.Launcher

/**
 * The SDK ad with id adId shown when the app comes back from the background, in the launcher's
 * place.
 */
class AwakenAdActivity : AwakenActivity() {

    companion object {
        fun newIntent(context: Context, adId: String): Intent =
            Intent(context, AwakenAdActivity::class.java).putExtra(LAUNCHER_KEY, Launcher(ad_id = adId))
    }
}
