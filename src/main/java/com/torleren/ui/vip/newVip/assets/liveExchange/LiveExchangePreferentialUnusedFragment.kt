/*
 * Holds the unused-ticket tab. It differs from its parent only in asking for a refresh every time
 * it resumes, so the list is shown again when the user comes back to it.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import android.os.Bundle

class LiveExchangePreferentialUnusedFragment : LiveExchangePreferentialFragment() {

    companion object {
        /**
         * 构建fragment
         * @param status 已兑换/已过期/未兑换（0 未兑换 , 1已兑换 , 2 已过期）
         * @param title String
         */
        fun newInstance(status: Int, title: String): LiveExchangePreferentialUnusedFragment {
            // Writes the same keys as the parent's factory, so the inherited status and title
            // delegates read them.
            return LiveExchangePreferentialUnusedFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putInt(STATUS_KEY, status)
                    putString(TITLE_KEY, title)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showRefresh(true)
    }
}
