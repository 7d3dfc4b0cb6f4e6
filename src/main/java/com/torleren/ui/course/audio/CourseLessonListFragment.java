/*
 * Lists one course's lessons and highlights the lesson currently playing. Lessons come either from
 * the Course passed in the arguments or from a fetch through CourseRepository. Each loaded course
 * is also handed to the host activity, which must implement CourseUpdater. A sticky RxBus
 * subscription keeps lessonPosition in step with audio playback, and the row binder reads that
 * value through a supplier. Tapping a playable lesson opens the audio or video player for its
 * index.
 */
package com.torleren.ui.course.audio;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.module.IdUtilKt;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.course.CourseRepository;
import com.torleren.ui.course.LessonAdapterBinder;
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity;
import com.torleren.ui.course.video.CourseVideoDetailActivity;
import com.torleren.util.DimenUtil;
import com.torleren.util.ItemDividerVisibilityProvider;
import com.torleren.util.RxBus;
import com.torleren.util.ToastUtil;
import com.torleren.util.diffCallback.LessonDiffCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.SingleSource;

import java.util.List;

public class CourseLessonListFragment extends BaseContentListOldApiFragment<Lesson> {

    public static final String ARG_COURSE = "course";
    public static final String ARG_LESSON_POSITION = "lessonPosition";

    public Course course;
    /**
     * Index of the current lesson in course.getLesson(); -1 means no lesson is current.
     */
    public int lessonPosition = -1;

    /**
     * Passed to the binder as a supplier, so rows always read the live index rather than a copy.
     */
    private Integer currentLessonPosition() {
        return lessonPosition;
    }

    /**
     * Lets an event through only when it belongs to this course and names a different lesson than
     * the one already marked.
     */
    private boolean isOtherLessonPlaying(CourseAudioPlayEvent event) throws Exception {
        return event.courseId == course.getId() &&
                lessonPosition != event.lessonPosition;
    }

    private void onLessonPlayChanged(CourseAudioPlayEvent event) throws Exception {
        // 列表展示课程 课节发生改变，更新当前播放的课节索引。
        int pre = lessonPosition;
        lessonPosition = event.lessonPosition;
        RecyclerView.Adapter<?> adapter = getListAdapter();
        if (adapter != null) {
            // Both the old and the new index are redrawn, so the highlight moves from one row to
            // the other.
            adapter.notifyItemChanged(pre);
            adapter.notifyItemChanged(lessonPosition);
        }
    }

    public static CourseLessonListFragment newInstance(Course course) {

        Bundle args = new Bundle();

        CourseLessonListFragment fragment = new CourseLessonListFragment();
        args.putParcelable(ARG_COURSE, course);
        args.putInt(ARG_LESSON_POSITION, -1);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestPage(@Nullable Integer pageIndex, @Nullable Integer pageSize, int page, @NonNull SingleSource<Boolean> loadStartFlow, @NonNull Consumer<com.sydara.contentlistfragment.library.PageResult<List<Lesson>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        // The paging arguments are ignored: the whole course is fetched in one request, and its
        // lessons become the single page.
        CourseRepository.INSTANCE.fetchCourse(this, course)
                .subscribe(courseNetResult -> handleCourseLoaded(onSuccess, courseNetResult), onError);
    }

    @NonNull
    @Override
    public ListConfig initConfig(@NonNull ListConfig config) {
        // Ten items per page, diff-based updates and swipe refresh, with load-more switched off
        // because one request returns every lesson.
        return config.setPageSize(10)
                .setUseDiff(true)
                .setSwipeEnabled(true)
                .setLoadMoreEnabled(false)
                .setLoadMoreEnabled(false);
    }

    @Override
    public void refresh() {
        // With no lessons at hand, refresh falls back to the normal network load.
        if (course.getLesson() == null || course.getLesson().isEmpty()) {
            super.refresh();
            return;
        }

        // Otherwise it shows the lessons already held without any request, rebuilding the layout
        // manager and adapter. It then reports the count and passes the course to the host
        // activity with refresh set to false.
        getItems().clear();
        getItems().addAll(course.getLesson());

        setLayoutManager(createLayoutManager());
        setListAdapter(newAdapter(getItems()));

        onItemCountUpdated(course.getLesson().size());

        // The cast fails with ClassCastException unless the host activity implements
        // CourseUpdater.
        CourseUpdater courseUpdater = (CourseUpdater) requireActivity();
        courseUpdater.refreshCourse(course, false);
    }

    /**
     * Swaps the course and replaces the list contents in place, then redraws every row without
     * diffing. A null lesson list leaves the list empty.
     */
    public void updateCourse(Course course) {
        this.course = course;
        List<Lesson> items = getItems();
        items.clear();
        if (course.getLesson() != null)
            items.addAll(course.getLesson());
        if (getListAdapter() != null)
            getListAdapter().notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        course = getArguments().getParcelable(ARG_COURSE);
        lessonPosition = getArguments().getInt(ARG_LESSON_POSITION, -1);

        // The sticky subscription delivers the most recent play event at once, so a newly created
        // list already marks the playing lesson. It is disposed at ON_DESTROY and handled on the
        // main thread, because it touches the adapter.
        RxBus.getInstance().observeSticky(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(this::isOtherLessonPlaying)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLessonPlayChanged, RxJavaUtil.tagErrorConsumer(null));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Dividers are indented by 59 dp on the left and are 1 dp thick. The provider reads the
        // current adapter to decide which rows get one.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(view.getContext())
                .visibilityProvider(new ItemDividerVisibilityProvider(this::getListAdapter))
                .margin(DimenUtil.dp2px(59), 0)
                .colorResId(com.torleren.component_course.R.color.list_divider)
                .size(DimenUtil.dp2px(1))
                .build();
        getRecyclerView().addItemDecoration(decoration);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<Lesson> items) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(Lesson.class, new LessonAdapterBinder(course, this::currentLessonPosition) {

            private void playLesson(Lesson lesson) {
                // indexOf returns -1 when the lesson is not in the course, and the range check
                // below then skips playback.
                lessonPosition = course.getLesson().indexOf(lesson);
                if (lessonPosition >= 0 && lessonPosition < course.getLesson().size()) {
                    int trackPosition = 0;
                    // Playback resumes from the saved progress only when this index equals the
                    // course's last played index. For example, index 2 and lastPlayedIndex 2L
                    // resume from the lesson's progress; any other lesson starts at 0.
                    if (Long.valueOf(lessonPosition).equals(IdUtilKt.lastPlayedIndex(course)))
                        trackPosition = (int) IdUtilKt.getPlayProgress(lesson);
                    // Only media types "audio" and "video" open a screen; any other type does
                    // nothing.
                    if ("audio".equals(course.getMedia_type()))
                        startActivity(CourseAudioPlayerActivity.createIntent(requireContext(), course, lessonPosition, trackPosition));
                    else if ("video".equals(course.getMedia_type()))
                        startActivity(CourseVideoDetailActivity.newIntent(requireContext(), course, lessonPosition));
                }
            }

            @Override
            public void accept(Lesson lesson) {
                if (lesson.canPlay()) {
                    // The old row is refreshed before playLesson overwrites lessonPosition, and
                    // the tapped lesson's row is refreshed after it, so the highlight moves.
                    multiTypeAdapter.notifyItemChanged(lessonPosition);

                    playLesson(lesson);
                    com.drakeet.multitype.MultiTypeAdapterItemsKt.notifyItemChanged(getAdapter(), lesson);
                } else ToastUtil.show(CourseLessonListFragment.this, com.torleren.component_course.R.string.course_needBuy);
            }
        });
        return multiTypeAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public DiffUtil.Callback diffCallback(@NonNull List<Lesson> oldItems, @NonNull List<Lesson> newItems) {
        return new LessonDiffCallback(oldItems, newItems);
    }

    /**
     * Passes the fetched course to the host activity first, then wraps its lesson list as the page
     * result for the list.
     */
    private void handleCourseLoaded(@NonNull Consumer<com.sydara.contentlistfragment.library.PageResult<List<Lesson>>> onSuccess, NetResult<Course> courseNetResult) throws Exception {
        ((CourseUpdater) requireActivity()).refreshCourse(courseNetResult.getContent(), false);
        onSuccess.accept(NetResult.create(courseNetResult.getContent().getLesson()));
    }

    /**
     * Must be implemented by the activity that hosts this fragment. It receives each course the
     * list shows, together with a refresh flag.
     */
    public interface CourseUpdater {
        void refreshCourse(Course course, boolean refresh);
    }
}
