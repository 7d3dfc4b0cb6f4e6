/*
 * Holds one course detail in LiveData. It is seeded from the launching Intent at construction, and
 * later replaced by handleIntent, by a network refresh in loadData, or by a lesson change. The
 * lesson position survives each refresh.
 */
package com.torleren.ui.course.video.livedata

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.retrofitUtil.awaitLocalResult

class CourseVideoDataSourceImpl(intent: Intent):CourseVideoDataSource{

    /**
     * Filled during construction, so creating this source with an Intent that lacks the "detail"
     * extra throws at once.
     */
    private val detailData:MutableLiveData<CourseVideoDetailWrapper> =
        MutableLiveData<CourseVideoDetailWrapper>().also {
            loadDetailFromIntent(it, intent)
        }

    private fun loadDetailFromIntent(data:MutableLiveData<CourseVideoDetailWrapper>,intent:Intent) {
        // An explicit lessonPosition extra overrides the one carried by the parceled detail.
        data.value = intent.getParcelableExtra<CourseVideoDetailWrapper?>("detail")?.let {
            if(intent.hasExtra("lessonPosition")){
                it.copy(lessonPosition = intent.getIntExtra("lessonPosition", 0))
            }else {
                it
            }
        } ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
    }

    override suspend fun loadData() {
        // Relies on the value set at construction; a null result leaves the current detail
        // untouched.
        ServiceLocator.courseApi.getCourseDetail(detailData.value!!.id).awaitLocalResult()?.let { course ->
            detailData.value = CourseVideoDetailWrapper(detailData.value?.lessonPosition ?: 0, course)
        }
    }

    override fun handleIntent(intent: Intent) {
        loadDetailFromIntent(liveData,intent)
    }

    override fun setLessonPosition(lessonPosition: Int) {
        detailData.value = detailData.value?.copy(lessonPosition = lessonPosition)
    }

    override val liveData: MutableLiveData<CourseVideoDetailWrapper>
        get() = detailData
}
