/*
 * Main application class that spreads startup work across threads. attachBaseContext stores the
 * static instance at once, since AppConstants and other early code read getEsInstance(). It then
 * posts initBackgroundTasks to a background executor, which fans more warm-up work onto RxJava's
 * computation and io schedulers. onCreate then runs on the main thread and sets up activity
 * tracking, the flavor proxy, analytics, push and logging. Because background work can begin
 * before the framework records this application, getApplicationContext falls back to this object.
 */
package com.torleren.base.app;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.preference.PreferenceManager;

import app.analytics.StatisticsHelper;

import com.sydara.contentlistfragment.library.LayoutHolder;
import com.oasisfeng.condom.CondomProcess;
import com.torleren.component_base.R;
import com.torleren.lib_ad.DeviceInfoUtil;
import com.torleren.module.PlayRecordUtil;
import com.torleren.util.ActivityStack;
import com.torleren.util.AppDebugUtils;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogSwitch;
import com.torleren.util.RxBus;
import com.torleren.util.WebViewIsolation;
import com.torleren.util.flavors.ProductFlavorsProxy;
import com.torleren.retrofitUtil.RxJavaUtil;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import io.reactivex.plugins.RxJavaPlugins;

public class EsApplication extends BaseApplication {
    private static final String TAG = "KW_EsApplication";
    /**
     * Set in attachBaseContext, which is earlier than the base class's instance, set only in
     * onCreate.
     */
    private static EsApplication instance;

    public static EsApplication getEsInstance() {
        return instance;
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function to addPendingCallback. When invoked,
     * it tags analytics with the device IMEI.
     */
    private static Unit initAdSdk() {
        StatisticsHelper.setUserId(DeviceInfoUtil.INSTANCE.getImei());
        return Unit.INSTANCE;
    }

    private void initPlayRecord() {
        PlayRecordUtil.INSTANCE.loadRecords(this);
    }

    private void initAnalytics() {
        // The returned process name is discarded, so only the work of resolving it is done here,
        // on a computation thread.
        AppDebugUtils.getProcessName(this);
    }

    private void loadPreferences() {
        // Reading every entry waits for the default preferences file to load on an io thread, so
        // later reads need not wait for the disk.
        PreferenceManager.getDefaultSharedPreferences(this).getAll();
    }

    private static void initCoroutines() {
        // Touching both dispatchers sets them up now, off the main thread.
        Dispatchers.getMain();
        Dispatchers.getIO();
    }

    @WorkerThread
    private void initBackgroundTasks() {
        SdkInitializer.INSTANCE.launchInit(this);
        AppInit.Companion.initSdks(this);
        // Installs the global RxJava error handler. Errors that reach RxJavaPlugins before this
        // line get RxJava's default handling.
        RxJavaPlugins.setErrorHandler(RxJavaUtil.defaultErrorConsumer());
        io.reactivex.schedulers.Schedulers.computation().scheduleDirect(this::initAnalytics);
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(this::loadPreferences);
        io.reactivex.schedulers.Schedulers.computation().scheduleDirect(RxBus::getInstance);
        io.reactivex.schedulers.Schedulers.computation().scheduleDirect(EsApplication::initCoroutines);

        // 触发渠道代理的类初始化
        ProductFlavorsProxy.INSTANCE.toString();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before the task is posted, so that task and AppConstants both see a non-null
        // instance.
        instance = this;
        AppTaskExecutor.INSTANCE.postBackground(this::initBackgroundTasks);
    }

    /**
     * The background tasks posted from attachBaseContext may ask for the application context
     * before the system has recorded this application; it is this application then too.
     */
    @Override
    public Context getApplicationContext() {
        Context context = super.getApplicationContext();
        return context != null ? context : this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        WebViewIsolation.isolateWebViewData(this);
        //渠道注册
        ProductFlavorsProxy proxy = ProductFlavorsProxy.INSTANCE;
        proxy.installApplication(this);
        CondomProcess.installExceptDefaultProcess(this);
        //安卓分析工具
        StatisticsHelper.init(this, proxy.getAppSdkKeySet(), proxy.getChannelName(), proxy.isEnableGDPR());
        DeviceInfoUtil.INSTANCE.addPendingCallback(EsApplication::initAdSdk);
        //内部已经判定过是否发送过隐私授权声名。
        PushInitializer.initPushWithPolicy(this, proxy.getChannelName());

        // LayoutHolder.defaultLayout is set to this list state view.
        LayoutHolder.defaultLayout = R.layout.list_state_view;
        LogSwitch.init(this);
        // Play records load on an io thread. AudioFloatActivityTracker saves them back when the
        // last started activity stops.
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(this::initPlayRecord);
    }

    /**
     * 在官方文档中就明确指出，onTerminate方法不一定能够执行，实际上可能不会执行....
     */
    @Override
    public void onTerminate() {
        SdkInitializer.INSTANCE.onPreInit(this);
        super.onTerminate();
    }
}
