/*
 * Full-screen pager over a fixed video list that opens at a chosen video. onCreate tries to scroll
 * at once, but the view does not exist yet, so the scroll is parked in pendingScrollAction;
 * onRefreshComplete replays it on the next frame once items exist. A successful scroll sets
 * scrollPending, which makes canPlay false, and the following frame clears it and calls
 * resetAndPlay, so playback starts at the new position.
 */
package com.torleren.ui.talker.tiktok;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.bean.result.NetResult;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.util.kotlin.BeanListUtilKt;
import com.torleren.util.lambdaFunction.Action0;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.sydara.contentlistfragment.library.PageResult;

public class TalkerTikTokVideoFragment extends BaseTalkerTikTokVideoFragment {

    private List<TalkerDetailSectionBean> videos;

    private boolean scrollPending = false;

    private void scrollToVideo(int targetId) {
        List<Object> items = getItems();
        if (!items.isEmpty() && getView() != null) {
            RecyclerView.Adapter<?> adapter = getRecyclerView().getAdapter();
            if (adapter != null) {
                RecyclerView recyclerView = getRecyclerView();
                // This is a linear search by id; for example, target 42 at index 3 scrolls to
                // position 3, and if no item matches, nothing is scrolled or parked.
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof TalkerDetailSectionBean && ((TalkerDetailSectionBean) item).getId() == targetId) {
                        // 跳转到指定位置，下一帧再开始播放
                        scrollPending = true;
                        recyclerView.scrollToPosition(i);

                        // Playback waits one frame so the RecyclerView can lay out the new
                        // position before resetAndPlay runs.
                        Choreographer.getInstance().postFrameCallback(this::onScrollFrame);
                        return;
                    }
                }
                return;
            }
        }
        // 如果item不存在，或者adapter没有创建 -> 延迟滚动
        pendingScrollAction = () -> scrollToVideoLater(targetId);
    }

    /**
     * Holds at most one deferred scroll; a later parked call replaces an earlier one.
     */
    private Action0 pendingScrollAction = null;

    private void scrollToVideoLater(int targetId) {
        scrollToVideo(targetId);
    }


    private void onScrollFrame(long frameTimeNanos) {
        scrollPending = false;
        resetAndPlay();
    }

    private void runPendingScroll(long frameTimeNanos) {
        // Runs the parked scroll, which calls scrollToVideo again with the same id, and then
        // clears the slot.
        pendingScrollAction.call();
        pendingScrollAction = null;
    }

    @NonNull
    public static TalkerTikTokVideoFragment newInstance(List<TalkerDetailSectionBean> videos, int targetVideoId) {
        TalkerTikTokVideoFragment fragment = new TalkerTikTokVideoFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("tiktokVideos", BeanListUtilKt.toArrayList(videos));
        args.putInt("targetId", targetVideoId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestPage(int page, @NonNull Consumer<PageResult<List<TalkerDetailSectionBean>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        try {
            // The page number is ignored; every request answers with the whole list taken from the
            // arguments.
            onSuccess.accept(NetResult.create(videos));
        } catch (Exception e) {
            try {
                onError.accept(e);
            } catch (Exception exception) {
                // ignored
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        // 加载完数据后，再滚动到指定视频。
        super.onRefreshComplete();
        // With an empty result or no parked scroll, no frame callback is posted.
        if (getItems().size() > 0 && pendingScrollAction != null) {
            Choreographer.getInstance().postFrameCallback(this::runPendingScroll);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videos = getArguments().getParcelableArrayList("tiktokVideos");
        int targetVideoId = getArguments().getInt("targetId");
        scrollToVideo(targetVideoId);
    }

    @Override
    public boolean canPlay() {
        // Blocks playback while a scroll is waiting for its next frame.
        return super.canPlay() && !scrollPending;
    }
}
