package com.torleren.base.mvp

/** A screen that keeps its presenters and ends them with itself. */
interface PresenterHolder {
    fun addPresenter(presenter: BasePresenter<*>)
}
