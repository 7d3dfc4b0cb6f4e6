package com.torleren.util.kotlin

import android.os.Bundle

/** The bundle's entries, for the log. */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { get(it) }
