/*
 * Web view activity whose initial value is the feedback history page address, built from the H5
 * base URL.
 */
package com.torleren.ui.feedback;

import androidx.annotation.NonNull;

import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.ui.webview.BaseWebViewActivity;

/**
 * 反馈历史
 */
public class FeedbackHistoryActivity extends BaseWebViewActivity {


    /**
     * @return 页面地址。
     */
    @NonNull
    @Override
    public String getInitialTitle() {
        return UrlConstants.h5BaseUrl + "html/feedbackHistory.html";
    }
}
