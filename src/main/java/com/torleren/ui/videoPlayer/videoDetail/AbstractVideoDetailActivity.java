/*
 * Hosts the video detail screen: after the base activity is created it inflates a bottom toolbar,
 * attaches a list fragment and starts loading detail data through the view model. Each value the
 * view model's live data emits goes through refreshInfo, which redraws the toolbar counters and
 * the title. Playback is delegated to a VideoDetailMediaInstaller returned from createDelegate,
 * and switchMode forwards to it and also records whether a DLNA mode is active. A new intent
 * carries that DLNA state forward and swaps in a freshly built list fragment.
 */
package com.torleren.ui.videoPlayer.videoDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_video.R;
import com.torleren.component_video.databinding.ItemVideoToolbarBottomBinding;
import com.torleren.ui.videoPlayer.BaseContentDlnaVolumeVideoDetailActivity;
import com.torleren.ui.videoPlayer.installer.MediaViewInstaller;
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler;
import com.torleren.ui.videoPlayer.videoDetail.installer.VideoDetailMediaInstaller;
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel;
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.BaseListVideoDetailFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.ListVideoDetailFragment;
import com.torleren.viewModel.TextViewDrawablesKt;

public abstract class AbstractVideoDetailActivity extends BaseContentDlnaVolumeVideoDetailActivity<VideoDetailInfo, VideoViewModel> implements PlayerModeHandler {
    /**
     * 当前播放器状态。
     */
    private boolean playing = false;
    /**
     * 底部工具栏绑定。
     */
    public ItemVideoToolbarBottomBinding toolbarBinding;

    /**
     * 专门用于处理视频的播放、样式等。
     */
    private final VideoDetailMediaInstaller mediaInstaller = new VideoDetailMediaInstaller(this);

    /**
     * Null until addListFragment runs; onNewIntent removes it and assigns a new one, so code must
     * not keep an older reference.
     */
    public BaseListVideoDetailFragment listFragment;

    /**
     * When restoring state, an existing fragment with this tag is reused. On a fresh start the
     * lookup is skipped, so a new fragment replaces whatever the container holds.
     */
    private void addListFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            listFragment = (BaseListVideoDetailFragment) getSupportFragmentManager().findFragmentByTag("ListVideoDetailFragment");
        }
        if (listFragment == null) {
            listFragment = new ListVideoDetailFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction replaced = transaction.replace(R.id.fl_videoDetail_contentContainer, listFragment, "ListVideoDetailFragment");
            VdsAgent.onFragmentTransactionReplace(transaction, R.id.fl_videoDetail_contentContainer, listFragment, "ListVideoDetailFragment", replaced);
            // Allowing state loss lets the commit go through even after the activity state was
            // saved, at the cost that this change may not survive a restore.
            replaced.commitAllowingStateLoss();
        }
    }

    @Override
    public void switchMode(int mode) {
        mediaInstaller.switchMode(mode);
        // Any other mode clears the flag, so switching away from DLNA stops onNewIntent from
        // adding the extra.
        playing = mode == TYPE_DLNA || mode == TYPE_DLNA_RETRY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because the steps below use binding, viewModel and
        // getVideoInfo set up by the base class.
        super.onCreate(savedInstanceState);
        // The attach flag is true, so the toolbar is added to the bottom container here and needs
        // no separate addView.
        toolbarBinding = ItemVideoToolbarBottomBinding.inflate(getLayoutInflater(), binding.toolbarContainerBottom, true);
        toolbarBinding.favoriteButton.setButtonDrawable(android.R.color.transparent);
        TextView shareText = toolbarBinding.shareText;
        TextViewDrawablesKt.tintCompoundDrawables(shareText, shareText.getCurrentTextColor());
        TextView commentText = toolbarBinding.commentText;
        TextViewDrawablesKt.tintCompoundDrawables(commentText, commentText.getCurrentTextColor());
        // Sets the favorite state before any loaded data arrives; later values are applied by
        // updateCounters.
        toolbarBinding.favoriteButton.setChecked(getVideoInfo().isFavorite());
        //保证直播数据发生变化时，相关内容能够响应。
        viewModel.getLiveData().observe(this, videoDetailInfo -> refreshInfo(videoDetailInfo));
        //视频信息
        addListFragment(savedInstanceState);
        //开启数据刷新。
        viewModel.loadData();
    }

    @Override
    @Instrumented
    public void onNewIntent(@NonNull Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // The extra is written before super.onNewIntent handles the intent, so the base handling
        // sees enterWithType set to TYPE_DLNA.
        if (playing) {
            intent.putExtra("enterWithType", TYPE_DLNA);
        }
        super.onNewIntent(intent);

        if (listFragment != null) {
            // commitNow removes the old fragment right away; addListFragment(null) skips the
            // tag lookup, so a fresh fragment is always built.
            getSupportFragmentManager().beginTransaction().remove(listFragment).commitNow();
            listFragment = null;
        }
        addListFragment(null);
    }

    @NonNull
    @Override
    public MediaViewInstaller<VideoDetailInfo> createDelegate() {
        return mediaInstaller;
    }

    private void refreshInfo(VideoDetailInfo videoDetailInfo) {
        // Counters are read from getVideoInfo() rather than the emitted value, while the title
        // comes from the emitted value.
        updateCounters();
        setTitle(videoDetailInfo.getTitle());
    }

    public void updateCounters() {
        VideoDetailInfo value = getVideoInfo();
        toolbarBinding.favoriteButton.setChecked(value.isFavorite());
        // Each counter shows its own text or falls back to a default label when isEmptyCounter is
        // true, e.g. a comment counter of "0" shows the comment label and "12" shows 12.
        if (isEmptyCounter(value.getCommentCounter())) {
            toolbarBinding.commentText.setText(R.string.videoDetail_action_comment);
        } else {
            toolbarBinding.commentText.setText(value.getCommentCounter());
        }
        if (isEmptyCounter(value.getFavoriteCounter())) {
            toolbarBinding.favoriteButton.setText(R.string.videoDetail_action_like);
        } else {
            toolbarBinding.favoriteButton.setText(value.getFavoriteCounter());
        }
        if (isEmptyCounter(value.getShareCounter())) {
            toolbarBinding.shareText.setText(R.string.share);
        } else {
            toolbarBinding.shareText.setText(value.getShareCounter());
        }
    }


    private static boolean isEmptyCounter(String counter) {
        // Null, empty and exactly "0" count as empty; other strings such as "00" or " " are
        // displayed as they are.
        return TextUtils.isEmpty(counter) || "0".equals(counter);
    }
}
