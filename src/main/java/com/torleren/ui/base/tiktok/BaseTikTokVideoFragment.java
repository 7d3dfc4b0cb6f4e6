/*
 * Binds TikTokVideoInfo items into a MultiTypeAdapter and turns the binder's callbacks into
 * fragment actions: releasing the player, showing the comment or share dialog, navigating through
 * ARouter or PageNavigator, and toggling likes through MainApi. Like requests pass through
 * NetResultRxUtil's transformer, are observed on the main thread, and update the item in place
 * before invoking the binder's callback, which is also invoked on failure so the caller gets
 * control back on both outcomes.
 */
package com.torleren.ui.base.tiktok;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.BaseTikTokVideoInfo;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.share.ShareDialogFactory;
import com.torleren.util.PageNavigator;
import com.torleren.util.videoDownloadHelp.VideoUrlTransform;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public abstract class BaseTikTokVideoFragment extends BaseTikTokFragment<TikTokVideoInfo> {
    public BaseTikTokVideoFragment() {
        // Supplies TIKTOK_TRANSFORM to the parent, so subclasses pass no transform of their own.
        super(VideoUrlTransform.TIKTOK_TRANSFORM);
    }

    @NonNull
    @Override
    public MultiTypeAdapter createAdapter(@NonNull List<Object> videoInfos) {
        //批量短视频
        final MultiTypeAdapter adapter = new MultiTypeAdapter(videoInfos);
        adapter.register(TikTokVideoInfo.class, new VideoBinder<TikTokVideoInfo>() {

            @Override
            public void playVideo(@NotNull TikTokVideoInfo item, @NotNull final View pushContainer) {
                // The player is released before the comment dialog opens.
                BaseTikTokVideoFragment.this.releasePlayer();
                pushContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(pushContainer, View.VISIBLE);
                final TikTokCommentDialogFragment dialog = TikTokCommentDialogFragment.newInstance(requireActivity(), item);
                // On dismiss the container is clicked programmatically, running whatever click
                // listener it has; the DialogInterface argument is ignored.
                dialog.setOnDismissListener(dismissedDialog -> clickView(pushContainer, dismissedDialog));
                FragmentManager fragmentManager = getChildFragmentManager();
                // Shown through the child fragment manager, so the dialog is tied to this
                // fragment.
                dialog.show(fragmentManager, "TikTokCommentDialogFragment");
                VdsAgent.showDialogFragment(dialog, fragmentManager, "TikTokCommentDialogFragment");
            }

            private void clickView(View view, DialogInterface dialogInterface) {
                view.performClick();
            }

            @Override
            public void showItemCover(@NotNull TikTokVideoInfo item) {
                BaseTikTokVideoFragment.this.releasePlayer();
                // Wraps the single item in a one-element list for the helper's downloadMissing.
                getHelper().downloadMissing(java.util.Collections.singletonList(item));
            }

            @Override
            public void openTalker(@NotNull Talker talker) {
                // Opens the route with the talker passed under the "detail" key.
                ARouter.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation();
            }


            @Override
            public void openJumpEntry(@NotNull BaseTikTokVideoInfo.JumpEntry jumpEntry) {
                PageNavigator.navigate(requireContext(), jumpEntry.getPage());
            }

            @Override
            public void checkLoginThen(@NotNull TikTokVideoInfo item, @NotNull Function0<Unit> callback) {
                // Goes straight to the like toggle; no login check happens in this code.
                doLike(BaseTikTokVideoFragment.this, item, callback);
            }

            @Override
            public void onCoverPlay(@NotNull final TikTokVideoInfo item, @NotNull ImageView cover) {
                DialogFragment shareDialog = ShareDialogFactory.fromTikTokVideo(item);
                FragmentManager fragmentManager = getChildFragmentManager();
                shareDialog.show(fragmentManager, "CommonShareFactory");
                VdsAgent.showDialogFragment(shareDialog, fragmentManager, "CommonShareFactory");
            }

            @Override
            public void onActionMenu(@NotNull TikTokVideoInfo item,
                                     @NotNull TiktokViewHolder<TikTokVideoInfo> holder) {
                BaseTikTokVideoFragment.this.playHolder(holder, true);
            }

        });
        return adapter;
    }

    /**
     * Static entry point that forwards to the instance's private toggleLike.
     */
    public static void doLike(BaseTikTokVideoFragment thisFragment, TikTokVideoInfo item, Function0<Unit> callback) {
        thisFragment.toggleLike(item, callback);
    }

    @SuppressLint("CheckResult")
    private void toggleLike(TikTokVideoInfo item, Function0<Unit> callback) {
        // Captured before the request so the choice of call and the success handler both use the
        // state at click time, even if the item changes meanwhile.
        final boolean liked = item.isLiked();
        // 切换上一次的赞状态
        final MainApi api = ServiceLocator.getMainApi();
        (liked ? api.likeVideoSingle(item.getId()) : api.likeVideo(item.getId())).compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netResult -> onLikeSuccess(item, liked, callback, netResult), throwable -> onLikeError(callback, throwable));
    }

    private static void onLikeSuccess(TikTokVideoInfo item, boolean liked, Function0<Unit> callback, NetResult<String> netResult) throws Exception {
        // Flips the flag, liked becoming 0 and unliked 1, and replaces the like count with the
        // server's content rather than adjusting it locally.
        item.set_like(liked ? 0 : 1);
        item.setLikeCount(netResult.getContent());
        callback.invoke();
    }

    private static void onLikeError(Function0<Unit> callback, Throwable throwable) throws Exception {
        // The callback runs before the error is handed to ignoreError, so the caller is still
        // notified when the request fails.
        callback.invoke();
        RxJavaUtil.ignoreError(throwable);
    }

}
