/*
 * Binds the member-status header, where a null status stands for the not-logged-in state. Click
 * wiring and the nested equity adapter are set up once per holder in onViewHolderCreated. bind
 * then fills text, badge, renew button and equity list, and depends on that adapter already being
 * installed.
 */
package com.torleren.ui.main.vip

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.newVip.NewVipFeaturedStatus
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.binder.VipEquityBinder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemNewVipFeaturedInformationBinding
import com.torleren.util.VipBadge
import com.torleren.viewModel.setImageUrl

abstract class NewVipFeaturedStatusBinder : ViewBindingItemBinder<NewVipFeaturedStatus?, ItemNewVipFeaturedInformationBinding>({ inflater, parent, attachToParent ->
    ItemNewVipFeaturedInformationBinding.inflate(inflater, parent, attachToParent)
}) {
    abstract fun onEquityClick(equity: NewVipFeaturedStatusEquity)
    abstract fun onRenewClick()
    abstract fun onHeaderClick()


    // Listeners and the adapter are attached here rather than in bind, so rebinding a recycled
    // holder does not re-register them.
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<NewVipFeaturedStatus?, ItemNewVipFeaturedInformationBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnClickListener { onHeaderClick() }
        holder.viewBinding.tvRenew.setOnClickListener { onRenewClick() }
        holder.viewBinding.rvEquity.apply {
            // Each holder gets its own adapter, and bind later casts rvEquity.adapter back to this
            // type.
            adapter = MultiTypeAdapter().apply {
                register(NewVipFeaturedStatusEquity::class.java, object : VipEquityBinder() {
                    override fun onItemClick(equity: NewVipFeaturedStatusEquity) {
                        this@NewVipFeaturedStatusBinder.onEquityClick(equity)
                    }
                })
            }
        }
    }

    override fun bind(
        holder: ViewBindingHolder<NewVipFeaturedStatus?, ItemNewVipFeaturedInformationBinding>,
        status: NewVipFeaturedStatus?
    ) {
        holder.viewBinding.apply {
            ivHeader.setImageUrl(status?.headimgurl, R.drawable.default_head_icon)
            // The name comes from the global user holder, not from status, so it can show a name
            // even when status is null.
            tvUserName.text = ServiceLocator.userHolder.user?.username ?: holder.getString(R.string.vip_not_login)
            VipBadge.bindBadge(
                tvVipLevel,
                status?.mid,
                status?.member_icon,
                true,
            )
            // Null gives the login hint, an invalid membership shows status.msg, and a valid one
            // shows status.etime as the expiry text.
            tvDuration.text = when {
                status == null -> holder.getString(R.string.vipFeatureHint_loginHint)
                !status.isVipValid() -> status.msg
                else -> status.etime
            }
            tvRenew.run {
                // The button shows only with no status or with type 1, for example type 2 hides
                // it. With no status it reads "join", otherwise "renew".
                visibility = if (status == null || status.type == 1)
                    View.VISIBLE
                else View.GONE
                setText(
                    if (status == null) R.string.vipFeatureHint_joinVip
                    else R.string.vipFeatureHint_renew
                )
            }

            rvEquity.run {
                val equity = status?.equity
                // A null status and an empty equity list are treated the same and hide the list.
                if (equity.isNullOrEmpty()) {
                    isVisible = false
                    // This return leaves bind entirely, which skips nothing because the equity
                    // list is the last step.
                    return
                } else {
                    isVisible = true
                }
                (adapter as MultiTypeAdapter).run {
                    // The whole list is replaced and fully redrawn on each bind.
                    items = equity
                    notifyDataSetChanged()
                }
            }
        }
    }
}
