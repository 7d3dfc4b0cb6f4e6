package com.sydara.contentlistfragment.library

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.SingleSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContentListFragmentsTest {

    /** Serves pages of [pageSize] rows out of [total]; a short page ends the list. */
    class PagedListFragment(private val total: Int, private val pageSize: Int) : ContentListRefreshOldApiFragment() {
        val requests = mutableListOf<Boolean>()
        val items = mutableListOf<Int>()

        override fun initConfig(config: RefreshConfig) = config

        override fun loadData(refresh: Boolean, signal: SingleSource<Boolean>) {
            requests += refresh
            if (adapter2 == null) {
                setLayoutManager2(LinearLayoutManager(requireContext()))
                setListAdapter(RowAdapter(items))
            }
            if (refresh) items.clear()
            val page = (items.size until minOf(items.size + pageSize, total)).toList()
            val start = items.size
            items += page
            adapter2!!.notifyItemRangeInserted(start, page.size)
            if (page.size < pageSize) setLoadMoreEnabled(false)
            onRefreshComplete()
        }
    }

    class RowAdapter(private val rows: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position].toString()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun listLoadsItsFirstPageWhenShownThenAppendsPagesUntilAShortOne() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = PagedListFragment(total = 25, pageSize = 10)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        // Shown: the first page is asked for, with the load-more row after it.
        assertEquals(listOf(true), fragment.requests)
        assertEquals(11, fragment.recyclerView.adapter!!.itemCount)

        // Each time the load-more row scrolls into view the next page is appended.
        repeat(2) {
            fragment.recyclerView.scrollToPosition(fragment.recyclerView.adapter!!.itemCount - 1)
            idle()
        }
        assertEquals(listOf(true, false, false), fragment.requests)
        assertEquals((0 until 25).toList(), fragment.items)
        // The short last page took the load-more row away: only the rows remain.
        assertEquals(25, fragment.recyclerView.adapter!!.itemCount)

        // Coming back to the screen loads nothing again.
        controller.pause().resume()
        repeat(3) { idle() }
        assertEquals(3, fragment.requests.size)
    }

    @Test
    fun nextPageNumberFollowsTheItemsAlreadyLoaded() {
        assertEquals(1, ContentListRefreshOldApiFragment.calculatePageCount(0, 20))
        assertEquals(3, ContentListRefreshOldApiFragment.calculatePageCount(40, 20))
        assertEquals(4, ContentListRefreshOldApiFragment.calculatePageCount(45, 20))
    }
}
