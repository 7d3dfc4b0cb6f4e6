/*
 * Fills a give-away screen from an AssetsGiveAwayBean whose sections each pair one user with
 * tickets and give-away entries. bind puts the users in a pager and, for the selected page,
 * renders the two lists and sets the send button. It reruns those steps on every page change. The
 * page listener and the send click share selectedIndex, and the click passes the selected user's
 * type to the subclass's onSend. Calling bind again removes the earlier page listener first.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.vip.newVip.assets.AssetsGiveAwayBean
import com.torleren.bean.vip.newVip.assets.GiveAwayBean
import com.torleren.bean.vip.newVip.assets.SendTicket
import com.torleren.bean.vip.newVip.assets.Ticket
import com.torleren.bean.vip.newVip.assets.User
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentGiveAwayBuddyBinding
import com.torleren.ui.share.ShareDialogFactory

abstract class AssetsGiveAwayBinding(private val host: Fragment,
                                     private val viewBinding: FragmentGiveAwayBuddyBinding) {

    companion object {
        const val SECTION_COUNT = 2
    }

    /**
     * 当前选中页的位置
     */
    private var selectedIndex = 0

    /**
     * Kept so the next bind can detach the listener it added.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    abstract fun onSend(type: String)

    private fun renderGiveAwayList(bean: AssetsGiveAwayBean, position: Int) {
        val adapter: MultiTypeAdapter
        // A position past the end of bean.list yields an empty list rather than an error.
        adapter = MultiTypeAdapter(bean.list.getOrNull(position)?.list.orEmpty())
        adapter.register(GiveAwayBean::class.java, GiveAwayTitleBinder())
        viewBinding.rvGiveAways.adapter = adapter
        // A new adapter is set on each call, replacing the one for the previous page.
        adapter.notifyDataSetChanged()
    }

    fun bind(bean: AssetsGiveAwayBean) {
        // One user per section, so a pager position is also an index into bean.list. An empty
        // bean.list renders empty lists and a disabled send button.
        val users = ArrayList<User>()

        for (section in bean.list) {
            users.add(section.user)
        }
        // The first page is rendered here directly, before any listener is attached to the pager.
        renderTickets(bean, 0)
        renderGiveAwayList(bean, 0)
        updateSendButton(users, 0)
        val adapter = GiveAwayViewPagerAdapter(users, host.context)
        viewBinding.rvHead.adapter = adapter
        selectedIndex = 0
        // The indicator takes a 1-based index: page 0 maps to 1, and onPageSelected passes
        // position + 1.
        viewBinding.pvPoint.setmCircleNumber(users.size)
        viewBinding.pvPoint.setIndex(1)
        // Without this, each re-bind would stack another listener on rvHead.
        pageChangeListener?.let { viewBinding.rvHead.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                renderTickets(bean, position)
                renderGiveAwayList(bean, position)
                viewBinding.pvPoint.setIndex(position + 1)
                selectedIndex = position
                updateSendButton(users, position)
            }
        }
        pageChangeListener = listener
        viewBinding.rvHead.addOnPageChangeListener(listener)
        viewBinding.tvIntroduce.text = bean.introduce
        viewBinding.tvGiveAway.setOnClickListener {
            // users is empty only when bean.list is, and then updateSendButton has already
            // disabled this button.
            val selectedType = users[selectedIndex].type
            onSend(java.lang.String.valueOf(selectedType))
        }
        adapter.notifyDataSetChanged()
    }

    fun setTipText(tipText: String?) {
        viewBinding.tvInaWord.text = tipText
        // Null or empty text hides the view; any other text shows it.
        viewBinding.tvInaWord.visibility = if (TextUtils.isEmpty(tipText)) View.GONE else View.VISIBLE
    }

    fun renderTickets(bean: AssetsGiveAwayBean, position: Int) {
        // Same out-of-range handling as renderGiveAwayList: a missing section gives an empty
        // ticket list.
        val adapter = MultiTypeAdapter(bean.list.getOrNull(position)?.ticket.orEmpty())
        adapter.register(Ticket::class.java, GiveAwayTicketBinder())
        viewBinding.rvRuleContent.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    fun showSendTicketDialog(ticket: SendTicket, fragmentManager: FragmentManager) {
        ShareDialogFactory.fromTicket(ticket).show(fragmentManager, "")
    }

    fun updateSendButton(users: ArrayList<User>, position: Int) {
        val sendButton = viewBinding.tvGiveAway
        // A user with num of zero or less, or no user, gets a greyed, disabled button. The style and
        // isEnabled follow the same condition.
        if ((users.getOrNull(position)?.num ?: 0) <= 0) {
            sendButton.setBackgroundResource(R.drawable.bg_send_buddy_not)
            sendButton.setTextColor(0xFF606769.toInt())
        } else {
            sendButton.setBackgroundResource(R.drawable.bg_send_buddy)
            sendButton.setTextColor(0xFF000000.toInt())
        }
        // Example: num 3 takes the else style and enables the button; num 0 or a missing user
        // takes the grey style and disables it.
        sendButton.isEnabled = (users.getOrNull(position)?.num ?: 0) > 0
    }
}
