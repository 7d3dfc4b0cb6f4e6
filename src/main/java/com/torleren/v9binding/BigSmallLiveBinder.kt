/*
 * Binds a V9MainSection as one item made of two child views: a big live card fed by the first
 * element of the section data, and a small list fed by the whole data. Clicks from both children
 * are forwarded to this binder's own accept, so a subclass handles them in one place.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ParentChildBinder
import com.torleren.component_main.databinding.ItemMainV9LiveBigSmallBinding
import kotlin.reflect.typeOf

internal abstract class BigSmallLiveBinder :
    ParentChildBinder<V9MainSection, BigSmallLiveViewHolder>(), ItemConsumer<MainSectionBean> {

    init {
        // data[0] throws on empty data, and the first element also appears in the list given to
        // the small child.
        addChildBinder({
            it.data[0] as MainSectionBean
        }, { it.bigHolder },
            object : LiveBigBinder() {
                override fun accept(bean: MainSectionBean) = this@BigSmallLiveBinder.accept(bean)
            },
            typeOf<MainSectionBean>().isMarkedNullable)
        addChildBinder({ it.data },
            { it.smallListHolder },
            object : V9LiveSmallListBinder() {
                override fun accept(bean: MainSectionBean) = this@BigSmallLiveBinder.accept(bean)
            },
            typeOf<List<MainSectionBean>>().isMarkedNullable)
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): BigSmallLiveViewHolder {
        return BigSmallLiveViewHolder(ItemMainV9LiveBigSmallBinding.inflate(inflater,
            parent,
            false))
    }

}
