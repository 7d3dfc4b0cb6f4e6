/*
 * Renders a row of up to six domain slots from a List<MainRecommendDomain>. Each fixed FrameLayout
 * in the binding takes the list item at the same index and is hidden when that index has no item.
 * A shown slot gets a background tint and an icon chosen by the item's id, plus the item's title.
 * Click listeners are attached once per holder when it is created and look up holder.item only
 * when tapped. A recycled holder therefore reports a domain from the list bound at that moment,
 * and the subclass receives it through onDomainSelected.
 */
package com.torleren.ui.main.thumbs

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.setDefaultGap
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemDomainClassifyDomainBinding
import kotlin.reflect.KProperty1

/**
 * 领域分类入口的 Binder，最多显示 6 个领域
 */
abstract class DomainClassifyBinder(
    private val titleHidden: Boolean,
) : ViewBindingItemBinder<List<MainRecommendDomain>, ItemDomainClassifyDomainBinding>(
    ItemDomainClassifyDomainBinding::inflate) {

    /**
     * Slot order here sets the index mapping used by both binding and click dispatch: slot k shows
     * list[k], so list items past the sixth are never shown.
     */
    private val flDomainProperties: Array<KProperty1<ItemDomainClassifyDomainBinding, FrameLayout>> =
        arrayOf(ItemDomainClassifyDomainBinding::flDomain0,
            ItemDomainClassifyDomainBinding::flDomain1,
            ItemDomainClassifyDomainBinding::flDomain2,
            ItemDomainClassifyDomainBinding::flDomain3,
            ItemDomainClassifyDomainBinding::flDomain4,
            ItemDomainClassifyDomainBinding::flDomain5)

    /**
     * Called only for a slot that holds an item at tap time.
     */
    abstract fun onDomainSelected(domain: MainRecommendDomain)

    /**
     * Ids without a case get -1, which as an ARGB Int has every bit set (0xFFFFFFFF).
     */
    private fun getDomainColor(item: MainRecommendDomain): Int {
        return when (item.id) {
            5, 7 -> 0xFFF5F5F5.toInt()
            10 -> 0xFFF1FAFA.toInt()
            14 -> 0xFFF9F1F1.toInt()
            2, 13 -> 0xFFF0F3F8.toInt()
            else -> -1
        }
    }

    /**
     * Ids without a case return 0, which no generated resource id uses.
     */
    private fun getDomainIcon(item: MainRecommendDomain): Int {
        return when (item.id) {
            2 -> R.mipmap.ic_domain_classify_0
            5 -> R.mipmap.ic_domain_classify_3
            7 -> R.mipmap.ic_domain_classify_1
            10 -> R.mipmap.ic_domain_classify_4
            14 -> R.mipmap.ic_domain_classify_2
            13 -> R.mipmap.ic_domain_classify_5
            else -> 0
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<List<MainRecommendDomain>, ItemDomainClassifyDomainBinding>,
        list: List<MainRecommendDomain>,
    ) {
        holder.viewBinding.tvTagTitle.visibility = if (titleHidden) View.GONE else View.VISIBLE
        // offset advances once per slot, so it always equals the slot's index; with a list of 4,
        // slots 4 and 5 are set GONE and skip the let block.
        var offset = 0
        flDomainProperties.forEach { property ->
            val item = list.getOrNull(offset++)
            val frameLayout = property.get(holder.viewBinding).apply {
                visibility = if (item == null) View.GONE else View.VISIBLE
            }
            // Children are read by position: each slot layout must keep the ImageView at child 0
            // and the TextView at child 1, or the casts below throw ClassCastException.
            item?.let {
                frameLayout.backgroundTintList =
                    ColorStateList.valueOf(getDomainColor(item))
                //图标
                val imgIcon = frameLayout.getChildAt(0) as ImageView
                imgIcon.setImageResource(getDomainIcon(item))
                //标题
                val textTitle = frameLayout.getChildAt(1) as TextView
                textTitle.text = item.title
            }
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<List<MainRecommendDomain>, ItemDomainClassifyDomainBinding>,
        group: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, group)

        // The gap is converted from 20dp to pixels for the holder's context before it is applied
        // to the root.
        holder.viewBinding.root.setDefaultGap(com.torleren.util.DensityUtils.dp2px(holder.context, 20f))

        //绑定点击
        fun dispatchClick(item: List<MainRecommendDomain>?, offset: Int) {
            item?.getOrNull(offset)?.let { domain ->
                onDomainSelected(domain)
            }
        }

        // Each listener captures only the slot index; the item is resolved when clicked, and
        // dispatchClick ignores an index beyond the current list or a null item.
        flDomainProperties.forEachIndexed { index, property ->
            property.get(holder.viewBinding).setOnClickListener {
                dispatchClick(holder.item, index)
            }
        }
    }
}
