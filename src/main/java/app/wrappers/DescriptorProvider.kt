/*
 * A TypedElement that exposes the ClassDescriptor it stands for.
 */
package app.wrappers

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface DescriptorProvider: TypedElement {
    val descriptor: ClassDescriptor
}
