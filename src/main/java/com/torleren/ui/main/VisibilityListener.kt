/*
 * Callback for pages that are told when they become shown or hidden.
 */
package com.torleren.ui.main

interface VisibilityListener {
  fun onVisibilityChanged(isVisible: Boolean)
}
