/*
 * Shows a publisher's videos as a paged, swipe-refreshable vertical list and navigates to the
 * /video/gateway route when a row is tapped. newInstance packs the publisher id, column id and
 * video type into the fragment arguments, and onCreate copies them into fields. The base list
 * class then calls requestPage for each page, which passes those fields and the page number to the
 * discover API. Results go back through the onSuccess and onError consumers the base class
 * supplies, and newAdapter and createLayoutManager tell it how to draw the rows.
 */
package com.torleren.ui.publisher.news;

import io.reactivex.functions.Consumer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.publisher.news.binder.VideoItemClickBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

public class PublisherVideoFragment extends BaseContentListOldApiFragment<VideoDetailInfo> {

    /**
     * The argument keys written here must match the ones onCreate reads back; the value stored
     * under id ends up in videoId.
     */
    public static PublisherVideoFragment newInstance(int id, int columnId, String videoType) {
        final PublisherVideoFragment publisherVideoFragment = new PublisherVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("columnId", columnId);
        bundle.putString("videoType", videoType);
        publisherVideoFragment.setArguments(bundle);
        return publisherVideoFragment;
    }

    /**
     * These three fields are set only in onCreate, so requestPage relies on onCreate having run
     * first.
     */
    private int videoId;
    private int columnId;
    private String videoType;

    @Override
    public void requestPage(@Nullable Integer minId, @Nullable Integer maxId, int page, @NonNull SingleSource<Boolean> stopSignal, @NonNull Consumer<PageResult<List<VideoDetailInfo>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        // takeUntil ends the request once the base class's stopSignal emits, and the lifecycle
        // binding drops it when the fragment reaches ON_DESTROY. observeOn comes after the shared
        // transformer, so both callbacks run on the main thread.
        ServiceLocator.getDiscoverApi().getPublishVideosRx(columnId, videoType, page, videoId)
                .compose(RxJavaUtil.transformer())
                .takeUntil(stopSignal)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    @NonNull
    @Override
    public ListConfig initConfig(@NonNull ListConfig options) {
        // Turns on diffing, loading on resume and swipe refresh, and asks for 20 items per page.
        return options
                .setUseDiff(true)
                .setLoadOnResume()
                .setSwipeEnabled(true)
                .setPageSize(20);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getArguments().getInt("id");
        columnId = getArguments().getInt("columnId");
        videoType = getArguments().getString("videoType");
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<VideoDetailInfo> items) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        // Every VideoDetailInfo row gets this binder. A tap passes the tapped item, as a
        // Parcelable under the key detail, to the /video/gateway route.
        multiTypeAdapter.register(VideoDetailInfo.class, new VideoItemClickBinder() {
            @Override
            public void onVideoClick(@NotNull VideoDetailInfo videoDetailInfo) {
                ARouter.getInstance().build("/video/gateway")
                        .withParcelable("detail", videoDetailInfo)
                        .navigation();
            }
        });
        return multiTypeAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A default LinearLayoutManager lays the rows out vertically, and requireContext throws if
        // the fragment is not attached.
        return new LinearLayoutManager(requireContext());
    }
}
