/*
 * Lets the user pick a ticket type for a site section and set how many to buy, then opens either a
 * ticket screen or a purchase list. onCreate reads the section from the intent, binds the layout
 * and loads the ticket list in a lifecycle coroutine. The result goes to an anonymous
 * SessionSelectorBase, whose overrides update this activity's ticket, remainNum and the count
 * shown in tvBuyNumber. The count is stored only as the text of tvBuyNumber and is parsed again on
 * every read. Both outgoing screens use REQUEST_CODE, and an OK result from either one closes this
 * activity.
 */
package com.torleren.ui.talker.site.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.DetailIntentFactory
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.BuyTicketDetailBean
import com.torleren.bean.ticket.Ticket
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivitySelectSessionBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.viewModel.setBackgroundTintColor
import com.torleren.viewModel.setBackgroundTintListCompat

import kotlinx.coroutines.launch

/**
 * 选场界面
 */
class SelectSessionActivity : BaseActivity() {
    /**
     * Set only when the ticket-list request returns a non-null result; if the request returns
     * null, the property stays uninitialized and reading it would throw.
     */
    lateinit var bean: BuyTicketDetailBean
    //剩余票数
    private var remainNum = 0

    /** 购票数量 */
    val count: Int
        get() = viewBinding.tvBuyNumber.text.toString().toInt()

    /**
     * 此页面一定有选择的票种
     */
    lateinit var ticket: Ticket

    /**
     * The literal is a Long, so toInt keeps the ARGB bits as a colour Int.
     */
    private val disabledColor = (0xFFC7C7C7).toInt()
    /**
     * Zero saturation greys out the add and remove icons; the filter is built on first use and
     * both icons share it.
     */
    private val grayscaleFilter: ColorMatrixColorFilter by lazy {
        ColorMatrix().apply { setSaturation(0f) }.let { ColorMatrixColorFilter(it) }
    }

    /** @param loading 为 true 时禁用数量调整与下一步按钮 */
    private fun updateLoadingState(loading: Boolean) {
        // Loading true is also used for a sold-out ticket (see selectTicket), so it disables the
        // next button and both count buttons and greys their text; false restores the white and
        // subtitle colours and clears the tint and filters.
        viewBinding.tvNext.isEnabled = !loading
        if (loading) {
            viewBinding.apply {
                tvPrice.setTextColor(disabledColor)
                tvNext.setBackgroundTintColor(disabledColor)
                ivAdd.isEnabled = false
                ivRemove.isEnabled = false
                ivAdd.colorFilter = grayscaleFilter
                ivRemove.colorFilter = grayscaleFilter
                tvNumTitle.setTextColor(disabledColor)
                tvBuyNumber.setTextColor(disabledColor)
            }
        } else {
            viewBinding.apply {
                tvPrice.setTextColor(Color.WHITE)
                tvNext.setBackgroundTintListCompat(null)
                ivAdd.isEnabled = true
                ivRemove.isEnabled = true
                ivAdd.colorFilter = null
                ivRemove.colorFilter = null
                tvNumTitle.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.subTitle))
                }
                tvBuyNumber.setTextColor(Color.WHITE)
            }
        }
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val REQUEST_CODE = 1000
        /**
         * 创建打开选场界面的 Intent
         */
        fun createIntent(context: Context, section: GotoSiteDetailSection): Intent {
            return Intent(context, SelectSessionActivity::class.java).apply {
                putExtra(EXTRA_ID, section)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The ticket intent from onRetry and the purchase list from onAddress are both started
        // with REQUEST_CODE, so an OK result from either one closes this screen; any other result
        // leaves it open.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private lateinit var viewBinding: ActivitySelectSessionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the section extra the activity finishes before any layout is bound, so nothing
        // below runs.
        val section: GotoSiteDetailSection = intent.getParcelableExtra(EXTRA_ID)
            ?: return finish()

        viewBinding = setActivityContentAndBind(R.layout.activity_select_session, SessionBindingFactory)

        val listener: SessionSelectorBase = object : SessionSelectorBase(this@SelectSessionActivity, viewBinding) {
            override fun onSubmit() {
                // The count is read by parsing tvBuyNumber, which holds only digits written by
                // this class. Example: with available 5 and count 5, the limit toast shows; with
                // available -1 (no limit), remainNum 3 and count 2, the count becomes 3 and the
                // total becomes price × 3.
                val count = count
                when {
                    //可用数量有限且已达上限
                    ticket.available != -1 && count >= ticket.available -> { ToastUtil.show(this@SelectSessionActivity, R.string.ticket_pay_plus_available) }
                    count + 1 <= remainNum -> {
                        viewBinding.tvBuyNumber.setText((count + 1).toString())
                        // The activity's count is read again here, so it already holds the value
                        // just written.
                        setTotalPrice(ticket.price * this@SelectSessionActivity.count)
                    }
                    else -> {
                        ToastUtil.show(this@SelectSessionActivity, R.string.ticket_pay_plus_remain_num) // 余量不足
                    }
                }
                // Shown only while exactly one ticket is chosen; this replaces the exchange-ticket
                // visibility set in selectTicket.
                viewBinding.tvChange.visibility = if (this@SelectSessionActivity.count == 1) View.VISIBLE else View.GONE
            }

            override fun onRetry() {
                // The cast fails if the route does not return a DetailIntentFactory.
                val provider = ARouter.getInstance().build("/liveDetail/iProvider").navigation() as DetailIntentFactory
                startActivityForResult(provider.createTicketIntent(this@SelectSessionActivity, section, ticket, count), REQUEST_CODE)
            }

            override fun clearSelection() {
                viewBinding.llBuy.visibility = View.GONE
            }

            override fun onAddress() {
                ARouter.getInstance().build("/gosite/ticketBuyList")
                    .withParcelable("id", section)
                    .withParcelable("ticketId", this@SelectSessionActivity.ticket)
                    .navigation(this@SelectSessionActivity, REQUEST_CODE)
            }

            override fun onCancel() {
                val count: Int = count
                // The count never drops below 1; at 1 only the visibility below is updated.
                if (count > 1) {
                    viewBinding.tvBuyNumber.setText((count - 1).toString())
                    setTotalPrice(ticket.price * this@SelectSessionActivity.count)
                }
                viewBinding.tvChange.visibility =
                    if (this@SelectSessionActivity.count == 1) View.VISIBLE else View.GONE
            }

            override fun selectTicket(ticket: Ticket) {
                // Here ticket is the parameter, not the activity field, which is assigned only
                // after the checks below.
                viewBinding.tvChange.visibility = if (ticket.isExchangeTicket()) View.VISIBLE else View.GONE

                viewBinding.llBuy.visibility = View.VISIBLE
                setTotalPrice(ticket.price)
                // Each newly selected ticket restarts the count at 1 and the total at one ticket's
                // price.
                viewBinding.tvBuyNumber.setText("1")
                // Available 0 means sold out, so the controls and the exchange button are
                // disabled; any other value, including -1, enables them.
                when (ticket.available) {
                    //余票为0
                    0 -> {
                        updateLoadingState(true)
                        viewBinding.tvChange.setEnabled(false)
                        ToastUtil.show(this@SelectSessionActivity, R.string.ticket_pay_plus_available)
                    }
                    else -> {
                        updateLoadingState(false)
                        viewBinding.tvChange.setEnabled(true)
                    }
                }
                this@SelectSessionActivity.ticket = ticket
                remainNum = ticket.remain_num
                viewBinding.tvBuyType.setText(ticket.name)
            }
        }

        CoroutineScopes.lifecycleScope(this).launch {
            val apiService = ServiceLocator.liveApi
            val awaitLocalResult = apiService.getTicketsList(section.id).awaitLocalResult()
            // A null result ends the coroutine without calling bindDetail, so the selector gets no
            // data.
            bean = awaitLocalResult ?: return@launch
            listener.bindDetail(awaitLocalResult)
        }
    }

    /**
     * 设置订单总价格，并着色前几个字符
     * @param price 价格
     */
    fun setTotalPrice(price: Float) {
        // The first three characters of the formatted text get 11sp white spans, so that text must
        // be at least three characters long or setSpan throws; a price of 12.5f is inserted as
        // "12.5".
        viewBinding.tvPrice.setText(
            SpannableString(getString(R.string.ticket_price_total, price.toString())).apply {
                setSpan(AbsoluteSizeSpan(11, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
    }

    private object SessionBindingFactory : Function1<View, ActivitySelectSessionBinding> {
        override fun invoke(view: View): ActivitySelectSessionBinding = ActivitySelectSessionBinding.bind(view)
    }
}
