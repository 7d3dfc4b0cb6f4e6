package com.torleren.ui.welcome

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torleren.base.app.MainNavigator
import com.torleren.base.app.SdkInitializer
import com.torleren.base.app.ServiceLocator
import com.torleren.base.mvp.BaseContract
import com.torleren.module.ChangelogStore
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * Splash presenter: fetches the launcher while the zoom animation runs, so that [launcher] is set
 * when the animation ends. A failed fetch leaves it null and the splash moves on. Beside it, the
 * launcher config's update notice is kept for the main screen, its tab bar handed to the main
 * provider, and the main screen prepared.
 */
class WelcomePresenter(
    lifecycleOwner: LifecycleOwner,
    contract: BaseContract,
    private val activity: Activity
) : BaseWelcomePresenter<BaseContract>(lifecycleOwner, contract) {

    fun onZoomAnimationStarted(context: Context) {
        lifecycleScope.launch {
            launcher = try {
                ServiceLocator.launcherApi.fetchLauncher().await().content
            } catch (e: Exception) {
                null
            }?.takeUnless { activity.isFinishing }
        }
        lifecycleScope.launch {
            val mainNavigator = SdkInitializer.router.build("/main/iProvider").navigation() as MainNavigator
            try {
                ServiceLocator.mainApi.getLauncherConfig().await().content?.let { config ->
                    ChangelogStore(context).save(config.changeLog)
                    mainNavigator.applyConfig(context, config.tabbar_config)
                }
            } catch (e: Exception) {
                // Without the config the main screen keeps what an earlier start stored.
            }
            mainNavigator.prepareMain(context)
        }
    }
}
