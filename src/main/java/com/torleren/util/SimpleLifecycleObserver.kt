package com.torleren.util

import androidx.lifecycle.DefaultLifecycleObserver

/** A lifecycle observer that overrides only the events it needs. */
open class SimpleLifecycleObserver : DefaultLifecycleObserver
