/*
 * Wraps Retrofit service interfaces in a dynamic proxy that delays each call and subscribes RxJava
 * results on the IO scheduler. It also tests whether a URL or request targets the app's own hosts.
 * For login and bind-mobile errors it logs the user out, shows a toast and routes to the matching
 * screen. The host checks compare against hosts parsed from UrlConstants once, when the class
 * loads.
 */
package com.torleren.retrofitUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.ServiceLocator;
import com.torleren.util.ToastUtil;
import com.torleren.util.lambdaFunction.EmptyActions;
import com.torleren.view.OrientationUtils;

import com.torleren.retrofitUtil.exception.ApiException;
import com.torleren.retrofitUtil.exception.BindException;
import com.torleren.retrofitUtil.exception.HttpException;
import com.torleren.retrofitUtil.exception.LoginException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.Call;

/**
 * 面向使用者的接口相关辅助方法.
 */
public class ApiHelper {

    /**
     * Parsed when the class loads. HttpUrl.get throws IllegalArgumentException for a value that is
     * not an http or https URL, and that would fail initialization of the class.
     */
    private static final String apiHost = HttpUrl.get(UrlConstants.apiUrl).host();
    private static final String oldApiHost = HttpUrl.get(UrlConstants.apiBaseUrl).host();

    /**
     * 为接口实例创建代理.
     *
     * @param clazz   接口类.
     * @param service 接口实例.
     */
    public static <T> T createProxy(final Class<T> clazz, T service) {
        // Every method call on the returned proxy goes to invokeByReturnType together with the
        // real service. Proxy accepts clazz only if it is an interface.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz},
                (proxy, method, args) -> invokeByReturnType(service, proxy, method, args));
    }

    /**
     * 错误传递到界面.
     */
    public static io.reactivex.functions.Consumer<Throwable> errorConsumer(final Context context) {
        // The returned consumer holds on to context for as long as the consumer itself is kept.
        return e -> handleError(context, e);
    }

    public static boolean isApiHost(HttpUrl httpUrl) {
        // This is an exact host match, so a subdomain of the API host returns false, unlike
        // isApiUrl.
        return apiHost.equals(httpUrl.host());
    }

    public static boolean isApiRequest(Request request) {
        return isApiHost(request.url());
    }

    /**
     * 是否为旧域名的接口.
     */
    public static boolean isOldApiRequest(Request request) {
        return oldApiHost.equals(request.url().host());
    }

    /**
     * 是否为本站域名.
     *
     * @return true:是,false:不是
     */
    public static boolean isApiUri(Uri requestUrl) {
        return isOwnHost(requestUrl.getHost());
    }

    /**
     * 是否为本站域名.
     *
     * @return true:是,false:不是
     */
    public static boolean isApiUrl(HttpUrl httpUrl) {
        return isOwnHost(httpUrl.host());
    }

    /**
     * host是否为本站域名或其子域名.
     */
    private static boolean isOwnHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Accepts the domain itself or any subdomain of it. With domain "app.example",
        // "m.app.example" matches, while "otherapp.example" does not because of the leading dot.
        return host.equals(UrlConstants.domain) || host.endsWith("." + UrlConstants.domain);
    }

    private static Object invokeMethod(Method method, Object service, Object[] args) throws Exception {
        return method.invoke(service, args);
    }

    /**
     * 根据返回类型,返回在IO线程订阅的实例.
     *
     * @param service 接口实例
     */
    private static Object invokeByReturnType(final Object service, Object proxy, final Method method, final Object[] args)
            throws Throwable {
        Class<?> returnType = method.getReturnType();

        // A Call return is wrapped in LazyCall with the service, method and args, and the service
        // is not invoked here.
        if (returnType == Call.class) {
            return new LazyCall<>(service, method, args);
        }

        // The service method runs only when defer calls this callable, which happens on each
        // subscription, so every subscriber triggers a fresh call. subscribeOn moves that call
        // onto the IO scheduler. In these branches, an exception thrown by the service reaches the
        // subscriber as an InvocationTargetException.
        Callable callable = () -> invokeMethod(method, service, args);

        if (returnType == Maybe.class) {
            return Maybe.defer(callable).subscribeOn(Schedulers.io());
        } else if (returnType == Single.class) {
            return Single.defer(callable).subscribeOn(Schedulers.io());
        } else if (returnType == Flowable.class) {
            return Flowable.defer(callable).subscribeOn(Schedulers.io());
        } else if (returnType == Observable.class) {
            return Observable.defer(callable).subscribeOn(Schedulers.io());
        } else {
            // Other return types run at once on the calling thread. Exceptions from service are
            // unwrapped from InvocationTargetException and rethrown as they are.
            try {
                return method.invoke(service, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    private static void handleError(final Context context, Throwable throwable) throws Exception {
        // Only HttpException and its subclasses are handled. The checks below are separate ifs,
        // not else-ifs.
        if (!(throwable instanceof HttpException)) {
            return;
        }
        if (throwable instanceof LoginException) {
            // The steps run in order: logout, then the toast, then the portrait reset, and the
            // login screen opens last.
            ServiceLocator.getUserManager().logout(context, EmptyActions.getInstance());
            ToastUtil.show(context, throwable.getMessage());
            // Forces portrait before the login screen opens. An IllegalStateException from
            // setRequestedOrientation is swallowed so that the routing still happens.
            if (context instanceof Activity && OrientationUtils.isLandscape((Activity) context)) {
                try {
                    //noinspection ConstantConditions
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (IllegalStateException ignored) {
                }
            }
            ARouter.getInstance()
                    .build("/user/loginImpl")
                    .navigation();
        }
        if (throwable instanceof BindException) {
            ARouter.getInstance()
                    .build("/user/bindMobile")
                    .navigation();
        }
        if (throwable instanceof ApiException) {
        }

    }

}
