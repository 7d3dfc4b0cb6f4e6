/*
 * Drives page-by-page loading for a list of video items: requestData picks the page number, the
 * subclass's requestPage fetches it and reports back through callbacks, and applyPageResult merges
 * the result into the shared items list and refreshes the adapter. The adapter and layout manager
 * are created lazily on the first result, through the createAdapter and createLayoutManager hooks.
 */
package com.torleren.ui.base.tiktok;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.bean.BaseTikTokVideoInfo;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.util.videoDownloadHelp.VideoUrlTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

public abstract class BaseTikTokFragment<TikTokVideoInfo extends BaseTikTokVideoInfo> extends BaseTikTokNewApiFragment<TikTokVideoInfo> {
    /**
     * Starts at 0; a refresh resets it to 1 and each non-refresh request adds one, so a first
     * load-more with no prior refresh also asks for page 1.
     */
    private int pageIndex = 0;

    public BaseTikTokFragment(@NotNull VideoUrlTransform<TikTokVideoInfo> parseVideoUrlFunc) {
        super(parseVideoUrlFunc);
    }

    /**
     * page is the 1-based page number chosen by loadData.
     */
    public abstract void requestPage(int page,
                                     @NonNull Consumer<PageResult<List<TikTokVideoInfo>>> onSuccess,
                                     @NonNull Consumer<Throwable> onError);

    private void onLoadResult(boolean isRefresh, PageResult<List<TikTokVideoInfo>> pageResult) throws Exception {
        applyPageResult(isRefresh, pageResult);
    }

    private void applyPageResult(boolean isRefresh, PageResult<List<TikTokVideoInfo>> items) {
        final RecyclerView recyclerView = getRecyclerView();
        // The adapter is wired only on the first result, over the same getItems() list that is
        // later changed in place.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(createAdapter(getItems()));
            recyclerView.setLayoutManager(createLayoutManager());
        }
        List<TikTokVideoInfo> content = items.getContent();
        // A null or empty page completes the refresh without touching the list, so a refresh that
        // returns nothing keeps the previous items.
        if (content == null || content.isEmpty()) {
            onRefreshComplete();
            return;
        }
        final List<Object> contentItems = getItems();
        // A refresh replaces the list while load-more appends; for example 20 items followed by a
        // page of 20 gives 40.
        if (isRefresh) contentItems.clear();
        contentItems.addAll(content);
        recyclerView.getAdapter().notifyDataSetChanged();
        onRefreshComplete();
    }

    @java.lang.Override
    public void requestData(boolean isRefresh) {
        if (isRefresh) pageIndex = 1;
        else pageIndex++;
        // The isRefresh flag is captured in the lambda so the result is merged in the mode that
        // started the request.
        requestPage(pageIndex, pageResult -> onLoadResult(isRefresh, pageResult), this::onLoadError);
        // The load state is set after the request is issued: 1 for a refresh, 2 for load-more.
        setLoadState(isRefresh ? 1 : 2);
    }

    @NonNull
    public abstract RecyclerView.Adapter<?> createAdapter(List<Object> items);

    @NonNull
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    public DiffUtil.Callback createDiffCallback(@NonNull List<TikTokVideoInfo> oldItems, @NonNull List<TikTokVideoInfo> newItems) {
        return new IdDiffCallback<>(oldItems, newItems);
    }
}
