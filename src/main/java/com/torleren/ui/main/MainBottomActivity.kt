/*
 * Concrete main screen that queues start-up screens, reports the current tab's page id and reacts
 * to incoming URIs. handleStartupQueue runs from the base onCreate. It first starts any wrapped
 * pending intent, then queues the update notice and the guide synchronously. A lifecycle coroutine
 * adds the questionnaire and the ad to the same queue later, once their requests return. A deep
 * link on the launch intent only marks the recommend tab as selected, while later intents are
 * routed through MainNavigator.
 */
package com.torleren.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.TrackedPage
import com.torleren.base.app.PangleAdLoader
import com.torleren.base.app.ServiceLocator
import com.torleren.base.app.showAd
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.result.LocalResult
import com.torleren.module.ChangelogStore
import com.torleren.retrofitUtil.awaitToLocalResult
import com.torleren.ui.preference.update.UpdateNotifyActivity
import com.torleren.ui.welcome.guide.GuideActivity
import com.torleren.ui.welcome.questionnaire.InitQuestionnaireActivity
import com.torleren.util.ActivityIntentQueue
import com.torleren.util.DoubleBackToExitCallback
import com.torleren.util.flavors.LauncherActivity
import com.torleren.util.kotlin.FragmentPagerUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

class MainBottomActivity : BaseMainBottomActivity(), TrackedPage, UriListener, LauncherActivity {

    override fun getPageId(): String? {

        // Returns null when no fragment is found at the current position, and falls back to the
        // fragment's class name when it is not a TrackedPage.
        return FragmentPagerUtil.findFragment(binding.vpContent, supportFragmentManager, binding.vpContent.currentItem)?.let {
            if (it is TrackedPage) it.getPageId()
            else it::class.java.name
        }
    }

    override fun handleStartupQueue() {
        intent.getParcelableExtra<Intent?>("pendingIntent")?.also { startActivity(it) }
        val activityIntentQueue = ActivityIntentQueue()
        // This block suspends on network calls, so its entries are queued only after those calls
        // return. A non-success result, or an empty question list, skips the questionnaire.
        CoroutineScopes.lifecycleScope(this).launch {
            val result = ServiceLocator.mainApi.getLauncherHobbies().awaitToLocalResult()
            if (result is LocalResult.Success) {
                if (result.content.questions.isNotEmpty()) {
                    val questionnaireActivity = InitQuestionnaireActivity.createIntent(this@MainBottomActivity, result.content)
                    activityIntentQueue.enqueueForResult(questionnaireActivity).attachToManager(supportFragmentManager)
                }
            }
            val activity = this@MainBottomActivity
            // The ad is queued only if a request is produced and then renders; a null at either
            // step drops the ad.
            PangleAdLoader.requestCouponAd(
                activity,
                1,
                PangleAdLoader.interactionRequest
            )
                ?.awaitRenderSuccess()
                ?.also {
                    activityIntentQueue.showAd(activity, it).attachToManager(
                        activity.supportFragmentManager
                    )
                }
        }
        if (ChangelogStore(this).shouldShowUpdateNotice()) {
            activityIntentQueue.enqueueForResult(Intent(this, UpdateNotifyActivity::class.java))
        }
        if (GuideActivity.shouldShowGuide(this)) {
            activityIntentQueue.enqueueForResult(Intent(this, GuideActivity::class.java))
        }
        activityIntentQueue.attachToManager(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoubleBackToExitCallback.install(this)
        // Only the launch intent's data reaches onUri; later intents are handled by onNewIntent
        // instead.
        intent.data?.also { onUri(it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, so the previous intent stays current.
        intent ?: return
        setIntent(intent)
        intent.data?.also { data ->
            MainNavigator.openMainPage(this@MainBottomActivity, data)
        }
    }

    override fun onUri(uri: Uri) {
        // Only a URI whose first path segment is "index" selects the recommend tab; an empty path
        // yields null, and nothing changes.
        if (uri.pathSegments.getOrNull(0) == "index") {
            binding.includeRecommend.root.isSelected = true
        }
    }

}
