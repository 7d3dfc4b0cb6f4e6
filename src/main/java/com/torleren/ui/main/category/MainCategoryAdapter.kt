/*
 * Adds a fixed two-level category bar outside the RecyclerView to the base adapter. After the base
 * setSections fills the list, the first view_type 3 section is also bound into llCategory, with
 * one title per first-level bean, and into glCategory, with all second-level items placed on a
 * grid. Taps on these views route to the same callbacks as list items.
 */
package com.torleren.ui.main.category

import androidx.core.view.updateLayoutParams
import androidx.gridlayout.widget.GridLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.FragmentMainV9AllCategoryBinding
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding
import com.torleren.view.asyncinflater.ViewBinderInjector

abstract class MainCategoryAdapter(private val viewBinding: FragmentMainV9AllCategoryBinding) :
    BaseCategoryAdapter(viewBinding.baseListRecyclerView) {

    private fun bindSubSections(section: V9MainSection) {
        ViewBinderInjector.injectSync(viewBinding.llCategory,
            section.data,
            object : CategoryTitleBinder() {
                override fun accept(bean: MainSectionBean) {
                    onSectionBeanClicked(bean)
                }
            })

        // The grid receives the flattened children of every first-level bean, in bean order.
        ViewBinderInjector.injectCreate(viewBinding.glCategory,
            section.data.flatMap({ it.data }),
            object : SubCategoryTextBinder() {
                override fun bind(
                    holder: ViewBindingHolder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>,
                    info: SpeechNewInfo
                ) {
                    super.bind(holder, info)
                    // 这里是二级分类的子分类
                    val column = section.data.indexOf(section.data.first { it.data.contains(info) })
                    // 这里是三级分类的子分类
                    val row = section.data.first { it.data.contains(info) }.data.indexOf(info)
                    // The column is the index of the first bean that contains info, and the row is
                    // info's position inside that bean. For example, the second entry of the third
                    // bean goes to row 1, column 2, so each first-level bean fills one grid
                    // column. Equal infos in two beans both take the first bean's cell.
                    holder.itemView.updateLayoutParams<GridLayout.LayoutParams> {
                        rowSpec = GridLayout.spec(row)
                        columnSpec = GridLayout.spec(column)
                    }
                }

                override fun accept(info: SpeechNewInfo) {
                    onSpeechClicked(info)
                }
            })
    }

    override fun setSections(list: List<V9MainSection>) {
        super.setSections(list)
        // Only the first view_type 3 section is bound. When there is none, the bar views keep
        // their earlier content.
        list.find { it.view_type == 3 }?.apply {
            bindSubSections(this)
        }
    }
}
