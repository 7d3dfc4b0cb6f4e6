/*
 * Marker annotation with no members; SOURCE retention keeps it out of bytecode and reflection.
 */
package com.torleren.bean.ticket

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.PROPERTY_GETTER
)
@Retention(AnnotationRetention.SOURCE)
annotation class PayType
