/*
 * A TypedElement that exposes its KotlinType through typeValue.
 */
package app.wrappers

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeProvider: TypedElement {
    val typeValue: KotlinType
}
