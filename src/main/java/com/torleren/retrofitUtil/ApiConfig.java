package com.torleren.retrofitUtil;

import com.torleren.util.flavors.ProductFlavorsProxy;

/**
 * Each value comes from a static method call, so none is a compile-time constant. Readers such as
 * UrlConstants get the field at run time instead of an inlined copy.
 */
public interface ApiConfig {
	/**
	 * Resolved from the product flavor when ApiConfig is first initialized.
	 */
	String apiUrl = ProductFlavorsProxy.INSTANCE.getNetwork().getApiUrl();

	String wssUrl = defaultWssUrl();

	static String defaultWssUrl() {
		return "wss://wss.app.example:8282";
	}

	String apiBaseUrl = defaultApiBaseUrl();

	static String defaultApiBaseUrl() {
		return "https://api.app.example/";
	}

	String h5BaseUrl = defaultH5BaseUrl();

	static String defaultH5BaseUrl() {
		return "https://m.app.example/";
	}

	boolean featureToggleE = defaultFeatureToggleE();

	static boolean defaultFeatureToggleE() {
		return true;
	}

	boolean featureToggleF = defaultFeatureToggleF();

	static boolean defaultFeatureToggleF() {
		return false;
	}

	@SuppressWarnings("unused")
	boolean featureToggleG = defaultFeatureToggleG();

	static boolean defaultFeatureToggleG() {
		return true;
	}

	boolean featureToggleH = defaultFeatureToggleH();

	static boolean defaultFeatureToggleH() {
		return true;
	}

	boolean featureToggleI = defaultFeatureToggleI();

	static boolean defaultFeatureToggleI() {
		return false;
	}
}
