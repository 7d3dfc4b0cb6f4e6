package app.wrappers

/**
 * An element that stands for a type: the base of DescriptorProvider and TypeProvider.
 */
interface TypedElement
