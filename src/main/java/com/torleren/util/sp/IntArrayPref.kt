/*
 * Stores an IntArray as one comma-joined string through a String delegate and splits it back into
 * numbers on read.
 */
package com.torleren.util.sp

/**
 * Pref IntArray 委托
 *
 * 这里使用StringPref加上工具方法，自行转换String到IntArray。
 * 无法解析的元素读为-1。
 */
class IntArrayPref(spSaver: AbsSpSaver.NamedSpDelegate<String?>) :
    ConvertingSpValue<String?, IntArray>(spSaver) {

    constructor(name: String) : this(StringPref(name))

    override fun serialize(value: IntArray): String = value.joinToString(",")

    /**
     * For example, "3,x,5" reads as [3, -1, 5]. An empty array serializes to "", which reads back
     * as an empty array.
     */
    override fun deserialize(value: String?): IntArray =
        if (value.isNullOrBlank()) intArrayOf() else value.split(",").map { it.toIntOrNull() ?: -1 }
            .toIntArray()
}
