/*
 * Lists course sections page by page. requestPage fetches a page from the API for a page index set
 * from outside, unwraps the section list and hands it to the list library on the main thread. Each
 * section is bound by a MultiType binder whose click opens course detail by id. List changes are
 * applied through a diff callback built from the old and new lists.
 */
package com.torleren.ui.course.list;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.main.CourseSection;
import com.torleren.bean.main.CourseSectionList;
import com.torleren.bean.result.NetResult;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.course.index.binder.CourseSuperMasterBinder;
import com.torleren.util.diffCallback.IdDiffCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseSuperMasterItemFragment extends BaseContentListOldApiFragment<CourseSection> {

    /**
     * The page index sent with every request. It stays 0 until setPageIndex is called and is never
     * advanced here.
     */
    private int pageIndex = 0;

    @Override
    public void requestPage(@Nullable Integer prevPage,
                   @Nullable Integer nextPage,
                   int pageSize,
                   @NonNull SingleSource<Boolean> triggerIfEmptyCompletable,
                   @NonNull Consumer<com.sydara.contentlistfragment.library.PageResult<List<CourseSection>>> onSuccess,
                   @NonNull Consumer<Throwable> onError) {
        // Uses the stored pageIndex rather than prevPage or nextPage. The request is cut off if
        // triggerIfEmptyCompletable emits first or the fragment reaches ON_DESTROY, and results
        // are delivered on the main thread.
        ServiceLocator.getApi().getCourseListMaster(pageIndex, pageSize)
                .compose(RxJavaUtil.transformer())
                .takeUntil(triggerIfEmptyCompletable)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netResult -> emitSectionResult(onSuccess, netResult), onError);
    }

    private static void emitSectionResult(Consumer<com.sydara.contentlistfragment.library.PageResult<List<CourseSection>>> onSuccess, NetResult<CourseSectionList> netResult) throws Exception {
        // Unwraps the section list from the response and rewraps it with NetResult.create for the
        // success consumer.
        final CourseSectionList l = netResult.getContent();
        onSuccess.accept(NetResult.create(l.getList()));
    }

    @Override
    @NonNull
    public BaseContentListOldApiFragment.ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig listConfig) {
        // Enables swipe, pages of 10 with an offset of 5, diffing instead of insert notifications,
        // and a custom loading-more footer.
        return (BaseContentListOldApiFragment.ListConfig) listConfig
                .setSwipeEnabled(true)
                .setPageSize(10)
                .withOffset(5)
                .setUseInsertNotify(false)
                .setUseDiff(true)
                .setLoadMoreFooterLayout(R.layout.item_loading_more)
                .withEmptyContentClickBack(false);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<CourseSection> list) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        adapter.register(CourseSection.class, new CourseSuperMasterBinder() {
            @Override
            public void onItemClick(@NotNull CourseSection courseSection) {
                // Routes to the course detail gateway with only the section id, whereas the base
                // course list parcels the whole course.
                ARouter.getInstance().build("/courseDetail/gateway").withInt("id", courseSection.getId())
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
    public DiffUtil.Callback diffCallback(@NonNull List<CourseSection> list, @NonNull List<CourseSection> items) {
        // A new callback is built for each update from the old and new section lists.
        return new IdDiffCallback<>(list, items);
    }
}
