package com.torleren.util.recyclerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Several binders for one type: the layout params of an item pick its binder, by class or base class. */
@RunWith(RobolectricTestRunner::class)
class BinderClassProviderTest {
    abstract class Row : ItemViewDelegate<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup) = object : RecyclerView.ViewHolder(View(context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {}
    }
    abstract class Tile : Row()

    private class Named(val binder: Class<out ItemViewDelegate<*, *>>) : BinderClassProvider {
        override fun binderClass() = binder
    }

    @Test
    fun anItemGoesToTheRegisteredSubclassOfTheNamedBinderOrElseToTheFirst() {
        val row = object : Row() {}
        val tile = object : Tile() {}
        val adapter = MultiTypeAdapter(listOf("plain", "tile", "row"))
        registerBindersWithLayoutParams(adapter, String::class.java, arrayOf(row, tile),
            mapOf("tile" to Named(Tile::class.java), "row" to Named(Row::class.java)))

        fun binderAt(position: Int) = adapter.types.getType<Any>(adapter.getItemViewType(position)).delegate
        assertSame(row, binderAt(0))
        assertSame(tile, binderAt(1))
        assertSame(row, binderAt(2))
    }
}
