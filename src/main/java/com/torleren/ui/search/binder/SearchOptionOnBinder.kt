package com.torleren.ui.search.binder

/**
 * Fixes the SearchOptionBinder flag to true. SearchOptionOffBinder is the false counterpart.
 */
abstract class SearchOptionOnBinder : SearchOptionBinder(true)
