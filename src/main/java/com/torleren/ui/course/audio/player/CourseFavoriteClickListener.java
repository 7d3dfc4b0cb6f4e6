/*
 * Click listener that toggles a course's favorite state through CourseFavoriteHelper, passing
 * along the context and lifecycle owner it was built with. On success it sets a menu item's
 * checked state from course.isFavorite().
 */
package com.torleren.ui.course.audio.player;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.result.NetResult;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.course.CourseFavoriteHelper;

import io.reactivex.Single;

/**
 * 课程收藏菜单的点击监听。
 */
class CourseFavoriteClickListener implements View.OnClickListener {


    @NonNull
    private final LifecycleOwner owner;

    @NonNull
    private final Context context;

    /**
     * 收藏课程。
     */
    private final CourseFavoriteHelper courseActions = new CourseFavoriteHelper();

    /**
     * retrofitService。
     */
    private final MainApi retrofitService = ServiceLocator.getMainApi();

    private final Course course;
    private final MenuItem favoriteItem;

    /**
     * favoriteItem should be the menu item that shows this course's favorite state, since only it
     * is updated.
     */
    public CourseFavoriteClickListener(@NonNull Context context, LifecycleOwner owner, Course course, MenuItem favoriteItem) {
        this.context = context;
        this.owner = owner;
        this.course = course;
        this.favoriteItem = favoriteItem;
    }

    /**
     * The response is not read; the checked state comes from the course object.
     */
    private void updateFavoriteState(NetResult result) throws Exception {
        // 更新收藏菜单的选中状态
        favoriteItem.setChecked(course.isFavorite());
    }

    @SuppressLint("CheckResult")
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A null Single from the helper ends the click with no request subscribed; errors go to
        // the default error consumer.
        Single action = courseActions.toggleFavorite(context, owner, course);
        if (action == null) {
            return;
        }
        action.subscribe((Consumer<NetResult>) this::updateFavoriteState, RxJavaUtil.defaultErrorConsumer());
    }
}
