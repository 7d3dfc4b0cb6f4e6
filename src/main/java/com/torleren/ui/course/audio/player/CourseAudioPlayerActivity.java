/*
 * Audio course player screen that hooks the inherited player controls up to course actions:
 * favoriting, sharing, a timed stop, the lesson list, the lesson article and purchase. Timed-stop
 * choices from the single-choice dialog go to startTimedStop or cancelTimedStop. These set or
 * clear the stop timer that MediaPlayerManager keeps for CourseAudioPlayerService, and broadcast
 * an auto-next switch to that service. A lesson picked in the list dialog becomes a lesson-switch
 * broadcast to the same service. The handlers share the inherited course, lessonIndex, binding and
 * controller, which onCreate uses right after super.onCreate.
 */
package com.torleren.ui.course.audio.player;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.services.MediaPlayerManager;
import com.torleren.services.audio.BaseCourseAudioPlayerService;
import com.torleren.services.audio.CourseAudioPlayerService;
import com.torleren.ui.course.CourseFavoriteHelper;
import com.torleren.ui.course.LessonArticleDialogFragment;
import com.torleren.ui.course.buy.BuyCourseDialogFragment;
import com.torleren.ui.course.buy.BuyCourseVipHintDialogFragment;
import com.torleren.ui.share.ShareDialogFactory;
import com.torleren.util.RxBus;
import com.torleren.util.ToastUtil;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 音频课程播放界面。
 */
public class CourseAudioPlayerActivity extends BaseCourseAudioPlayerActivity {

    @Override
    public void updateNavigationButtons(int playableLessonCount, int currentPosition) {
        super.updateNavigationButtons(playableLessonCount, currentPosition);

        // The lesson at currentPosition gates the article button, so currentPosition must be a
        // valid index into course.getLesson(); only a positive article id enables it, and an id of
        // 0, for example, leaves it disabled at 22% opacity.
        Lesson currentLesson = course.getLesson().get(currentPosition);
        int articleId = currentLesson.getArticle_id();
        boolean enabled = articleId > 0;
        binding.ivArticle.setEnabled(enabled);
        binding.ivArticle.setAlpha(enabled ? 1 : 0.22F);

        controller.setLesson(currentLesson);

    }

    /**
     * 收藏课程。
     */
    private final CourseFavoriteHelper courseActions = new CourseFavoriteHelper();

    /**
     * 切换收藏状态。
     *
     * @param v click view
     */
    private void onFavoriteClick(View v) {
        VdsAgent.lambdaOnClick(v);
        final CourseAudioPlayerActivity activity = this;
        // A null Single ends the click without subscribing; on success onCourseRefreshed updates
        // the favorite control and notifies other screens, and failures go to the default error
        // consumer.
        Single action = courseActions.toggleFavorite(activity, activity, course);
        if (action == null) {
            return;
        }
        action.subscribe((Consumer<NetResult>) this::onCourseRefreshed, RxJavaUtil.defaultErrorConsumer());
    }

    /**
     * 分享按钮被点击。
     *
     * @param v click view
     */
    private void onShareClick(View v) {
        VdsAgent.lambdaOnClick(v);
        DialogFragment fragment = ShareDialogFactory.fromCourse(course);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.show(fragmentManager, "CommonShareFactory");
        VdsAgent.showDialogFragment(fragment, fragmentManager, "CommonShareFactory");
    }

    /**
     * Runs for every attached fragment, including lesson list dialogs the FragmentManager restores
     * after recreation, so the selection listener, which the fragment does not keep in its
     * arguments, is set again each time.
     */
    @Override
    public void onAttachFragment(@NotNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CourseLessonListDialogFragment) {
            CourseLessonListDialogFragment fragmentListDialogFragment = (CourseLessonListDialogFragment) fragment;
            final CourseAudioPlayerActivity activity = this;
            fragmentListDialogFragment.setLessonSelectListener(activity::onLessonSelected);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(null);
        binding.toolbar.setTitleTextColor(Color.WHITE);

        final CourseAudioPlayerActivity activity = this;
        // The controller's favorite, secondary and primary buttons map to favoriting, sharing and
        // the timed-stop dialog.
        controller.setFavoriteClickListener(activity::onFavoriteClick);
        controller.setSecondaryClickListener(activity::onShareClick);
        controller.setPrimaryClickListener(activity::onTimedStopClick);

        binding.ivMenu.setOnClickListener(activity::onLessonListClick);

        binding.ivArticle.setOnClickListener(this::onArticleClick);

        binding.tvGotoBuy.setOnClickListener(this::onBottomBarClick);


    }

    /**
     * Clears the stop timer and switches auto-next off; this is the last dialog choice, whereas
     * the cancel path inside startTimedStop switches auto-next on.
     */
    private void cancelTimedStop() {
        MediaPlayerManager.cancelStopTimer(CourseAudioPlayerService.class);
        sendBroadcast(BaseCourseAudioPlayerService.switchAutoNextIntent(false));
        ToastUtil.show(this, R.string.toast_course_timedStop_autoCancel);
    }

    private void showTimePicker() {
        final CourseAudioPlayerActivity activity = this;

        Dialog dialog = controller.createTimePickerDialog(activity::onTimePicked);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * 定时停止。
     *
     * @param v click view
     */
    private void onTimedStopClick(View v) {
        VdsAgent.lambdaOnClick(v);
        showTimedStopDialog();
    }

    /**
     * 显示智能停止dialog。
     */
    private void showTimedStopDialog() {
        // The dialog opens on the row the controller reports as selected, and each tap goes to
        // onTimedStopChoice.
        int checked = controller.getSelectedTimerIndex();
        final CourseAudioPlayerActivity activity = this;
        new AlertDialog.Builder(activity).setTitle(R.string.course_timedStop_title)
                .setSingleChoiceItems(R.array.course_timeArray, checked, activity::onTimedStopChoice)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * 触发购买。
     */
    private void onPurchaseCourse() {
        // 没有登录，调去登录。
        if (ServiceLocator.getUserHolder().getUser() == null) {
            // 启动登录
            ARouter.getInstance().build("/user/loginImpl").navigation();
        } else {
            // With a logged-in user, the course flag chooses the VIP discount hint dialog over the
            // plain buy dialog.
            if (course.getShowVipDiscountHint()) {
                DialogFragment df = BuyCourseVipHintDialogFragment.Factory.newInstance(course);
                FragmentManager fragmentManager = getSupportFragmentManager();
                df.show(fragmentManager, "BuyCourseVipHintDialogFragment");
                VdsAgent.showDialogFragment(df, fragmentManager, "BuyCourseVipHintDialogFragment");
            } else {
                BuyCourseDialogFragment.Companion.showBuyDialog(this, getSupportFragmentManager(), course);
            }
        }
    }

    /**
     * Auto-next is switched on in both branches; a zero or negative time cancels the timer rather
     * than starting one, so choice 0, which passes -1, cancels while leaving auto-next on.
     */
    private void startTimedStop(long time) {
        sendBroadcast(BaseCourseAudioPlayerService.switchAutoNextIntent(true));
        if (time <= 0) {
            MediaPlayerManager.cancelStopTimer(CourseAudioPlayerService.class);
            ToastUtil.show(this, R.string.toast_course_timedStop_canceled);
        } else {
            MediaPlayerManager.startStopTimer(this, time, CourseAudioPlayerService.class);
            long now = System.currentTimeMillis();
            // Formats the end time relative to now with a one-second minimum resolution; a time of
            // 600000, for example, yields a span ten minutes ahead for the toast.
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(now + time, now, 1000L);
            ToastUtil.show(this, getString(R.string.toast_course_timedStop_relativeTime,
                    relativeTimeSpanString));
        }
    }

    /**
     * 自定义停止定时器。
     *
     * @param view      time picker
     * @param hourOfDay hourOfDay
     * @param minute    minute
     */
    private void onTimePicked(TimePicker view, int hourOfDay, int minute) {
        long time = minute * 60 * 1000L;
        time += TimeUnit.HOURS.toMillis(hourOfDay);
        startTimedStop(time);
    }

    /**
     * 智能停止选中结果回调。
     *
     * @param dialog dialog
     * @param which  which.
     */
    private void onTimedStopChoice(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);

        // Maps the row index to milliseconds: 1 gives 600000 (10 minutes), 2 gives 1200000 (20), 3
        // gives 1800000 (30) and 4 gives 3600000 (60); 0 passes -1 and 5 calls cancelTimedStop,
        // while any other index only dismisses.
        switch (which) {
            case 5:
                cancelTimedStop();
                break;
            case 4:
                startTimedStop(3600000);
                break;
            case 3:
                startTimedStop(1800000);
                break;
            case 2:
                startTimedStop(1200000);
                break;
            case 1:
                startTimedStop(10 * 60 * 1000);
                break;
            case 0:
                startTimedStop(-1);
                break;
        }

        // Dismissed explicitly because a single-choice list with no confirm button leaves the
        // dialog open after a tap.
        dialog.dismiss();
    }

    /**
     * Listener for the lesson list dialog; an unplayable lesson produces no switch broadcast.
     */
    private void onLessonSelected(Integer position, Lesson lesson) {
        if (!lesson.canPlay()) {
            // 不能播放的请忽略
            return;
        }
        // 切换播放
        sendBroadcast(CourseAudioPlayerService.createLessonSwitchIntent(course, position));
    }

    /**
     * Re-reads the favorite state from the course, then posts a VideoDetailRefreshEvent with -1L,
     * the current lessonIndex and the course, so RxBus subscribers can pick up the changed course.
     */
    private void onCourseRefreshed(NetResult response) throws Exception {
        controller.setFavorite(course);
        // 发送事件, 更新course.
        VideoDetailRefreshEvent refreshEvent = new VideoDetailRefreshEvent<>(-1L, new CourseVideoDetailWrapper(lessonIndex, course));
        RxBus.getInstance().post(refreshEvent);
    }

    /**
     * 点击显示课程章节列表dialog。
     *
     * @param v click view
     */
    private void onLessonListClick(View v) {
        VdsAgent.lambdaOnClick(v);
        CourseLessonListDialogFragment.showLessonList(this, this, getSupportFragmentManager(), course, lessonIndex);
    }

    private void onArticleClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // lessonIndex names the lesson whose article button updateNavigationButtons enabled only
        // for a positive article id.
        Lesson currentLesson = course.getLesson().get(lessonIndex);
        LessonArticleDialogFragment.show(this, getSupportFragmentManager(), currentLesson);
    }

    private void onBottomBarClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // The open flag wins and leads to the VIP center; otherwise the buy flag starts
        // onPurchaseCourse, and with neither flag set the click does nothing.
        if (course.isBottomBarTextOpen()) {
            ARouter.getInstance().build("/vip/vipCenter").navigation();
        } else if (course.isBottomBarTextBuy()) {
            onPurchaseCourse();
        }
    }


    /**
     * 创建启动当前界面的Intent.
     *
     * @param context         context
     * @param course          course
     * @param lessonPosition  lesson position.
     * @param currentPosition current position(ms)
     * @return intent
     */
    public static Intent createIntent(Context context, Course course, int lessonPosition, int currentPosition) {
        // Any reader of this intent looks the extras up by these exact keys, so both sides must
        // change together.
        Intent intent = new Intent(context, CourseAudioPlayerActivity.class);
        intent.putExtra("detail", course);
        intent.putExtra("lessonPosition", lessonPosition);
        intent.putExtra("currentPosition", currentPosition);
        return intent;
    }
}
