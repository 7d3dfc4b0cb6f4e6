/*
 * Adds a comment bar and a question tab to the live detail screen, on top of its chat-client base
 * activity. On create it adds the question tab unless isAsk() is -2, sends a bar click to login or
 * to a send dialog, and shows or hides the bar by the class of the selected page. Text goes
 * through the chat client as type 2 from the question page or type 1 from the chat page, stamped
 * with the player position. A new intent with a different detail id clears all fragments.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.app.LiveSendCommentDialog;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.component_live.R;
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel;
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveChatRoomWebViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveDetailNewFragment;
import com.torleren.util.DimenUtil;
import com.torleren.viewModel.PlayTimeFormatter;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment;
import com.torleren.util.ToastUtil;
import com.torleren.util.VipBadge;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseIjkLiveDetailActivity extends BaseIjkLiveDetailChatClientActivity {

    /**
     * Set in onAttachFragment to the latest attached fragment that implements CommentSentListener.
     * It is null until such a fragment attaches, and sendComment calls it after a successful
     * question.
     */
    private CommentSentListener commentSentListener;

    /**
     * Makes observeUserAvatar register the user observer once, though the detail LiveData may emit
     * many times.
     */
    private boolean userAvatarObserved;

    /**
     * 切换评论区显隐。
     *
     * @param view    评论区view
     * @param visible 显隐
     */
    public static void setPanelVisible(BaseIjkLiveDetailActivity activity, View view, boolean visible) {
        activity.applyPanelVisible(view, visible);
    }

    /**
     * Shown: the toolbar panel goes transparent with no elevation and the view becomes visible.
     * Hidden: the panel turns white with 4dp elevation and the view is gone. Each VdsAgent call
     * mirrors the visibility just set.
     */
    private void applyPanelVisible(View view, boolean visible) {
        View panel = getContentBinding().toolbarContainerBottom;
        if (visible) {
            panel.setBackgroundColor(Color.TRANSPARENT);
            ViewCompat.setElevation(panel, 0);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        } else {
            panel.setBackgroundColor(Color.WHITE);
            ViewCompat.setElevation(panel, DimenUtil.dp2px(4));
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        }
    }

    /**
     * Request code passed to the login route when a user who is not logged in taps the comment
     * bar.
     */
    protected static final int REQUEST_CODE_LOGIN = 23;

    private static LiveDetailQuestionFragment createQuestionFragment(LiveDetailInfo detail) {
        return LiveDetailQuestionFragment.newInstance(detail);
    }

    /**
     * The send type comes from the class of the page now shown, not from the dialog. On any other
     * page nothing is sent and it counts as success, so the dialog just closes. On failure the
     * dialog stays open and a toast is shown.
     */
    private void sendComment(LiveSendCommentDialog commentDialog, LiveSendCommentDialog sourceDialog, String content) {
        final boolean success;
        Class<?> pageClass = getMAdapter().getPageClass(getBinding().viewPager.getCurrentItem());
        if (LiveDetailQuestionFragment.class.isAssignableFrom(pageClass)) {
            //问答栏
            success = getChatClient().sendMessage(content, 2, PlayTimeFormatter.formatDuration(currentPosition()));
            // Only the question page is told, and only when the chat client reports success.
            if (success) {
                commentSentListener.onCommentSent(content);
            }
        } else if (LiveChatRoomWebViewFragment.class.isAssignableFrom(pageClass)) {
            //聊天栏
            success = getChatClient().sendMessage(content, 1, PlayTimeFormatter.formatDuration(currentPosition()));
        } else {
            success = true;
        }
        if (success) {
            commentDialog.dismiss();
        } else {
            ToastUtil.show(this, "\u53d1\u9001\u5931\u8d25");
        }
    }

    /** The player's position, 0 while no player shows. */
    private int currentPosition() {
        // Only a BaseAccessoryMediaViewFragment is queried, through its render fragment's media
        // controller. A null fragment fails instanceof too, so it also yields 0.
        AbsMediaViewFragment<LiveDetailInfo> fragment = delegate.getFragment();
        return fragment instanceof BaseAccessoryMediaViewFragment
                ? ((BaseAccessoryMediaViewFragment<?, ?>) fragment).getRenderFragment().getMediaController().getCurrentPosition() : 0;
    }

    private void onCommentClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Without a logged-in user, the login route opens for a result in place of the dialog.
        if (ServiceLocator.getUserHolder().getUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation(this, REQUEST_CODE_LOGIN);
        } else {
            LiveSendCommentDialog dialog = new LiveSendCommentDialog(this, false);
            dialog.setHintResource(R.string.videoDetail_add_chat);
            // The lambda captures the dialog so that sendComment can dismiss it on success.
            dialog.setSendListener((sourceDialog, content) -> sendComment(dialog, sourceDialog, content));
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    public void addQuestionTab() {
        LiveDetailInfo info = getVideoInfo();
        // The tab is added only when isPolyvLive() holds. The page fragment is built lazily from
        // the captured info.
        if (info.isPolyvLive()) {
            getMAdapter().addPage(LiveDetailQuestionFragment.class, getString(R.string.livingDetail_question), () -> createQuestionFragment(info));
            getMAdapter().notifyDataSetChanged();

            // Reads the tabs after notifyDataSetChanged, so the new tab counts. It takes the first
            // child of tabs as the strip and the last child, at getCount() - 1, as the new page's
            // badge view.
            BGABadgeAppCompatTextView badgeView = (BGABadgeAppCompatTextView) ((ViewGroup) getBinding().tabs.getChildAt(0)).getChildAt(getMAdapter().getCount() - 1);

            badgeView.showDrawableBadge(BadgeBitmaps.Companion.createBadgeBitmap(this, info.getPrivateChatPrompt().getBadgeText()));
        }
    }

    /**
     * 保利威视连麦
     */
    public void addLinkMicFragment(@SuppressWarnings("SameParameterValue") String channelId, @SuppressWarnings("SameParameterValue") boolean isInteractChannelLink) {
        // Adds the fragment with tag linkMic to the fl_linkMic container. commit() runs
        // asynchronously, not at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        PolyvLinkMicParentPortraitFragment fragment = PolyvLinkMicParentPortraitFragment.newInstance(isInteractChannelLink);
        FragmentTransaction added = transaction.add(R.id.fl_linkMic, fragment, "linkMic");
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_linkMic, fragment, "linkMic", added);
        added.commit();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // A later attached listener replaces an earlier one.
        if (fragment instanceof CommentSentListener) {
            commentSentListener = (CommentSentListener) fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getVideoInfo().isAsk() != -2) {
            addQuestionTab();
        }

        getAddCommentViewBinding().getRoot().setOnClickListener(this::onCommentClick);

        //切换页面时处理评论区显隐
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ConstraintLayout panel = getAddCommentViewBinding().getRoot();
                Class<?> fragmentClass = getMAdapter().getPageClass(getBinding().viewPager.getCurrentItem());

                if (LiveDetailNewFragment.class.isAssignableFrom(fragmentClass)) {//观赏
                    setPanelVisible(BaseIjkLiveDetailActivity.this, panel, false);
                } else if (LiveChatRoomWebViewFragment.class.isAssignableFrom(fragmentClass)) {//聊天
                    setPanelVisible(BaseIjkLiveDetailActivity.this, panel, true);
                } else if (LiveDetailQuestionFragment.class.isAssignableFrom(fragmentClass)) {//问答
                    @Nullable User user = ServiceLocator.getUserHolder().getUser();
                    // On the question page the bar shows only for a logged-in user whose getMid()
                    // is at least 16. With no user it stays hidden.
                    setPanelVisible(BaseIjkLiveDetailActivity.this, panel, user != null && user.getMid() >= 16);
                } else {//其他额外tab，聊天问答区不可用
                    setPanelVisible(BaseIjkLiveDetailActivity.this, panel, false);
                }
            }
        });

        // The bar starts hidden; only the page-change listener can show it.
        applyPanelVisible(getAddCommentViewBinding().getRoot(), false);

        // The cast requires the detail view model to be a LiveViewModel. Its first emission arms
        // the avatar observer.
        LiveViewModel viewModel = (LiveViewModel) getDetailViewModel();
        viewModel.getLiveData().observe(this, this::observeUserAvatar);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent must carry a detail extra. If its id differs from the current detail,
        // every fragment is removed synchronously before the base class takes the intent, so no
        // fragment of the old live stays.
        LiveDetailInfo nIn = newIntent.getParcelableExtra("detail");

        if (nIn.getId() != getVideoInfo().getId()) {
            FragmentManager manager = getSupportFragmentManager();
            List<Fragment> fragments = manager.getFragments();

            FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }

        super.setIntent(newIntent);
    }

    private void loadUserAvatar(ImageView image, @Nullable User user) {
        VipBadge vipBadge = VipBadge.INSTANCE;
        // A null badge hides the image view, so a user without a badge, or no user, shows no icon.
        Drawable badge = vipBadge.getUserBadgeDrawable(this, user, true);
        if (badge != null) {
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(badge);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    private void observeUserAvatar(@NotNull LiveDetailInfo info) {
        if (userAvatarObserved) {
            return;
        }
        userAvatarObserved = true;
        ImageView userAvatarView = getAddCommentViewBinding().ivVipLevel;
        // The activity is the lifecycle owner, so updates stop with its lifecycle. Each emitted
        // user, including null, refreshes the badge.
        ServiceLocator.getUserHolder().getUserLiveData().observe(this, it -> loadUserAvatar(userAvatarView, it));
    }
}
