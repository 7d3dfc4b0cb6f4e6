package app.wrappers

import kotlin.reflect.jvm.internal.impl.types.c0_2

/**
 * A typed element that also exposes a typeValue.
 */
interface TypeProvider: TypedElement {
    val typeValue: c0_2
}
