package com.torleren.util

import com.torleren.lib_ad.DeviceInfoUtil

/**
 * The id that names this device where no user is signed in (the live room's viewer id): the
 * device's Android id, or an empty text while it can't be read.
 */
fun id(): String = DeviceInfoUtil.androidId.orEmpty()
