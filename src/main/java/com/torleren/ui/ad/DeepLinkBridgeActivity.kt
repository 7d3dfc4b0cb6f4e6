/*
 * Opens an ad's deep link from a pass-through activity and falls back to the ad's own renderer
 * when the link cannot be opened. Callers build the launch intent with buildIntent, which packs
 * the ad and the deep-link intent as extras. onCreate reads both back, tries the link through
 * DeepLinkOpener, and passes the result to handleUnopenedAd.
 */
package com.torleren.ui.ad

import com.torleren.lib_ad.AdProviderRegistry
import com.torleren.lib_ad.internal.AdRenderer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.torleren.util.DeepLinkOpener

/**
 * 打开广告DeepLink的中转页.
 */
class DeepLinkBridgeActivity<T : Parcelable> : AppCompatActivity() {

    companion object {

        /**
         * Extra keys shared by buildIntent and onCreate, so both sides must use the same
         * constants.
         */
        const val platformAdKey = "platformAd"
        const val intentKey = "intent"

        @JvmStatic
        fun <T : Parcelable> buildIntent(context: Context, platformAd: T, deepLinkIntent: Intent): Intent {
            return Intent(context, DeepLinkBridgeActivity::class.java).apply {
                putExtra(platformAdKey, platformAd)
                putExtra(intentKey, deepLinkIntent)
            }
        }
    }

    /**
     * Looks up the renderer registered for the ad's runtime class and shows the ad only when the
     * deep link was not opened.
     */
    private fun handleUnopenedAd(opened: Boolean, adData: T) {
        // 当DeepLink是当前app可以打开，则不做后续处理
        if (opened) {
            return
        }
        // A missing map entry or a null loader makes the safe call do nothing.
        @Suppress("UNCHECKED_CAST")
        (AdProviderRegistry.platformMap[adData::class.java]?.loader as AdRenderer<T>?)?.show(this, adData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deepLinkIntent = intent.getParcelableExtra<Intent>(intentKey)
        val adData = intent.getParcelableExtra<Parcelable>(platformAdKey)
        // Finishes early if either extra is missing, so later steps always have both values.
        if (deepLinkIntent == null || adData == null) {
            finish()
            return
        }

        val opened = DeepLinkOpener.openIntent(this, deepLinkIntent)
        @Suppress("UNCHECKED_CAST")
        val ad = adData as T
        handleUnopenedAd(opened, ad)
    }
}
