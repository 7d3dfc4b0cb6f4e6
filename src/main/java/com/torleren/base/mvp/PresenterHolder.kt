package com.torleren.base.mvp

/**
 * Keeps the presenters bound to it and destroys them with itself.
 */
interface PresenterHolder {
    fun addPresenter(presenter: BasePresenter<*>)
}
