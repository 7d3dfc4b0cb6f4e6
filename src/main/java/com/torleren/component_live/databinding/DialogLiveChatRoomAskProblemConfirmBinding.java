/*
 * Binds the dialog_live_chat_room_ask_problem_confirm layout to typed fields: a LinearLayout root
 * holding title, message and hint texts plus cancel and submit buttons. Both inflate overloads
 * lead into bind. bind resolves each child by id and either returns a fully populated instance or
 * throws, so a constructed binding never holds a missing view.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveChatRoomAskProblemConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and are set once by the private constructor, which only bind calls.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonShapeTextView cancel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CommonShapeTextView submit;

  private DialogLiveChatRoomAskProblemConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull TextView title, @NonNull CommonShapeTextView cancel,
      @NonNull TextView hint, @NonNull CommonShapeTextView submit) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.cancel = cancel;
    this.hint = hint;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatRoomAskProblemConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatRoomAskProblemConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_chat_room_ask_problem_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatRoomAskProblemConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The title and message children use the platform's android.R.id ids rather than this
      // module's R ids, so the layout must declare them as @android:id/message and
      // @android:id/title.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Field names here drop the tv_ prefix of their ids: cancel comes from tv_cancel, hint from
      // tv_hint and submit from tv_submit.
      id = R.id.tv_cancel;
      CommonShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogLiveChatRoomAskProblemConfirmBinding((LinearLayout) rootView, message, title,
          cancel, hint, submit);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, with only tv_hint absent, getResourceName gives a package:type/entry
    // name and the message ends in id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
