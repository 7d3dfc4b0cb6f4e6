/*
 * Gives typed access to the 25 views of the activity_login layout under a ConstraintLayout root:
 * EditTexts, check boxes, image views, guides, a BannerVideoView and many text views. The inflate
 * overloads create the tree from R.layout.activity_login and defer to bind. bind looks up each
 * view by id in a fixed order and only then calls the private constructor. A binding therefore
 * exists only when every one of the 25 ids resolved; any gap ends in an exception naming the first
 * id that failed.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.NavigationBarGuideLine;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.video.BannerVideoView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is declared as ConstraintLayout because bind casts the inflated root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View bgThird;

  @NonNull
  public final CheckBox cbEula;

  @NonNull
  public final CheckableImageButton cbPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final NavigationBarGuideLine guideBottom;

  /**
   * guideEnd and guideStart are ConstraintLayout Guidelines, which only position other views. They
   * are still required ids, so a layout without them fails in bind like any other missing view.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * A Space, not a Guideline, despite the shared prefix; it takes part in layout but draws
   * nothing.
   */
  @NonNull
  public final Space guideThird;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPasswordClean;

  @NonNull
  public final ImageView ivPhoneClean;

  @NonNull
  public final ImageView ivThirdLogin;

  @NonNull
  public final TextView tvChannelLogin;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final TextView tvSinaLogin;

  @NonNull
  public final TextView tvSwitchLoginMethod;

  @NonNull
  public final TextView tvThirdLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseOneKey;

  @NonNull
  public final TextView tvWeChatLogin;

  /**
   * The lookup in bind is typed by this field, so the layout must declare BannerVideoView or a
   * subclass under v_player, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final BannerVideoView vPlayer;

  /**
   * Unlike bgThird and the other views whose names contain third, this one is a CheckBox, so it
   * carries a checked state.
   */
  @NonNull
  public final CheckBox vThirdLogin;

  /**
   * Stores the views bind already resolved, unchanged. Many parameters share a type, so a swap in
   * the call from bind would still compile; the argument order there must match this list.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View bgThird,
      @NonNull CheckBox cbEula, @NonNull CheckableImageButton cbPassword,
      @NonNull EditText edPassword, @NonNull EditText edPhone,
      @NonNull NavigationBarGuideLine guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Space guideThird, @NonNull ImageView ivClose,
      @NonNull ImageView ivPasswordClean, @NonNull ImageView ivPhoneClean,
      @NonNull ImageView ivThirdLogin, @NonNull TextView tvChannelLogin,
      @NonNull TextView tvFinish, @NonNull TextView tvForgotPassword, @NonNull TextView tvQqLogin,
      @NonNull TextView tvSinaLogin, @NonNull TextView tvSwitchLoginMethod,
      @NonNull TextView tvThirdLogin, @NonNull TextView tvTitle, @NonNull TextView tvUseOneKey,
      @NonNull TextView tvWeChatLogin, @NonNull BannerVideoView vPlayer,
      @NonNull CheckBox vThirdLogin) {
    this.rootView = rootView;
    this.bgThird = bgThird;
    this.cbEula = cbEula;
    this.cbPassword = cbPassword;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideThird = guideThird;
    this.ivClose = ivClose;
    this.ivPasswordClean = ivPasswordClean;
    this.ivPhoneClean = ivPhoneClean;
    this.ivThirdLogin = ivThirdLogin;
    this.tvChannelLogin = tvChannelLogin;
    this.tvFinish = tvFinish;
    this.tvForgotPassword = tvForgotPassword;
    this.tvQqLogin = tvQqLogin;
    this.tvSinaLogin = tvSinaLogin;
    this.tvSwitchLoginMethod = tvSwitchLoginMethod;
    this.tvThirdLogin = tvThirdLogin;
    this.tvTitle = tvTitle;
    this.tvUseOneKey = tvUseOneKey;
    this.tvWeChatLogin = tvWeChatLogin;
    this.vPlayer = vPlayer;
    this.vThirdLogin = vThirdLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. When attachToParent is
    // true, the root is added manually below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the listed order. For example, if both cb_eula and tv_title were missing, the
    // block exits at cb_eula and the exception names cb_eula; tv_title is never searched.
    missingId: {
      id = R.id.bg_third;
      View bgThird = ViewBindings.findChildViewById(rootView, id);
      if (bgThird == null) {
        break missingId;
      }

      id = R.id.cb_eula;
      CheckBox cbEula = ViewBindings.findChildViewById(rootView, id);
      if (cbEula == null) {
        break missingId;
      }

      id = R.id.cb_password;
      // The found view is cast to CheckableImageButton on assignment. A different view class under
      // cb_password therefore fails with ClassCastException, not with the missing-view exception
      // below.
      CheckableImageButton cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      NavigationBarGuideLine guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_third;
      Space guideThird = ViewBindings.findChildViewById(rootView, id);
      if (guideThird == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_passwordClean;
      ImageView ivPasswordClean = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClean == null) {
        break missingId;
      }

      id = R.id.iv_phoneClean;
      ImageView ivPhoneClean = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClean == null) {
        break missingId;
      }

      id = R.id.iv_thirdLogin;
      ImageView ivThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdLogin == null) {
        break missingId;
      }

      id = R.id.tv_channelLogin;
      TextView tvChannelLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelLogin == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_forgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_qqLogin;
      TextView tvQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tv_sinaLogin;
      TextView tvSinaLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSinaLogin == null) {
        break missingId;
      }

      id = R.id.tv_switchLoginMethod;
      TextView tvSwitchLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginMethod == null) {
        break missingId;
      }

      id = R.id.tv_thirdLogin;
      TextView tvThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_useOneKey;
      TextView tvUseOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvUseOneKey == null) {
        break missingId;
      }

      id = R.id.tv_weChatLogin;
      TextView tvWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatLogin == null) {
        break missingId;
      }

      id = R.id.v_player;
      BannerVideoView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      id = R.id.v_thirdLogin;
      CheckBox vThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (vThirdLogin == null) {
        break missingId;
      }

      // Only reached after all 25 lookups succeed. The cast then requires the root to be a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgThird, cbEula, cbPassword,
          edPassword, edPhone, guideBottom, guideEnd, guideStart, guideThird, ivClose,
          ivPasswordClean, ivPhoneClean, ivThirdLogin, tvChannelLogin, tvFinish, tvForgotPassword,
          tvQqLogin, tvSinaLogin, tvSwitchLoginMethod, tvThirdLogin, tvTitle, tvUseOneKey,
          tvWeChatLogin, vPlayer, vThirdLogin);
    }
    // Turns the stored integer into its full resource name, in the form package:id/tv_title, so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, so code catching another exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
