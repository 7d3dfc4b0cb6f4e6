/*
 * Base for talker video pagers that wire TalkerDetailSectionBean rows to the pager's player,
 * comment, like and share features. createAdapter registers one anonymous VideoBinder whose
 * callbacks go through the static helpers below, back into this fragment's player, download helper
 * and like request, or open dialogs on the child fragment manager. sendComment and sendLikeRequest
 * call the main API, move to the main thread for UI work, and report the outcome with a toast or
 * the caller's callback. A successful like is also posted on RxBus as a VideoDetailRefreshEvent,
 * so subscribers see the new like state.
 */
package com.torleren.ui.talker.tiktok;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.app.ProgressDialog;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.BaseTikTokVideoInfo;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.bean.user.Talker;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.base.tiktok.BaseTikTokFragment;
import com.torleren.ui.base.tiktok.TikTokCommentDialogFragment;
import com.torleren.ui.base.tiktok.TiktokViewHolder;
import com.torleren.ui.base.tiktok.VideoBinder;
import com.torleren.ui.share.ShareDialogFactory;
import com.torleren.util.PageNavigator;
import com.torleren.util.RxBus;
import com.torleren.util.ToastUtil;
import com.torleren.util.kotlin.FragmentUtils;
import com.torleren.util.videoDownloadHelp.BannerVideoController;
import com.torleren.util.videoDownloadHelp.VideoUrlTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public abstract class BaseTalkerTikTokVideoFragment extends BaseTikTokFragment<TalkerDetailSectionBean> {

    public BaseTalkerTikTokVideoFragment() {
        // Passes VideoUrlTransform.TALKER_TRANSFORM to the base, so every subclass uses the same
        // transform.
        super(VideoUrlTransform.TALKER_TRANSFORM);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> createAdapter(@NonNull List<Object> items) {

        // Each call builds a new adapter over the given items; only TalkerDetailSectionBean has a
        // binder registered here.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.register(TalkerDetailSectionBean.class, new VideoBinder<TalkerDetailSectionBean>() {

            @Override
            public void openTalker(@NotNull Talker talker) {
                // The listener is looked up through FragmentUtils.findCallback; if none is found,
                // tapping the talker does nothing.
                ResultFinishListener listener = FragmentUtils.findCallback(BaseTalkerTikTokVideoFragment.this, ResultFinishListener.class);
                if (listener != null) {
                    listener.finishWithResult();
                }
            }

            @Override
            public void openJumpEntry(@NotNull BaseTikTokVideoInfo.JumpEntry jumpEntry) {
                PageNavigator.navigate(requireContext(), jumpEntry.getPage());
            }

            @Override
            public void playVideo(@NotNull TalkerDetailSectionBean talkerDetailSectionBean, @NotNull View itemCoverView) {
                // Releases the player, shows the cover view along with its VdsAgent visibility
                // hook, then opens the comment dialog for this bean.
                hideOverlayBeforeComment(BaseTalkerTikTokVideoFragment.this);
                itemCoverView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemCoverView, View.VISIBLE);
                TikTokCommentDialogFragment commentDialogFragment = TikTokCommentDialogFragment.newInstance(requireActivity(), talkerDetailSectionBean);
                // 评论框关闭时点击遮盖视图
                commentDialogFragment.setOnDismissListener(dialog -> itemCoverView.performClick());
                FragmentManager childFragmentManager = getChildFragmentManager();
                // The dialog sits on the child fragment manager, so it is tied to this fragment's
                // lifecycle.
                commentDialogFragment.show(childFragmentManager, "TikTokCommentDialogFragment");
                VdsAgent.showDialogFragment(commentDialogFragment, childFragmentManager, "TikTokCommentDialogFragment");
            }

            @Override
            public void checkLoginThen(@NotNull TalkerDetailSectionBean talkerDetailSectionBean, @NotNull Function0<Unit> callback) {
                // Goes straight to the like toggle; callback runs after the like request has
                // either succeeded or failed.
                toggleLike(BaseTalkerTikTokVideoFragment.this, talkerDetailSectionBean, callback);
            }

            @Override
            public void showItemCover(@NotNull TalkerDetailSectionBean videoBean) {
                // Stops playback, then passes a one-element list holding just this bean to the
                // helper's downloadMissing.
                hideOverlayBeforeLike(BaseTalkerTikTokVideoFragment.this);
                getPresenter(BaseTalkerTikTokVideoFragment.this).downloadMissing(java.util.Collections.singletonList(videoBean));
            }

            @Override
            public void onActionMenu(@NotNull TalkerDetailSectionBean videoBean, @NotNull TiktokViewHolder<TalkerDetailSectionBean> holder) {
                // Plays the given holder through playHolder with scroll set to true.
                updateHolder(BaseTalkerTikTokVideoFragment.this, holder, true);
            }

            @Override
            public void onCoverPlay(@NotNull TalkerDetailSectionBean videoBean, @NotNull ImageView holder) {
                // Opens the share dialog built for this section bean on the child fragment
                // manager.
                DialogFragment commonShareFactory = ShareDialogFactory.fromTalkerSection(videoBean);
                FragmentManager childFragmentManager = getChildFragmentManager();
                commonShareFactory.show(childFragmentManager, "CommonShareFactory");
                VdsAgent.showDialogFragment(commonShareFactory, childFragmentManager, "CommonShareFactory");
            }
        });

        return multiTypeAdapter;
    }

    /**
     * Both hideOverlay helpers do the same thing: they release the fragment's player.
     */
    public static void hideOverlayBeforeComment(BaseTalkerTikTokVideoFragment fragment) {
        fragment.releasePlayer();
    }


    /**
     * 获取presenter
     */
    public static BannerVideoController getPresenter(BaseTalkerTikTokVideoFragment fragment) {
        return fragment.getHelper();
    }

    public static void hideOverlayBeforeLike(BaseTalkerTikTokVideoFragment fragment) {
        fragment.releasePlayer();
    }

    /**
     * 处理喜欢的点击事件
     */
    public static void toggleLike(BaseTalkerTikTokVideoFragment fragment, TalkerDetailSectionBean videoBean, Function0 callback) {
        // Static wrapper that calls the given fragment's private sendLikeRequest.
        fragment.sendLikeRequest(videoBean, callback);
    }

    /**
     * 发送评论
     *
     * @param context                 上下文
     * @param talkerDetailSectionBean 视频数据
     * @param comment                 评论内容
     */
    @SuppressLint("CheckResult")
    public static Single<NetResult<String>> sendComment(Context context, TalkerDetailSectionBean talkerDetailSectionBean, String comment) {
        // The dialog opens when sendComment is called, not when the returned Single is subscribed;
        // the user cannot dismiss it, and it is cancelled only in the success or error branch.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.toast_sending_comment));
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        // observeOn comes after the transformer, so the dialog and toast work below runs on the
        // main thread; doOnSuccess and doOnError only add side effects, and the result or error
        // still reaches the subscriber.
        return ServiceLocator.getMainApi().addComment(talkerDetailSectionBean.getId(), comment)
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(content -> {
                    progressDialog.cancel();
                    ToastUtil.show(context, R.string.tabMain_tiktok_commentCommitted);
                })
                .doOnError(error -> {
                    progressDialog.cancel();
                    ToastUtil.showError(context, error);
                    RxJavaUtil.ignoreError(error);
                });
    }

    /**
     * Static wrapper around playHolder that passes scroll through unchanged.
     */
    public static void updateHolder(BaseTalkerTikTokVideoFragment fragment, TiktokViewHolder holder, boolean scroll) {
        fragment.playHolder(holder, scroll);
    }

    /**
     * 提交喜欢的视频
     */
    @SuppressLint("CheckResult")
    private void sendLikeRequest(TalkerDetailSectionBean videoBean, Function0 finished) {
        // isLiked is read once, before the request, and the callback reuses that value; it picks
        // likeVideoSingle for a liked bean and likeVideo otherwise.
        boolean isLiked = videoBean.isLiked();
        MainApi api = ServiceLocator.getMainApi();
        (isLiked ? api.likeVideoSingle(videoBean.getId()) : api.likeVideo(videoBean.getId()))
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    // A bean liked at request time is set to 0 and an unliked one to 1; the new
                    // count is the response content cast to String, then the event is posted with
                    // 0L and finished runs last.
                    videoBean.set_like(isLiked ? 0 : 1);
                    videoBean.setLikeCount((String) content.getContent());
                    RxBus.getInstance().post(new VideoDetailRefreshEvent<>(0L, videoBean));
                    finished.invoke();
                }, error -> {
                    // On failure the bean is left unchanged, but finished still runs, so the
                    // caller hears back in both outcomes.
                    finished.invoke();
                    RxJavaUtil.ignoreError(error);
                });
    }
}
