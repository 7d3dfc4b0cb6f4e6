package com.torleren.ui.course

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.result.NetResult
import com.torleren.retrofitUtil.NetResultRxUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.lifecycle.bindUntilEvent

/**
 * 课程详细信息
 */
object CourseRepository {

    /**
     * 获取课程的详细信息。
     * @param lifecycleOwner LifecycleOwner
     * @param course Course
     * @return Single<NetResult<Course>>
     */
    fun fetchCourse(lifecycleOwner: LifecycleOwner, course: Course): Single<NetResult<Course>> =
        ServiceLocator.courseApi.getCourseDetailRx(course.id)
            .compose(NetResultRxUtil.transformer())
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
}
