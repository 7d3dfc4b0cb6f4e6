/*
 * Binds the talker index header, which has a horizontal banner of talkers with a row of indicator
 * dots, talker count figures, and a group of domain filter buttons. When the view holder is
 * created, it sets up the banner adapter and an observer that rebuilds one dot per banner item
 * whenever the data changes. It also adds a scroll listener that moves the selected dot once
 * scrolling stops, and a single "all" domain button that starts checked. The header height is
 * reported once the view is laid out. Binding then fills the banner, counts and domain buttons
 * from the TabMainTalker item, and talker clicks and domain picks go to subclasses through the two
 * abstract methods.
 */
package com.torleren.ui.talker.a2z.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.TabMainTalker
import com.torleren.bean.main.TalkerDomain
import com.torleren.bean.user.Talker
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.IncludeTalkersIndexHeaderBinding
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.view.asyncinflater.ViewInflaterInjector
import java.util.BitSet

abstract class ItemTalkerIndexHeaderBinder :
    ViewBindingItemBinder<TabMainTalker, IncludeTalkersIndexHeaderBinding>(BindingInflater) {

    //全部分类
    private val allDomain = TalkerDomain(0, "全部", BitSet())

    /**
     * Receives the header's measured height after the item view is laid out. It is read inside
     * onViewHolderCreated, so it must be assigned before holders are created, or the default no-op
     * gets the value.
     */
    var heightListener: (Int) -> Unit = EmptyHeightListener

    /**
     * One binder is shared by every domain button and lays them out five to a line. A click
     * forwards the domain's tid BitSet, so picking "all" passes an empty BitSet.
     */
    private val domainSelectListener = object : TalkerDomainBinder(5) {
        override fun onItemClick(domain: TalkerDomain) {
            onDomainSelected(domain.tid)
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<TabMainTalker, IncludeTalkersIndexHeaderBinding>,
        item: TabMainTalker
    ) {
        //主播banner
        val adapter = holder.viewBinding.rvContent.adapter as MultiTypeAdapter
        // notifyDataSetChanged fires the observer registered in onViewHolderCreated, which
        // rebuilds the indicator dots to match the new banner count.
        adapter.items = item.header.orEmpty()
        adapter.notifyDataSetChanged()

        //主播统计信息
        item.talker_count?.let { value ->
            holder.viewBinding.includeTalkers.apply {
                tvCountValue.text = value.total_talker
                tvWeekCountValue.text = value.week_talker
            }
        }

        // Runs only when the item carries a domain list. The "all" entry is always placed first,
        // so three domains from the item give four buttons.
        item.domain?.run {
            with(holder.viewBinding.rgDomains) {
                val tmpDomains = ArrayList<TalkerDomain>(size + 1).apply {
                    add(allDomain)
                    addAll(this@run)
                }
                // Children that are not RadioButtons are filtered out below, so only buttons take
                // part in the single-choice group.
                ViewBinderInjector.injectSync(this, tmpDomains, domainSelectListener)
                //用CheckableGroup控制只能选中一个
                children.filter(RadioButtonFilter).toList().let { radioButtons ->
                    CheckableGroup(radioButtons.map { it as RadioButton }).let { group ->
                        radioButtons.forEach {
                            (it as RadioButton).let { rb ->
                                rb.setOnCheckedChangeListener(group.getOnCheckedChangeListener())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<TabMainTalker, IncludeTalkersIndexHeaderBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        val rvList = holder.viewBinding.rvContent
        val llContentIndicator = holder.viewBinding.llContentIndicator
        // This layout manager is captured by the observer and scroll listener so that
        // updateSelection can query which banner positions are visible.
        val layoutManager = LinearLayoutManager(
            holder.context,
            RecyclerView.HORIZONTAL,
            false
        ).also {
            rvList.layoutManager = it
        }
        val adapter = MultiTypeAdapter().apply {
            register(Talker::class.java, object : TalkerBannerBinder() {
                override fun onItemClick(talker: Talker) {
                    onTalkerClick(talker)
                }
            })
        }
        rvList.adapter = adapter

        //指示器
        rvList.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Creates one ImageView dot per banner item, whatever its type. bindView leaves
                // each dot as created, since only the selected state tells them apart.
                ViewInflaterInjector.inflateWithAdapter<LinearLayout, Any>(llContentIndicator, adapter.items, object :
                    ViewInflaterInjector.ViewFactoryAdapter<LinearLayout, Any> {

                    override fun createView(inflater: LayoutInflater, parent: LinearLayout): View {
                        return ImageView(parent.context).apply {
                            setImageResource(R.drawable.main_tab_main_talkers_banner_indicator)
                            scaleType = ImageView.ScaleType.FIT_XY
                        }
                    }

                    override fun bindView(view: View, item: Any) {
                    }
                })
                // After the dots are rebuilt, the dot for the current banner position is marked,
                // so a refresh never leaves all dots unselected while items are visible.
                updateSelection(
                    layoutManager,
                    llContentIndicator
                )
            }
        })
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Updating only on idle changes the dot once the scroll settles rather than on
                // every frame of a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateSelection(
                        layoutManager,
                        llContentIndicator
                    )
                }
            }
        })

        val rgDomains = holder.viewBinding.rgDomains
        // Before any item is bound, the group holds just the "all" button. It is checked at once,
        // so a domain always shows as selected.
        ViewBinderInjector.injectSync(rgDomains, listOf(allDomain), domainSelectListener)
        (rgDomains.getChildAt(0) as RadioButton).isChecked = true

        with(holder.itemView) {
            // If the item view already has a valid layout, its height is reported right away.
            // Otherwise a one-shot listener reports it after the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                heightListener(measuredHeight)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first means the height is reported once, not on
                        // every later layout change.
                        v.removeOnLayoutChangeListener(this)
                        heightListener(v.measuredHeight)
                    }

                })
            }
        }
    }

    /**
     * Default height listener that discards the value.
     */
    private object EmptyHeightListener : (Int) -> Unit {
        override fun invoke(height: Int) {
            // ignore
        }
    }

    abstract fun onTalkerClick(talker: Talker)

    /**
     * Receives the tid BitSet of the picked domain, which is empty for the "all" entry.
     */
    abstract fun onDomainSelected(tid: BitSet)

    /**
     * Predicate that keeps only RadioButton children of the domain group.
     */
    private object RadioButtonFilter : (Any?) -> Boolean {
        override fun invoke(child: Any?): Boolean {
            return child is RadioButton
        }
    }

    companion object {

        /**
         * Picks the first fully visible banner position and falls back to the first partly visible
         * one when none is whole, since the first call returns -1 in that case. For example, if
         * item 2 is the first fully visible one, dot 2 is selected and every other dot is cleared.
         * If nothing is visible, the position stays -1 and no dot is selected.
         */
        private fun updateSelection(
            layoutManager: LinearLayoutManager,
            llContentIndicator: LinearLayout
        ) {
            val position =
                layoutManager.findFirstCompletelyVisibleItemPosition()
                    .let {
                        if (it >= 0) {
                            it
                        } else {
                            layoutManager.findFirstVisibleItemPosition()
                        }
                    }
            val count = llContentIndicator.childCount
            repeat(count) {
                llContentIndicator.getChildAt(it).run {
                    val selected = position == it
                    // Only dots whose state actually changes are touched, which avoids needless
                    // redraws on every scroll stop.
                    if (selected != isSelected) {
                        isSelected = selected
                        if (this is ImageView) {
                            // Clearing and re-setting the same drawable makes the ImageView apply
                            // it again, so a state-dependent indicator drawable shows the new
                            // selected state.
                            drawable.also {
                                setImageDrawable(null)
                                setImageDrawable(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the header's generated view binding with the arguments the base binder passes in.
     */
    private object BindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, IncludeTalkersIndexHeaderBinding> {

        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): IncludeTalkersIndexHeaderBinding {
            return IncludeTalkersIndexHeaderBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        }
    }
}
