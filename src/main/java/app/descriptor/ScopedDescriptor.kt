package app.descriptor

import app.scope.DescriptorScope
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

/**
 * A SourceElement that also carries a DescriptorScope.
 */
interface ScopedDescriptor : SourceElement {
    val scope: DescriptorScope
}
