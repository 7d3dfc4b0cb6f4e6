/*
 * Binds the coupon list item layout. inflate produces the view tree and passes its root to bind,
 * which resolves fourteen child views by id in a fixed order and stores them in public final
 * fields next to the root. Callers keep one instance per inflated row and reach every child
 * through it instead of making repeated findViewById calls. A lookup that finds nothing ends the
 * labeled block, and the recorded id becomes the exception text, so a layout edit that removes or
 * renames an id fails at bind time rather than as a later null.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.CheckableImageButton;

/**
 * <p>优惠券列表项</p>
 */
public final class ItemCouponBinding implements ViewBinding {
    /**
     * The layout's outermost view, which getRoot exposes typed as ConstraintLayout. bind casts the
     * root to that type, so a root of another class throws ClassCastException in bind.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CheckBox cbUse;

    @NonNull
    public final ConstraintLayout clSummary;

    @NonNull
    public final CheckableImageButton ivMore;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final CommonShapeTextView tvDeadlineHint;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSecondPrice;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUse;

    @NonNull
    public final View vDiv1;

    @NonNull
    public final View vDiv2;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against the layout.
     */
    private ItemCouponBinding(@NonNull ConstraintLayout root, @NonNull CheckBox cbUse,
            @NonNull ConstraintLayout clSummary, @NonNull CheckableImageButton ivMore,
            @NonNull LinearLayout llNum, @NonNull CommonShapeTextView tvDeadlineHint,
            @NonNull TextView tvDetail, @NonNull TextView tvPrice, @NonNull TextView tvSecondPrice,
            @NonNull TextView tvSummary, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvUse, @NonNull View vDiv1, @NonNull View vDiv2) {
        this.root = root;
        this.cbUse = cbUse;
        this.clSummary = clSummary;
        this.ivMore = ivMore;
        this.llNum = llNum;
        this.tvDeadlineHint = tvDeadlineHint;
        this.tvDetail = tvDetail;
        this.tvPrice = tvPrice;
        this.tvSecondPrice = tvSecondPrice;
        this.tvSummary = tvSummary;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
        this.vDiv1 = vDiv1;
        this.vDiv2 = vDiv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams, so
        // the caller must supply params or accept the container's defaults when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns the item root
        // rather than parent. The manual addView below then requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // id is assigned before each lookup, so on a break it still holds the id that failed. When
        // several views are missing, only the first in this order is reported. For example, if
        // tv_price and tv_time are both absent, the checks pass cb_use through tv_detail, stop at
        // tv_price, and the later lookups never run.
        missingId: {
            id = R.id.cb_use;
            CheckBox cbUse = ViewBindings.findChildViewById(rootView, id);
            if (cbUse == null) {
                break missingId;
            }

            id = R.id.cl_summary;
            ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
            if (clSummary == null) {
                break missingId;
            }

            id = R.id.iv_more;
            CheckableImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.tv_deadlineHint;
            CommonShapeTextView tvDeadlineHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadlineHint == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_secondPrice;
            TextView tvSecondPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondPrice == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            id = R.id.v_div1;
            View vDiv1 = ViewBindings.findChildViewById(rootView, id);
            if (vDiv1 == null) {
                break missingId;
            }

            id = R.id.v_div2;
            View vDiv2 = ViewBindings.findChildViewById(rootView, id);
            if (vDiv2 == null) {
                break missingId;
            }

            return new ItemCouponBinding((ConstraintLayout) rootView, cbUse, clSummary, ivMore, llNum,
                    tvDeadlineHint, tvDetail, tvPrice, tvSecondPrice, tvSummary, tvTime, tvTitle, tvUse,
                    vDiv1, vDiv2);
        }
        // getResourceName gives the full package:type/entry name, so a missing tv_price reads as
        // "Missing required view with ID: <package>:id/tv_price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
