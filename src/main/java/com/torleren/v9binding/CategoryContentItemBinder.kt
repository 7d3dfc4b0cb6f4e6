/*
 * Binds a category section as three nested levels of views. CourseItemBinder puts one row per bean
 * of the section into its root. Each row, from SpeechInfoBinder, shows the bean's title and fills
 * llContent with one view per speech. Each speech view, from CategoryContentItemBinder, shows only
 * the speech title. The inner binders are single instances held by their owners and reused for
 * every item they bind, and clicks climb the same path up to CourseItemBinder's abstract
 * onClickSpeech and onClickBean.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.drakeet.multitype.ItemViewBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9CategoryBinding
import com.torleren.component_main.databinding.ItemMainV9CategoryContentBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemMainV9CategoryContentItemBinding

/**
 * Abstract so that its owner supplies the click handling; the only shown subclass, inside
 * SpeechInfoBinder, implements accept.
 */
private abstract class CategoryContentItemBinder :
    BaseClickableBinder<SpeechNewInfo, ItemMainV9CategoryContentItemBinding>(ItemMainV9CategoryContentItemBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9CategoryContentItemBinding>,
        info: SpeechNewInfo
    ) = holder.viewBinding.root.setText(info.title)
}

/**
 * A bean's title over its speeches: a click on a speech goes to onClickSpeech, on the row to
 * onClickBean.
 */
internal abstract class SpeechInfoBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9CategoryContentBinding>(ItemMainV9CategoryContentBinding::inflate) {

    /**
     * One instance serves every speech of every row this binder binds, so a speech click always
     * lands in this binder's onClickSpeech.
     */
    private val speechBinder: ItemViewBinder<SpeechNewInfo, ViewBindingHolder<SpeechNewInfo, ItemMainV9CategoryContentItemBinding>> =
        object : CategoryContentItemBinder() {
            override fun accept(item: SpeechNewInfo) = onClickSpeech(item)
        }

    override fun accept(item: MainSectionBean) = onClickBean(item)

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CategoryContentBinding>, item: MainSectionBean) {
        holder.viewBinding.tvTitle.text = item.title
        // The bean's speeches are turned into views through speechBinder and placed inside
        // llContent.
        ViewBinderInjector.injectSync(holder.viewBinding.llContent, item.data, speechBinder)
    }

    /**
     * Empty by default, so a row click does nothing unless a subclass overrides this.
     */
    open fun onClickBean(bean: MainSectionBean) {}

    abstract fun onClickSpeech(info: SpeechNewInfo)
}

/**
 * A section in one item: each bean a row with its title over its speeches. A click on the row goes
 * to onClickBean, on a speech to onClickSpeech.
 */
internal abstract class CourseItemBinder :
    ViewBindingItemBinder<V9MainSection, ItemMainV9CategoryBinding>(ItemMainV9CategoryBinding::inflate) {

    /**
     * Forwards both click kinds to this binder, so a subclass handles them once for every row and
     * every speech of the section.
     */
    private val rowBinder = object : SpeechInfoBinder() {
        override fun onClickBean(bean: MainSectionBean) = this@CourseItemBinder.onClickBean(bean)

        override fun onClickSpeech(info: SpeechNewInfo) = this@CourseItemBinder.onClickSpeech(info)
    }

    override fun bindViewBinding(holder: ViewBindingHolder<V9MainSection, ItemMainV9CategoryBinding>, viewBinding: ItemMainV9CategoryBinding, item: V9MainSection) {
        ViewBinderInjector.injectSync(viewBinding.root, item.data, rowBinder)
    }

    abstract fun onClickBean(bean: MainSectionBean)

    abstract fun onClickSpeech(info: SpeechNewInfo)
}
