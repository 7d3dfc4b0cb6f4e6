package com.torleren.util

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A [DefaultLifecycleObserver] to extend, overriding only the events needed.
 */
open class SimpleLifecycleObserver : DefaultLifecycleObserver
