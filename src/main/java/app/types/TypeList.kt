/*
 * Holds an iterable of items and a ClassDescriptor-to-SimpleType cache created by the given
 * StorageManager, and implements TypeSource.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class TypeList(storage: StorageManager, private val items: Iterable<Any>
): TypeSource {

    private val cache: CacheWithNotNullValues<ClassDescriptor, SimpleType> = storage.createCacheWithNotNullValues()
}
