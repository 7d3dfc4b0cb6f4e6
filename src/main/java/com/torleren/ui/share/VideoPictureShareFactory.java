/*
 * Builds video and live share boards that add a save-as-picture action to the video share board.
 * createDialog applies the same lite-package check as the other factory, then creates the nested
 * fragment with the item's id and its ShareContent. That fragment inflates its own layout. When
 * the layout has a picture button, a click opens a picture-share screen built from the share
 * content and closes the board.
 */
package com.torleren.ui.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.AppConstants;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.socialSdk.ShareContent;

import kotlin.collections.ArraysKt;

public class VideoPictureShareFactory {


    public static final class VideoPictureShareBoardDialogFragment extends VideoShareBoardDialogFragment{

        /**
         * Only the arguments are set here. The shareContent field that saveAsPicture reads is
         * declared in the superclass, not in this class.
         */
        public static VideoPictureShareBoardDialogFragment newInstance(int videoId, ShareContent shareContent){
            final VideoPictureShareBoardDialogFragment fragment = new VideoPictureShareBoardDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", videoId);
            bundle.putParcelable("detail", shareContent);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            View pictureView = view.findViewById(R.id.share_picture);
            // The null check lets a layout leave out the picture button without crashing. The
            // listener is attached only after super.onViewCreated has run.
            if (pictureView != null) {
                pictureView.setOnClickListener(v -> saveAsPicture(v));
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Replaces the superclass view with this layout, which onViewCreated then searches for
            // the picture button.
            return inflater.inflate(R.layout.popupwindow_share_video, container, false);
        }

        private void saveAsPicture(View v) {
            VdsAgent.lambdaOnClick(v);
            // The channel is recorded before the activity starts. dismiss then closes the board so
            // it is not left open behind the new screen.
            trackShareChannel("save_file");

            final Activity activity = requireActivity();
            activity.startActivity(PictureShareActivity.createIntent(
                    activity,
                    shareContent.getTitle(),
                    shareContent.getPreview(),
                    shareContent.getDescription(),
                    shareContent.getTargetUrl()));

            dismiss();
        }
    }

    private static DialogFragment createDialog(int contentId, ShareContent shareContent){
        if (ArraysKt.contains(AppConstants.LITE_HOST_PACKAGES, AppConstants.PACKAGE_NAME)) {
            return new DisabledShareDialogFragment();
        }
        return VideoPictureShareBoardDialogFragment.newInstance(contentId, shareContent);
    }

    /**
     * The live item's own id fills the same argument slot that a video's id takes.
     */
    public static DialogFragment createLiveShareDialog(LiveDetailInfo liveDetailInfo) {
        return createDialog(liveDetailInfo.getId(),
                ShareContentFactory.forLiveDetail(liveDetailInfo));
    }

    public static DialogFragment createVideoShareDialog(VideoDetailInfo videoDetailInfo){
        return createDialog(videoDetailInfo.getId(),
                ShareContentFactory.forVideoDetail(videoDetailInfo));
    }
}
