/*
 * Shows a talker's web page in a bottom-anchored dialog whose height comes from the caller.
 * newInstance stores the height, the Talker, a hide-video flag and a dim flag as arguments, and
 * onCreate restores them into fields that later callbacks read. onCreateDialog picks the theme
 * from the dim flag, onStart sizes the window, and getWebUrl builds the address from the Talker
 * and the hide-video flag. Both the back icon and a touch outside the window close the dialog.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.fragment.BaseWebViewDialogFragment;
import com.torleren.bean.user.Talker;
import com.torleren.component_live.R;
import com.torleren.retrofitUtil.LiveApi;

import org.jetbrains.annotations.NotNull;

/**
 * 讲者详情dialog
 */
public class TalkerDetailDialog extends BaseWebViewDialogFragment {
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_TALKER = "talker";
    private static final String KEY_HIDE_VIDEO = "hideVideo";
    private static final String KEY_BACKGROUND_DIM_ENABLED = "backgroundDimEnabled";
    private int height;
    private Talker talker;
    private boolean hideVideo;
    private boolean backgroundDimEnabled = true;

    public static TalkerDetailDialog newInstance(int height, Talker talker, boolean hideVideo, boolean backgroundDimEnabled) {
        TalkerDetailDialog fragment = new TalkerDetailDialog();

        final Bundle args = new Bundle();
        args.putParcelable(KEY_TALKER, talker);
        args.putInt(KEY_HEIGHT, height);
        args.putBoolean(KEY_HIDE_VIDEO, hideVideo);
        args.putBoolean(KEY_BACKGROUND_DIM_ENABLED, backgroundDimEnabled);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so instances must come from newInstance;
        // onCreate runs before onCreateDialog and getWebUrl, which read these fields.
        height = getArguments().getInt(KEY_HEIGHT);
        talker = getArguments().getParcelable(KEY_TALKER);
        hideVideo = getArguments().getBoolean(KEY_HIDE_VIDEO);
        // Falls back to true when the key is absent, matching the field's initial value.
        backgroundDimEnabled = getArguments().getBoolean(KEY_BACKGROUND_DIM_ENABLED, true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dim flag only chooses between two dialog themes.
        return new AppCompatDialog(requireContext(), backgroundDimEnabled ? R.style.AppTheme_Dialog_BottomDialog_Summary_InVideoDetail : R.style.AppTheme_Dialog_BottomDialog_Summary);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_talker_detail, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart because the dialog and its window exist by then. -1 is MATCH_PARENT, so
        // the window spans the full width at the given height along the bottom edge.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(-1, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // A back press or a touch outside the window cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public @NotNull String getWebUrl() {
        // For vid 42 the result is the talker video base URL plus "/42", or plus
        // "/42?from=app_detail" when hideVideo is set.
        final String url = LiveApi.Companion.getTalkerVideoUrl() + "/" + talker.getVid();
        if (hideVideo) {
            return url + "?from=app_detail";
        } else {
            return url;
        }
    }
}
