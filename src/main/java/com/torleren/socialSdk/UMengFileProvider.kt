package com.torleren.socialSdk

import androidx.core.content.FileProvider

/**
 * 友盟分享的FileProvider
 */
internal class UMengFileProvider : FileProvider()
