/*
 * Extension functions that turn a Parcelable.Creator into an array, list or single-value
 * serializer and wrap it in a CachedSerializer. The version code is passed to CachedSerializer
 * unchanged.
 */
package com.torleren.module

import android.os.Parcelable

fun <T : Parcelable> Parcelable.Creator<T>.cachedParcelableArray(versionCodeInt: Long) =
    ParcelableArraySerializer(
        this
    ).asCachedSerializer(versionCodeInt)

fun <T : Parcelable> Parcelable.Creator<T>.cachedParcelableList(versionCodeInt: Long) =
    (ParcelableListSerializer(
        this
    )).asCachedSerializer(versionCodeInt)

fun <T : Parcelable> Parcelable.Creator<T>.cachedParcelable(versionCodeInt: Long) =
    ParcelableSerializer(this).asCachedSerializer(versionCodeInt)

// Reuses the serializer as is when it already is a cached one
fun <T> JsonSerializer<T>.asCachedSerializer(versionCodeInt: Long): CachedSerializer<T> =
    (this as? CachedSerializer<T>) ?: (CachedSerializer<T>(this, versionCodeInt))
