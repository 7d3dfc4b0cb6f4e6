package app.scope

/**
 * The scope that a ScopedDescriptor carries and that a DescriptorFactory builds from.
 */
interface DescriptorScope
