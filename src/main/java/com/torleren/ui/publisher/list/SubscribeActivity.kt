/*
 * A screen with two tabs, recommended subscriptions and my-or-all subscriptions, switched by a
 * RadioGroup that shows one fragment and hides the other in a single transaction. onCreate builds
 * the tabs and sizes the header image from the top inset. It then checks the tab requested by the
 * pageIndex extra, and that check adds the first fragment. Two content counts are loaded into the
 * header, and the menu opens search through a route.
 */
package com.torleren.ui.publisher.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySubscribeBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.adjustTopMargin
import com.torleren.view.attachInsetsCallback
import kotlinx.coroutines.launch
import com.torleren.util.DensityUtils

@Route(path = "/publisher/all")
internal class SubscribeActivity : BaseActivity() {

    companion object {
        private const val recommendTag = "rbRecommend"
        private const val myTag = "rbMy"

        /**
         * pageIndex is 0 for the recommend tab and 1 for the other; onCreate treats a missing
         * extra as 0.
         */
        internal fun newIntent(context: Context, recommendPage: Boolean) = Intent(
            context,
            SubscribeActivity::class.java
        ).apply {
            putExtra("pageIndex", if (recommendPage) 0 else 1)
        }

        /**
         * Adds the checked tab's fragment on first use, or shows it if it is hidden. Every other
         * fragment that is added and visible gets hidden, and all of this is committed as one
         * transaction. Fragments are hidden rather than removed, so each keeps its state between
         * switches.
         */
        private fun switchFragment(
            activity: SubscribeActivity,
            tabs: Array<Triple<Int, String, Fragment>>,
            group: RadioGroup,
            checkId: Int
        ) {
            val beginTransaction = activity.supportFragmentManager.beginTransaction()
            for ((id, tag, fragment) in tabs) {
                if (id == checkId) {
                    if (!fragment.isAdded) {
                        beginTransaction.add(R.id.fl_content, fragment, tag)
                    } else if (fragment.isHidden) {
                        beginTransaction.show(fragment)
                    }
                } else if (fragment.isAdded && !fragment.isHidden) {
                    beginTransaction.hide(fragment)
                }
            }
            beginTransaction.commit()
        }
    }

    private lateinit var viewBinding: ActivitySubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setActivityContentAndBind(R.layout.activity_subscribe, ActivitySubscribeBinding::bind)
        setTitle(null)

        // Fragments restored by tag after recreation are reused, so a second copy is not added on
        // top of the restored one.
        val tabs = arrayOf(
            Triple(
                R.id.rb_recommend,
                recommendTag,
                supportFragmentManager.findFragmentByTag(
                    recommendTag
                ) ?: SubscribeRecommendFragment()
            ),
            Triple(
                R.id.rb_my,
                myTag,
                supportFragmentManager.findFragmentByTag(
                    myTag
                ) ?: MyOrAllSubscribeFragment()
            )
        )
        viewBinding.rgTab.adjustTopMargin()

        // The listener is set before a radio button is checked below, so that first check already
        // shows a fragment.
        viewBinding.rgTab.setOnCheckedChangeListener { radioGroup, checkId ->
            switchFragment(this, tabs, radioGroup, checkId)
        }

        attachInsetsCallback(viewBinding.ivBg) { v, _, top, _, _ ->
            viewBinding.ivBg.let {
                // The image height grows with the top inset. For example, width 1080, top 90 and
                // 20dp as 60px give 1080*372/750 = 535 with integer division, then 535 + 90 - 60 =
                // 565, so the ratio is "1080:565".
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    val width = viewBinding.ivBg.measuredWidth
                    val height = width * 372 / 750 + top - DensityUtils.dp2px(v.context, 20F)
                    dimensionRatio = "$width:$height"
                }
            }
            // The image is cleared and set again after the ratio change, so the drawable is
            // applied anew against the new ratio.
            viewBinding.ivBg.setImageDrawable(null)
            viewBinding.ivBg.setImageResource(R.mipmap.bg_subscribe_header)
        }

        // Checking a button fires the listener above, which shows that tab's fragment.
        if (intent.getIntExtra("pageIndex", 0) == 0) {
            viewBinding.rbRecommend.isChecked = true
        } else {
            viewBinding.rbMy.isChecked = true
        }

        // The counts arrive asynchronously in the activity's lifecycle scope; when the call yields
        // null, both text views are left unchanged.
        CoroutineScopes.lifecycleScope(this).launch {
            ServiceLocator.discoverApi.subscribeCount.awaitLocalResult()?.let { info ->
                viewBinding.tvTotal.text = info.all_content_number.toString()
                viewBinding.tvMonth.text = info.new_content_number.toString()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_subscribe, menu)
        // Returning true lets the inflated search menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                ARouter.getInstance().build("/search/search").navigation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
