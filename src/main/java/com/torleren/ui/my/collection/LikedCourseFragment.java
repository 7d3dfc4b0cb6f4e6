/*
 * Lists the courses the user has favorited, paged from fetchFavoriteCourses, on top of
 * BaseCourseListFragment. initConfig enables load-more with a button state view. That view's empty
 * button opens the course index and finishes the activity, and its error button refreshes. Rows
 * use CourseCollectionBinder, whose detail request is routed back to the fragment's own
 * openCourseDetail.
 */
package com.torleren.ui.my.collection;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.ui.course.list.BaseCourseListFragment;
import com.torleren.widget.ListStateButtonView;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

public class LikedCourseFragment extends BaseCourseListFragment {

    @SuppressLint("CheckResult")
    @Override
    public void requestPage(@Nullable Integer offset, @Nullable Integer limit, int page, @NonNull SingleSource<Boolean> doOnSubscriber, @NonNull Consumer<PageResult<List<Course>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Only page is sent. The stream is bound to the matching lifecycle event, and the results
        // are delivered on the main thread.
        ServiceLocator.getUserApiService().fetchFavoriteCourses(page)
                .compose(NetResultRxUtil.transformer())
                .takeUntil(doOnSubscriber)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    @NonNull
    @Override
    public BaseContentListOldApiFragment.ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig builder) {
        // The load-more layout must inflate a ListStateButtonView, because onLoadMoreViewCreated
        // casts the view to that type.
        return super.initConfig(builder)
                .setLoadMoreEnabled(true).setLoadMoreLayout(R.layout.list_state_button_view);
    }

    @Override
    public void onLoadMoreViewCreated(@NotNull View view) {
        // The parent's setup runs first, and then the empty hint and click handling below replace
        // what it set.
        super.onLoadMoreViewCreated(view);

        ((ListStateButtonView) view).setEmptyHint(0, "您还没有收藏课程，去收藏");
        ((ListStateButtonView) view).setOnStateViewClickListener(new ListStateButtonView.OnStateClickListener() {
            @Override
            public void onNetworkErrorClick() {
                // A network-error tap retries by showing the refresh indicator.
                showRefresh(true);
            }

            @Override
            public void onEmptyClick() {

                // 回到课程列表
                ARouter.getInstance().build("/courseV9/index").navigation();
                // Closing the activity after navigation means Back will not return to the empty
                // favorites list.
                requireActivity().finish();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<Course> items) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(Course.class, new CourseCollectionBinder() {
            @Override
            public void openCourseDetail(@NotNull Course detail, @Nullable View... sharedViews) {
                // The qualifier is required because the binder has a method of the same name, and
                // an unqualified call would recurse into itself. The shared views are passed
                // through for the transition.
                LikedCourseFragment.this.openCourseDetail(detail, false, sharedViews);
            }
        });
        return multiTypeAdapter;
    }

}
