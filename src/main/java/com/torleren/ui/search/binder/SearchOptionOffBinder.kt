package com.torleren.ui.search.binder

/**
 * Fixes the LiveSpeechBinder flag to false. SearchOptionOnBinder is the same binder with true.
 */
abstract class SearchOptionOffBinder : LiveSpeechBinder(false)
