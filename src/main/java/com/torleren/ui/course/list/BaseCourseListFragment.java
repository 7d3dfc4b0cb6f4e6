/*
 * Base for course lists. It sets the paging and diff options, lays items out in a vertical linear
 * list, compares items with a course-specific diff callback, and opens a course detail route.
 */
package com.torleren.ui.course.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.torleren.bean.course.Course;
import com.torleren.util.diffCallback.CourseDiffCallback;

import java.util.List;

/**
 * 课程列表Fragment基类
 */
public abstract class BaseCourseListFragment extends BaseContentListOldApiFragment<Course> {

    /**
     * List options for course lists; 10 is passed to setPageSize.
     */
    @Override
    @NonNull
    public BaseContentListOldApiFragment.ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig listConfig) {
        // Pages of 10, with list updates applied by diffing instead of insert notifications.
        return listConfig
                .setPageSize(10)
                .setUseDiff(true)
                .withEmptyContentClickBack(false)
                .setUseInsertNotify(false);
    }

    @Override
    @NonNull
    public BaseDiffCallback<Course> diffCallback(@NonNull List<Course> oldList, @NonNull List<Course> newList) {
        // A new callback is built for each comparison from the old and new lists.
        return new CourseDiffCallback(oldList, newList);
    }

    public void openCourseDetail(Course item, boolean cancelable, @Nullable View... sharedElements) {
        // Routes to the course detail gateway with the whole course parcelled under the "detail"
        // key.
        ARouter.getInstance().build("/courseDetail/gateway").withParcelable("detail", item)
                .navigation();
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

}
