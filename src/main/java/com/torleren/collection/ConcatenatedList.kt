package com.torleren.collection

class ConcatenatedList<E : Any>(vararg lists: List<E>) : AbstractList<E>() {

    private val lists: Array<out List<E>> = lists

    /**
     * Element access across the concatenated lists.
     *
     * @param [index] element index.
     */
    override fun get(index: Int): E {
        // Subtracts each list's size until the offset falls inside one. With sizes [2, 3], index 3
        // reads the second list at offset 1.
        var offset = index
        lists.forEach { l ->
            (l.size > offset).apply {
                if (this) {
                    return l[offset]
                } else offset -= l.size
            }
        }
        throw IndexOutOfBoundsException("Index: $index, Size: $size")
    }

    /**
     * Total size of all concatenated lists.
     */
    override val size: Int
        get() = lists.map { it.size }.sum()
}
