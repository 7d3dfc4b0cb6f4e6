package com.torleren.util.kotlin

import android.os.Bundle
import android.os.Parcelable

/** Bundle helpers for fragment arguments. */
object BundleUtils {

    /** Whether both bundles hold the same keys with equal values, nested bundles compared the same way. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun bundleEquals(a: Bundle, b: Bundle): Boolean {
        if (a.size() != b.size() || a.keySet() != b.keySet()) return false
        return a.keySet().all { key ->
            val x = a.get(key)
            val y = b.get(key)
            if (x is Bundle && y is Bundle) bundleEquals(x, y) else x == y
        }
    }

    @JvmStatic
    fun <T : Parcelable> putParcelableList(bundle: Bundle, key: String, list: List<T>) {
        bundle.putParcelableArrayList(key, ArrayList(list))
    }
}
