/*
 * Declares a single callback that receives a Uri.
 */
package com.torleren.ui.main

import android.net.Uri

/**
 * Uri监听器。
 */
interface UriListener {

    fun onUri(uri: Uri)
}
