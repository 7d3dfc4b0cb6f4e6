/*
 * Displays a list of talker sections handed over by the caller, with no network loading.
 * createIntent puts the beans into the Intent as a parcelable ArrayList under "contents". onCreate
 * reads that extra back, builds a MultiTypeAdapter around it and renders each item with
 * TalkerVideoBinder. Clicks go to PageNavigator with the item's title, cover and page.
 */
package com.torleren.ui.talker.course

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailCourseListBinding
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.toArrayList

class TalkerCourseListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setActivityContentAndBind(R.layout.activity_talker_detail_course_list, ActivityTalkerDetailCourseListBinding::bind)

        // A missing "contents" extra yields an empty list instead of null, so the screen opens
        // blank rather than failing. The single-argument getter is deprecated on newer Android
        // versions.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val list = intent.getParcelableArrayListExtra<TalkerDetailSectionBean>("contents").orEmpty()

        binding.contentList.apply {
            layoutManager = LinearLayoutManager(this@TalkerCourseListActivity)
            adapter = MultiTypeAdapter(list).apply {
                register(TalkerDetailSectionBean::class.java, object : TalkerVideoBinder() {
                    override fun onItemClick(bean: TalkerDetailSectionBean) {
                        PageNavigator.navigate(this@TalkerCourseListActivity, bean.title, bean.cover, bean.page)
                    }
                })
            }
        }
    }

    companion object {

        fun createIntent(context: Context, beans: List<TalkerDetailSectionBean>): Intent {
            val intent = Intent(context, TalkerCourseListActivity::class.java)
            // putParcelableArrayListExtra only accepts an ArrayList, hence the conversion of the
            // List.
            intent.putParcelableArrayListExtra("contents", beans.toArrayList())
            return intent
        }
    }
}
