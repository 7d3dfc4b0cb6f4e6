/*
 * Sends an add-favorite or remove-favorite request for a course and returns it as a Single that
 * the caller subscribes to. A volatile loading flag is set on subscribe and cleared on success or
 * error. While that flag is set, a second toggle returns null. A logged-out user is sent to the
 * login route and gets an error Single instead.
 */
package com.torleren.ui.course

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.result.NetResult
import com.torleren.component_course.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.ToastUtil
import com.torleren.retrofitUtil.exception.LoginRequiredException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.lifecycle.bindUntilEvent

/**
 * 用于将收藏处理逻辑封装为一个帮助类。
 */
class CourseFavoriteHelper {

    /**
     * Written from Rx callbacks that may run off the main thread; volatile keeps the latest value
     * visible to the thread that calls toggleFavorite.
     */
    @Volatile
    private var _isLoading = false
    val isLoading: Boolean
        get() = _isLoading

    @SuppressLint("CheckResult")
    fun toggleFavorite(context: Context, lifecycle: LifecycleOwner, course: Course): Single<NetResult<Any>>? {
        if (ServiceLocator.userHolder.currentUser() == null) { // 未登录
            ARouter.getInstance().build("/user/loginImpl")
                .navigation()
            return Single.error(LoginRequiredException(""))
        }
        // Returns null rather than an error Single, so callers must null-check. The flag is only
        // set once an earlier Single has been subscribed.
        if (_isLoading)
            return null
        // Target state: a course that is not yet favorited gives true, which picks
        // addFavoriteCourse and later stores 1.
        val favorite = !course.isFavorite
        val courseApi = ServiceLocator.courseApi
        return (if (favorite) {
            courseApi.addFavoriteCourse(course.id)
        } else {
            courseApi.removeFavoriteCourse(course.id)
        })
            .compose(NetResultRxUtil.transformer())
            .bindUntilEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
            .doOnSubscribe { _isLoading = true }
            .doOnSuccess {
                _isLoading = false
            }
            .doOnError {
                _isLoading = false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Runs after observeOn, so the course write and the toast happen on the main
                // thread; the toast reads course.isFavorite after that write.
                course.is_favorite = if (favorite) 1 else 0
                ToastUtil.show(context, if (course.isFavorite) R.string.toast_likeVideoSuccess else R.string.toast_unlikeVideoSuccess)
            }
    }
}
