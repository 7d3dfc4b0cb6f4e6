/*
 * Shows SectionRows as a manually swiped banner of talker tiles. Each page is bound by a
 * TalkersBinder subclass that forwards clicks to onTileClick, no indicator animation is used, and
 * autoplay is turned off at creation. Binding wraps the rows in an InfiniteList and then jumps to
 * a position far from either end of the pager.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.sublist.BasicItemBannerBinder
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_main.databinding.ItemMainV9TileTalkersBinding
import com.torleren.widget.ViewPager2Banner
import com.torleren.collection.InfiniteList

internal abstract class TileTalkersBinder :
    BasicItemBannerBinder<Array<MainSectionBean>, SectionRows, ItemMainV9TileTalkersBinding>(
        ItemMainV9TileTalkersBinding::inflate
    ) {

    private inner class TalkersTileItemBinder : TalkersBinder() {
        override fun onSectionClick(bean: MainSectionBean) {
            onTileClick(bean)
        }
    }

    override fun createItemViewBinder(): ItemViewBinder<Array<MainSectionBean>, *> {
        return TalkersTileItemBinder()
    }

    override fun createIndicatorAnim(holder: ViewBindingHolder<SectionRows, ItemMainV9TileTalkersBinding>): SublistIndicatorListener {
        return SublistIndicatorListener.NONE
    }

    override fun getBannerView(holder: ViewBindingHolder<SectionRows, ItemMainV9TileTalkersBinding>): ViewPager2Banner {
        return holder.viewBinding.vpContent
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<SectionRows, ItemMainV9TileTalkersBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // Turned off once at creation, so the banner only moves when swiped.
        holder.viewBinding.vpContent.autoPlayAble = false
    }

    override fun bindBanner(
        holder: ViewBindingHolder<SectionRows, ItemMainV9TileTalkersBinding>,
        bean: SectionRows
    ) {
        //传入新的数据
        (holder.viewBinding.vpContent.viewPager.adapter as MultiTypeAdapter).run {
            // The later jump takes the largest multiple of rows.size not above Int.MAX_VALUE / 2;
            // with 4 rows that is 1073741823 / 4 * 4 = 1073741820. An empty rows list skips the
            // jump, which also avoids dividing by zero.
            items = InfiniteList(bean.rows)
            this.notifyDataSetChanged()
        }

        // 设置选中项
        if (bean.rows.isNotEmpty()) getBannerView(holder).viewPager.setCurrentItem(
            Int.MAX_VALUE / 2 / bean.rows.size * bean.rows.size,
            false
        )
    }

    abstract fun onTileClick(bean: MainSectionBean)

}
