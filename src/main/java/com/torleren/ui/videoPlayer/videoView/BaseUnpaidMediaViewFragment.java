/*
 * Shows a fixed placeholder screen for media that has not been paid for. It inflates one layout,
 * lets that layout's back button close the host activity, and reports itself as unpaid with layout
 * type 0, which subclasses inherit.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.view.WindowInsetsHelper;

/**
 * 未付费的mediaView.
 *
 */
public abstract class BaseUnpaidMediaViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends AbsMediaViewFragment<VideoInfo> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_unpaid_media, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View videoBack = view.findViewById(R.id.video_back);
        WindowInsetsHelper.adjustTopMargin(videoBack);
        videoBack.setOnClickListener(this::finishHost);
    }

    /**
     * Back button handler: the click is first passed to VdsAgent, then the whole host activity is
     * finished rather than only this fragment being removed.
     */
    private void finishHost(View v) {
        VdsAgent.lambdaOnClick(v);
        getActivity().finish();
    }

    @Override
    public int getLayoutType() {
        return 0;
    }

    @Override
    public boolean isPaidContent() {
        return false;
    }

}
