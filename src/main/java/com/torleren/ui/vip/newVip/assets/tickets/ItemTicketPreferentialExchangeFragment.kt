/*
 * Shows the exchangeable tickets and adds a mode for exchanging several at once. A toggle passed
 * in through bindToggle sets exchangeMode, which is shared with every row binder. Changing the
 * toggle also clears every item's delete flag. Each loaded item's delete flag is watched, so
 * updateCount can show the number of selected items on tvChange. Tapping tvChange sends all
 * selected ids in one convertTicket call behind a modal dialog. bindToggle must run before the
 * first load, because updateCount reads the lateinit toggle.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentItemsAssetsPreferentialBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.PageNavigator
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.ToggleButtonBinding
import com.torleren.widget.ToggleButton
import kotlinx.coroutines.launch
import com.torleren.util.DensityUtils

/**
 * 可兑换优惠券列表
 */
class ItemTicketPreferentialExchangeFragment :
    ItemsAssetsPreferentialTicketFragment(), ToggleButtonBinding {
    /**
     * One instance goes to every row binder made in createAdapter, so changing it affects all rows
     * at once.
     */
    private val exchangeMode = ObservableBoolean(false)//开启兑换模式
    private lateinit var viewBinding: FragmentItemsAssetsPreferentialBinding
    private lateinit var tvLiveExchange: ToggleButton
    /**
     * Clearing each delete flag on every toggle change means exchange mode always starts with
     * nothing selected. Each cleared flag also fires countChangeCallback.
     */
    override fun bindToggle(toggle: ToggleButton): Unit {
        tvLiveExchange = toggle
        toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            exchangeMode.set(isChecked)
            getItems().forEach {
                it.delete.set(false)
            }
        }
    }

    /**
     * One callback is registered on each item's delete flag, so any selection change recounts the
     * whole list.
     */
    private val countChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateCount()
        }
    }

    /**
     * Callbacks are attached before super adds the items. The count is recomputed afterwards, so
     * the button matches the new list.
     */
    override fun onContentLoaded(refresh: Boolean, list: List<AssetsPreferentialSection>) {
        list.forEach {
            it.delete.addOnPropertyChangedCallback(countChangeCallback)
        }
        super.onContentLoaded(refresh, list)
        updateCount()
    }

    /**
     * Outside exchange mode the count is forced to 0 and the button is hidden. For example, three
     * flagged items with the toggle off give 0.
     */
    private fun updateCount() {
        val count =
            if (tvLiveExchange.isChecked) getItems().count { it.delete.get() } else 0
        viewBinding.tvChange.text = resources.getQuantityString(R.plurals.vip_assets_ticketExchange, count, count)
        viewBinding.tvChange.isVisible = count > 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentItemsAssetsPreferentialBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListPaddingUtil.setPaddingOffsets(recyclerView, 0, DensityUtils.dp2px(requireActivity(), 49f))
        viewBinding.tvChange.setOnClickListener {
            // Items with a null or blank id are skipped, so two selected tickets with ids a and b
            // give "a,b". If no valid item is selected, no request is sent.
            val selected = getItems().filter { it.delete.get() && it.id?.isNotBlank() == true }
                .joinToString(separator = ",") { it.id.toString() }
            if (selected.isNotEmpty()) {
                exchangeTickets(selected)
            }
        }
    }

    private fun exchangeTickets(selected: String) {
        // The dialog cannot be cancelled, so the user waits until the coroutine below dismisses
        // it.
        val dialog = AppCompatDialog(requireContext()).apply {
            setContentView(R.layout.dialog_assets_exchange)
            setCancelable(false)
            show()
        }
        CoroutineScopes.lifecycleScope(this).launch {
            val result: Boolean? = ServiceLocator.getVipApi().convertTicket(selected).awaitLocalResult()
            // Only an explicit true counts as success. False or null skip the toast and the reset,
            // but the dialog is still dismissed. On success, unchecking the toggle runs the
            // listener from bindToggle, which leaves exchange mode and clears all selections.
            if (true == result) {
                ToastUtil.show(requireContext(), R.string.vip_assets_ticketExchange_finish)
                // 切换回原状态
                tvLiveExchange.isChecked = false
                showRefresh(true)
            }
            dialog.dismiss()
        }

    }


    /**
     * Rows use the exchange-aware binder with exchangeMode, and tapping a section navigates to
     * section.page with its title.
     */
    override fun createAdapter(contentList: List<Any>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(contentList).apply {
            register(
                AssetsPreferentialSection::class.java,
                object : ItemPreferentialTicketBinder(status, exchangeMode) {
                    override fun onSectionChanged(section: AssetsPreferentialSection) {
                        PageNavigator.navigate(requireContext(), section.title, "", section.page)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * The arguments are stored under the parent's keys, so the inherited status and title
         * delegates read them.
         */
        fun newInstance(status: Int, title: String): ItemTicketPreferentialExchangeFragment {
            val fragment = ItemTicketPreferentialExchangeFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putInt(ItemsAssetsPreferentialTicketFragment.STATUS_KEY, status)
                putString(ItemsAssetsPreferentialTicketFragment.TITLE_KEY, title)
            }
            return fragment
        }
    }
}
