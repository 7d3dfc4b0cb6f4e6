/*
 * Holds the app's network hosts and feature switches as interface constants, each fixed once when
 * the interface is first initialized. The hosts are read from DebugSettings, and the default
 * methods return fixed fallback values. Each boolean toggle takes the return value of its matching
 * static method, so changing a toggle means editing that method.
 */
package com.torleren.retrofitUtil;

public interface ApiConfig {
	/**
	 * Each host is read from DebugSettings when ApiConfig is first initialized: its pref when set,
	 * else the product flavor's or the fixed default.
	 */
	String apiUrl = DebugSettings.instance.getApiUrl();

	String wssUrl = DebugSettings.instance.getWebSocketUrl();

	static String defaultWssUrl() {
		return "wss://wss.app.example:8282";
	}

	String apiBaseUrl = DebugSettings.instance.getOldApiUrl();

	static String defaultApiBaseUrl() {
		return "https://api.app.example/";
	}

	String h5BaseUrl = DebugSettings.instance.getMobileWebUrl();

	static String defaultH5BaseUrl() {
		return "https://m.app.example/";
	}

	/**
	 * launcherEnabled gets its value from defaultFeatureToggleE, so it is true.
	 */
	boolean launcherEnabled = defaultFeatureToggleE();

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
