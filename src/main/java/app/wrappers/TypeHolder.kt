package app.wrappers

import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * An element that holds a type.
 */
interface TypeHolder : TypedElement {
    val type: SimpleType
}
