package com.torleren.util.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home lists' items: a list that reports its own changes reaches the adapter by itself. */
@RunWith(RobolectricTestRunner::class)
class BaseMultiTypeAdapterTest {

    @Test
    fun changesOfAnObservableListReachTheAdapter() {
        val list = RecyclerViewAdapterDataObserverMultiList<Any>()
        val host = object : BaseMultiTypeAdapter(RecyclerView(RuntimeEnvironment.getApplication()), list) {}
        val events = mutableListOf<String>()
        host.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "insert $positionStart $itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "remove $positionStart $itemCount"
            }
        })
        list.addAll(listOf("a", "b"))
        list.add("c")
        list.removeAt(1)
        assertEquals(listOf("insert 0 2", "insert 2 1", "remove 1 1"), events)
        assertEquals(listOf("a", "c"), host.itemsView)
    }
}
