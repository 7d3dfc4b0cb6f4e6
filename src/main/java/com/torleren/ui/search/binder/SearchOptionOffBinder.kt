package com.torleren.ui.search.binder

/**
 * Fixes the SearchOptionBinder flag to false. SearchOptionOnBinder is the same binder with true.
 */
abstract class SearchOptionOffBinder : SearchOptionBinder(false)
