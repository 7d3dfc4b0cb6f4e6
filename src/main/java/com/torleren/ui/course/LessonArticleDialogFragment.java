/*
 * Shows a lesson's article in a bottom-anchored dialog that holds a web view. The static show
 * method checks the lesson, then sizes and opens the dialog. Creation arguments carry the height,
 * the lesson and the dim flag. onCreate reads them back, and they then drive the dialog theme, the
 * window size in onStart and the page address returned by getWebUrl.
 */
package com.torleren.ui.course;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.fragment.BaseWebViewDialogFragment;
import com.torleren.bean.course.Lesson;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.UrlConstants;

import org.jetbrains.annotations.NotNull;

public class LessonArticleDialogFragment extends BaseWebViewDialogFragment {

    private static final String ARG_LESSON = "lesson";
    private static final String ARG_HEIGHT = "height";
    private static final String ARG_BACKGROUND_DIM_ENABLED = "backgroundDimEnabled";

    private int height;
    private Lesson lesson;
    private boolean backgroundDimEnabled;

    /**
     * Returns false and shows nothing when the lesson is null or its article id is not positive.
     * Otherwise it opens the dialog and returns true.
     */
    public static boolean show(Activity activity, FragmentManager fragmentManager, @Nullable Lesson lesson) {
        if (lesson != null && lesson.getArticle_id() > 0) {
            // The height is three quarters of the activity's measured decor height. For example,
            // 1600 px gives 1600 * 3 / 4 = 1200 px, and integer division drops any remainder.
            int height = activity.getWindow().getDecorView().getMeasuredHeight() * 3 / 4;
            final boolean backgroundDimEnabled = true;
            DialogFragment fragment = newInstance(height, lesson, backgroundDimEnabled);
            fragment.show(fragmentManager, "LessonArticleDialogFragment");
            // Reports the same fragment and tag that were just shown to the GrowingIO SDK.
            VdsAgent.showDialogFragment(fragment, fragmentManager, "LessonArticleDialogFragment");
            return true;
        }
        return false;
    }

    /**
     * Stores every value in the arguments Bundle rather than in fields, so the values come back
     * when the fragment is recreated.
     */
    public static LessonArticleDialogFragment newInstance(
            int height, Lesson lesson, boolean backgroundDimEnabled
    ) {
        LessonArticleDialogFragment f = new LessonArticleDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LESSON, lesson);
        args.putInt(ARG_HEIGHT, height);
        args.putBoolean(ARG_BACKGROUND_DIM_ENABLED, backgroundDimEnabled);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These reads expect arguments set by newInstance. With no arguments, getArguments() is
        // null and these calls fail.
        height = getArguments().getInt(ARG_HEIGHT);
        lesson = getArguments().getParcelable(ARG_LESSON);
        // The dim flag defaults to true when the key is absent.
        backgroundDimEnabled = getArguments().getBoolean(ARG_BACKGROUND_DIM_ENABLED, true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dim flag selects the dialog theme: true uses the InVideoDetail style, and false uses
        // the plain Summary style.
        return new AppCompatDialog(requireContext(),
            backgroundDimEnabled ?
                R.style.AppTheme_Dialog_BottomDialog_Summary_InVideoDetail
                : R.style.AppTheme_Dialog_BottomDialog_Summary
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lesson_article, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null){
            // The window is resized on every start to full width and the stored height, pinned to
            // the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The dialog can be dismissed by back or by touching outside it, in addition to the close
        // button wired in onViewCreated.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public @NonNull String getWebUrl() {
        // Needs lesson, which is set in onCreate. Article id 42 gives h5BaseUrl +
        // "html/courseArticle.html?id=42", and an id of 0 or less gives an empty string.
        int articleId = lesson.getArticle_id();
        if (articleId <= 0) return "";
        return UrlConstants.h5BaseUrl + "html/courseArticle.html?id=" + articleId;
    }
}
