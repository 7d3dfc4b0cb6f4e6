package com.torleren.collection

import androidx.recyclerview.widget.RecyclerView

/** A list that reports its own changes to a RecyclerView adapter (see BaseMultiTypeAdapter). */
interface AddListenable<T> {
    fun addDataObserver(observer: RecyclerView.AdapterDataObserver)
}

/** Holds the one observer that an [AddListenable] list reports to. */
interface AdapterObserverHolder : AddListenable<Any> {
    var observer: RecyclerView.AdapterDataObserver?

    override fun addDataObserver(observer: RecyclerView.AdapterDataObserver) {
        this.observer = observer
    }
}
