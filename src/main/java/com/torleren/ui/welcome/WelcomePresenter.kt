package com.torleren.ui.welcome

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torleren.base.app.ServiceLocator
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * Splash presenter: fetches the launcher while the zoom animation runs, so that [launcher] is set
 * when the animation ends. A failed fetch leaves it null and the splash moves on.
 */
class WelcomePresenter(
    lifecycleOwner: LifecycleOwner,
    contract: WelcomeNavigator,
    private val activity: Activity
) : BaseWelcomePresenter<WelcomeNavigator>(lifecycleOwner, contract) {

    fun onZoomAnimationStarted(context: Context) {
        lifecycleScope.launch {
            launcher = try {
                ServiceLocator.apiA.fetchLauncher().await().content
            } catch (e: Exception) {
                null
            }?.takeUnless { activity.isFinishing }
        }
    }
}
