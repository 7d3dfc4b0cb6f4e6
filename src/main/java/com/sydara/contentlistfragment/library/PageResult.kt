package com.sydara.contentlistfragment.library

/** One page of a list request: its content, null where the request gave none. */
interface PageResult<T> {
    val content: T?
}
