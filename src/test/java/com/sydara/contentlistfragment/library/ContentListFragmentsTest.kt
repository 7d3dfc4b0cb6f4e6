package com.sydara.contentlistfragment.library

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContentListFragmentsTest {

    /** Serves pages of [PAGE] numbers out of [TOTAL]; a short page ends the list. */
    class PagedListFragment : BaseContentListOldApiFragment<Int>() {
        val pages = mutableListOf<Int>()

        override fun initConfig(config: ListConfig): ListConfig = config.setPageSize(PAGE)
        override fun newAdapter(dataList: List<Int>) = RowAdapter(dataList)
        override fun createLayoutManager() = LinearLayoutManager(requireContext())

        override fun requestPage(
            firstId: Int?, lastId: Int?, page: Int, signal: SingleSource<Boolean>,
            callback: Consumer<PageResult<List<Int>>>, errorCallback: Consumer<Throwable>,
        ) {
            pages += page
            val from = (page - 1) * PAGE
            callback.accept(object : PageResult<List<Int>> {
                override val content = (from until minOf(from + PAGE, TOTAL)).toList()
            })
        }

        companion object {
            const val PAGE = 10
            const val TOTAL = 25
        }
    }

    class RowAdapter(private val rows: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 200) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position].toString()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun listLoadsItsFirstPageWhenShownThenAppendsPagesUntilAShortOne() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = PagedListFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        // Shown: the first page is asked for, with the load-more row after it.
        assertEquals(listOf(1), fragment.pages)
        assertEquals(11, fragment.recyclerView.adapter!!.itemCount)

        // Each time the load-more row scrolls into view the next page is appended.
        repeat(2) {
            fragment.recyclerView.scrollToPosition(fragment.recyclerView.adapter!!.itemCount - 1)
            idle()
        }
        assertEquals(listOf(1, 2, 3), fragment.pages)
        assertEquals((0 until 25).toList(), fragment.items)
        // The short last page took the load-more row away: only the rows remain.
        assertEquals(25, fragment.recyclerView.adapter!!.itemCount)

        // Coming back to the screen loads nothing again.
        controller.pause().resume()
        repeat(3) { idle() }
        assertEquals(3, fragment.pages.size)
    }

    @Test
    fun nextPageNumberFollowsTheItemsAlreadyLoaded() {
        assertEquals(1, BaseContentListOldApiFragment.calculatePageCount(0, 20))
        assertEquals(3, BaseContentListOldApiFragment.calculatePageCount(40, 20))
        assertEquals(4, BaseContentListOldApiFragment.calculatePageCount(45, 20))
    }
}
