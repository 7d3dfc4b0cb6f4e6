package com.torleren.util

/** The answer to a permission rationale: ask for the permission, or give up. */
interface PermissionRationale {
    fun proceed()
    fun cancel()
}
