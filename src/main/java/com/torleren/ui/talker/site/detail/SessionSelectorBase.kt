/*
 * Fills a session-selection screen from a BuyTicketDetailBean and turns taps into abstract
 * callbacks for a subclass. bindDetail writes the activity text, at most seven buyer portraits and
 * the ticket list into the bound layout. It also keeps the chosen ticket in selectedTicket.
 * Tapping a ticket toggles it and reports through selectTicket or clearSelection, while init wires
 * the four buttons to the other abstract methods.
 */
package com.torleren.ui.talker.site.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import com.torleren.bean.ticket.BuyTicketDetailBean
import com.torleren.bean.ticket.Ticket
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivitySelectSessionBinding
import com.torleren.ui.talker.site.detail.binder.SelectSessionBinder
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.viewModel.appendWithSpans
import com.torleren.viewModel.setImageUrl

abstract class SessionSelectorBase(private val context: Context, private val viewBinding: ActivitySelectSessionBinding) {

  /**
   * Binds each portrait URL into its own item view; the item layout's root must be an ImageView or
   * the cast in bindView fails.
   */
  class PortraitAdapter : ViewInflaterInjector.ViewFactoryAdapter<LinearLayout, String> {
    override fun bindView(view: View, portrait: String) {
      val imageView = view as ImageView
      imageView.tag = portrait
      imageView.setImageUrl(portrait, R.drawable.video_detail_recommend)
    }

    /**
     * Inflates with attachToRoot false, so the returned view is not yet added to parent.
     */
    override fun createView(inflater: LayoutInflater, parent: LinearLayout): View =
      inflater.inflate(R.layout.item_select_session_user_portratis_item, parent, false)

  }

  private val ticketAdapter = RecyclerViewAdapterDataObserverMultiList<Ticket>()

  val selectedTicket = ObservableField<Ticket>()

  fun bindDetail(bean: BuyTicketDetailBean) {
    // Appends to the adapter without clearing, so a second call keeps the tickets from the first.
    ticketAdapter.addAll(bean.tickets_list)
    val activity = bean.activity
    viewBinding.apply {
      tvTitle.setText(activity.title)
      tvAddress.text = SpannableStringBuilder().apply {
        append(context.getString(R.string.liveDetail_content_address))
        appendWithSpans(activity.site, ForegroundColorSpan(0xFFCCCCCC.toInt()))
      }
      tvBuyNum.text = activity.buy_count
      tvDescription.text = activity.description
      // Mutates the bean: with ten portraits, subList keeps indices 0 to 6, so seven are shown.
      if (activity.user_portraits.size > 7) {
        activity.user_portraits = activity.user_portraits.subList(0, 7)
      }
      ViewInflaterInjector.inflateItems(llBuyImgs, activity.user_portraits, PortraitAdapter())
      ViewBinderInjector.injectSync(llTickets, ticketAdapter, object : SelectSessionBinder(selectedTicket) {
        override fun onTicketSelected(ticket: Ticket) {
          // Tapping the ticket already held, compared by equals, deselects it; any other ticket
          // replaces the selection.
          if (selectedTicket.get() == ticket) {
            selectedTicket.set(null)
            clearSelection()
          } else {
            // selectTicket runs before selectedTicket is updated, so inside it selectedTicket
            // still holds the previous ticket or null.
            selectTicket(ticket)
            selectedTicket.set(ticket)
          }
        }
      })
    }
  }

  init {
    viewBinding.apply {
      // The listeners call the abstract methods only on click, never during construction.
      tvNext.setOnClickListener { onRetry() }
      ivAdd.setOnClickListener { onSubmit() }
      ivRemove.setOnClickListener { onCancel() }
      tvChange.setOnClickListener { onAddress() }
    }
  }

  abstract fun onRetry()

  abstract fun onSubmit()

  abstract fun onCancel()

  abstract fun selectTicket(ticket: Ticket)

  abstract fun clearSelection()

  abstract fun onAddress()

}
