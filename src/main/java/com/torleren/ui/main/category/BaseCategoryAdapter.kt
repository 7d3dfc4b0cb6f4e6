/*
 * Builds a typed RecyclerView list of category sections and turns taps from its registered item
 * binders into five abstract callbacks that subclasses implement. The init block registers binders
 * for V9MainSection, MainV9Title and MainSectionBean before any items are added. setSections
 * clears the list, adds each section as a title item followed by its content, and then refreshes
 * the whole adapter once.
 */
package com.torleren.ui.main.category

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.util.recyclerview.TypedLpAdapter
import com.torleren.v9binding.MainSectionBeanBinder
import com.torleren.v9binding.MainV9Title
import com.torleren.v9binding.ModuleTitleBinder

abstract class BaseCategoryAdapter(contentView: RecyclerView) :
    TypedLpAdapter(contentView) {
    abstract fun onFlashClicked(flash: Flash)
    abstract fun onSpeechClicked(info: SpeechNewInfo)
    abstract fun onSectionBeanClicked(bean: MainSectionBean)
    abstract fun onRecommendClicked(domain: MainRecommendDomain)
    abstract fun onSectionClicked(section: V9MainSection)

    init {
        // Top-level category taps in the grid binder are reported as section-bean clicks, and
        // sub-category taps as speech clicks.
        adapter.register(V9MainSection::class.java, object : ItemV9AllCategoryBinder() {
            override fun onCategoryClicked(bean: MainSectionBean) {
                onSectionBeanClicked(bean)
            }

            override fun onSubCategoryClicked(info: SpeechNewInfo) {
                onSpeechClicked(info)
            }
        })

        adapter.register(MainV9Title::class.java, object : ModuleTitleBinder() {
            override fun accept(item: MainV9Title) {
                // A title tap reports the V9MainSection that the title wraps.
                onSectionClicked(item.item)
            }
        })

        adapter.register(MainSectionBean::class.java, object : MainSectionBeanBinder<MainSectionBean>() {

            override fun onRecommendDomain(domain: MainRecommendDomain) {
                onRecommendClicked(domain)
            }

            override fun accept(bean: MainSectionBean) {
                onSectionBeanClicked(bean)
            }
        })
    }

    /**
     * 追加栏目
     */
    open fun addSection(index: Int, section: V9MainSection) {
        // 这是特殊栏目
        if (section.view_type == 3) {
            // For view_type 3, the last item is dropped, which from setSections is the title just
            // added, and the section goes in at index - 1, where that title was. For example, with
            // 5 items, index 5 removes item 4 and inserts the section at 4.
            removeLastItem()
            addTypedSingleItem(index - 1, section)
        } else {
            addTypedListItems(index, section.data)
        }
    }

    @CallSuper
    open fun setSections(list: List<V9MainSection>) {
        clear()
        for (section in list) {
            addTypedSingleItem(item = MainV9Title(section))
            // itemsView.size is read after the title is added, so the content lands right after
            // its own title.
            addSection(itemsView.size, section)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * indexOfFirst gives -1 when no single V9MainSection item was inserted, meaning no view_type 3
     * section exists.
     */
    fun findFirstSectionIndex() = itemsView.indexOfFirst { it is V9MainSection }
}
