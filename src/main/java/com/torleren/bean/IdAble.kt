/*
 * Extends IdGetter so the id can be reassigned, not just read.
 */
package com.torleren.bean

/**
 * 可更新id的
 */
interface IdAble : IdGetter {
    override var id: Int
}
