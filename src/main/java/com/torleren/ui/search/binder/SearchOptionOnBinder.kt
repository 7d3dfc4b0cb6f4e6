package com.torleren.ui.search.binder

/**
 * Fixes the LiveSpeechBinder flag to true. SearchOptionOffBinder is the false counterpart.
 */
abstract class SearchOptionOnBinder : LiveSpeechBinder(true)
