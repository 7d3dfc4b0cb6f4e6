package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.ItemConsumer
import com.torleren.binder.MainTagBinder
import com.torleren.binder.ParentChildBinder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.bindPayType
import com.torleren.binder.sublist.PagerSublistBinder
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9CategoryBinding
import com.torleren.component_main.databinding.ItemMainV9LiveTwoRowBinding
import com.torleren.component_main.databinding.ItemMainV9MenusBinding
import com.torleren.component_main.databinding.ItemMainV9VideoTwoRowBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl

/**
 * The section binders that V9MainSectionAdapter registers under these names: a whole section in
 * one item (its beans one under another, or in the eight menu slots), the live timeline pager and
 * the two-column grid cells. A click on a bean goes to onClickBean, on a tag to onClickDomain.
 */
internal abstract class SectionRowsBinder(private val rowBinder: (SectionRowsBinder) -> ItemViewBinder<MainSectionBean, *>) :
    ViewBindingItemBinder<V9MainSection, ItemMainV9CategoryBinding>(ItemMainV9CategoryBinding::inflate) {

    private val rows by lazy { rowBinder(this) }

    override fun bindViewBinding(holder: ViewBindingHolder<V9MainSection, ItemMainV9CategoryBinding>, viewBinding: ItemMainV9CategoryBinding, item: V9MainSection) {
        @Suppress("UNCHECKED_CAST")
        ViewBinderInjector.injectSync(viewBinding.root, item.data, rows as ItemViewBinder<MainSectionBean, androidx.recyclerview.widget.RecyclerView.ViewHolder>)
    }

    abstract fun onClickBean(bean: MainSectionBean)
}

/** 猜你喜欢：视频一行一个 */
internal abstract class LikeSectionBinder : SectionRowsBinder({ parent ->
    object : MainSectionBeanBinder<MainSectionBean>() {
        override fun accept(item: MainSectionBean) = parent.onClickBean(item)
        override fun onRecommendDomain(domain: MainRecommendDomain) {}
    }
})

/** 讲者：一行一个 */
internal abstract class MoreSectionBinder : SectionRowsBinder({ parent ->
    object : TalkersItemBinder() {
        override fun accept(item: MainSectionBean) = parent.onClickBean(item)
    }
})

/** 讲者直播：一行一个 */
internal abstract class PlainSectionBinder : SectionRowsBinder({ parent ->
    object : PodiumLiveBinder() {
        override fun accept(item: MainSectionBean) = parent.onClickBean(item)
    }
})

/** 八个菜单位 */
internal abstract class SectionHeaderType : ParentChildBinder<V9MainSection, MainV9MenuViewHolder>() {
    private val itemBinder = object : V9MenuBinder() {
        override fun accept(item: MainSectionBean) = onClickBean(item)
    }

    init {
        for (index in 0 until 8) {
            addChildBinder({ section: V9MainSection -> section.data.getOrNull(index) }, { holder: MainV9MenuViewHolder -> holder.itemHolders[index] }, itemBinder, false)
        }
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup) =
        MainV9MenuViewHolder(ItemMainV9MenusBinding.inflate(inflater, parent, false))

    abstract fun onClickBean(bean: MainSectionBean)
}

/** 直播时间轴：横向翻页 */
internal abstract class LiveTimelineBinder : PagerSublistBinder<MainSectionBean, MainV9LiveTimelineArray>() {
    override fun createItemViewBinder(holder: ViewBindingHolder<MainV9LiveTimelineArray, ItemMainTalkersPagerBinding>, parent: ViewGroup): ItemViewBinder<MainSectionBean, *> =
        object : V9LiveTimelineBinder() {
            override fun accept(item: MainSectionBean) = onClickBean(item)
        }

    abstract fun onClickBean(bean: MainSectionBean)
}

/** 两列视频 */
internal abstract class LeadingSectionBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9VideoTwoRowBinding>(ItemMainV9VideoTwoRowBinding::inflate) {
    private val tagBinder = object : MainTagBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) = onClickDomain(domain)
    }

    override fun accept(item: MainSectionBean) = onClickBean(item)

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoTwoRowBinding>, item: MainSectionBean) {
        holder.viewBinding.run {
            ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
            tvTitle.text = item.title
            tvDuration.text = item.duration
            holder.bindPayType(tvLiveTypeTag, item)
            ViewBinderInjector.injectAsync(llTags, item.category_tags, tagBinder)
        }
    }

    abstract fun onClickDomain(domain: MainRecommendDomain)

    abstract fun onClickBean(bean: MainSectionBean)
}

/** 两列直播 */
internal abstract class TertiarySectionBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9LiveTwoRowBinding>(ItemMainV9LiveTwoRowBinding::inflate) {
    override fun accept(item: MainSectionBean) = onClickBean(item)

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveTwoRowBinding>, item: MainSectionBean) {
        holder.viewBinding.run {
            ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
            tvTitle.text = item.title
            tvTime.text = item.beginDate
            holder.bindPayType(tvLiveTypeTag, item)
        }
    }

    abstract fun onClickBean(bean: MainSectionBean)
}
