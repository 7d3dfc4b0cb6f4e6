/*
 * Static facade that forwards analytics events, login data, exceptions, the user id, the channel
 * and WebView binding to StatDispatcher. trackEventAsync, trackEventMap, trackEventMapWithCode,
 * the login methods and trackAppStart queue their dispatch on AppTaskExecutor's background
 * executor. trackEvent, startTracking, recordException, setUserId, setChannel and bindWebView run
 * on the caller's thread. init does the main-thread initialization and registers activity
 * lifecycle callbacks. It queues worker-thread initialization and a main-thread stall watchdog,
 * and installs a handler that reports uncaught coroutine exceptions through recordException.
 */
package app.analytics;

import android.app.Application;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.anrwatchdog.ANRWatchDog;
import com.torleren.bean.user.User;
import com.torleren.socialSdk.SharePlatform;
import com.torleren.util.AppSdkKeySet;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;
import com.torleren.util.PolicyChecker;
import com.torleren.util.kotlin.coroutines.AndroidContextElement;
import com.torleren.util.kotlin.coroutines.CoroutineScopes;
import com.torleren.util.statistics.internal.StatActivityLifecycleCallbacks;
import com.torleren.util.statistics.internal.StatDispatcher;

import java.util.Map;

import app.config.BuildConfig;
import kotlin.Unit;

/**
 * 统计工具
 */
public class StatisticsHelper {
    private static final String TAG = "KW_StatisticsHelper";
    /**
     * Event key passed to PolicyChecker.isPolicyDeclared in initTracking; when it reports not
     * declared, dispatchInit is also called.
     */
    public static final String POLICY_DECLARE_EVENT = "norEvent_PolicyDeclare";

    private static void validateParams(@Nullable Map<String, String> params) {
    }

    /**
     * Synchronous: dispatches on the calling thread with a null parameter map; trackEventAsync
     * wraps this call in a background task.
     */
    public static void trackEvent(String id) {
        StatDispatcher.dispatchEvent(id, null);
    }

    /**
     * Runs inside the background task queued by trackEventMap.
     */
    private static void trackEventWithParams(String id, Map<String, String> params) {
        StatDispatcher.dispatchEvent(id, params);
    }

    /**
     * Runs inside the background task queued by trackEventMapWithCode; value is handed to
     * dispatchEventValue unchanged.
     */
    private static void trackEventWithParamsAndCode(String id, Map<String, String> params, int value) {
        StatDispatcher.dispatchEventValue(id, params, value);
    }

    /**
     * 上报用户资料
     *
     * @param user
     */
    private static void sendUserInfo(User user) {
        StatDispatcher.dispatchUserLogin(user);
    }

    private static void sendUserEvent(User user, String eventName) {
        // Fills only the event name and passes null platform and login map; sendSocialEvent makes
        // the same call with those fields filled and a null event name.
        StatDispatcher.dispatchSocialLogin(user, null, null, eventName);
    }

    private static void sendSocialEvent(User user, SharePlatform sharePlatform, Map<String, String> loginInfoMap) {
        StatDispatcher.dispatchSocialLogin(user, sharePlatform, loginInfoMap, null);
    }

    public static void startTracking(final Application app, String channelId, boolean isLog) {
        // Runs dispatchInit on the caller's thread; it is the same call initTracking makes on the
        // worker thread when the policy event is not declared.
        StatDispatcher.dispatchInit(app, channelId, isLog);
    }

    public static void trackEventAsync(final String id) {
        AppTaskExecutor taskExecutor = AppTaskExecutor.INSTANCE;
        // Queued so the caller does not wait on the dispatcher; id is captured by the lambda for
        // the later run.
        taskExecutor.postBackground(() -> trackEvent(id));
    }

    /**
     * @param id     标识
     * @param params 参数名称
     */
    public static void trackEventMap(final String id, final Map<String, String> params) {
        validateParams(params);
        AppTaskExecutor taskExecutor = AppTaskExecutor.INSTANCE;
        // The lambda captures the map reference, not a copy, so any change made to params before
        // the task runs is what gets dispatched.
        taskExecutor.postBackground(() -> trackEventWithParams(id, params));
    }

    /**
     * @param id     标识
     * @param params 参数名称
     */
    public static void trackEventMapWithCode(final String id, final Map<String, String> params, final int value) {
        validateParams(params);
        AppTaskExecutor taskExecutor = AppTaskExecutor.INSTANCE;
        taskExecutor.postBackground(() -> trackEventWithParamsAndCode(id, params, value));
    }

    /**
     * 登录数据上报
     *
     * @param user
     */
    public static void trackUserLogin(@NonNull User user) {
        AppTaskExecutor taskExecutor = AppTaskExecutor.INSTANCE;
        taskExecutor.postBackground(() -> sendUserInfo(user));
    }

    /**
     * 登录事件上报
     *
     * @param eventName
     */
    public static void trackUserEvent(@NonNull User user, @NonNull String eventName) {
        AppTaskExecutor taskExecutor = AppTaskExecutor.INSTANCE;
        taskExecutor.postBackground(() -> sendUserEvent(user, eventName));
    }

    /**
     * 第三方登录事件上报
     *
     * @param user
     * @param sharePlatform
     * @param loginInfoMap  登录返回的信息。
     */
    public static void trackSocialLogin(@NonNull User user, @Nullable SharePlatform sharePlatform, @Nullable Map<String, String> loginInfoMap) {
        AppTaskExecutor taskExecutor = AppTaskExecutor.INSTANCE;
        // The nullable platform and login map are passed through unchanged to the background task.
        taskExecutor.postBackground(() -> sendSocialEvent(user, sharePlatform, loginInfoMap));
    }

    public static void trackAppStart() {
        AppTaskExecutor taskExecutor = AppTaskExecutor.INSTANCE;
        // The only work queued is StatDispatcher.dispatchLogout.
        taskExecutor.postBackground(StatDispatcher::dispatchLogout);
    }

    /**
     * 记录异常。
     */
    public static void recordException(@NonNull Thread thread, @NonNull String throwableName, @Nullable String detailMessage, @Nullable Throwable throwable) {
        // Runs on the calling thread, so the coroutine handler below reports from whichever thread
        // the failing coroutine was running on.
        StatDispatcher.dispatchException(thread, throwableName, detailMessage, throwable);
    }

    public static void setUserId(String id) {
        StatDispatcher.dispatchUserId(id);
    }

    public static void setChannel(String channel) {
        StatDispatcher.dispatchChannel(channel);
    }

    public static void bindWebView(@NonNull WebView webView) {
        StatDispatcher.dispatchWebView(webView);
    }

    public static void init(Application application, AppSdkKeySet sdkKeySet, String channelName, boolean debuggable) {
        LogDispatcher.info(TAG, "init: channelName " + channelName + ", debuggable " + BuildConfig.DEBUG);

        // The main-thread part of initialization runs before the lifecycle callbacks are
        // registered and before any background work below is queued.
        StatDispatcher.dispatchInitOnMainThread(application, sdkKeySet, channelName, debuggable);
        application.registerActivityLifecycleCallbacks(new StatActivityLifecycleCallbacks());

        final AppTaskExecutor instance = AppTaskExecutor.INSTANCE;
        // Queued rather than run inline, so init returns without waiting on worker-thread
        // initialization.
        instance.postBackground(() -> initTracking(application, channelName, debuggable));

        instance.postBackground(() -> startAnrWatchdog());

        // 协程未捕获异常统一上报
        CoroutineScopes.setHandler((context, throwable) -> {
            // Reads the coroutine's Android context element; it is null when the coroutine context
            // carried none.
            AndroidContextElement androidContextElement = context.get(AndroidContextElement.KEY);
            String detailMessage = null;
            final Throwable reported;
            if (androidContextElement != null) {
                // Keeps the original throwable as the cause and uses the element's text as the
                // message. A failure in a tagged coroutine is therefore reported as a
                // RuntimeException caused by it.
                reported = new RuntimeException(androidContextElement.toString(), throwable);
            } else {
                reported = throwable;
            }
            recordException(Thread.currentThread(), "CoroutineException", detailMessage, reported);
            // The handler is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }

    // 主线程卡顿检测，超时 2000ms
    private static void startAnrWatchdog() {
        final ANRWatchDog anrWatchDog = new ANRWatchDog(2000);
        // The listener only logs a detected stall at debug level. start() launches the watchdog
        // thread.
        anrWatchDog.setANRListener((anrError) -> LogDispatcher.debug(TAG, "ANRWatchDog: ", anrError)).start();
    }

    //========Tracking Methods========
    private static void initTracking(Application app, String channel, boolean isLog) {
        // Worker-thread initialization always runs; the policy check below only decides whether
        // dispatchInit is also called.
        StatDispatcher.dispatchInitOnWorkerThread(app, channel, isLog);
        if (!PolicyChecker.isPolicyDeclared(app, POLICY_DECLARE_EVENT)) {
            StatDispatcher.dispatchInit(app, channel, isLog);
        }
    }

}
