/*
 * Bottom dialog that lists a course's lessons and marks the current one. showLessonList is the
 * entry point: it computes the dialog height and, when the course has no lessons, fetches course
 * detail and merges it before showing. While the dialog is open, the current position changes from
 * two sources: sticky CourseAudioPlayEvent posts for this course and taps on list items. The
 * adapter reads it live through getCurrentLessonPosition. Taps on playable lessons go to
 * lessonSelectListener, which the host sets after creation.
 */
package com.torleren.ui.course.audio.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.course.LessonAdapterBinder;
import com.torleren.ui.main.ListPaddingUtil;
import com.torleren.util.CourseUtils;
import com.torleren.util.DimenUtil;
import com.torleren.util.RxBus;
import com.torleren.util.ToastUtil;
import com.torleren.util.lambdaFunction.Action2;
import com.torleren.view.ScreenInsets;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 播放器底部课程列表.
 */

public class CourseLessonListDialogFragment extends AppCompatDialogFragment {

    private static final String ARG_COURSE = "course";
    private static final String ARG_LESSON = "lesson";
    private static final String ARG_HEIGHT = "height";

    private Course course;
    private int lessonPosition;
    private int height;
    private RecyclerView.Adapter<?> adapter;

    /**
     * Receives the tapped lesson's position and the lesson itself; it is not stored in the
     * arguments.
     */
    private Action2<Integer, Lesson> lessonSelectListener;

    public void setLessonSelectListener(Action2<Integer, Lesson> listener) {
        lessonSelectListener = listener;
    }

    @SuppressLint("CheckResult")
    public static void showLessonList(@NonNull Activity activity, @NonNull LifecycleOwner owner, @NonNull FragmentManager fm, Course course, int lessonPosition) {
        // Three quarters of the decor view's measured height at call time, for example 1920 px
        // gives 1440 px; onStart uses this as the window height.
        final int height = activity.getWindow().getDecorView().getMeasuredHeight() * 3 / 4;
        // A null or empty lesson list triggers a detail request behind a progress dialog the user
        // cannot cancel; otherwise the list is shown at once.
        if (course.getLesson() == null || course.getLesson().isEmpty()) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            VdsAgent.showDialog(progressDialog);

            // The request is bound to the owner's lifecycle, and doOnDispose closes the progress
            // dialog when it is dropped; on error the dialog-aware consumer receives it.
            ServiceLocator.getCourseApi()
                    .getCourseDetailRx(course.getId())
                    .compose(NetResultRxUtil.transformer())
                    .compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(progressDialog::dismiss)
                    .subscribe(result -> showAfterCourseLoaded(progressDialog, course, height, lessonPosition, fm, result), RxJavaUtil.dialogErrorConsumer(progressDialog));
        } else {
            DialogFragment fragment = CourseLessonListDialogFragment.newInstance(course, height, lessonPosition);
            fragment.show(fm, "CourseLessonListDialogFragment");
            VdsAgent.showDialogFragment(fragment, fm, "CourseLessonListDialogFragment");
        }

    }

    /**
     * Closes the progress dialog, hands both course objects to CourseUtils.copy, then builds the
     * list from the caller's course object rather than the loaded content.
     */
    private static void showAfterCourseLoaded(ProgressDialog progressDialog, Course course, int height, int lessonPosition, FragmentManager fm, NetResult result) throws Exception {
        progressDialog.dismiss();
        Course mergedCourse = (Course) result.getContent();
        // 合并课程数据。
        CourseUtils.copy(course, mergedCourse);
        DialogFragment fragment = CourseLessonListDialogFragment.newInstance(course, height, lessonPosition);
        fragment.show(fm, "CourseLessonListDialogFragment");
        VdsAgent.showDialogFragment(fragment, fm, "CourseLessonListDialogFragment");
    }

    /**
     * Keeps only events for this course that name a different lesson.
     */
    private boolean shouldRefresh(@NonNull CourseAudioPlayEvent event) throws Exception {
        return event.courseId == course.getId() && lessonPosition != event.lessonPosition;
    }

    /**
     * Redraws every row, because the old position is overwritten just before and both the old and
     * the new row change appearance.
     */
    private void onLessonPlayChanged(@NonNull CourseAudioPlayEvent event) throws Exception {
        lessonPosition = event.lessonPosition;
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            // 音频切换, 刷新界面提示播放中.
            adapter.notifyDataSetChanged();
        }
    }


    private void onCloseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        height = getArguments().getInt(ARG_HEIGHT);
        course = getArguments().getParcelable(ARG_COURSE);
        lessonPosition = getArguments().getInt(ARG_LESSON);
        RxBus.getInstance().observeSticky(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(this::shouldRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLessonPlayChanged, RxJavaUtil.tagErrorConsumer(null));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_course_lesson_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window spans the full width at the height from the
            // arguments and sits at the bottom.
            window.setLayout(-1, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        RecyclerView list = view.findViewById(R.id.list);
        // Bottom padding equal to the navigation bar height keeps the last rows clear of it.
        ListPaddingUtil.setPaddingOffsets(list, 0, ScreenInsets.getNavigationBarHeight(requireContext()));
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // Dividers are 1 dp tall and start 59 dp from the left edge.
        list.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(view.getContext())
                        .margin(DimenUtil.dp2px(59), 0)
                        .color(0xFFE7E7E7)
                        .size(DimenUtil.dp2px(1))
                        .build()
        );
        // The adapter is backed by the course's own lesson list, which is also the list that
        // indexOf searches in selectLesson.
        MultiTypeAdapter adapter = new MultiTypeAdapter(course.getLesson());
        adapter.register(Lesson.class, new LessonAdapterBinder(course, this::getCurrentLessonPosition) {
            public void selectLesson(Lesson lesson) {
                // indexOf matches by equals and returns the first match, or -1 if the lesson is
                // absent; lessonSelectListener must be set before any tap.
                lessonPosition = course.getLesson().indexOf(lesson);
                lessonSelectListener.accept(lessonPosition, lesson);
            }

            @Override
            public void onItemClick(Lesson lesson) {
                // For a playable lesson, redraws the row at the old position, records the new
                // position and notifies the listener, then redraws the tapped row so the marker
                // moves; a lesson that needs buying only shows a toast.
                if (lesson.canPlay()) {
                    adapter.notifyItemChanged(lessonPosition);
                    selectLesson(lesson);
                    com.drakeet.multitype.MultiTypeAdapterItemsKt.notifyItemChanged(getAdapter(), lesson);
                } else {
                    ToastUtil.show(CourseLessonListDialogFragment.this, R.string.course_needBuy);
                }
            }
        });
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    /**
     * Passed to the binder as a method reference, so rows read the live position rather than a
     * value copied at creation.
     */
    private Integer getCurrentLessonPosition() {
        return lessonPosition;
    }

    /**
     * Private, so callers go through showLessonList, which supplies the height.
     */
    private static CourseLessonListDialogFragment newInstance(Course course, int height, int lessonPosition) {
        CourseLessonListDialogFragment dialog = new CourseLessonListDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COURSE, course);
        args.putInt(ARG_HEIGHT, height);
        args.putInt(ARG_LESSON, lessonPosition);
        dialog.setArguments(args);
        return dialog;
    }
}
