/*
 * Singleton network flavor that returns one fixed API base URL.
 */
package com.torleren.util.flavors

object AppNetworkFlavors : NetworkFlavors() {

    override fun getApiUrl(): String = "https://sentry.app.example/"
}
