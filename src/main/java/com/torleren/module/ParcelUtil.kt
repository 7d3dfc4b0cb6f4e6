package com.torleren.module

import android.os.Parcel
import android.os.Parcelable

/** Turns Parcelables into bytes and back, for the caches on disk. */
object ParcelUtil {
    fun <T : Parcelable> marshall(obj: Array<T>): ByteArray = withParcel { it.writeTypedArray(obj, 0); it.marshall() }

    fun <T : Parcelable> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): Array<T>? =
        withParcel { parcel -> parcel.unmarshall(bytes, 0, bytes.size); parcel.setDataPosition(0); parcel.createTypedArray(creator) }

    fun <T : Parcelable> marshallList(list: List<T>): ByteArray = withParcel { it.writeTypedList(list); it.marshall() }

    fun <T : Parcelable> unmarshallList(bytes: ByteArray, creator: Parcelable.Creator<T>): List<T>? =
        withParcel { parcel -> parcel.unmarshall(bytes, 0, bytes.size); parcel.setDataPosition(0); parcel.createTypedArrayList(creator) }

    private inline fun <R> withParcel(block: (Parcel) -> R): R {
        val parcel = Parcel.obtain()
        try {
            return block(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
