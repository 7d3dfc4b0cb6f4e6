package com.torleren.base.mvp

/**
 * The view side of a [BasePresenter].
 */
interface BaseContract
