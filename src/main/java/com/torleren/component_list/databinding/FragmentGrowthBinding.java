/*
 * Connects the fragment_growth layout to typed fields. The inflate overloads create the layout and
 * hand its root to bind. bind first casts the root, then walks thirteen ids in a fixed order. Each
 * of the three include ids is turned into a nested title binding as soon as it is found. The
 * instance is built only when every lookup succeeds; otherwise bind reports the first missing id.
 */
package com.torleren.component_list.databinding;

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
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_list.R;
import com.torleren.widget.ViewPager2Banner;

/**
 * Binding for fragment_growth. Three title sections come from include tags and are exposed as
 * their own bindings. The root doubles as swipeRefresh and is the imported com.sydara
 * SwipeRefreshLayout, not the androidx class.
 */
public final class FragmentGrowthBinding implements ViewBinding {
  /**
   * This holds the same object as swipeRefresh, since both come from the same cast of the root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This title and videoTitle share a binding class but are bound to two separate include roots.
   */
  @NonNull
  public final IncludeMainModuleTitleBinding courseTitle;

  /**
   * This title uses a different binding class than the other two titles.
   */
  @NonNull
  public final IncludeNewModuleTitleBinding overviewTitle;

  @NonNull
  public final IncludeMainModuleTitleBinding videoTitle;

  /**
   * The view is found under ll_contentIndicator.
   */
  @NonNull
  public final LinearLayout contentIndicator;

  /**
   * The view is found under ll_videos.
   */
  @NonNull
  public final LinearLayout videosLayout;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView courseNoneHint;

  /**
   * The view is found under tv_courseNoneHintBtn; several field names here differ from their ids.
   */
  @NonNull
  public final CommonShapeTextView courseNoneHintButton;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final TextView videoDurationCount;

  @NonNull
  public final TextView videoNoneHint;

  /**
   * The view is found under tv_videoNoneHintBtn.
   */
  @NonNull
  public final CommonShapeTextView videoNoneHintButton;

  /**
   * The view is found under vp_content, and it must be a ViewPager2Banner.
   */
  @NonNull
  public final ViewPager2Banner contentBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The constructor is private, so only bind creates instances, after checking that all fourteen
   * views exist.
   */
  private FragmentGrowthBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IncludeMainModuleTitleBinding courseTitle,
      @NonNull IncludeNewModuleTitleBinding overviewTitle,
      @NonNull IncludeMainModuleTitleBinding videoTitle,
      @NonNull LinearLayout contentIndicator, @NonNull LinearLayout videosLayout,
      @NonNull TextView courseCount, @NonNull TextView courseNoneHint,
      @NonNull CommonShapeTextView courseNoneHintButton, @NonNull TextView videoCount,
      @NonNull TextView videoDurationCount, @NonNull TextView videoNoneHint,
      @NonNull CommonShapeTextView videoNoneHintButton, @NonNull ViewPager2Banner contentBanner,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.overviewTitle = overviewTitle;
    this.videoTitle = videoTitle;
    this.contentIndicator = contentIndicator;
    this.videosLayout = videosLayout;
    this.courseCount = courseCount;
    this.courseNoneHint = courseNoneHint;
    this.courseNoneHintButton = courseNoneHintButton;
    this.videoCount = videoCount;
    this.videoDurationCount = videoDurationCount;
    this.videoNoneHint = videoNoneHint;
    this.videoNoneHintButton = videoNoneHintButton;
    this.contentBanner = contentBanner;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params, and bind receives
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_growth, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a null parent fails at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

    // The root was cast before this block, so a root of the wrong type fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      // Each include is found by its include id, and the view found is passed to the nested
      // binding's bind. Nothing thrown inside that call is caught here.
      id = R.id.include_courseTitle;
      View includeCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeCourseTitle == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so a title binding can be made and
      // then discarded if a later view is missing.
      IncludeMainModuleTitleBinding courseTitle = IncludeMainModuleTitleBinding.bind(includeCourseTitle);

      id = R.id.include_overviewTitle;
      View includeOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeOverviewTitle == null) {
        break missingId;
      }
      IncludeNewModuleTitleBinding overviewTitle = IncludeNewModuleTitleBinding.bind(includeOverviewTitle);

      id = R.id.include_videoTitle;
      View includeVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeVideoTitle == null) {
        break missingId;
      }
      IncludeMainModuleTitleBinding videoTitle = IncludeMainModuleTitleBinding.bind(includeVideoTitle);

      id = R.id.ll_contentIndicator;
      LinearLayout contentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentIndicator == null) {
        break missingId;
      }

      id = R.id.ll_videos;
      LinearLayout videosLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosLayout == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.tv_courseNoneHint;
      TextView courseNoneHint = ViewBindings.findChildViewById(rootView, id);
      if (courseNoneHint == null) {
        break missingId;
      }

      id = R.id.tv_courseNoneHintBtn;
      CommonShapeTextView courseNoneHintButton = ViewBindings.findChildViewById(rootView, id);
      if (courseNoneHintButton == null) {
        break missingId;
      }

      id = R.id.tv_videoCount;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.tv_videoDurationCount;
      TextView videoDurationCount = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationCount == null) {
        break missingId;
      }

      id = R.id.tv_videoNoneHint;
      TextView videoNoneHint = ViewBindings.findChildViewById(rootView, id);
      if (videoNoneHint == null) {
        break missingId;
      }

      id = R.id.tv_videoNoneHintBtn;
      CommonShapeTextView videoNoneHintButton = ViewBindings.findChildViewById(rootView, id);
      if (videoNoneHintButton == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2Banner contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and swipeRefresh refer to one view.
      return new FragmentGrowthBinding((SwipeRefreshLayout) rootView, courseTitle, overviewTitle,
          videoTitle, contentIndicator, videosLayout, courseCount, courseNoneHint,
          courseNoneHintButton, videoCount, videoDurationCount, videoNoneHint, videoNoneHintButton,
          contentBanner, swipeRefresh);
    }
    // id holds the id whose lookup failed. For example, if vp_content is missing, the twelve
    // lookups before it succeed and only the resource name of vp_content is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
