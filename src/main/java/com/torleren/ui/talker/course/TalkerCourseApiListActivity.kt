/*
 * Shows a talker's courses fetched from the API in a single list. onCreate first resolves the
 * Talker and closes the screen when none is available. It then inflates the layout and registers a
 * CourseKnowledgeBinder whose clicks open the item's page through PageNavigator. Finally it starts
 * a coroutine that loads the list by talker id while the refresher shows progress. createIntent
 * builds the launch Intent with the Talker under the "detail" extra.
 */
package com.torleren.ui.talker.course

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailCourseApiListBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.talker.detail.CourseKnowledgeBinder
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.coroutines.CoroutineScopes

import kotlinx.coroutines.launch

/**
 * 通过 api 获取数据填充的主讲课程列表
 * */
@Route(path = "/talker/courses")
class TalkerCourseApiListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda turns an id into a Talker. A null result ends the activity before any layout
        // is set, so nothing below runs without a talker.
        val detail = extraSection { id -> Talker(id) } ?: run {
            finish()
            return
        }
        val binding = setActivityContentAndBind(R.layout.activity_talker_detail_course_api_list, ActivityTalkerDetailCourseApiListBinding::bind)

        val adapter = MultiTypeAdapter().apply {
            register(TalkerDetailSectionBean::class.java, object : CourseKnowledgeBinder() {
                override fun onItemClick(bean: TalkerDetailSectionBean) {
                    PageNavigator.navigate(this@TalkerCourseApiListActivity, bean.title, bean.cover, bean.page)
                }
            })
        }

        binding.contentList.layoutManager = LinearLayoutManager(this)
        binding.contentList.adapter = adapter
        CoroutineScopes.lifecycleScope(this).launch {
            binding.refresher.isRefreshing = true
            // A null result leaves the adapter's items as they were, but the refresher is still
            // switched off below.
            ServiceLocator.getApi().getTalkerCourseList(detail.id).awaitLocalResult()?.let {
                adapter.items = it
                // Assigning items does not redraw the RecyclerView by itself, so the adapter must
                // be told the whole data set changed.
                adapter.notifyDataSetChanged()
            }
            binding.refresher.isRefreshing = false
        }
    }

    companion object {

        fun createIntent(context: Context, beans: Talker): Intent {
            val intent = Intent(context, TalkerCourseApiListActivity::class.java)
            intent.putExtra("detail", beans)
            return intent
        }
    }
}
