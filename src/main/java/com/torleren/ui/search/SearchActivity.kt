/*
 * Search screen that hosts a SearchTabHostFragment as its content fragment and drives it from the
 * search box. Pressing the keyboard's search action with a non-empty box records a statistics
 * event and calls fragment.search with the text. Both the clear button and back (while a keyword
 * is set) reset the search with null instead. Result counts arriving through onResult are relayed
 * to the tab host fragment. That fragment is captured as tabListener by the attach listener
 * registered in onCreate.
 */
package com.torleren.ui.search

import app.analytics.StatisticsHelper
import app.analytics.TrackedPage
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySearchBinding
import com.torleren.util.kotlin.setActivityContentAndBind
import java.util.Collections

@Route(path = "/search/search")
class SearchActivity : BaseFragmentContentActivity<SearchTabHostFragment>(), TrackedPage, SearchResultCallback {

    private var tabListener: SearchResultCallback? = null
    private lateinit var viewBinding: ActivitySearchBinding

    /**
     * The page id is the content fragment's current keyword, so it is null when no search is
     * active.
     */
    override fun getPageId(): String? = fragment.keyword

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setActivityContentAndBind(R.layout.activity_search, ActivitySearchBinding::bind)
        viewBinding.tvCancel.setOnClickListener(this::onBackClick)
        viewBinding.ivClean.setOnClickListener(this::onClearClick)
        setTitle(null)

        viewBinding.edSearch.setOnEditorActionListener(this::onEditorAction)
        // Only fragments attached after this registration are seen. Until a SearchTabHostFragment
        // attaches, tabListener stays null and onResult does nothing.
        supportFragmentManager.addFragmentOnAttachListener(this::onFragmentAttached)
    }

    override fun onBackPressed() {
        // Back leaves the screen only when the keyword is null or blank. Otherwise it clears the
        // search and title and stays.
        if (fragment.keyword.isNullOrBlank()) {
            super.onBackPressed()
        } else {
            // 如果有搜索词，就清空搜索词。
            fragment.search(null, null)
            setTitle(null)
        }
    }

    override fun createFragment(): SearchTabHostFragment {
        return SearchTabHostFragment()
    }

    /**
     * Shows a keyword chosen elsewhere: fills the box, drops focus, sets the title and hides the
     * soft keyboard. It does not start a search itself.
     */
    fun setKeyword(keyword: String?) {
        viewBinding.edSearch.setText(keyword)
        viewBinding.edSearch.clearFocus()
        setTitle(keyword)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.edSearch.applicationWindowToken, 0)
    }

    override fun onResult(count: Int) {
        tabListener?.onResult(count)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Unlike back, this clears the text box as well as the search but leaves the title unchanged.
     */
    private fun onClearClick(view: View) {
        viewBinding.edSearch.setText(null)
        // 清空关键字。
        fragment.search(null, null)
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action with some text is consumed. Any other action or an empty box
        // returns false, so the editor's default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && viewBinding.edSearch.length() > 0) {
            searchKeyword(viewBinding.edSearch.text.toString())
            return true
        }
        return false
    }

    private fun searchKeyword(keyword: String) {
        // 统计 ClickSearch_fromSearch
        StatisticsHelper.trackEventMap("ClickSearch_fromSearch",
                Collections.singletonMap("keyword", keyword))
        fragment.search(keyword, null)
    }

    private fun onFragmentAttached(fm: FragmentManager, fragment: Fragment) {
        if (fragment is SearchTabHostFragment) {
            tabListener = fragment
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
