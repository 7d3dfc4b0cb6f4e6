/*
 * Holds the string keys under which settings are stored in SharedPreferences and matched to items
 * of the settings screen, plus the resource id of that screen's preference XML. Interface fields
 * are implicitly public static final, so every member is a compile-time constant. The nested
 * DebugKeys group gives each of its keys a "debug_" prefix, which none of the outer keys use.
 */
package com.torleren.util;

import com.torleren.component_base.R;

/**
 * SharedPreferences 与设置项的 key 集合。
 */
public interface PreferenceKeys {
    /**
     * The key ends in "_2", so a value saved under a plain "video_resolution" key is not read
     * through this constant.
     */
    String videoResolution = "video_resolution_2";

    String videoPlayer = "video_player";
    /**
     * 是否允许移动网络
     */
    String allowMobileNetwork = "allow_mobile_network";

    /**
     * 视频比例匹配
     */
    String videoAspectRatioMatch = "video_aspect_ratio_match";

    String autoPlayInWifi = "auto_play_in_wifi";

    /**
     * 直播时，弹幕状态。
     */
    String livingDanmakuVisible = "livingDanmakuVisible";

    /**
     * 是否启用用户自定义离线缓存目录。
     */
    @Deprecated
    String useCustomOfflineDir = "use_custom_offline_dir";

    /**
     * 管理空间
     */
    String manageSpace = "manageSpace";

    /**
     * 清理缓存
     */
    String cleanCache = "cleanCache";
    /**
     * 错误日志上传方式
     */
    String errorLogReportMode = "errorLogReportMode";

    /**
     * 是否记录运行信息
     */
    String runningLogRecordMode = "runningLogRecordMode";

    /**
     * 预扣款管理中心
     */
    String withholdingManagerScreen = "withholdingManagerScr";

    /**
     * 账户与安全
     */
    String accountAndSafety = "accountAndSafety";

    /**
     * 预扣款管理中心
     */
    String withholdingManager = "withholdingManager";

    /**
     * Like the other entries, this holds only a key; the screen item it matches is defined in the
     * preferences XML named below.
     */
    String version = "version";

    /**
     * 关于我们
     */
    String aboutUs = "about_us";

    /**
     * 加入QQ群
     */
    String joinQQGroup = "joinQQGroup";

    /**
     * 退出登录
     */
    String logout = "logout";

    /**
     * 设置页的 preferences 资源
     */
    int preferencesResId = R.xml.preferences;

    /**
     * 提供内部的调试专用key配置。
     */
    interface DebugKeys {
        /**
         * 是否启用SDK广告
         */
        String sdkAdEnable = "debug_sdkAdEnable";

        /**
         * Any new debug key should keep the "debug_" prefix so it stays distinct from every
         * user-setting key above.
         */
        String webViewLog = "debug_webViewLog";

        String ijkLog = "debug_ijkLog";

        String leakCanaryEnable = "debug_leakCanaryEnable";

        String netDiag = "debug_netDiag";

        String enterDevelopmentSettings = "debug_enterDevelopmentSettings";

        String showPushToken = "debug_showPushToken";

        String proxy = "debug_proxy";

        /**
         * Stored apart from proxy, so the proxy itself and whether WebView also uses it are two
         * independent entries.
         */
        String applyToWebViewProxy = "debug_applyToWebViewProxy";

        String hosts = "debug_hosts";

        String changeApiEnv = "debug_changeApiEnv";

        String reset = "debug_reset";

        String host = "debug_host";

        String ws = "debug_ws";


        String mobile = "debug_mobile";

        /**
         * Uses a key distinct from host, so two host values can be kept side by side.
         */
        String oldHost = "debug_old_host";

        /**
         * Banner视频是否自动播放。
         */
        String bannerVideoAutoPlay = "debug_bannerVideoAutoPlay";

        /**
         * 引导页每一次都启动。
         */
        String guideActivityEveryTime = "debug_guideActivityEveryTime";

        /**
         * 控制launcher activity的开关。
         */
        String launcherActivityEnable = "debug_launcherActivityEnable";
    }
}
