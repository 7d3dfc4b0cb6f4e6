/*
 * Binds the views of the polyv_fragment_personchat layout to typed, non-null fields, so callers
 * reach each child without repeating lookups. The inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by id, wraps the included edit layout in its own
 * binding, and throws as soon as one child is absent. Instances come only from bind, so every
 * field is set once and never changes, and the layout root must be a RelativeLayout because bind
 * casts it.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.commonui.widget.PolyvChatRecyclerView;
import com.easefun.polyv.commonui.widget.PolyvPressedHalfBgView;
import com.torleren.component_live.R;

public final class PolyvFragmentPersonchatBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reached through getRoot rather than a public field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PolyvChatRecyclerView chatMessageList;

    @NonNull
    public final FrameLayout flBottom;

    /**
     * Holds a nested binding built from the view under R.id.ic_chat_edit_person, so that layout's
     * children are reached through this object rather than a plain View.
     */
    @NonNull
    public final PolyvChatEditPersonBinding  chatEditPerson;

    /**
     * Kept as a plain View with no nested binding, although its id R.id.ic_chat_emo_list_layout
     * has the same include-style prefix as the edit layout.
     */
    @NonNull
    public final View chatEmoListLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llUpVip;

    @NonNull
    public final ProgressBar pbWait;

    @NonNull
    public final TextView tvLiveEnd;

    @NonNull
    public final TextView tvRights;

    @NonNull
    public final PolyvPressedHalfBgView tvUnread;

    @NonNull
    public final TextView tvUpSummary;

    @NonNull
    public final TextView tvUpTitle;

    @NonNull
    public final TextView tvUpVip;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private PolyvFragmentPersonchatBinding(@NonNull RelativeLayout rootView,
        @NonNull PolyvChatRecyclerView chatMessageList, @NonNull FrameLayout flBottom,@NonNull PolyvChatEditPersonBinding  chatEditPerson, @NonNull View chatEmoListLayout,
        @NonNull LinearLayout llBottom, @NonNull LinearLayout llUpVip, @NonNull ProgressBar pbWait,
        @NonNull TextView tvLiveEnd, @NonNull TextView tvRights, @NonNull PolyvPressedHalfBgView tvUnread,
        @NonNull TextView tvUpSummary, @NonNull TextView tvUpTitle, @NonNull TextView tvUpVip) {
        this.rootView = rootView;
        this.chatMessageList = chatMessageList;
        this.flBottom = flBottom;
        this.chatEditPerson = chatEditPerson;
        this.chatEmoListLayout = chatEmoListLayout;
        this.llBottom = llBottom;
        this.llUpVip = llUpVip;
        this.pbWait = pbWait;
        this.tvLiveEnd = tvLiveEnd;
        this.tvRights = tvRights;
        this.tvUnread = tvUnread;
        this.tvUpSummary = tvUpSummary;
        this.tvUpTitle = tvUpTitle;
        this.tvUpVip = tvUpVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout params that suit it, and
     * addView does the attaching when asked. Passing attachToParent as true needs a non-null
     * parent.
     */
    @NonNull
    public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.polyv_fragment_personchat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolyvFragmentPersonchatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its resource name can be reported.
        int id;
        // Lookups run in field order and stop at the first miss. id always holds the last id
        // tried, so after a break it names the absent view.
        missingId: {
            id = R.id.chat_message_list;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no child matches.
            PolyvChatRecyclerView chatMessageList = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageList == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.ic_chat_edit_person;
            View chatEditPerson = ViewBindings.findChildViewById(rootView, id);
            if (chatEditPerson == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, before the later
            // lookups. If a later view is missing, this object is discarded unused.
            PolyvChatEditPersonBinding cep = PolyvChatEditPersonBinding.bind(chatEditPerson);

            id = R.id.ic_chat_emo_list_layout;
            View chatEmoListLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatEmoListLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_upVip;
            LinearLayout llUpVip = ViewBindings.findChildViewById(rootView, id);
            if (llUpVip == null) {
                break missingId;
            }

            id = R.id.pb_wait;
            ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
            if (pbWait == null) {
                break missingId;
            }

            id = R.id.tv_liveEnd;
            TextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveEnd == null) {
                break missingId;
            }

            id = R.id.tv_rights;
            TextView tvRights = ViewBindings.findChildViewById(rootView, id);
            if (tvRights == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            PolyvPressedHalfBgView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.tv_upSummary;
            TextView tvUpSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvUpSummary == null) {
                break missingId;
            }

            id = R.id.tv_upTitle;
            TextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpTitle == null) {
                break missingId;
            }

            id = R.id.tv_upVip;
            TextView tvUpVip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpVip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new PolyvFragmentPersonchatBinding((RelativeLayout) rootView, chatMessageList,
                flBottom, cep, chatEmoListLayout, llBottom, llUpVip, pbWait, tvLiveEnd, tvRights, tvUnread,
                tvUpSummary, tvUpTitle, tvUpVip);
        }
        // For example, if tv_rights is missing, id still equals R.id.tv_rights, so getResourceName
        // returns a name ending in id/tv_rights and the message reads "Missing required view with
        // ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws here rather than returning null, which keeps its NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
