package com.torleren.module

import com.torleren.bean.IdGetter

/** The last position of each item in this process, keyed by its type and id, as [BasePlayRecorder] starts and saves it. */
object PlayProgressCache {
    private val positions = HashMap<Pair<Class<*>, Int>, Long>()

    fun onStart(getter: IdGetter, progress: Long) = onSave(getter, progress)

    fun onSave(getter: IdGetter, progress: Long) {
        positions[getter.javaClass to getter.id] = progress
    }
}
