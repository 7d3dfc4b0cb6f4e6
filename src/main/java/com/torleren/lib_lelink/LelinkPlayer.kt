package com.torleren.lib_lelink

import com.hpplay.sdk.source.api.LelinkSourceSDK

/**
 * 投屏播放控制器: the cast player that [LelinkController.player] hands out, over the SDK it was
 * made with.
 */
class LelinkPlayer(val sdk: LelinkSourceSDK)
