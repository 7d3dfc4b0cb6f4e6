/*
 * Lets a subclass bypass the float, audio and DLNA startup logic. When isFallbackRequired is true,
 * showDefaultFragment shows the fallback playback fragment. When the permission callback
 * completes, that is replaced by the regular playback fragment.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

public abstract class PermissionGatedInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends ConditionalFragmentInstaller<VideoInfo> implements SohuPermissionFragment.PermissionCallback {
    private static final boolean LEGACY_FLAG = false;

    public PermissionGatedInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> provider) {
        super(provider);
    }

    @Override
    public void onComplete() {
        // Replaces whatever is shown with the non-fallback fragment, without going through
        // runOrDefer.
        showFragment(createPlaybackFragment(false));
    }

    /**
     * When a fallback is required, the parent's mode handling is skipped: the current
     * fragment is removed and the fallback playback fragment is shown.
     */
    @Override
    public void showDefaultFragment() {
        if (!isFallbackRequired()) {
            super.showDefaultFragment();
            return;
        }
        removeFragment();
        showFragment(createPlaybackFragment(true));
    }

    @NonNull
    public abstract AbsMediaViewFragment<VideoInfo> createPlaybackFragment(boolean isFallback);

    public abstract boolean isFallbackRequired();
}
