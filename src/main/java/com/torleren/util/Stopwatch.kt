/*
 * Records timed intervals as Nodes: start appends an open node, stop closes the newest one, and
 * data sums the lengths of the merged closed intervals. merge rewrites the shared node list,
 * dropping inverted intervals and nodes absorbed by an earlier one, so reading isEmpty or data
 * changes state.
 */
package com.torleren.util

import android.os.SystemClock
import androidx.annotation.IntRange
import java.util.LinkedList

class Stopwatch {

    /**
     * end is -1 while the interval is open. Equality and hashing use both ends, but ordering uses
     * start alone.
     */
    class Node constructor(override val start: Long, end: Long = -1) :
        Comparable<Node>, ClosedRange<Long> {

        override val endInclusive: Long
            get() = end

        var end: Long = end
            internal set

        override fun equals(other: Any?): Boolean {
            return other is Node && start == other.start && end == other.end
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "Node(start=$start, end=$end)"
        }

        fun copy(start: Long = this.start, end: Long = this.end) = Node(start, end)

        operator fun component1(): Long = start

        operator fun component2(): Long = end

        override fun compareTo(other: Node) = start.compareTo(other.start)
    }

    private val nodes = LinkedList<Node>()

    val isEmpty: Boolean
        get() {
            // Merging first drops inverted nodes, so a list holding only such nodes reads as
            // empty.
            merge()
            return nodes.isEmpty()
        }

    /**
     * 总时长与合并后的 node 列表
     */
    val data: Pair<Long, List<Node>>
        get() {
            // Adds end minus start of each merged node: [0,15] and [20,25] give 20.
            val nodes = merge()
            var duration = 0L
            for (node in nodes) {
                duration += node.end - node.start
            }
            return duration to nodes
        }

    @Synchronized
    fun remove(nodes: List<Node>) {
        // Removal matches by equals, so a copy with the same start and end removes the stored
        // node.
        this.nodes.removeAll(nodes)
    }

    @Synchronized
    fun start(
        @IntRange(from = 0) start: Long = SystemClock.uptimeMillis()
    ) {
        // A new interval opens even if the previous one is still open; stop then closes only this
        // newest one.
        nodes += Node(start)
    }

    @Synchronized
    fun stop(
        @IntRange(from = 0) end: Long = SystemClock.uptimeMillis()
    ) {
        // A stop with no prior start does nothing.
        if (nodes.isEmpty()) return
        val pop = nodes.last()
        // A second stop on an already closed node is ignored, so the first end time stays.
        if (pop.end == -1L) {
            pop.end = end
        }
    }

    override fun toString(): String {
        return "Stopwatch(data=$nodes)"
    }

    /**
     * 将可合并/跳过的node合并/跳过
     */
    @Synchronized
    private fun merge(): List<Node> {
        if (nodes.isEmpty()) return emptyList()
        // 移除已结束但结束时间不晚于开始时间的 node
        nodes.removeAll { it.start >= it.end && it.end > 0L }
        // Only the closed nodes before the first open one are merged: ends 5, -1, 9 keep just the
        // first node.
        val nodes: MutableList<Node> = nodes.takeWhile { it.end >= 0 }.toMutableList()
        // 从下到上合并，被包含的跳过，部分包含的合并end位置
        var i = nodes.size - 2
        while (i >= 0) {
            val current = nodes[i]
            val nextNode = nodes[i + 1]
            // Range bounds are inclusive: [0,10] absorbs [10,20] into [0,20], and [0,10] absorbs
            // [2,8] unchanged.
            if (current.contains(nextNode.start)) {
                if (!current.contains(nextNode.end)) {
                    current.end = nextNode.end
                }
                nodes.remove(nextNode)
                // current is the stored object itself, so its widened end and this removal persist
                // across reads.
                this.nodes.remove(nextNode)
            }
            i--
        }
        // The result lists nodes in reverse order of insertion.
        nodes.reverse()
        return nodes
    }
}
