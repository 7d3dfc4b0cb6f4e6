package com.sydara.contentlistfragment.library

/**
 * One page of a list answer: [content] is the page's items, null meaning none.
 */
interface PageResult<T> {
    val content: T?
}
