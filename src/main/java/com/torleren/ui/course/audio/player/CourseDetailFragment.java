/*
 * Shows the article of one course lesson in a web view and keeps it in step with the audio player.
 * Course and lesson position come from the arguments. A sticky CourseAudioPlayEvent subscription,
 * disposed at ON_DESTROY, updates lessonPosition and reloads the page when the playing lesson of
 * this course changes. getPageUrl builds the article address from the lesson's article id, and
 * switches to the state view when the lesson has none.
 */
package com.torleren.ui.course.audio.player;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.fragment.BaseWebViewFragment;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.HeaderInterceptor;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.util.RxBus;
import com.torleren.widget.ObservableWebView;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 音频详情/章节.
 */

public class CourseDetailFragment extends BaseWebViewFragment {

    private static final String ARG_COURSE = "course";
    private static final String ARG_LESSON = "lesson";

    private Course course;
    private int lessonPosition;


    /**
     * 当前章节没有文章时显示的状态view.
     */
    private View stateView;

    /**
     * 网页view的容器.
     */
    private View webContainer;

    @NonNull
    @Override
    public LazyLoadWebViewFragment.WebViewConfig initConfig(@NonNull LazyLoadWebViewFragment.WebViewConfig wc) {
        return wc;
    }

    /**
     * Passes only events for this course that name a different lesson, so a repeat of the shown
     * lesson does not reload the page.
     */
    private boolean shouldRefresh(CourseAudioPlayEvent event) throws Exception {
        return event.courseId == course.getId()
                && lessonPosition != event.lessonPosition;
    }

    /**
     * The position is stored before the web view check, so if no web view exists yet the next
     * getPageUrl call still uses the new lesson.
     */
    private void onLessonChanged(CourseAudioPlayEvent event) throws Exception {
        this.lessonPosition = event.lessonPosition;
        ObservableWebView webView = getWebView();
        if (webView != null) {
            String pageUrl = getPageUrl();
            // The reload carries the common request headers from HeaderInterceptor, built for this
            // fragment's context.
            Map<String, String> headers = HeaderInterceptor.Companion.getCommonParams(requireContext());
            webView.loadUrl(pageUrl, headers);
            VdsAgent.loadUrl(webView, pageUrl, headers);
        }
    }

    public static CourseDetailFragment newInstance(Course course, int lessonPosition) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COURSE, course);
        args.putInt(ARG_LESSON, lessonPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must be the bundle set by newInstance.
        course = getArguments().getParcelable(ARG_COURSE);
        lessonPosition = getArguments().getInt(ARG_LESSON);

        // Events are filtered before the hop to the main thread, where onLessonChanged touches the
        // web view; errors go to a tag error consumer.
        RxBus.getInstance().observeSticky(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(this::shouldRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLessonChanged, RxJavaUtil.tagErrorConsumer(null));
    }

    @Override
    public String getPageUrl() {
        // A negative position yields an empty address and leaves the views as they are.
        if (lessonPosition < 0) {
            return "";
        }
        Lesson lesson = course.getLesson().get(lessonPosition);
        int articleId = lesson.getArticle_id();
        if (articleId <= 0) {
            // 隐藏网页view.
            webContainer.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(stateView, View.VISIBLE);
            return "";
        }
        // Skips the view switch while onViewCreated has not yet looked up the container.
        if (webContainer != null) {
            webContainer.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(stateView, View.GONE);
        }
        // An article id of 42, for example, gives h5BaseUrl followed by
        // "html/courseArticle.html?id=42".
        return UrlConstants.h5BaseUrl
                + "html/courseArticle.html?id=" + articleId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getPageUrl switches between these two views.
        stateView = view.findViewById(R.id.include_state);
        webContainer = view.findViewById(R.id.baseList_swipe);
        // 默认背景
        stateView.setBackgroundColor(Color.WHITE);

    }

    @Override
    public void onPageEvent() {

    }
}
