/*
 * Binds item_main_v9_live, a ConstraintLayout with one status image and four text views, to typed
 * fields. inflate builds the tree and passes the root to bind. bind resolves iv_status,
 * tv_startTime, tv_status, tv_title and tv_watchNum in that order. It throws a
 * NullPointerException naming the first one it cannot find. The binding only locates views;
 * filling them is left to callers.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9LiveBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 图标
     */
    @NonNull
    public final ImageView status;

    /**
     * 开始时间
     */
    @NonNull
    public final TextView startTime;

    /**
     * 状态
     */
    @NonNull
    public final TextView statusText;

    /**
     * 标题
     */
    @NonNull
    public final TextView title;

    /**
     * 观看次数
     */
    @NonNull
    public final TextView watchNum;

    /**
     * Field names do not mirror the ids. status is the ImageView from iv_status, while statusText
     * is the TextView from tv_status. Arguments arrive by position from bind, and four of them are
     * TextViews, so a reorder would compile and swap them.
     */
    private ItemMainV9LiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView status,
            @NonNull TextView startTime, @NonNull TextView statusText, @NonNull TextView title,
            @NonNull TextView watchNum) {
        this.rootView = rootView;
        this.status = status;
        this.startTime = startTime;
        this.statusText = statusText;
        this.title = title;
        this.watchNum = watchNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainV9LiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainV9LiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so its layout params apply, but attached only through addView
        // below. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_v9_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainV9LiveBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it on the view that failed. For
        // example, if iv_status and tv_startTime are found but tv_status is not, the exception
        // names tv_status, and tv_title and tv_watchNum are never searched.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_startTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_watchNum;
            TextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchNum == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            return new ItemMainV9LiveBinding((ConstraintLayout) rootView, ivStatus, tvStartTime,
                    tvStatus, tvTitle, tvWatchNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
