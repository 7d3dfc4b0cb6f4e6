/*
 * Declares a callback with a single no-argument method, onPageEvent.
 */
package com.torleren.base.webview

interface WebPageCallback {
    fun onPageEvent()
}
