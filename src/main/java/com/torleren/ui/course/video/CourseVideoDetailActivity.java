/*
 * Shows a course video page under the player set up by CourseVideoDetailBase. It inflates a header
 * with a two-page pager and a bottom pay panel. The summary page sits at index 0 and the lesson
 * list follows it. The panel's buttons drive favorite toggling, the share dialog and jumps to the
 * summary's comments. Favorite requests go through CourseFavoriteHelper, and the resulting flag is
 * handed back to the panel whether the request succeeds or fails. It also watches the signed-in
 * user; when the user object differs from the one seen at creation, it refreshes the panel and
 * reloads the view model's data.
 */
package com.torleren.ui.course.video;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.binder.TabItemBinder;
import com.torleren.component_course.R;
import com.torleren.component_course.databinding.IncludeCoursePayBinding;
import com.torleren.component_course.databinding.IncludeCourseVideoDetailBinding;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.course.CourseFavoriteHelper;
import com.torleren.ui.course.CourseSummaryFragment;
import com.torleren.ui.course.CoursePayPanel;
import com.torleren.ui.share.ShareDialogFactory;
import com.torleren.util.kotlin.FragmentPagerUtil;
import com.torleren.util.lambdaFunction.Action1;
import com.torleren.view.FragmentInstancePagerAdapter;
import com.torleren.widget.TabLayout;

import io.reactivex.Single;

import kotlin.Unit;

public class CourseVideoDetailActivity extends CourseVideoDetailBase {

    /**
     * Pager index of the summary page, and the fallback position that newIntent uses for negative
     * input.
     */
    private static final int DEFAULT_INDEX = 0;

    private IncludeCourseVideoDetailBinding detailBinding;

    private CoursePayPanel payPanel;

    private final CourseFavoriteHelper favoriteRequester = new CourseFavoriteHelper();

    private void setupPager(final ViewPager target, final TabLayout tabs) {
        FragmentInstancePagerAdapter adapter = new FragmentInstancePagerAdapter(getSupportFragmentManager());
        // Summary is added first so it lands at DEFAULT_INDEX. refreshSummary and
        // onSummaryTabClick cast the fragment at that index to CourseSummaryFragment, so
        // reordering these pages breaks both.
        adapter.addPage(CourseSummaryFragment.class, getString(R.string.course_summary), this::createSummaryFragment);
        adapter.addPage(CourseLessonListFragment.class, getString(R.string.course_index), CourseLessonListFragment::new);

        target.setAdapter(adapter);
        // Keeps every page alive offscreen (two here), so the summary fragment can still be found
        // while the lesson list is showing.
        target.setOffscreenPageLimit(adapter.getCount());
        detailBinding.tabs.setChildTabViewCreator(new TabItemBinder(target));
        tabs.setupWithViewPager(target, false);
    }

    private CourseSummaryFragment createSummaryFragment() {
        return CourseSummaryFragment.newInstance(getVideoInfo().getCourse());
    }

    private Unit refreshSummary() {
        // Looks up the summary page through the pager and fragment manager. The result is null
        // when that page has not been created, and then nothing is refreshed.
        Fragment fragment = FragmentPagerUtil.findFragment(detailBinding.contentPager, getSupportFragmentManager(), DEFAULT_INDEX);
        if (fragment != null) {
            ((CourseSummaryFragment) fragment).refresh();
        }
        // Returns Unit because it is handed to the pay panel as a Kotlin-style purchase callback.
        return Unit.INSTANCE;
    }

    private void onFavoriteClick(final View view) {
        VdsAgent.lambdaOnClick(view);
        toggleFavorite(payPanel::setFavorite);
    }

    private void onShareClick(final View view) {
        VdsAgent.lambdaOnClick(view);
        showShareDialog();
    }

    private void onSummaryTabClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Switches to the summary page first and then collapses the app bar, so the comment jump
        // happens in the visible summary.
        if (detailBinding.contentPager.getCurrentItem() != DEFAULT_INDEX) {
            detailBinding.contentPager.setCurrentItem(DEFAULT_INDEX);
        }
        detailBinding.appBar.setExpanded(false);
        Fragment fragment = FragmentPagerUtil.findFragment(detailBinding.contentPager, getSupportFragmentManager(), DEFAULT_INDEX);

        if (fragment != null) {
            ((CourseSummaryFragment) fragment).jumpToComment();
        }
    }

    private void onUserChanged(User old, User user) {
        // Compares by reference with the user captured in onCreate. The same object, such as the
        // value LiveData replays on observe, causes no reload; any other object, including null,
        // triggers a refresh and reload.
        if (old != user) {
            payPanel.refresh();
            viewModel.loadData();
        }
    }

    private static void applyFavoriteResult(Course course, boolean favorite, Action1<Boolean> callback, NetResult result) throws Exception {
        // Stores the requested state as 1 or 0, then reports what the course now says, so the
        // callback always reflects the stored value.
        course.set_favorite(favorite ? 1 : 0);
        callback.accept(course.isFavorite());
    }

    private static void applyFavoriteError(Action1<Boolean> callback, Course course, Throwable error) throws Exception {
        // On failure the course is left untouched, so the callback hands the panel the unchanged
        // flag.
        callback.accept(course.isFavorite());
        RxJavaUtil.ignoreError(error);
    }

    public static Intent newIntent(Context context, Course course, int position) {
        // Negative positions fall back to the first page: -3 becomes 0, while 2 stays 2. The
        // wrapper travels under the "detail" extra.
        position = position < 0 ? DEFAULT_INDEX : position;
        CourseVideoDetailWrapper wrapper = new CourseVideoDetailWrapper(position, course);
        Intent intent = new Intent(context, CourseVideoDetailActivity.class);
        intent.putExtra("detail", wrapper);
        return intent;
    }

    private void showShareDialog() {
        DialogFragment fragment = ShareDialogFactory.fromCourse(getVideoInfo().getCourse());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragment.show(supportFragmentManager, "CommonShareFactory");
        // Reports the same dialog and tag to VdsAgent after showing it.
        VdsAgent.showDialogFragment(fragment, supportFragmentManager, "CommonShareFactory");
    }

    @SuppressLint("CheckResult")
    private void toggleFavorite(Action1<Boolean> callback) {
        Course course = getVideoInfo().getCourse();
        // A null Single means no request was made, and the panel is reset to the course's current
        // flag.
        Single singleObservable = favoriteRequester.toggleFavorite(this, this, course);
        if (singleObservable == null) {
            payPanel.setFavorite(course.isFavorite());
        } else {
            // The target state is computed before subscribing, while course still holds the old
            // value. For example, a course that is not a favorite yields true.
            final boolean favorite = !course.isFavorite();
            singleObservable.subscribe((Consumer<NetResult>) result -> applyFavoriteResult(course, favorite, callback, result),
                    (Consumer<Throwable>) error -> applyFavoriteError(callback, course, error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {// header video info.
            // The local name shadows the field. The field is set at once because the pay panel
            // below reads detailBinding.includeHeader.
            IncludeCourseVideoDetailBinding detailBinding = IncludeCourseVideoDetailBinding.inflate(getLayoutInflater(), this.binding.contentContainer, true);
            this.detailBinding = detailBinding;
            setupPager(detailBinding.contentPager, detailBinding.tabs);
        }

        {// pay panel.
            IncludeCoursePayBinding payBinding = IncludeCoursePayBinding.inflate(getLayoutInflater(), this.binding.toolbarContainerBottom, true);
            this.payPanel = new CoursePayPanel(this, payBinding, detailBinding.includeHeader, getVideoInfo().getCourse());
            payPanel.setPurchaseCallback(this::refreshSummary);
            payPanel.setFavoriteClickListener(this::onFavoriteClick);
            payPanel.setDiscussClickListener(this::onShareClick);
            payPanel.setShareClickListener(this::onSummaryTabClick);
            payPanel.refresh();
        }

        {// re-fetch content.
            // Snapshot of the user at creation. onUserChanged always compares against this value,
            // not against the previous emission.
            User old = ServiceLocator.getUserHolder().getUser();

            // Observation is tied to this activity's lifecycle, so callbacks stop once it is
            // destroyed.
            ServiceLocator.getUserHolder().getUserLiveData().observe(this, user ->
                    onUserChanged(old, user));
        }
    }
}
