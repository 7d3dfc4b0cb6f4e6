/*
 * Shows a paged, load-more-only list of MainSectionBean items for one live section, with the
 * section id and a key type passed in through the fragment arguments. onStart copies both
 * arguments into fields. requestPage then picks one of two index API calls by key type and runs
 * the result through the shared RxJava transformer. The request stops when requestWhen fires or
 * the fragment is destroyed, and the content is emitted on the main thread. Tapping an item routes
 * to the live proxy gateway with a LiveDetailInfo that carries only that item's id.
 */
package com.torleren.ui.live;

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
import com.torleren.bean.main.MainSectionBean;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.retrofitUtil.RxJavaUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

public class LiveIndexMoreContentFragment extends BaseContentListOldApiFragment<MainSectionBean> {

    /**
     * Argument keys written by newInstance and read back in onStart; both sides must use the same
     * keys, or the fields keep their defaults.
     */
    public static final String KEY_ID_ARG = "key_id";
    public static final String KEY_TYPE_ARG = "key_type";
    /**
     * Section id sent to both API calls; it stays 0 until onStart reads the arguments.
     */
    private int id = 0;
    /**
     * Chooses the request in requestPage. Only "model_more" and "model_label" send anything; any
     * other value sends no request, so the emitter is never called.
     */
    private String keyType;

    /**
     * Casts the raw response content to a list and emits it through NetResult.create. It does the
     * same thing as emitLabelContent, and the cast does not check the list's element type.
     */
    private static void emitMoreContent(Consumer<PageResult<List<MainSectionBean>>> emitter, NetResult it) throws Exception {
        emitter.accept(NetResult.create((List) it.getContent()));
    }

    private static void emitLabelContent(Consumer<PageResult<List<MainSectionBean>>> emitter, NetResult it) throws Exception {
        emitter.accept(NetResult.create((List) it.getContent()));
    }

    /**
     * Stores id and keyType in the argument bundle so they survive fragment re-creation and can be
     * read again in onStart.
     */
    public static LiveIndexMoreContentFragment newInstance(int id, String keyType) {
        LiveIndexMoreContentFragment fragment = new LiveIndexMoreContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID_ARG, id);
        bundle.putString(KEY_TYPE_ARG, keyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by the base list for each page; page is passed to the API unchanged, and start and
     * end are not used.
     */
    @Override
    public void requestPage(@Nullable Integer start, @Nullable Integer end, final int page, @NonNull SingleSource<Boolean> requestWhen, @NonNull Consumer<PageResult<List<MainSectionBean>>> emitter, @NonNull Consumer<Throwable> onError) {
        if (keyType.equals("model_more")) {
            // Here the page is the third argument, while getLiveLabelList takes it second and the
            // count 10 after it.
            ServiceLocator.getIndexApi().getLiveMoreData(id, 11, page)
                    .compose(RxJavaUtil.transformer())
                    .takeUntil(requestWhen)
                    .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> emitMoreContent(emitter, it), onError);
        } else if (keyType.equals("model_label")) {
            // Label list takes id, then page, then a count of 10, which matches the page size set
            // in initConfig.
            ServiceLocator
                    .getIndexApi()
                    .getLiveLabelList(id, page, 10)
                    .compose(RxJavaUtil.transformer())
                    .takeUntil(requestWhen)
                    .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> emitLabelContent(emitter, it), onError);
        }
    }

    @NonNull
    @Override
    public ListConfig initConfig(@NonNull final ListConfig listConfig) {
        // Load-more is on with 10 items per page, and prefetching starts 5 items from the end.
        // Pull-to-refresh is off, and list updates go through diffing instead of insert
        // notifications.
        return (ListConfig) listConfig
                .setLoadMoreEnabled(true)
                .setPageSize(10)
                .setPrefetchDistance(5)
                .setUseInsertNotify(false)
                .setUseDiff(true)
                .setLoadMoreFooterLayout(com.torleren.component_list.R.layout.item_loading_more)
                .setRefreshEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on every start, so requestPage always sees the values newInstance put in the
        // arguments.
        id = getArguments().getInt(KEY_ID_ARG);
        keyType = getArguments().getString(KEY_TYPE_ARG);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<MainSectionBean> items) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // One binder handles every MainSectionBean item; only its click handler is overridden
        // here.
        adapter.register(MainSectionBean.class, new LiveIndexNoteBinder() {
            @Override
            public void onItemClick(@NotNull MainSectionBean it) {
                {
                    LiveDetailInfo detail = new LiveDetailInfo();
                    detail.setId(it.getId());
                    // The path matches the @Route on LiveDetailProxyActivity, and the "detail" key
                    // matches the extra name used by that activity's createIntent.
                    ARouter
                            .getInstance()
                            .build("/liveProxy/gateway")
                            .withParcelable("detail", detail)
                            .navigation();
                }
            }
        });
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Plain vertical list.
        return new LinearLayoutManager(requireContext());
    }
}
