/*
 * Publisher search screen registered under the "/search/publisher" route, hosting a
 * PublisherSearchFragment built for the columnId from the intent. The search field, clear button,
 * keyboard search action and back key all drive the fragment through applySearch. A null key
 * resets the results. Result counts are forwarded to a SearchTabHostFragment captured when it
 * attaches. The current search key doubles as the analytics page id.
 */
package com.torleren.ui.publisher.search

import app.analytics.StatisticsHelper
import app.analytics.TrackedPage
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySearchBinding
import com.torleren.ui.search.SearchResultCallback
import com.torleren.ui.search.SearchTabHostFragment
import com.torleren.util.kotlin.setActivityContentAndBind

@Route(path = "/search/publisher")
class PublisherSearchActivity : BaseFragmentContentActivity<PublisherSearchFragment>(), TrackedPage,
    SearchResultCallback {

    /**
     * ViewBinding
     */
    private lateinit var viewBinding: ActivitySearchBinding

    //Data
    private var columnId: Int = 0

    //callbackData
    private var tabHost: SearchResultCallback? = null

    override fun createFragment(): PublisherSearchFragment = PublisherSearchFragment.newInstance(columnId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setActivityContentAndBind(R.layout.activity_search, ActivitySearchBinding::bind)

        columnId = intent.getIntExtra("columnId", 0)

        viewBinding.ivClean.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // Clearing the field alone would leave old results, so the fragment is also reset with
            // a null key.
            viewBinding.edSearch.text = null
            fragment.applySearch(
                null,
                null,
                columnId
            )
        }

        viewBinding.tvCancel.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            finish()
        }

        setTitle(null)

        // Only the keyboard's search action with non-empty input starts a search. Returning false
        // lets the editor's default action handling still run.
        viewBinding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (viewBinding.edSearch.length() > 0) {
                    //search
                    search(viewBinding.edSearch.text.toString())
                }
            }
            false
        }
    }

    /**
     * tabHost is only set here, so onResult requires a SearchTabHostFragment to have attached
     * first, or the !! throws.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is SearchTabHostFragment) {
            tabHost = fragment
        }
    }

    override fun onBackPressed() {
        // While a search is active, back clears it and the title instead of leaving the screen. A
        // second back then finishes normally.
        if (!TextUtils.isEmpty(fragment.searchKey)) {
            fragment.applySearch(null, null, columnId)
            setTitle(null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResult(resultSize: Int) {
        tabHost!!.onResult(resultSize)
    }

    /**
     * 页面统计，使用当前搜索关键字
     */
    override fun getPageId(): String? = fragment.searchKey

    /**
     * Fills the field without starting a search, drops focus and hides the soft keyboard so
     * results stay visible.
     */
    fun setKeyword(key: String?) {
        viewBinding.edSearch.setText(key)
        viewBinding.edSearch.clearFocus()
        this.setTitle(key)

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.edSearch.applicationWindowToken, 0)
    }

    private fun search(key: String?) {
        // The keyword is recorded before the search is applied, including the raw text as typed.
        StatisticsHelper.trackEventMap("ClickSearch_fromSearch", java.util.Collections.singletonMap("keyword", key))
        fragment.applySearch(key, null, columnId)
    }
}
