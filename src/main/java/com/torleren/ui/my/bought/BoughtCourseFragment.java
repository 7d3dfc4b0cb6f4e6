/*
 * Lists the courses the user has bought, page by page, on top of BaseCourseListFragment.
 * requestPage fetches each page, and initConfig adds load-more with a text-and-button state view.
 * That view's error button re-triggers a refresh, and its empty button opens the course index and
 * closes the current activity. Rows are drawn by BoughtCourseBinder and open the course detail on
 * tap. After the view is created, the public fab is tied to the list's scrolling.
 */
package com.torleren.ui.my.bought;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.FabTabPagerUtil;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.ui.course.list.BaseCourseListFragment;
import com.torleren.widget.ListStateTextButtonView;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

public class BoughtCourseFragment extends BaseCourseListFragment {

    /**
     * Assigned from outside and read once in onViewCreated, so whatever it holds at that moment is
     * what gets bound.
     */
    public FloatingActionButton fab;

    @SuppressLint("CheckResult")
    @Override
    public void requestPage(@Nullable Integer offset, @Nullable Integer limit, int page, @NonNull SingleSource<Boolean> doOnSubscriber, @NonNull Consumer<PageResult<List<Course>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Only page reaches fetchBoughtCourses. bindToLifecycle ends the request at the lifecycle
        // event matching the one where it subscribed, and results are delivered on the main thread
        // for the list callbacks.
        ServiceLocator.getUserApiService().fetchBoughtCourses(page)
                .compose(NetResultRxUtil.transformer())
                .takeUntil(doOnSubscriber)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    @NonNull
    @Override
    public BaseContentListOldApiFragment.ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig builder) {
        // Keeps the parent's config and only adds load-more. The layout chosen here must inflate a
        // ListStateTextButtonView, because onLoadMoreViewCreated casts to it.
        return super.initConfig(builder)
                .setLoadMoreEnabled(true).setLoadMoreLayout(R.layout.list_state_text_view);
    }

    @Override
    public void onLoadMoreViewCreated(@NotNull View view) {
        // Super runs first, so the parent's setup is applied before this hint and listener replace
        // it.
        super.onLoadMoreViewCreated(view);
        ((ListStateTextButtonView) view).setEmptyHint(0, "您还没有已购课程", "去看课程");
        ((ListStateTextButtonView) view).setOnStateViewClickListener(new ListStateTextButtonView.OnStateClickListener() {
            @Override
            public void onNetworkErrorClick() {
                // A network-error tap retries through the pull-to-refresh path.
                showRefresh(true);
            }

            @Override
            public void onEmptyClick() {
                // 回到课程列表
                ARouter.getInstance().build("/courseV9/index").navigation();
                // Finishing after navigation keeps this screen out of the back stack once the user
                // has gone to the course index.
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come after super so that getRecyclerView() returns the created list.
        FabTabPagerUtil.bindScrollToFab(getRecyclerView(), fab);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<Course> items) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(Course.class, new BoughtCourseBinder() {
            @Override
            public void onItemClick(@NotNull Course detail) {
                // The course opens with no shared-element views.
                openCourseDetail(detail, false, new View[0]);
            }
        });
        return multiTypeAdapter;
    }

}
