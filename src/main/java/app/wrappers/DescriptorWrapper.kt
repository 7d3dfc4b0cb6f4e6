/*
 * Wraps a ClassDescriptor as a TypeHolder whose type is the descriptor's default type; equality
 * and hashing depend on the descriptor alone.
 */
package app.wrappers

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class DescriptorWrapper(
    final override val descriptor: ClassDescriptor, root: DescriptorWrapper?
): TypeHolder, DescriptorProvider {

    private val original = descriptor
    private val root: DescriptorWrapper = root ?: this

    override val type: SimpleType
        get() = descriptor.defaultType

    /**
     * Any DescriptorWrapper with the same descriptor counts as equal, whatever its root.
     */
    override fun equals(other: Any?) = descriptor == (other as? DescriptorWrapper)?.descriptor

    override fun hashCode() = descriptor.hashCode()

    override fun toString(): String {
        return "Class{${type}}"
    }
}
