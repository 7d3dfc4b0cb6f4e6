/*
 * Binds the fragment_assets_preferential layout to six required children: an image, a RadioGroup
 * of tabs, two text views, a ToggleButton from the project's widget package, and a ViewPager for
 * content. The inflate overloads create the tree and pass its root to bind. bind resolves each
 * child in a fixed order and throws on the first one absent. Otherwise it returns a holder whose
 * final fields give the fragment direct access to these views, with getRoot supplying the
 * ConstraintLayout to return from view creation.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_list.R;
import com.torleren.widget.ToggleButton;

public final class FragmentAssetsPreferentialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * fabAdd is typed ImageView, so the layout view with ID fab_add must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView fabAdd;

  @NonNull
  public final RadioGroup rgTabs;

  @NonNull
  public final TextView tvInaWord;

  /**
   * Declared as the imported com.torleren.widget.ToggleButton, so callers get that class's API
   * rather than the platform widget's.
   */
  @NonNull
  public final ToggleButton tvLiveExchange;

  @NonNull
  public final TextView tvUseNotice;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Stores the six children after bind has checked that none is null, so the fields never hold
   * null.
   */
  private FragmentAssetsPreferentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fabAdd, @NonNull RadioGroup rgTabs, @NonNull TextView tvInaWord,
      @NonNull ToggleButton tvLiveExchange, @NonNull TextView tvUseNotice,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.rgTabs = rgTabs;
    this.tvInaWord = tvInaWord;
    this.tvLiveExchange = tvLiveExchange;
    this.tvUseNotice = tvUseNotice;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs. parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_assets_preferential, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. The
    // single-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsPreferentialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any lookup leaves id set to that lookup's ID, which the code after the block
    // reports.
    missingId: {
      id = R.id.fab_add;
      ImageView fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rg_tabs;
      // The RadioGroup holds the tabs, and vpContent is a separate child. bind does not connect
      // the two; any syncing is left to the caller.
      RadioGroup rgTabs = ViewBindings.findChildViewById(rootView, id);
      if (rgTabs == null) {
        break missingId;
      }

      id = R.id.tv_inaWord;
      TextView tvInaWord = ViewBindings.findChildViewById(rootView, id);
      if (tvInaWord == null) {
        break missingId;
      }

      id = R.id.tv_liveExchange;
      // tvLiveExchange is typed com.torleren.widget.ToggleButton, not the platform ToggleButton.
      // The layout must use that class, or this assignment throws ClassCastException.
      ToggleButton tvLiveExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveExchange == null) {
        break missingId;
      }

      id = R.id.tv_useNotice;
      TextView tvUseNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNotice == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // ViewPager here is the AndroidX widget, so the layout must declare that class for the typed
      // lookup to succeed.
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups pass. A non-ConstraintLayout root fails here
      // with ClassCastException.
      return new FragmentAssetsPreferentialBinding((ConstraintLayout) rootView, fabAdd, rgTabs,
          tvInaWord, tvLiveExchange, tvUseNotice, vpContent);
    }
    // The failing ID is converted to its resource name so the message names the view, for example
    // the one with ID vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
