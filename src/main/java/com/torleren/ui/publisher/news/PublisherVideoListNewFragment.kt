/*
 * Shows a publisher column's videos as one pager tab per category, with a two-row menu that
 * switches the sort order. onCreate builds the category list: an "全部" entry with id 0 comes first,
 * followed by the categories passed in the arguments. loadTabs clears the pager adapter, adds one
 * PublisherVideoFragment per category for the chosen order, and sets the adapter on the pager
 * again. The top label opens and closes the menu, and the bottom label flips the order between
 * "new" and "hot", rebuilds the pages, keeps the selected tab and swaps the two labels.
 */
package com.torleren.ui.publisher.news

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sydara.base.fragment.BaseFragment
import com.torleren.bean.publisher.PublisherVideoCategory
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentPublisherVideoListNewBinding
import com.torleren.ui.publisher.news.binder.TabTitleBinder
import com.torleren.view.FragmentInstancePagerAdapter

class PublisherVideoListNewFragment : BaseFragment() {

    private lateinit var binding: FragmentPublisherVideoListNewBinding
    /**
     * Column id handed to every child video fragment.
     */
    private var columnId = 0
    /**
     * Tab order follows this list, so index 0 is always the all-categories entry.
     */
    private val categories = mutableListOf<PublisherVideoCategory>()
    private val latestLabel = "最新发布"
    private val mostPlayedLabel = "最多播放"
    /**
     * True while pages are loaded with "new", false while they use "hot". Only the bottom option
     * flips it.
     */
    private var sortByLatest = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categories.add(PublisherVideoCategory(0, "全部"))
        // If no list was passed, only the all tab remains. requireArguments throws when there are
        // no arguments, but create always sets them.
        requireArguments().getParcelableArrayList<PublisherVideoCategory>("publisherVideoTabsDetail")
            ?.let {
                categories.addAll(it)
            }
        columnId = requireArguments().getInt("columnId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPublisherVideoListNewBinding.inflate(inflater,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FragmentInstancePagerAdapter(getSupportFragmentManager())
        // The top label works as a toggle: it shows the bottom option with the expanded
        // background, or hides it and clears the background.
        binding.selectTopText.setOnClickListener {
            if (binding.selectBottomText.visibility == View.GONE) {
                binding.selectLayout.setBackgroundResource(R.drawable.bg_item_expand)
                binding.selectBottomText.visibility = View.VISIBLE
            } else {
                binding.selectLayout.setBackgroundColor(Color.TRANSPARENT)
                binding.selectBottomText.visibility = View.GONE
            }
        }
        binding.selectBottomText.setOnClickListener {
            // The index is saved before the adapter is replaced, so the same category tab is
            // selected again afterwards.
            val currentItem = binding.contentPager.currentItem
            // Example: while sortByLatest is true, a click loads "hot" pages and stores false; the
            // next click loads "new" and stores true.
            val newRange = if (sortByLatest) {
                loadTabs(adapter, "hot")
                false
            } else {
                loadTabs(adapter, "new")
                true
            }
            sortByLatest = newRange
            binding.contentPager.currentItem = currentItem
            // Chooses by the option's current text. Clicking "最多播放" moves it to the top and offers
            // "最新发布" below, and the reverse case works the same way. Both cases then collapse the
            // menu.
            when (binding.selectBottomText.text) {
                mostPlayedLabel -> {
                    binding.selectTopText.text = mostPlayedLabel
                    binding.selectBottomText.text = latestLabel
                    binding.selectLayout.setBackgroundColor(Color.TRANSPARENT)
                    binding.selectBottomText.visibility = View.GONE
                }

                latestLabel -> {
                    binding.selectTopText.text = latestLabel
                    binding.selectBottomText.text = mostPlayedLabel
                    binding.selectLayout.setBackgroundColor(Color.TRANSPARENT)
                    binding.selectBottomText.visibility = View.GONE
                }
            }
        }
        // The first load uses "new", which matches the initial value of sortByLatest.
        loadTabs(adapter, "new")
        binding.tabs.setHideSelfWhenOnlyOneTab(4)
        // Tab title views are created by TabTitleBinder from the same pager adapter.
        binding.tabs.setChildTabViewCreator(TabTitleBinder(adapter))
        binding.tabs.setupWithViewPager(binding.contentPager, true)
    }

    private fun loadTabs(adapter: FragmentInstancePagerAdapter, order: String) {
        // Clearing first keeps repeated calls from stacking duplicate pages. Each page gets a
        // factory lambda, so children are created with the category id, columnId and order current
        // at this call.
        adapter.clear()
        categories.forEach {
            adapter.addPage(PublisherVideoFragment::class.java, it.name) {
                PublisherVideoFragment.newInstance(it.id, columnId, order)
            }
        }
        // The adapter is set again after every rebuild so the pager shows the new page set.
        binding.contentPager.adapter = adapter
    }

    companion object {
        /**
         * A null list gives a pager with only the all-categories tab.
         */
        fun create(
            list: ArrayList<PublisherVideoCategory>?,
            columnId: Int,
        ): PublisherVideoListNewFragment =
            PublisherVideoListNewFragment().also {
                val bundle = Bundle()
                bundle.putParcelableArrayList("publisherVideoTabsDetail", list)
                bundle.putInt("columnId", columnId)
                it.arguments = bundle
            }
    }
}
