/*
 * Lists courses that are currently free for a limited time, using the shared content list base
 * class for loading, refresh and empty states. The whole list comes from one API call whose result
 * goes to the base class callbacks, and load-more is turned off. Each row is bound by a course
 * binder whose click opens the course detail route with that course attached.
 */
package com.torleren.ui.vip.newVip.vipLimitedFree;

import io.reactivex.functions.Consumer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.binder.limited.VipCourseLimitedFreeBinder;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

/**
 * 限定免费列表界面
 *
 */
public class LimitedFreeListFragment extends BaseContentListOldApiFragment<Course> {
    @Override
    public void requestPage(@Nullable Integer page, @Nullable Integer pageSize, int offset, @NonNull SingleSource<Boolean> filter, @NonNull Consumer<PageResult<List<Course>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        // The page, pageSize and offset arguments are not sent. The result is dropped if filter
        // emits first, the subscription ends with the fragment's lifecycle, and both callbacks run
        // on the main thread.
        ServiceLocator.getVipApi().getLimitedTimeCourses()
                .compose(NetResultRxUtil.transformer())
                .takeUntil(filter)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    @NonNull
    @Override
    public ListConfig initConfig(@NonNull ListConfig config) {
        // Swipe refresh is on and load-more is off, so one request fills the whole list; the
        // footer layout set here is given an empty-state image and text below.
        return config
                .setPageSize(10)
                .setSwipeEnabled(true)
                .setLoadMoreEnabled(false)
                .setUseInsertNotify(false)
                .setUseDiff(true)
                .setLoadMoreFooterLayout(R.layout.item_loading_more)
                .withEmptyContentClickBack(false);
    }

    @Override
    public void onLoadMoreViewCreated(@org.jetbrains.annotations.NotNull View loadMoreView) {
        // The footer layout's root must be a ListStateView, or this cast throws.
        ListStateView emptyView = (ListStateView) loadMoreView;
        emptyView.attach(this);
        emptyView.setEmptyState(R.mipmap.state_blank, R.string.empty_noneCourse);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<Course> list) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        adapter.register(Course.class, new VipCourseLimitedFreeBinder() {
            @Override
            public void onCourseClicked(@org.jetbrains.annotations.NotNull Course course, @Nullable View... others) {
                // Navigates by route path, passing the clicked course as a Parcelable under the
                // key detail for the target screen to read.
                ARouter.getInstance()
                        .build("/courseDetail/gateway")
                        .withParcelable("detail", course)
                        .navigation();
            }
        });
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Nullable
    @Override
    public DiffUtil.Callback diffCallback(@NonNull List<Course> oldList, @NonNull List<Course> newList) {
        // Used because setUseDiff(true) is set in initConfig.
        return new IdDiffCallback<>(oldList, newList);
    }
}
