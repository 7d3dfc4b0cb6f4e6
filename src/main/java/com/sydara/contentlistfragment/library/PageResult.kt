package com.sydara.contentlistfragment.library

/**
 * One page of a list as the content-list fragments receive it.
 */
interface PageResult<T> {
    val content: T?
}
