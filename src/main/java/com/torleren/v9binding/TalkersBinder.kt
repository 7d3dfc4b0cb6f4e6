/*
 * Binds an array of sections as one page of tiles; each of the nine slots is bound by the same
 * TalkersItemBinder, whose clicks go to onSectionClick.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ParentChildBinder
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageBinding
import kotlin.reflect.typeOf

internal abstract class TalkersBinder : ParentChildBinder<Array<MainSectionBean>, TalkersPageHolder>() {

    private val itemBinder = object : TalkersItemBinder() {
        override fun accept(bean: MainSectionBean) = onSectionClick(bean)
    }

    init {
        // one child binder per tile slot of the page
        repeat(9) { index ->
            addChildBinder({ beans -> beans.getOrNull(index) },
                { it.itemHolders[index] }, itemBinder, typeOf<MainSectionBean>().isMarkedNullable
            )
        }
    }

    abstract fun onSectionClick(bean: MainSectionBean)

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): TalkersPageHolder {
        return TalkersPageHolder(ItemMainV9TileTalkersPageBinding.inflate(inflater, parent, false))
    }
}
