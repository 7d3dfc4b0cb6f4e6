package com.torleren.lib_polyvplayer.player2.player

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The player's state code, told to every observer added with [add] when it changes: 1 preparing,
 * 2 prepared, 3 no live yet, 5 playing, 7 ended, -1 error.
 */
class PptSwapState {
    private val observers = CopyOnWriteArrayList<(Int) -> Unit>()

    var state: Int = 0
        private set

    fun add(observer: (Int) -> Unit) {
        observers.add(observer)
    }

    fun changeState(state: Int) {
        this.state = state
        observers.forEach { it(state) }
    }
}
