/*
 * Shows the user's own video comments as a paged list, reached through the "/mine/comment" route.
 * The activity only creates its nested Fragment, which does the work. requestPage loads each page
 * from fetchMyComments, and initConfig sets a page size of 10 with diff-based updates through
 * VideoCommentDiffCallback. Each row is rendered by MyCommentBinder: a tap opens the video, and a
 * long press asks for confirmation, sends the delete request and removes the row locally. When the
 * list is empty, the load-more state view offers an action that leaves the screen.
 */
package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.video.VideoCommentDetail;
import com.torleren.component_list.R;
import com.torleren.module.ApiCallback;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.util.LogDispatcher;
import com.torleren.util.diffCallback.VideoCommentDiffCallback;
import com.torleren.widget.ListStateView;

import app.analytics.StatisticsHelper;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

/**
 * 评论列表
 */
@Route(path = "/mine/comment", extras = 2)
public class MyCommentActivity extends BaseFragmentContentActivity<MyCommentActivity.Fragment> {

    /**
     * Tag for the error-level log line written when a deletion is confirmed.
     */
    private static final String LOG_TAG = "KW_MyCommentActivity";

    @NonNull
    @Override
    public Fragment createFragment() {
        // The base activity hosts whatever this returns, and each call builds a new instance.
        return new Fragment();
    }

    /**
     * The base fragment drives paging and list state, while this subclass supplies the request,
     * config, adapter, diff and layout manager.
     */
    public static class Fragment extends BaseContentListOldApiFragment<VideoCommentDetail> {

        /**
         * Used as the empty-state action: it records an analytics event, then finishes the host
         * activity to go back.
         */
        private void exitToIndex() {
            StatisticsHelper.trackEventAsync("EnterIndex_fromMyFavorite");
            requireActivity().finish();
        }

        @SuppressLint("CheckResult")
        @Override
        public void requestPage(@Nullable Integer offset, @Nullable Integer limit, int page, @NonNull SingleSource<Boolean> doOnSubscriber, @NonNull Consumer<PageResult<List<VideoCommentDetail>>> onSuccess, @NonNull Consumer<Throwable> onError) {
            // Only page is sent, so offset and limit are ignored. takeUntil drops the response
            // once doOnSubscriber emits, and the lifecycle binding ends the stream at ON_DESTROY
            // so neither callback runs on a destroyed fragment. observeOn hands the results to the
            // main thread because onSuccess and onError update the list views.
            ServiceLocator.getUserApiService().fetchMyComments(page)
                    .compose(NetResultRxUtil.transformer())
                    .takeUntil(doOnSubscriber)
                    .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
        }

        @NonNull
        @Override
        public BaseContentListOldApiFragment.ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig builder) {
            // With useDiff on, page updates go through diffCallback rather than a full rebind.
            return builder.setPageSize(10).setUseDiff(true);
        }

        @Override
        public void onLoadMoreViewCreated(@NotNull View view) {
            // The cast assumes the base class inflates a ListStateView for the load-more slot, and
            // any other layout would throw here.
            ListStateView loadMoreView = (ListStateView) view;
            loadMoreView.setEmptyState(R.mipmap.ic_main_tab_main_tiktok_comment_empty, R.string.myComments_empty);
            // exitToIndex becomes the click action of the empty state.
            loadMoreView.attach(this, this::exitToIndex);
        }

        @NonNull
        @Override
        public BaseDiffCallback<VideoCommentDetail> diffCallback(@NonNull List<VideoCommentDetail> oldItems, @NonNull List<VideoCommentDetail> newItems) {
            // Called by the base class with the old and new item lists whenever diffing is
            // enabled.
            return new VideoCommentDiffCallback(oldItems, newItems);
        }

        @NonNull
        @Override
        public RecyclerView.Adapter<?> newAdapter(@NonNull List<VideoCommentDetail> items) {
            // The adapter wraps the same list the base fragment owns, so any removal from that
            // list must be followed by a notify call, as the delete handler does.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(VideoCommentDetail.class, new MyCommentBinder(ServiceLocator.getUserHolder()) {
                @Override
                public void onItemClick(@NotNull VideoCommentDetail detail) {
                    // Opens the video the comment belongs to, passing only its numeric video id.
                    ARouter.getInstance().build("/video/gateway").withInt("id", detail.getVideo_id()).navigation();
                }

                @Override
                public boolean onItemLongClick(@NotNull VideoCommentDetail detail) {
                    // Returning true below consumes the long press, so no click is also delivered.
                    new AlertDialog.Builder(requireContext())
                            .setTitle(R.string.deleteConfirmTitle)
                            .setMessage(getString(R.string.deleteConfirmMessage, detail.getTitle()))
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                LogDispatcher.error(LOG_TAG, "确认删除 " + detail);
                                // The server delete is fire-and-forget with a plain ApiCallback:
                                // the row is removed locally right away, whatever the request's
                                // outcome.
                                ServiceLocator.getCommentApi().deleteComment(detail.getComment_id(), detail.getVideo_id())
                                        .enqueue(new ApiCallback<>());
                                // The index is read before removal so notifyItemRemoved gets the
                                // position the row actually had.
                                int position = getCommentList(Fragment.this).indexOf(detail);
                                getCommentListForEdit(Fragment.this).remove(position);
                                getAdapter().notifyItemRemoved(position);
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                    return true;
                }
            });
            return multiTypeAdapter;
        }

        /**
         * Both accessors return the same getItems() list: this one is used for mutation,
         * getCommentList for lookup.
         */
        public static List<VideoCommentDetail> getCommentListForEdit(Fragment fragment) {
            return fragment.getItems();
        }

        public static List<VideoCommentDetail> getCommentList(Fragment fragment) {
            return fragment.getItems();
        }

        @NonNull
        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // A LinearLayoutManager built this way lays rows out vertically, one per line.
            return new LinearLayoutManager(requireContext());
        }
    }

}
