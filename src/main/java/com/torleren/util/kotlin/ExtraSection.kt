package com.torleren.util.kotlin

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

/**
 * The item a detail screen opens: the Parcelable "detail" extra when the caller passed one,
 * otherwise one made by factory from the "id" extra or the route link's id query; null when neither is there.
 */
inline fun <reified T : Parcelable> Activity.extraSection(factory: (id: Int) -> T): T? = intent.extraSection(factory)

/** The same read from an intent that a view model keeps. */
inline fun <reified T : Parcelable> Intent.extraSection(factory: (id: Int) -> T): T? {
    getParcelableExtra<T>("detail")?.let { return it }
    val id = getIntParam("id") ?: 0
    return if (id != 0) factory(id) else null
}
