package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.n_2
import kotlin.reflect.jvm.internal.impl.types.k0_2

class TypeList(storage: n_2, private val items: Iterable<Any>
): TypeSource {

    /**
     * Built once per instance from the given storage.
     */
    private val cache: b_2<e_2, k0_2> = storage.f()
}
