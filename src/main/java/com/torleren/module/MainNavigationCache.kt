/*
 * Keeps the main navigation config as Gson-typed JSON under filesDir. Each update that carries a
 * config also warms the image cache with its tab bar images.
 */
package com.torleren.module

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.util.glide.requestManagerFor

object MainNavigationCache :
    LocalJsonCache<MainNavigationConfig>(
        TypedJsonSerializer(type = object : TypeToken<MainNavigationConfig>() {}.type),
        "mainNavigationCfg.json"
    ) {

    fun getNavigation(context: Context): MainNavigationConfig? = load(context)

    fun updateNavigation(context: Context, navigation: MainNavigationConfig?) {
        // A null config deletes the stored file instead of saving.
        if (navigation == null) {
            clear(context)
        } else {
            save(context, navigation)
            preloadTabbarImages(context, navigation)
        }
    }

    private fun preloadTabbarImages(context: Context, navigation: MainNavigationConfig) {
        val requestManager = context.applicationContext.requestManagerFor()
        // Three images per tab item plus the bar background, so two items give seven entries; null
        // entries are skipped below.
        val urls =
            navigation.tabbarItems?.flatMap {
                listOf(
                    it.image,
                    it.selectedImage,
                    it.scrollImage
                )
            }.orEmpty() + navigation.tabbarBg?.backgroundImage
        // Downloads are submitted and not awaited.
        urls.forEach { url ->
            if (url != null) {
                requestManager.downloadOnly().load(url).submit()
            }
        }
    }
}
