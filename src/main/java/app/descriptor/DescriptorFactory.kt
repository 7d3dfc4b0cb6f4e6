/*
 * Single-method factory that builds a ScopedDescriptor from a given DescriptorScope.
 */
package app.descriptor

import app.scope.DescriptorScope

fun interface DescriptorFactory {
    fun createScope(source: DescriptorScope): ScopedDescriptor
}
