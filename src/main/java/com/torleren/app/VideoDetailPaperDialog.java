/*
 * Shows a video's speech-draft web page in a bottom-anchored dialog of caller-chosen height. A
 * floating close button hides while the page scrolls down. newInstance stores the height and a
 * VideoDetailInfo as arguments; onCreate restores them, onStart sizes the window, and getWebUrl
 * builds the page address from the video's id. onViewCreated wires up the close button and, when
 * the base class provides a webView, a scroll callback that drives updateFabVisibility.
 */
package com.torleren.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.fragment.BaseWebViewDialogFragment;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_video.R;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.widget.ObservableWebView;

import org.jetbrains.annotations.NotNull;

/**
 * 视频文稿Dialog
 */
public class VideoDetailPaperDialog extends BaseWebViewDialogFragment {
    private static final String KEY_HEIGHT = "height";
    /**
     * The VideoDetailInfo is stored under the key "talker", so newInstance and onCreate must keep
     * using this same key.
     */
    private static final String KEY_TALKER = "talker";
    private int height;
    private VideoDetailInfo videoDetail;

    public static VideoDetailPaperDialog newInstance(int height, VideoDetailInfo talker) {
        VideoDetailPaperDialog fragment = new VideoDetailPaperDialog();

        final Bundle args = new Bundle();
        args.putParcelable(KEY_TALKER, talker);
        args.putInt(KEY_HEIGHT, height);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so instances must come from newInstance;
        // getWebUrl later reads videoDetail.
        height = getArguments().getInt(KEY_HEIGHT);
        videoDetail = getArguments().getParcelable(KEY_TALKER);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary_InVideoDetail);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video_detail_paper, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window takes the full width at the caller-supplied
            // height, pinned to the bottom.
            window.setLayout(-1, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FloatingActionButton fabClose = view.findViewById(R.id.fab_close);
        fabClose.setOnClickListener(v -> onCloseClicked(v));
        // The cast treats the base class's webView as an ObservableWebView; each scroll event
        // passes the new and old offsets on to updateFabVisibility.
        if (webView != null) {
            ((ObservableWebView) webView).setOnScrollChangedCallback((scrolledView, l, t, oldl, oldt) -> updateFabVisibility(fabClose, scrolledView, l, t, oldl, oldt));
        }
    }

    private void onCloseClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public @NotNull String getWebUrl() {
        // No slash is inserted, so h5BaseUrl is joined directly to the path; for id 7 the result
        // is h5BaseUrl + "v3/m/video/app-speech-draft/7".
        return UrlConstants.h5BaseUrl + "v3/m/video/app-speech-draft/" + videoDetail.getId();
    }

    private static void updateFabVisibility(FloatingActionButton fabClose, ObservableWebView scrolledView, int l, int t, int oldl, int oldt) {
        // The button shows near the top (t of 30 or less) or while scrolling up. At t=100 after
        // oldt=80 it hides; at t=60 after oldt=80 it shows.
        if (t <= 30 || t < oldt) {
            fabClose.show();
        } else {
            fabClose.hide();
        }
    }
}
