package app.wrappers

import kotlin.reflect.jvm.internal.impl.descriptors.e_2

/**
 * A typed element backed by a single descriptor.
 */
interface DescriptorProvider: TypedElement {
    val descriptor: e_2
}
