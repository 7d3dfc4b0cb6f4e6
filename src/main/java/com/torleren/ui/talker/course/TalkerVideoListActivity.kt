/*
 * Shows a caller-supplied list of talker video sections, reusing the course list layout and
 * binding. createIntent stores the beans as a parcelable ArrayList under "contents". onCreate
 * reads them back, wraps them in a MultiTypeAdapter and renders each through TalkerVideoBinder.
 * Clicks go to PageNavigator with the item's title, cover and page. No data is fetched, so the
 * list shows exactly what the Intent carried.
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

class TalkerVideoListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setActivityContentAndBind(R.layout.activity_talker_detail_course_list, ActivityTalkerDetailCourseListBinding::bind)

        // A missing extra becomes an empty list through orEmpty, leaving an empty screen rather
        // than a crash.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val list = intent.getParcelableArrayListExtra<TalkerDetailSectionBean>("contents").orEmpty()

        binding.contentList.apply {
            layoutManager = LinearLayoutManager(this@TalkerVideoListActivity)
            adapter = MultiTypeAdapter(list).apply {
                register(TalkerDetailSectionBean::class.java, object : TalkerVideoBinder() {
                    override fun onItemClick(bean: TalkerDetailSectionBean) {
                        PageNavigator.navigate(this@TalkerVideoListActivity, bean.title, bean.cover, bean.page)
                    }
                })
            }
        }
    }

    companion object {

        fun createIntent(context: Context, beans: List<TalkerDetailSectionBean>): Intent {
            val intent = Intent(context, TalkerVideoListActivity::class.java)
            // The List is converted because putParcelableArrayListExtra accepts only an ArrayList.
            intent.putParcelableArrayListExtra("contents", beans.toArrayList())
            return intent
        }
    }
}
