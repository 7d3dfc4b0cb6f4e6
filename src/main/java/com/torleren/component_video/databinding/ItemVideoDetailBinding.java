/*
 * Holds typed references to the views of the item_video_detail layout, whose root is a
 * LinearLayout, so callers reach each child without doing their own id lookups. Both inflate
 * overloads inflate the layout and hand its root to bind, and bind can also be called directly on
 * a root that is already inflated. bind resolves every required child by id and binds the
 * include_info subtree through IncludeFragmentVideoDetailTalkerBinding. It calls the private
 * constructor only after all lookups succeed, so no field of an instance is null. An absent id
 * aborts the whole bind with a NullPointerException that names that id.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_video.R;

/**
 * Backed by a {@link LinearLayout}.
 */
public final class ItemVideoDetailBinding implements ViewBinding {
    /**
     * The view passed to bind. It is kept private and exposed through getRoot with the narrower
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Bound to R.id.cl_brotherHeader, the first id checked in bind.
     */
    @NonNull
    public final ConstraintLayout brotherHeaderLayout;
    
    @NonNull
    public final ConstraintLayout titleLayout;
    
    /**
     * Bound to R.id.div_ad0. It is typed as a plain View, so the lookup accepts any view class
     * under that id.
     */
    @NonNull
    public final View adDivider;
    
    /**
     * Nested binding for the include_info subtree, built by
     * IncludeFragmentVideoDetailTalkerBinding.bind from the included root view. Children inside
     * that subtree are reached through this object, not through fields of this class.
     */
    @NonNull
    public final IncludeFragmentVideoDetailTalkerBinding infoInclude;
    
    /**
     * Bound to R.id.iv_ad0.
     */
    @NonNull
    public final ImageView adImage;
    
    @NonNull
    public final ImageView backgroundImage;
    
    @NonNull
    public final ImageView showImage;
    
    @NonNull
    public final LinearLayout adLayout;
    
    @NonNull
    public final LinearLayout contentLayout;
    
    @NonNull
    public final RecyclerView brotherVideosList;
    
    @NonNull
    public final TextView adContentText;
    
    /**
     * Bound to R.id.tv_adGo and typed as CommonShapeTextView, so the view under that id must be of
     * that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CommonShapeTextView adGoButton;
    
    /**
     * Bound to R.id.tv_numLecture.
     */
    @NonNull
    public final TextView lectureCountText;
    
    @NonNull
    public final TextView playCountText;
    
    /**
     * Bound to R.id.tv_rich and typed as ExpandableTextView rather than TextView.
     */
    @NonNull
    public final ExpandableTextView richText;
    
    @NonNull
    public final TextView speechTitleText;
    
    @NonNull
    public final TextView summaryText;
    
    /**
     * Bound to R.id.tv_summaryMore, typed as CommonShapeTextView.
     */
    @NonNull
    public final CommonShapeTextView summaryMoreButton;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Private, so instances come only from bind, which passes views it has already null-checked.
     * The constructor therefore stores its arguments without checking them.
     */
    private ItemVideoDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout brotherHeaderLayout, @NonNull ConstraintLayout titleLayout,
            @NonNull View adDivider, @NonNull IncludeFragmentVideoDetailTalkerBinding infoInclude,
            @NonNull ImageView adImage, @NonNull ImageView backgroundImage,
            @NonNull ImageView showImage, @NonNull LinearLayout adLayout,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView brotherVideosList,
            @NonNull TextView adContentText, @NonNull CommonShapeTextView adGoButton,
            @NonNull TextView lectureCountText, @NonNull TextView playCountText,
            @NonNull ExpandableTextView richText, @NonNull TextView speechTitleText,
            @NonNull TextView summaryText, @NonNull CommonShapeTextView summaryMoreButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.brotherHeaderLayout = brotherHeaderLayout;
        this.titleLayout = titleLayout;
        this.adDivider = adDivider;
        this.infoInclude = infoInclude;
        this.adImage = adImage;
        this.backgroundImage = backgroundImage;
        this.showImage = showImage;
        this.adLayout = adLayout;
        this.contentLayout = contentLayout;
        this.brotherVideosList = brotherVideosList;
        this.adContentText = adContentText;
        this.adGoButton = adGoButton;
        this.lectureCountText = lectureCountText;
        this.playCountText = playCountText;
        this.richText = richText;
        this.speechTitleText = speechTitleText;
        this.summaryText = summaryText;
        this.summaryMoreButton = summaryMoreButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent to take layout params from
     * and stays detached.
     */
    @NonNull
    public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are made for it. Attaching is forced
        // off here because LayoutInflater returns the parent, not the layout root, when it
        // attaches. Adding the root by hand below keeps the value given to bind equal to the
        // layout root.
        View root = inflater.inflate(R.layout.item_video_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and set before each lookup. After a break it still
        // holds the id that was not found, and the code after the block reports that id.
        int id;
        // A break skips the return at the end of the block and lands on the throw. The block can
        // only be left by that return or by a break.
        missingId: {
            id = R.id.cl_brotherHeader;
            // Lookups run in a fixed order and stop at the first missing view. With both cl_title
            // and tv_title absent, only cl_title is reported.
            ConstraintLayout brotherHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (brotherHeaderLayout == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.div_ad0;
            View adDivider = ViewBindings.findChildViewById(rootView, id);
            if (adDivider == null) {
                break missingId;
            }

            id = R.id.include_info;
            // Only the include's root is checked here. The nested bind below runs its own lookups
            // inside that subtree and may throw for an id missing there, before any later id in
            // this method is checked.
            View infoInclude = ViewBindings.findChildViewById(rootView, id);
            if (infoInclude == null) {
                break missingId;
            }
            IncludeFragmentVideoDetailTalkerBinding binding_infoInclude = IncludeFragmentVideoDetailTalkerBinding.bind(infoInclude);

            id = R.id.iv_ad0;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_show;
            ImageView showImage = ViewBindings.findChildViewById(rootView, id);
            if (showImage == null) {
                break missingId;
            }

            id = R.id.ll_ad;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rv_brotherVideos;
            RecyclerView brotherVideosList = ViewBindings.findChildViewById(rootView, id);
            if (brotherVideosList == null) {
                break missingId;
            }

            id = R.id.tv_adContent;
            TextView adContentText = ViewBindings.findChildViewById(rootView, id);
            if (adContentText == null) {
                break missingId;
            }

            id = R.id.tv_adGo;
            CommonShapeTextView adGoButton = ViewBindings.findChildViewById(rootView, id);
            if (adGoButton == null) {
                break missingId;
            }

            id = R.id.tv_numLecture;
            TextView lectureCountText = ViewBindings.findChildViewById(rootView, id);
            if (lectureCountText == null) {
                break missingId;
            }

            id = R.id.tv_playCount;
            TextView playCountText = ViewBindings.findChildViewById(rootView, id);
            if (playCountText == null) {
                break missingId;
            }

            id = R.id.tv_rich;
            ExpandableTextView richText = ViewBindings.findChildViewById(rootView, id);
            if (richText == null) {
                break missingId;
            }

            id = R.id.tv_speechTitle;
            TextView speechTitleText = ViewBindings.findChildViewById(rootView, id);
            if (speechTitleText == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.tv_summaryMore;
            CommonShapeTextView summaryMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (summaryMoreButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all nineteen child lookups have succeeded. The cast still throws
            // ClassCastException if the given root is not a LinearLayout.
            return new ItemVideoDetailBinding((LinearLayout) rootView, brotherHeaderLayout,
                    titleLayout, adDivider, binding_infoInclude, adImage, backgroundImage,
                    showImage, adLayout, contentLayout, brotherVideosList, adContentText,
                    adGoButton, lectureCountText, playCountText, richText, speechTitleText,
                    summaryText, summaryMoreButton, titleText);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind and inflate need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
