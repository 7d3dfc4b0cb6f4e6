/*
 * Static binders that render one VideoDownloadInfo's download state into a row's progress text,
 * progress bar, speed text and status label. Each method derives text and visibility from the
 * item's state and byte counts, and reports each visibility change to VdsAgent right after setting
 * it. Sizes are shown as bytes divided by 1048576 and speed as the raw value divided by 1024. A
 * null state is tolerated by every binder. The progress text keeps its default progress text, and
 * the speed text keeps the computed speed. The bar uses its non-success, non-failure defaults, and
 * the status label is hidden.
 */
package com.torleren.ui.offline;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.component_list.R;
import com.torleren.viewModel.TextViewResKt;

/**
 * 离线视频 item binder
 */
class OfflineVideoStateViews {

    public static void bindProgressText(TextView textView, VideoDownloadInfo model) {
        Context context = textView.getContext();
        // Default text is progress over total in megabytes, e.g. 5242880 of 10485760 bytes passes
        // 5.0 and 10.0 into the format string.
        textView.setText(context.getString(R.string.offlineVideoList_progress, model.getProgress() / 1048576f, model.getFileLength() / 1048576f));
        // Hidden for WAITING before the switch; this default is what stands when the state is
        // null, since the switch is skipped.
        int visibility = model.getState() == VideoDownloadState.WAITING ? View.GONE : View.VISIBLE;
        textView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(textView, visibility);
        if (model.getState() == null) return;
        // FAILURE, STARTED and CANCELLED only force the text visible; SUCCESS swaps in the
        // total-size text, and LOADING rewrites the same progress text and shows it.
        switch (model.getState()) {
            case FAILURE:
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                break;
            case SUCCESS:
                textView.setText(context.getString(R.string.offlineVideoList_progress_downloadSuccess, model.getFileLength() / 1048576f));
                break;
            case WAITING:
                textView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textView, View.GONE);
                break;
            case STARTED:
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                break;
            case LOADING:
                textView.setText(context.getString(R.string.offlineVideoList_progress, model.getProgress() / 1048576f, model.getFileLength() / 1048576f));
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                break;
            case CANCELLED:
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                break;
        }
    }

    public static void bindProgressBar(ProgressBar progressBar, VideoDownloadInfo model) {
        // Scales progress to the bar's max, e.g. 3 of 12 bytes with max 100 sets 25; a zero file
        // length would divide by zero, so the bar shows 0 instead.
        if (model.getFileLength() != 0) {
            progressBar.setProgress((int) (model.getProgress() * progressBar.getMax() / model.getFileLength()));
        } else {
            progressBar.setProgress(0);
        }
        // A cancelled download keeps a visible but disabled bar, while finished and failed
        // downloads hide the bar entirely.
        progressBar.setEnabled(model.getState() != VideoDownloadState.CANCELLED);
        int visibility = model.getState() == VideoDownloadState.SUCCESS || model.getState() == VideoDownloadState.FAILURE ? View.GONE : View.VISIBLE;
        progressBar.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(progressBar, visibility);
    }

    public static void bindSpeedText(TextView textView, VideoDownloadInfo model) {
        Context context = textView.getContext();
        // Default speed text, kept when the state is null; the switch replaces it with a fixed
        // label for every state except LOADING, which rewrites the same speed text.
        textView.setText(context.getString(R.string.offlineVideoList_speed, model.getDownloadSpeed() / 1024f));
        if (model.getState() != null) {
            switch (model.getState()) {
                case FAILURE:
                    textView.setText(R.string.offlineVideoList_speed_downloadFailure);
                    break;
                case SUCCESS:
                    textView.setText(R.string.offlineVideoList_speed_downloadSuccess);
                    break;
                case WAITING:
                    textView.setText(R.string.offlineVideoList_speed_downloadWaiting);
                    break;
                case STARTED:
                    textView.setText(R.string.offlineVideoList_speed_downloadWaiting);
                    break;
                case LOADING:
                    textView.setText(context.getString(R.string.offlineVideoList_speed, model.getDownloadSpeed() / 1024f));
                    break;
                case CANCELLED:
                    textView.setText(R.string.offlineVideoList_speed_downloadCancel);
                    break;
            }
        }
        // Visible for every state except SUCCESS, including a null state.
        int visibility = model.getState() == VideoDownloadState.SUCCESS ? View.GONE : View.VISIBLE;
        textView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(textView, visibility);
    }

    public static void bindStatusText(TextView textView, VideoDownloadInfo model) {
        // Collapses the states into two labels: WAITING, STARTED and LOADING read as downloading,
        // and FAILURE and CANCELLED read as paused, each with its own top icon.
        VideoDownloadState state = model.getState();
        // With no state there is nothing to report, so the label is hidden and the switch is
        // skipped.
        if (state == null) {
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
            return;
        }
        switch (state) {
            case WAITING:
            case STARTED:
            case LOADING:
                TextViewResKt.setDrawableTopRes(textView, R.mipmap.ic_offline_downloading);
                textView.setText(R.string.offlineVideoList_downloading);
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                break;
            case FAILURE:
            case CANCELLED:
                TextViewResKt.setDrawableTopRes(textView, R.mipmap.ic_offline_pause);
                textView.setText(R.string.offlineVideoList_paused);
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                break;
            case SUCCESS:
                textView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textView, View.GONE);
                break;
        }
    }


}
