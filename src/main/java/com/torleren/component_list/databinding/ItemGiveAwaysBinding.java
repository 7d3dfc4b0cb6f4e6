/*
 * Binds the item_give_aways layout, a ConstraintLayout root with a tag ImageView and three
 * TextViews for giveAway, receive and title. inflate creates the tree and passes its root to bind,
 * which resolves the four children by id in field order. bind throws NullPointerException naming
 * the first missing id, so a returned binding holds non-null references to all five views.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;

public final class ItemGiveAwaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView giveAway;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView title;

  private ItemGiveAwaysBinding(@NonNull ConstraintLayout root, @NonNull ImageView tag,
      @NonNull TextView giveAway, @NonNull TextView receive, @NonNull TextView title) {
    this.root = root;
    this.tag = tag;
    this.giveAway = giveAway;
    this.receive = receive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiveAwaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveAwaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_give_aways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveAwaysBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, e.g. R.id.tv_receive when only that child is absent.
    missingId: {
      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_giveAway;
      TextView giveAway = ViewBindings.findChildViewById(rootView, id);
      if (giveAway == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGiveAwaysBinding((ConstraintLayout) rootView, tag, giveAway, receive, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
