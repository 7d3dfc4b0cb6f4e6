package com.torleren.util.recyclerview.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home grids: each item is drawn by the binder its layout params name, over the span they give. */
@RunWith(RobolectricTestRunner::class)
class TypedGridSpanRecyclerViewBindingTest {

    open class TextBinder : ItemViewBinder<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {}
    }

    class WideBinder : TextBinder()

    @Test
    fun layoutParamsChooseTheBinderAndTheSpan() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val grid = object : TypedGridSpanRecyclerViewBinding(list, 2) {
            init {
                adapter.registerBinders(String::class.java, TextBinder(), WideBinder())
            }
        }
        grid.addTypedSingleItem(item = "title")
        grid.addTypedListItems(list = listOf("a", "b")) { _, _ ->
            TypedGridSpanRecyclerViewBinding.TypedLayoutParams<String>(1, AbsGridSpanRecyclerViewBinding.emptyMargin)
                .apply { binderClazz = WideBinder::class.java }
        }

        val types = (0 until 3).map { grid.adapter.getItemViewType(it) }
        assertEquals(types[1], types[2])
        assertEquals(false, types[0] == types[1])
        val spans = (list.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(2, 1, 1), (0 until 3).map { spans.getSpanSize(it) })
    }
}
