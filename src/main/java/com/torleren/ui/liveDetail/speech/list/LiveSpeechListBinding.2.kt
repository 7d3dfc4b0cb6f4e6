package com.torleren.ui.liveDetail.speech.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.collection.FilteredList
import com.torleren.ui.main.v9.SearchBarAnimController
import com.torleren.util.recyclerview.BaseMultiTypeAdapter
import com.torleren.v9binding.V9SearchBinder
import com.torleren.v9binding.V9SpeechSectionBinder
import java.util.BitSet

/**
 * The always-true predicate is only a placeholder; init replaces it with filter.
 */
abstract class LiveSpeechListBinding(contentView: RecyclerView, private val filteredList: FilteredList<Any> = FilteredList(arrayListOf(), false) {
    true
}) : BaseMultiTypeAdapter(contentView, filteredList) {


    // An empty set means no category is chosen, and every section is shown.
    var selectedSpeechIds: BitSet = BitSet()
        private set

    // Rows other than sections, such as the search bar and header, always pass. A section passes
    // only if its id bit is set: with bits {2, 5}, section 5 shows and section 3 is hidden.
    private val filter: (Any) -> Boolean = {
        if (it !is MainSectionBean || selectedSpeechIds.isEmpty()) {
            true
        } else {
            selectedSpeechIds.get(it.id)
        }
    }

    init {
        filteredList.setFilterPredicate(filter)
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        adapter.register(V9MainSection::class.java, object : V9SearchBinder() {
            override fun onSearchClick(section: V9MainSection) {
                onMainSectionClicked(section)
            }
        })
        adapter.register(LiveSpeechHeader::class.java, object : IncludeLiveSpeechHeaderBinder() {
            override fun onCategoryClick(category: LiveSpeechCategory) {
                onCategoryChanged(category)
            }

            override fun onBannerClick(flash: Flash) {
                onFlashClicked(flash)
            }
        })
        adapter.register(MainSectionBean::class.java, object : V9SpeechSectionBinder() {

            override fun onSpeechClick(info: SpeechNewInfo) {
                onSpeechInfoClicked(info)
            }

            override fun onSectionClick(bean: MainSectionBean) {
                onSectionBeanClicked(bean)
            }
        })

    }

    open fun updateContent(speechStatsResponse: LiveSpeechHeader?, sectionList: List<MainSectionBean>) {
        // Rows are rebuilt in order: search bar, header when present, then sections. The filter
        // runs again before notifying, so the adapter sees the filtered rows.
        clear2()
        addSingleItem(SearchBarAnimController.searchBarItem())
        if (speechStatsResponse != null) {
            addSingleItem(speechStatsResponse)
        }
        addListItems2(sectionList)
        filteredList.refresh()
        adapter.notifyDataSetChanged()
    }

    open fun onCategoryChanged(category: LiveSpeechCategory) {
        // BitSet equality compares set bits, so choosing a category with the same ids does
        // nothing.
        if (this.selectedSpeechIds != category.speech_ids) {
            // LiveSpeechHeader
            itemsView.firstOrNull { it is LiveSpeechHeader }
                    ?.let { it as? LiveSpeechHeader }
                    ?.setChosenCategory(category)
            this.selectedSpeechIds = category.speech_ids
            filteredList.refresh()
            adapter.notifyDataSetChanged()
        }
    }

    abstract fun onFlashClicked(flash: Flash)

    abstract fun onSectionBeanClicked(bean: MainSectionBean)

    abstract fun onSpeechInfoClicked(info: SpeechNewInfo)

    abstract fun onMainSectionClicked(section: V9MainSection)
}
