/*
 * Shows a fixed block of four category items taken from a V9MainSection's data, all bound by one
 * shared child binder. The init block links data[index] to itemHolders[index] for index 0 to 3,
 * and a click on any item reaches this binder's accept through the shared binder. Once a holder is
 * created, each of the four item views gets its own fixed background tint.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import kotlin.reflect.typeOf
import android.view.ViewGroup
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ParentChildBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemV9DomainMenusBinding
import com.torleren.viewModel.setBackgroundTintColor

/**
 * 直播首页分类模块
 */
abstract class V9DomainMenusBinder : ParentChildBinder<V9MainSection, DomainMenusViewHolder>(), ItemConsumer<MainSectionBean> {

    /**
     * 4个分类Item共用的binder
     */
    private val itemClickListener = object : V9DomainMenusItemBinder() {
        // Every item click is forwarded to the outer binder's accept, so subclasses handle all
        // four items in one place.
        override fun accept(bean: MainSectionBean) {
            this@V9DomainMenusBinder.accept(bean)
        }
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): DomainMenusViewHolder =
        DomainMenusViewHolder(ItemV9DomainMenusBinding.inflate(inflater, parent, false))

    init {
        //固定为4个分类Item，按index取数据和子Holder
        for (index in 0 until 4) {
            // getOrNull yields null instead of throwing when data has fewer than index + 1
            // entries; binderAllowNullBean is false because the non-null MainSectionBean type is
            // not marked nullable.
            addChildBinder(
                childBeanField = { bean: V9MainSection -> bean.data.getOrNull(index) },
                childHolderField = { parent: DomainMenusViewHolder -> parent.itemHolders[index] },
                childBinder = itemClickListener, binderAllowNullBean = typeOf<MainSectionBean>().isMarkedNullable
            )
        }
    }

    override fun onViewHolderCreated(
        holder: DomainMenusViewHolder,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // The tints are applied once per holder, before any bind, so each slot keeps its own tint
        // until a bind supplies a parseable bgcolor.
        holder.itemHolders[0].run {
            itemView.setBackgroundTintColor(-14405300)
        }
        holder.itemHolders[1].run {
            itemView.setBackgroundTintColor(-15518405)
        }
        holder.itemHolders[2].run {
            itemView.setBackgroundTintColor(-13230768)
        }
        holder.itemHolders[3].run {
            itemView.setBackgroundTintColor(-14342857)
        }
    }
}
