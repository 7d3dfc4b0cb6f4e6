/*
 * Collects the app's fixed page URLs and the hosts taken from ApiConfig, all resolved once when
 * the interface is initialized.
 */
package com.torleren.retrofitUtil;

import com.torleren.base.app.AppConstants;

/**
 * 接口常量地址
 */
public interface UrlConstants {
	String domain = "app.example";
	String netDomain = "appnet.example";

	String shareTermsUrl = "http://www." + domain + "/fuwutiaokuan.html?disableShare=1";

	/**
	 * 下载QR码页面.
	 */
	String qrDownloadUrl = "http://www." + domain + "/index/qrdownload";


	/**
	 * Builds the policy page from the H5 base URL. It uses appSpeedPolicy when the app's package
	 * name is in LITE_HOST_PACKAGES, and appPolicy otherwise.
	 */
	@SuppressWarnings("ConstantConditions")
	String policyUrl = kotlin.collections.ArraysKt.contains(AppConstants.LITE_HOST_PACKAGES, AppConstants.PACKAGE_NAME) ? ApiConfig.h5BaseUrl + "html/appSpeedPolicy.html?disableShare=1" :
			ApiConfig.h5BaseUrl + "html/appPolicy.html?disableShare=1";

	/**
	 * H5首页.
	 */
	String h5BaseUrl = ApiConfig.h5BaseUrl;

	String apiUrl = ApiConfig.apiUrl;
	String apiBaseUrl = ApiConfig.apiBaseUrl;

	String wssUrl = ApiConfig.wssUrl;

}
