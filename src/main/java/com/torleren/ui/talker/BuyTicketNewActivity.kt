/*
 * Lists the tickets that can be exchanged for a given site and exchanges the chosen one for the
 * ticket passed in. The site and the ticket both arrive as Parcelable extras, and if either is
 * missing the activity finishes before any layout is set. The list loads in a lifecycle-scoped
 * coroutine. The select button reads the current selection from BuyTicketExchangeList and calls
 * the exchange API; on success it opens the live event page, sets RESULT_OK and finishes. The menu
 * adds a help item that opens TicketFaqActivity.
 */
package com.torleren.ui.talker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityBuyTicketNewBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import kotlinx.coroutines.launch

/**
 * 兑换门票列表
 */
@Route(path = "/gosite/ticketBuyList")
internal class BuyTicketNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 现场信息，必须参数，不存在直接finish。
        val site: GotoSiteDetailSection = intent.getParcelableExtra(ID_KEY) ?: run {
            finish()
            return
        }
        // The ticket is read under the literal key "ticketId", not ID_KEY, so a caller must supply
        // both keys.
        val ticket: Ticket = intent.getParcelableExtra("ticketId") ?: run {
            finish()
            return
        }
        val binding = setActivityContentAndBind(R.layout.activity_buy_ticket_new, ActivityBuyTicketNewBinding::bind)
        val exchangeList = BuyTicketExchangeList(binding.recyclerView)
        binding.tvSelect.setOnClickListener {
            // selectedUsable holds the user's choice; when it is null, a hint toast is shown and
            // no request is made.
            val usable = exchangeList.selectedUsable.get() ?: run {
                // 未选取门票...
                ToastUtil.show(this@BuyTicketNewActivity, getString(R.string.ticket_select_ticket_hint))
                return@setOnClickListener
            }
            CoroutineScopes.lifecycleScope(this).launch {
                // When awaitSuccess returns false, nothing happens here and the user stays on the
                // list.
                if (ServiceLocator.liveApi.exchangeProgramTicket(ticket.id, usable.id).awaitSuccess()) {
                    // 兑换门票成功。
                    ToastUtil.show(this@BuyTicketNewActivity, getString(R.string.ticket_exchange_success))
                    ARouter.getInstance().build("/mine/liveEvent").navigation()
                    // 设置结果
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        // 加载兑换列表。
        CoroutineScopes.lifecycleScope(this).launch {
            // A null result from awaitLocalResult leaves the list unbound.
            ServiceLocator.liveApi.getExchangeTicketList(site.id).awaitLocalResult()?.let {
                // 绑定兑换列表。
                exchangeList.bindExchange(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_buy_ticket_new, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_ticket_help) {
            startActivity(Intent(this, TicketFaqActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val ID_KEY = "id"
    }
}
