/*
 * Share board for one item passed in as a ShareContent. newInstance stores it in the arguments
 * under detail, and onCreate restores it into shareContent. The URL, title and text getters and
 * platform sharing all read that field, so none of them can run before onCreate.
 */
package com.torleren.ui.share;

import android.os.Bundle;
import android.text.TextUtils;

import com.torleren.socialSdk.ShareContent;
import com.torleren.socialSdk.SharePlatform;
import com.torleren.util.flavors.ProductFlavorsProxy;

import org.jetbrains.annotations.NotNull;

public class ContentShareDialogFragment extends BaseShareBoardDialogFragment {

    public ShareContent shareContent;

    public static ContentShareDialogFragment newInstance(ShareContent shareContent) {
        final ContentShareDialogFragment contentShareDialogFragment = new ContentShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", shareContent);
        contentShareDialogFragment.setArguments(bundle);
        return contentShareDialogFragment;
    }

    @Override
    public String getShareUrl() {
        return shareContent.getTargetUrl();
    }

    @Override
    public String getShareText() {
        // With title T, description D and URL U, this yields T, D, U and a fixed attribution line,
        // each on its own line. An empty or null description drops the D line instead of leaving a
        // blank one.
        return TextUtils.isEmpty(shareContent.getDescription()) ?
                shareContent.getTitle() + "\n" + shareContent.getTargetUrl() + "\n来自示例App" :
                shareContent.getTitle() + "\n" + shareContent.getDescription() + "\n" + shareContent.getTargetUrl() + "\n来自示例App";
    }

    @Override
    public String getShareTitle() {
        return shareContent.getTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareContent = requireArguments().getParcelable("detail");
    }

    @Override
    public void onShareRequested(@NotNull SharePlatform sharePlatform) {
        // Unlike the app share, platform sharing here also passes the flavor's SDK key set.
        shareHelper.shareContent(requireActivity(), ProductFlavorsProxy.INSTANCE.getAppSdkKeySet(), shareContent, sharePlatform, shareCallback);
    }

}
