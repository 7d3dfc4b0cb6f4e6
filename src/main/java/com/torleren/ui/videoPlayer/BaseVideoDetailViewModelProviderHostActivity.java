/*
 * Host activity that owns the detail view model and a delegate holding the page's logic, and
 * exposes the video info, view model and context to media components. onCreate runs a fixed order:
 * create the view model, build the layout, create and initialize the delegate, then add a
 * view-less BackPressPortraitFragment. A new intent is fed to the view model's data source and
 * triggers a reload before the delegate is told. The delegate is notified before recreate and
 * released on destroy.
 */
package com.torleren.ui.videoPlayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider;
import com.torleren.ui.videoPlayer.livedata.DetailViewModel;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public abstract class BaseVideoDetailViewModelProviderHostActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, ViewModel extends DetailViewModel<?, VideoInfo>> extends StatisticsActivity implements VideoDetailViewModelProvider<VideoInfo> {

    public static final String DETAIL_KEY = "detail";

    /**
     * 播放信息
     */
    public ViewModel viewModel;

    /**
     * 委托对象
     */
    public VideoDetailDelegate<VideoInfo> delegate;

    @NotNull
    @Override
    public VideoInfo getVideoInfo() {
        // Throws NullPointerException while the live data has no value yet, e.g. before the first
        // load delivers.
        return Objects.requireNonNull(viewModel.getLiveData().getValue());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is created first so the layout and delegate can read it.
        viewModel = createViewModel();
        initLayout(savedInstanceState);

        // The delegate is created after initLayout so it can reach views that now exist.
        delegate = createDelegate();
        delegate.initialize(savedInstanceState);
        //添加横屏监听
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BackPressPortraitFragment fragment = new BackPressPortraitFragment();
        // Added without a container, under the tag "onBackPressPortrait".
        FragmentTransaction addTransaction = transaction.add(fragment, "onBackPressPortrait");
        VdsAgent.onFragmentTransactionAdd(transaction, fragment, "onBackPressPortrait", addTransaction);
        addTransaction.commit();

    }

    public abstract void initLayout(@Nullable Bundle savedInstanceState);

    public abstract ViewModel createViewModel();

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.release();
    }


    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, not the one that started
        // the page.
        setIntent(intent);
        viewModel.getDataSource().handleIntent(intent);
        viewModel.loadData();
        // The delegate hears of the new intent only after the data reload has been started.
        delegate.onNewIntent();
    }

    @NonNull
    public abstract VideoDetailDelegate<VideoInfo> createDelegate();

    @NotNull
    @Override
    public DetailViewModel<?, VideoInfo> getDetailViewModel() {
        return viewModel;
    }

    @NotNull
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public final void attachMediaView(@NotNull AbsMediaViewFragment<VideoInfo> fragment) {

    }

    @Override
    public void recreate() {
        // The delegate is told before super.recreate tears the activity down.
        delegate.onRecreate();
        super.recreate();

    }

    @Nullable
    @Override
    public ComponentName startService(@NotNull Intent service) {

        return super.startService(service);
    }
}
