package com.torleren.base.mvp

/** The view side of a presenter: what a [BasePresenter] drives. */
interface BaseContract
