package app.descriptor

import app.scope.DescriptorScope
import kotlin.reflect.jvm.internal.impl.descriptors.w0_2

/**
 * A w0_2 that also carries a DescriptorScope.
 */
interface ScopedDescriptor : w0_2 {
    val scope: DescriptorScope
}
