/*
 * Fetches the V9 navigation from the main API and mirrors it in a JSON file under filesDir;
 * getNavigation reads that file back.
 */
package com.torleren.module

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.torleren.bean.main.MainV9Navigation
import com.torleren.component_main.MainApiHolder
import com.torleren.retrofitUtil.awaitLocalResult

object MainV9NavigationCache :
    LocalJsonCache<MainV9Navigation>(
        TypedJsonSerializer(type = object : TypeToken<MainV9Navigation>() {}.type),
        "mainV9Navigation.json"
    ) {

    fun getNavigation(context: Context): MainV9Navigation? = load(context)

    private fun updateNavigation(context: Context, navigation: MainV9Navigation?) {
        // A null fetch result deletes the stored file, so getNavigation then returns null.
        if (navigation == null) {
            clear(context)
        } else {
            save(context, navigation)
        }
    }

    suspend fun fetchNavigation(context: Context) {
        // The file changes only after the awaited call returns.
        val config = MainApiHolder.getMainApi().fetchNavigation().awaitLocalResult()
        updateNavigation(context, config)
    }
}
