/*
 * Shows the video detail as a paged list: a header holder rendering the current VideoDetailInfo
 * sits at index 0 of a wrapper around the detail adapter, with recommendations and comments below.
 * Data comes from a VideoViewModel scoped to the host activity, read once when the view is created
 * and then observed, so each update rebinds the header and recommendations. The inner adapter
 * turns list actions into side effects: reply dialogs and requests, delete confirmation,
 * advertising navigation and opening other videos. The paper button checks payment and login state
 * before opening the paper dialog, and divider drawables and insets depend on the view types of
 * neighbouring items.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.ContentListRefreshOldApiFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.adapter.WrapperAdapters;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.app.VideoDetailPaperDialog;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.bean.video.Advertising;
import com.torleren.bean.video.LivePayInfo;
import com.torleren.bean.video.SimpleVideoInfo;
import com.torleren.bean.video.VideoCommentDetail;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_video.R;
import com.torleren.component_video.databinding.ItemVideoDetailBinding;
import com.torleren.module.ApiCallback;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel;
import com.torleren.util.DimenUtil;
import com.torleren.util.ItemDividerVisibilityProvider;
import com.torleren.util.PageNavigator;
import com.torleren.util.kotlin.RecyclerViewKt;
import com.torleren.util.kotlin.ViewModelKt;
import com.torleren.widget.ListStateView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zzhoujay.richtext.RichText;

import app.comment.CommentSender;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListVideoDetailFragment extends ContentListRefreshOldApiFragment {

    /**
     * Set in onViewCreated and then wrapped together with the header; the divider code and
     * scrollToLastItem query this adapter directly.
     */
    public VideoDetailListAdapter detailAdapter;
    /**
     * Cached by getVideoViewModel on first use.
     */
    private VideoViewModel videoViewModel;
    /**
     * Non-null only between onViewCreated and onDestroyView, since it holds views that are
     * released with the fragment's view.
     */
    @Nullable
    public VideoDetailViewHolder header;

    public static final int PAGE_SIZE = 10;

    public class VideoDetailItemAdapter extends VideoDetailListAdapter {

        public VideoDetailItemAdapter(VideoDetailInfo v) {
            // Seeds recommendations from the value present at creation; onDetailUpdated repeats
            // this for later values.
            updateRecommend(v);
        }

        @Override
        public void onCommentClick(@NotNull final VideoCommentDetail comment) {
            // The detail value is captured when the comment is tapped, so the reply goes to that
            // video id even if the data changes while the dialog is open.
            final VideoDetailInfo value = getVideoViewModel().getLiveData().getValue();
            CommentSender.INSTANCE.showDefaultCommentDialog(requireContext(), comment.getUsername(),
                    content -> sendReply(value, comment, content));
        }

        @Override
        public void confirmDeleteComment(@NotNull VideoCommentDetail commentDetail, @NotNull final kotlin.jvm.functions.Function0<Unit> deleteCallback) {
            final VideoDetailInfo value = getVideoViewModel().getLiveData().getValue();
            AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.videoDetail_deleteCommentMessage)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        // The delete request is enqueued and the callback runs at once, so the
                        // item is removed locally without waiting for the server's answer.
                        ServiceLocator.getVideoApi().deleteComment(commentDetail.getComment_id(), value.getId()).enqueue(new ApiCallback<>());
                        deleteCallback.invoke();
                    }).setNegativeButton(android.R.string.cancel, null)
                    .create();
            // Dialog buttons exist only once the dialog is shown, so the negative button is
            // recolored in the show listener.
            alertDialog.setOnShowListener(dialog -> alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFFAAAAAA));
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
        }

        @Override
        public void onAdvertisingClick(@NotNull Advertising advertising) {
            PageNavigator.navigate(requireContext(), advertising.getPage());
        }

        private Single<NetResult<Object>> sendReply(VideoDetailInfo videoDetailInfo, VideoCommentDetail comment, String content) {
            // The reply request passes through NetResultRxUtil's transformer and delivers on the
            // main thread; a success triggers showRefresh(true) to reload the list.
            return ServiceLocator.getVideoApi().addReplyRx(
                    videoDetailInfo.getId(),
                    comment.getComment_id(),
                    content
            ).compose(NetResultRxUtil.transformer())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSuccess(result -> {
                        onReplySuccess(result);
                    });
        }


        @Override
        public void bindVideoDetail(@NotNull VideoDetailInfo v) {
            startActivity(IjkVideoDetailActivity.createIntent(requireContext(), v));
        }

        private void onReplySuccess(NetResult result) throws Exception {
            showRefresh(true);
        }
    }

    public void scrollToLastItem() {
        // Scrolls so the item right after the title row lands at the top, e.g. a title at index 4
        // brings index 5 to the top.
        RecyclerViewKt.smoothScrollToPositionAtTop(getRecyclerView(), detailAdapter.findTitleIndex() + 1);
    }

    private void onPaperButtonClick(View view) {
        VdsAgent.lambdaOnClick(view);
        VideoDetailInfo vd = header.getVideoDetail();
        // Without a paper id there is nothing to open, so the click is ignored.
        if (TextUtils.isEmpty(vd.getPaper_id())) {
            //此pid为空,所以无试卷
            return;
        }
        LivePayInfo video_payment = vd.getVideo_payment();
        User user = ServiceLocator.getUserHolder().getUser();
        // No payment info or pay type 0 opens the paper directly; type 1 needs a logged-in user
        // with a valid VIP, type 2 needs bought == 1, and any other type passes.
        if (video_payment != null && video_payment.getPay_type() != 0) {
            if (video_payment.getPay_type() == 1) {
                // Without a user the login route opens and this click ends there; the paper dialog
                // needs another tap after login.
                if (user == null) {
                    //无登录信息
                    ARouter.getInstance()
                            .build("/user/loginImpl")
                            .navigation();
                    return;
                } else {
                    // CheckSummaryMoreDialog gets true in this VIP branch and false in the type 2
                    // branch.
                    if (!user.isVipValid()) {
                        //不是会员
                        Dialog dialog = new CheckSummaryMoreDialog(requireActivity(), true);
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                        return;
                    }
                }
            } else if (video_payment.getPay_type() == 2) {
                if (video_payment.getBought() != 1) {
                    //没买券
                    Dialog dialog = new CheckSummaryMoreDialog(requireActivity(), false);
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                    return;
                }
            }
        }
        // The dialog height is the list's measured height plus 56dp converted by DimenUtil.dp2px,
        // so it relies on the list having been measured.
        DialogFragment dialogFragment = VideoDetailPaperDialog.newInstance(getRecyclerView().getMeasuredHeight() + DimenUtil.dp2px(56.0F), vd);
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialogFragment.show(childFragmentManager, "paperDialog");
        VdsAgent.showDialogFragment(dialogFragment, childFragmentManager, "paperDialog");
    }

    private void onUserChanged(User user) {
        // Any user change rebinds every row of the detail adapter rather than specific positions.
        detailAdapter.notifyDataSetChanged();
    }

    private void initDividers(RecyclerView recyclerView) {
        // showLastDivider also draws a divider after the final item; visibility follows
        // ItemDividerVisibilityProvider over the current list adapter, while drawable and insets
        // come from the providers below.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(recyclerView.getContext())
                .showLastDivider().visibilityProvider(new ItemDividerVisibilityProvider(this::getListAdapter)).
                        drawableProvider((position, parent) -> getDividerDrawable(position, parent)).
                        marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
                            // The 16dp inset is converted once per decoration and shared by both
                            // sides.
                            private final int dividerSize = DimenUtil.dp2px(16.0F);

                            @Override
                            public int dividerLeftMargin(int position, RecyclerView parent) {
                                // Position 0 and positions at or past the detail adapter's count
                                // get no inset.
                                if (position <= 0 || position >= detailAdapter.getItemCount()) {
                                    return 0;
                                }
                                int previousType = detailAdapter.getItemViewType(position - 1),
                                        currentType = detailAdapter.getItemViewType(position);
                                // A divider between two items of the same view type is inset 16dp
                                // on both sides, e.g. between two consecutive comments; between
                                // different types it spans the full width.
                                if (previousType == currentType) {
                                    return dividerSize;
                                }
                                return 0;
                            }

                            @Override
                            public int dividerRightMargin(int position, RecyclerView parent) {
                                // Same rule as the left side, so the inset is symmetric.
                                if (position <= 0 || position >= detailAdapter.getItemCount()) {
                                    return 0;
                                }
                                int previousType = detailAdapter.getItemViewType(position - 1),
                                        currentType = detailAdapter.getItemViewType(position);
                                if (previousType == currentType) {
                                    return dividerSize;
                                }
                                return 0;
                            }
                        }).build());
    }

    private Drawable getDividerDrawable(int position, RecyclerView recyclerView) {
        // Position 0 and out-of-range positions get a transparent drawable rather than null, so
        // the decoration always has something to draw.
        if (position <= 0 || position >= detailAdapter.getItemCount()) {
            return ResourcesCompat.getDrawable(recyclerView.getResources(), (android.R.color.transparent), recyclerView.getContext().getTheme());
        }
        int previousType = detailAdapter.getItemViewType(position - 1),
                currentType = detailAdapter.getItemViewType(position);
        // A visible divider only separates two items of the same type, and never for type
        // 2147483645; e.g. types 3 then 3 get the divider, 3 then 5 get transparent.
        int dividerResId = (currentType != 2147483645 && previousType == currentType) ? R.drawable.div_video_detail_item_divider : (android.R.color.transparent);
        return ResourcesCompat.getDrawable(recyclerView.getResources(), dividerResId, recyclerView.getContext().getTheme());
    }

    private void onDetailUpdated(VideoDetailInfo videoDetailInfo) {
        // Header and recommendations are updated from the same value before a full rebind, so they
        // never show different videos.
        header.setVideoDetail(videoDetailInfo);
        header.refresh();
        detailAdapter.updateRecommend(videoDetailInfo);
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * The load-more footer inflated from the layout set in initConfig is cast to ListStateView and
     * attached to this fragment; any other view type there would fail the cast.
     */
    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        ((ListStateView) loadMoreView).attach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RichText cache directory is set when the fragment is created; onDestroy clears the
        // RichText state tied to this fragment.
        RichText.initCacheDir(requireContext().getCacheDir());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers tied to getViewLifecycleOwner are removed as the view is destroyed, so
        // onDetailUpdated does not run against the dropped header.
        header = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The current value is read synchronously so adapter and header start out bound before the
        // observer delivers later updates.
        VideoDetailInfo videoDetailInfo = getVideoViewModel().getLiveData().getValue();
        setLayoutManager(new LinearLayoutManager(view.getContext()));
        detailAdapter = new VideoDetailItemAdapter(videoDetailInfo);
        ItemVideoDetailBinding detailBinding = ItemVideoDetailBinding.inflate(getLayoutInflater(), getRecyclerView(), false);
        // The anonymous holder overrides onVideoClick to open recommended videos in a new detail
        // activity.
        header = new VideoDetailViewHolder(this, detailBinding, videoDetailInfo) {
            @Override
            public void onVideoClick(@NotNull SimpleVideoInfo simpleVideoInfo) {
                // The clicked recommendation is converted and given the current video's speech
                // data before the new detail activity starts.
                VideoDetailInfo clickedInfo = simpleVideoInfo.toVideoDetailInfo();
                //传递视频播放通知信息。
                clickedInfo.setSpeechData(getVideoViewModel().getLiveData().getValue().getSpeechData());
                startActivity(IjkVideoDetailActivity.createIntent(requireContext(), clickedInfo));
            }
        };
        header.bindVideoInfo(videoDetailInfo);
        // Each later emission goes through onDetailUpdated, only while the view lifecycle is
        // active.
        getVideoViewModel().getLiveData().observe(getViewLifecycleOwner(), updatedInfo -> onDetailUpdated(updatedInfo));
        header.setOnMoreClickListener(this::onPaperButtonClick);
        final WrapperAdapter wrapperAdapter = WrapperAdapters.wrap(detailAdapter);
        // The header sits at index 0 of the wrapper, so it shows above every adapter item.
        wrapperAdapter.addHeaderView(0, header.getRoot());
        setListAdapter(wrapperAdapter);
        initDividers(getRecyclerView());
        ServiceLocator.getUserHolder().getUserLiveData().observe(getViewLifecycleOwner(), this::onUserChanged);
    }

    @NonNull
    @Override
    public ContentListRefreshOldApiFragment.RefreshConfig initConfig(@NonNull ContentListRefreshOldApiFragment.RefreshConfig refreshConfig) {
        // Pull-to-refresh is off, leaving paging through the comment loading footer; a list reload
        // comes only from code such as showRefresh after a reply.
        return refreshConfig.setLoadMoreFooterLayout(R.layout.item_video_comment_loading).setRefreshEnabled(false);
    }


    public VideoViewModel getVideoViewModel() {
        // Fetched lazily from the host activity's ViewModelStore under a fixed key, so every
        // caller using this key in the same activity shares one instance; requireActivity means it
        // must only be called while attached.
        if (this.videoViewModel == null) {
            this.videoViewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                    ViewModelKt.getDefaultFactoryProducer().invoke())
                    .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel.class);
        }
        return videoViewModel;
    }
}
