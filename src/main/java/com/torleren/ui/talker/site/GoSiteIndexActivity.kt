/*
 * Shows the first sections of a site index as a horizontally snapping strip, with a "more" button
 * that opens the full list. onCreate builds an anonymous GoSiteThumbPagerAdapter on the content
 * RecyclerView and wires its callbacks. Section clicks go to PageNavigator, and domain clicks go
 * to the domain detail route. A lifecycle-scoped coroutine then loads the sections once, keeps
 * them in sections and passes them to the adapter. A scroll listener reads sections to decide
 * whether the "more" button shows.
 */
package com.torleren.ui.talker.site

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityGoSiteIndexBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.OrientationUtils
import kotlinx.coroutines.launch

@Route(path = "/scene/index")
class GoSiteIndexActivity : BaseActivity() {

    /**
     * Holds every loaded section, while the adapter shows at most five. The scroll listener
     * therefore checks the size of this list rather than the adapter's item count.
     */
    private val sections = mutableListOf<ThumbSpeechSectionBean>()

    private lateinit var recyclerViewBinding: GoSiteThumbPagerAdapter

    private val screenRatio: Float
        get() {
            val screenSize = OrientationUtils.getScreenSize(this)
            // Recomputed on each read, but read only once when the adapter is built; a 1080x1920
            // screen gives 1920 / 1080 * 9 = 16.0.
            return screenSize.y.toFloat() / screenSize.x * 9
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setActivityContentAndBind(R.layout.activity_go_site_index, ActivityGoSiteIndexBinding::bind)

        // Constructing the adapter installs a horizontal LinearLayoutManager on binding.content,
        // so it must run before the cast further down.
        recyclerViewBinding = object : GoSiteThumbPagerAdapter(this@GoSiteIndexActivity, binding.content, screenRatio) {
            override fun onSectionClick(bean: ThumbSpeechSectionBean) {
                PageNavigator.navigate(this@GoSiteIndexActivity, bean.title, bean.cover, bean.page)
            }

            override fun onDomainClick(domain: MainRecommendDomain) {
                ARouter.getInstance().build("/v9domain/detail").withParcelable("detail", domain).navigation()
            }
        }

        CoroutineScopes.lifecycleScope(this).launch {
            val list = ServiceLocator.getMainApi().getIndexScene().awaitLocalResult()
            // A null result ends the coroutine here, leaving both sections and the strip empty.
            sections.addAll(list ?: return@launch)
            recyclerViewBinding.showSections(list)
        }
        binding.more.setOnClickListener {
            ARouter.getInstance().build("/scene/listAll").navigation()
        }

        // This cast only holds because the adapter's init block has already replaced the layout
        // manager.
        val layoutManager = binding.content.layoutManager as LinearLayoutManager
        // Show the "more" entry only at the end of the list and when there are more than five sections
        binding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no items, itemCount - 1 is -1 and matches RecyclerView.NO_POSITION, so this
                // branch is taken, but the button stays hidden because sections is empty. With
                // eight sections, the button appears once the fifth card is fully visible.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    if (sections.size > 5) {
                        binding.more.visibility = View.VISIBLE
                    } else {
                        binding.more.visibility = View.GONE
                    }
                } else {
                    binding.more.visibility = View.GONE
                }
            }
        })
    }
}
