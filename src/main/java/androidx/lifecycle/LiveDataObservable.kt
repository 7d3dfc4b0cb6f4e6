package androidx.lifecycle

import androidx.databinding.ObservableInt

/** An [ObservableInt] that holds [initial] until this LiveData has a value, then each value while [owner] is started. */
fun LiveData<Int>.toObserver(owner: LifecycleOwner, initial: Int): ObservableInt =
    ObservableInt(initial).also { observable -> observe(owner) { observable.set(it) } }
