/*
 * Adds a message icon to the user center whose badge dot reflects unread notices. On each resume
 * with a logged-in user it fetches the notice badge, caches it as notifyEvent, and shows or hides
 * the dot by its count. Tapping the icon sends a logged-out user to login; otherwise it opens the
 * message center with the cached event, and the result can hide the dot. Logging out clears both
 * the cache and the dot.
 */
package com.torleren.ui.my

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.widget.ImageView
import cn.bingoogolapple.badgeview.BGABadgeAppCompatImageView
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.NotifyBadge
import com.torleren.bean.event.MainNotifyBadgeRefreshEvent
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.scope
import kotlinx.coroutines.launch

class UserCenterFragment : BaseUserCenterFragment() {

    /**
     * Registered in a field initializer so registration happens before the fragment starts. A
     * result of 0 (any non-OK result) hides the dot; RESULT_OK (-1) matches no branch and leaves
     * the dot as it is.
     */
    private val messageLauncher =
        registerForActivityResult(MessageCenterContract()) { resultCode ->
            when {
                resultCode == 0 -> badgeView?.hiddenBadge()
                resultCode > 0 -> badgeView?.showCirclePointBadge()
            }
        }

    /**
     * Null until the options menu is created, which is why every badge update uses a safe call.
     */
    private var badgeView: BGABadgeAppCompatImageView? = null

    /**
     * Last fetched badge state. It is null before the first fetch or after logout, and it is
     * passed unchanged to the message center.
     */
    private var notifyEvent: MainNotifyBadgeRefreshEvent? = null

    override fun bindUser(user: User?) {
        super.bindUser(user)
        if (user == null) {
            notifyEvent = null
            badgeView?.hiddenBadge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_user_center, menu)
        val actionMessages = menu.findItem(R.id.action_message)
        actionMessages.setActionView(R.layout.menu_user_center_subscribe)
        badgeView = (actionMessages.actionView as BGABadgeAppCompatImageView).apply {
            scaleType = ImageView.ScaleType.CENTER
            setImageResource(R.mipmap.ic_main_my_messages)
            setOnClickListener {
                if (userHolder.user == null) {
                    navigateToLogin()
                } else {
                    messageLauncher.launch(notifyEvent)
                    trackEnterPage("notice")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ServiceLocator.userHolder.user != null) {
            scope().launch {
                val localCall = ServiceLocator.mainApi.getNoticeBadge()
                val notifyBadge =
                    localCall.awaitLocalResult<NotifyBadge>() ?: return@launch
                notifyEvent = MainNotifyBadgeRefreshEvent(notifyBadge)
                // The count of the fresh event decides the dot: a count of 3 shows it and 0 hides
                // it.
                val count = notifyEvent?.count() ?: 0
                when {
                    count == 0 -> badgeView?.hiddenBadge()
                    count > 0 -> badgeView?.showCirclePointBadge()
                }
            }
        }
    }

}
