package com.torleren.base.app;

import com.torleren.util.kotlin.ContextExtKt;

/**
 * Java中接口的字段必须都为常量，没有非静态的变量
 */
public interface AppConstants {

    //-------------------------------------App一级配置项----------------------------------//
    /** 伊刻路由 Scheme */
    String SCHEME = "torleren";
    /** 伊刻路由 Uri */
    String ROUTER_URI = SCHEME + "://router";
    /** App首页：主启动路由 */
    String MAIN_ROUTE = "main";

    //-------------------------------------App二级配置项----------------------------------//
    int THRESHOLD = 640000;
    /** 伊刻包名hosts */
    String[] HOST_PACKAGES = new String[]{
            "com.torleren",// 正式
            "com.torleren.abtest",// AB测试版
            "com.torleren.debug"// 内部编译版
    };
    /** 伊刻[精简版]包名hosts */
    String[] LITE_HOST_PACKAGES = new String[]{
            "com.torleren.lite",// 正式
            "com.torleren.lite.abtest",// AB测试版
            "com.torleren.lite.debug"// 内部编译版
    };

    //-------------------------------------App三级配置项----------------------------------//
    /** 包名。 */
    String PACKAGE_NAME = EsApplication.getEsInstance().getPackageName();
    /** VcsCommitId存储key */
    String VCS_COMMIT_ID_KEY = PACKAGE_NAME + ".VcsCommitId";
    /** BuildDate存储key */
    String BUILD_DATE_KEY = PACKAGE_NAME + ".BuildDate";
    /**
     * Holds the running app's version name, read from the application instance when this interface
     * is initialized.
     */
    String APP_SIGNATURE = ContextExtKt.getVersionName(EsApplication.getEsInstance());
}
