/*
 * Contract for types that expose an ad id, which may be null.
 */
package com.torleren.bean

interface AdIdAble {
    val ad_id: String?
}
