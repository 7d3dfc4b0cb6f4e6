/*
 * Shows either a network-error icon and text or an empty-content icon, title and text inside a
 * frame inflated from XML, with show and hide toggling the whole frame. onFinishInflate finds the
 * five children and hides them all; startLoading then shows the error pair and stopLoading the
 * three empty views, each call hiding the other group. Click handling comes from
 * setOnStateViewClickListener or the bind methods that wrap a BaseLazyLoadFragment. Frame clicks
 * reach the network-error callback only while the error text is visible, and clicks on the empty
 * text (not the title) reach the empty callback.
 */
package com.torleren.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.sydara.contentlistfragment.library.BaseLazyLoadFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_base.R;
import com.torleren.util.lambdaFunction.Action0;

/**
 * 列表状态view 网络错误：Icon+文案 空内容（：Icon+文案
 */
public class ListStateTextButtonView extends FrameLayout implements BaseLazyLoadFragment.LoadMoreView {
    /**
     * Null until onFinishInflate calls initViews, so callers must wait for inflation before using
     * setters or state methods.
     */
    private ImageView networkErrorIcon;
    private TextView networkErrorText;

    private ImageView emptyHintIcon;
    /**
     * Shown and hidden together with the empty icon and text, but it has no click listener of its
     * own.
     */
    private TextView emptyHintTitle;
    private TextView emptyHintText;

    public ListStateTextButtonView(Context context) {
        super(context);
    }

    public ListStateTextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListStateTextButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListStateTextButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The layout must contain children with all five ids. Everything starts GONE, so the frame
     * stays blank until a state method runs. Visibility changes on the title and texts are
     * reported to VdsAgent; those on the icons are not.
     */
    private void initViews() {
        networkErrorIcon = findViewById(R.id.networkError_hint);
        networkErrorText = findViewById(R.id.networkError);

        emptyHintIcon = findViewById(R.id.emptyHint_hint);
        emptyHintTitle = findViewById(R.id.emptyHintTitle);
        emptyHintText = findViewById(R.id.emptyHint);

        networkErrorIcon.setVisibility(GONE);
        networkErrorText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(networkErrorText, GONE);
        emptyHintIcon.setVisibility(GONE);
        emptyHintTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(emptyHintTitle, GONE);
        emptyHintText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(emptyHintText, GONE);
    }

    @Override
    public void startLoading() {
        // Showing networkErrorText here is what enables onNetworkErrorViewClicked to forward frame
        // clicks to the listener.
        networkErrorIcon.setVisibility(VISIBLE);
        networkErrorText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(networkErrorText, VISIBLE);

        emptyHintIcon.setVisibility(GONE);
        emptyHintTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(emptyHintTitle, GONE);
        emptyHintText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(emptyHintText, GONE);
    }

    @Override
    public void stopLoading() {
        // After this call, the error text is GONE, so frame clicks are ignored while the icon,
        // title and text of the empty state are visible.
        networkErrorIcon.setVisibility(GONE);
        networkErrorText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(networkErrorText, GONE);

        emptyHintIcon.setVisibility(VISIBLE);
        emptyHintTitle.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(emptyHintTitle, VISIBLE);
        emptyHintText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(emptyHintText, VISIBLE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
    }

    public void bindFragment(BaseLazyLoadFragment fragment) {
        bindFragmentFinishing(fragment, false);
    }

    /**
     * 点击刷新页面
     */
    private static void refreshFragment(BaseLazyLoadFragment fragment) {
        fragment.showRefresh(true);
    }

    /**
     * 点击空内容view监听
     */
    private void onEmptyViewClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        // Safe to dereference because this handler is attached only when
        // setOnStateViewClickListener receives a non-null listener.
        clickListener.onEmptyClick();
    }

    private OnStateClickListener clickListener;

    /**
     * An empty-text click either finishes the fragment's activity (finishActivity true) or calls
     * showRefresh(true) (false). A network-error click runs refreshFragment, which also calls
     * showRefresh(true).
     */
    public void bindFragmentFinishing(BaseLazyLoadFragment fragment, final boolean finishActivity) {
        bindStateClickListener(fragment, finishActivity, () -> refreshFragment(fragment));
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    /**
     * Both string ids are resolved through the view's context before delegating. For example, a
     * title id and a text id become two CharSequences set on the title and body views.
     */
    public void setEmptyHintRes(@DrawableRes int drawable, @StringRes int title, @StringRes int text) {
        setEmptyHint(drawable, getContext().getString(title), getContext().getString(text));
    }

    public void setEmptyHint(@DrawableRes int drawable, CharSequence title, CharSequence text) {
        emptyHintIcon.setImageResource(drawable);
        emptyHintTitle.setText(title);
        emptyHintText.setText(text);
    }

    public interface OnStateClickListener {
        void onNetworkErrorClick();

        void onEmptyClick();
    }

    /**
     * Unlike bindFragment, the network-error click runs the given action, while an empty-text
     * click still refreshes the fragment.
     */
    public void bindFragmentWithAction(BaseLazyLoadFragment fragment, final Action0 action) {
        bindStateClickListener(fragment, false, action);
    }

    /**
     * Replaces any previously set listener. The fragment, flag and action are captured now but
     * used only when a click happens.
     */
    public void bindStateClickListener(BaseLazyLoadFragment fragment, final boolean finishActivity, final Action0 action) {
        setOnStateViewClickListener(new OnStateClickListener() {
            @Override
            public void onNetworkErrorClick() {
                action.call();
            }

            @Override
            public void onEmptyClick() {
                if (finishActivity)
                    fragment.requireActivity().finish();
                else fragment.showRefresh(true);
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void onNetworkErrorViewClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        // Every click on the frame comes here. It returns early when no listener is set, and calls
        // onNetworkErrorClick only while the error text is VISIBLE.
        if (clickListener == null)
            return;
        if (networkErrorText.getVisibility() == VISIBLE)
            clickListener.onNetworkErrorClick();
    }

    public void setNetworkErrorRes(@DrawableRes int drawable, @StringRes int res) {
        setNetworkError(drawable, getContext().getString(res));
    }

    public void setNetworkError(@DrawableRes int drawable, CharSequence text) {
        networkErrorIcon.setImageResource(drawable);
        networkErrorText.setText(text);
    }

    public void setOnStateViewClickListener(OnStateClickListener listener) {
        this.clickListener = listener;
        if (listener == null) {
            emptyHintText.setOnClickListener(null);
            setOnClickListener(null);
        } else {
            // Only the empty body text is clickable on its own; taps on it go to this listener
            // rather than to the frame listener registered below.
            emptyHintText.setOnClickListener(this::onEmptyViewClicked);

            setOnClickListener(ListStateTextButtonView.this::onNetworkErrorViewClicked);
        }
    }
}
