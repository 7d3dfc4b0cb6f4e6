/*
 * Holds typed references to the views of the dialog_tiktok_comment layout, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id in a fixed order and passes them all to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Every reference is
 * final and set once, so an instance stays tied to the one tree it was built from.
 */
package com.torleren.component_tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_tiktok.R;

public final class DialogTiktokCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText addComment;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final View spaceView;

  private DialogTiktokCommentBinding(@NonNull ConstraintLayout root, @NonNull EditText addComment,
      @NonNull ImageView closeIcon, @NonNull RecyclerView contentList, @NonNull TextView state,
      @NonNull TextView title, @NonNull View spaceView) {
    this.root = root;
    this.addComment = addComment;
    this.closeIcon = closeIcon;
    this.contentList = contentList;
    this.state = state;
    this.title = title;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTiktokCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters for, so the root's
    // own layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so layout parameters are built for it.
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tiktok_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiktokCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ed_addComment;
      EditText addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new DialogTiktokCommentBinding((ConstraintLayout) rootView, addComment, closeIcon,
          contentList, state, title, spaceView);
    }
    // id still holds the id of the lookup that failed, for example iv_close when the close icon is
    // absent, so the message carries that view's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
