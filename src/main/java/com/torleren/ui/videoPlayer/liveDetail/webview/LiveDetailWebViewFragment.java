/*
 * Shows the H5 article page for one live detail entry and turns two custom-scheme links from that
 * page into native actions. newInstance stores the LiveDetailInfo as a parcelable argument,
 * onCreate copies it into this fragment's own instance, and getPageUrl builds the page address
 * from its id. The web client handles profile links by opening a talker detail dialog for the
 * given video id. It handles speed links by seeking the player control passed in through
 * setMediaPlayerControl. Every other URL goes to the base client.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.StatisticsHelper;

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment;
import com.torleren.app.GotoTalkerDetailProgressDialog;
import com.torleren.base.fragment.BaseWebViewFragment;
import com.torleren.base.webview.BaseAppWebViewClient;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.util.CourseUtils;

public class LiveDetailWebViewFragment extends BaseWebViewFragment {
    public static final String VIDEO_DETAIL_KEY = "videoDetail";
    private MediaController.MediaPlayerControl mediaPlayerControl;
    /**
     * Final and filled in place by onCreate, so getPageUrl only sees a real id after onCreate has
     * run.
     */
    private final LiveDetailInfo liveDetailInfo = new LiveDetailInfo();

    public static LiveDetailWebViewFragment newInstance(LiveDetailInfo liveDetailInfo) {
        LiveDetailWebViewFragment liveDetailWebViewFragment = new LiveDetailWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEO_DETAIL_KEY, liveDetailInfo);
        liveDetailWebViewFragment.setArguments(bundle);
        return liveDetailWebViewFragment;
    }

    @Override
    public String getPageUrl() {
        // For an id of 42 this yields h5BaseUrl followed by "html/liveArticle.html?id=42".
        return UrlConstants.h5BaseUrl + "html/liveArticle.html?id=" + liveDetailInfo.getId();
    }


    @NonNull
    @Override
    public LazyLoadWebViewFragment.WebViewConfig initConfig(@NonNull LazyLoadWebViewFragment.WebViewConfig config) {
        // Hands back the config unchanged, so the base class defaults apply.
        return config;
    }

    /**
     * May stay null; speed links are then still consumed but seek nothing.
     */
    public void setMediaPlayerControl(MediaController.MediaPlayerControl mediaPlayerControl) {
        this.mediaPlayerControl = mediaPlayerControl;
    }

    @Override
    public BaseAppWebViewClient createWebViewClient() {
        return new BaseAppWebViewClient(requireActivity(), getProgressBar()) {
            @Override
            public void close() {
                LiveDetailWebViewFragment.this.onPageEvent();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the refresh indicator only after the base client has finished its own
                // page-finished handling.
                onRefreshComplete();
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
                // Profile link: reads the video_id query parameter and opens the talker detail
                // dialog sized to this fragment's measured height.
                if (url.startsWith("torleren://liverecord/profile")) {
                    int vId;
                    try {
                        Uri uri = Uri.parse(url);
                        // A missing or non-numeric video_id makes parseInt throw
                        // NumberFormatException, so the link is swallowed with no dialog and no
                        // tracking event.
                        vId = Integer.parseInt(uri.getQueryParameter("video_id"));
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    StatisticsHelper.trackEventAsync("EnterLiveTalker_formLiveDetail");
                    int defaultTalkerDetailHeight = getView().getMeasuredHeight();

                    Talker talker = new Talker();
                    talker.setVid(vId);
                    GotoTalkerDetailProgressDialog.showTalkerDetailFragmentDefault(requireContext(), getChildFragmentManager(), talker, defaultTalkerDetailHeight);
                    return true;
                } else if (url.startsWith("torleren://liverecord/speed")) {
                    int seekTo;
                    try {
                        Uri uri = Uri.parse(url);
                        seekTo = Integer.parseInt(uri.getQueryParameter("duration"));
                    } catch (NumberFormatException e) {
                        return true;
                    }

                    if (mediaPlayerControl != null) {
                        // The duration parameter is in seconds and seekTo takes milliseconds, so
                        // duration=90 seeks to 90000.
                        mediaPlayerControl.seekTo(seekTo * 1000);
                    }
                    return true;
                }
                // Every URL that is neither a profile nor a speed link goes through the base
                // client's handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * Does nothing, and the web client's close() forwards to onPageEvent(), so a close request from the page
     * leaves the fragment open.
     */
    @Override
    public void onPageEvent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base setup runs first, then the argument info is copied into the final
        // liveDetailInfo field.
        super.onCreate(savedInstanceState);
        //复制数据
        CourseUtils.copy(liveDetailInfo, getArguments().getParcelable(VIDEO_DETAIL_KEY));
    }
}
