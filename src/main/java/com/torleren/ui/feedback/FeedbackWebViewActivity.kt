/*
 * Feedback page reachable through the /user/feedback route, shown in the shared web-view activity.
 * Its menu adds an entry that opens the feedback history screen.
 */
package com.torleren.ui.feedback

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.component_list.R
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.webview.BaseWebViewActivity

@Route(path = "/user/feedback")
class FeedbackWebViewActivity : BaseWebViewActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_feedback, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_feedbackHistory) {
            startActivity(Intent(this, FeedbackHistoryActivity::class.java))
            return true
        }
        // Any other item, such as the home or back button, goes to the base handler.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The value returned is the feedback page URL, h5BaseUrl followed by html/feedback2.html.
     */
    override fun getInitialTitle(): String = UrlConstants.h5BaseUrl + "html/feedback2.html"
}
