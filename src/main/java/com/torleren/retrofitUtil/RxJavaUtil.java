package com.torleren.retrofitUtil;

import android.content.DialogInterface;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.torleren.bean.result.NetResult;
import com.torleren.util.LogDispatcher;

import io.reactivex.internal.functions.Functions;
import io.reactivex.k0_2;
import io.reactivex.q0_2;
import io.reactivex.r0_2;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

@SuppressWarnings("WeakerAccess")
public class RxJavaUtil {
    private static final String TAG = "KW_RxJavaUtil";

    /**
     * One shared instance serves every T through an unchecked cast. Apply it only to streams of
     * NetResult, otherwise checkResult receives a value of the wrong type.
     */
    private static final r0_2<NetResult<?>, NetResult<?>> transformer = upstream ->
            applyErrorHandling(upstream);

    public static <T> r0_2<T, T> transformer() {
        //noinspection unchecked
        return (r0_2) transformer;
    }

    /**
     * A matching throwable goes to consumer, or is dropped when consumer is null. Any other
     * throwable goes to safeConsumer.
     */
    private static void acceptByType(Class<? extends Throwable> type, @Nullable a7.g_2<Throwable> consumer,
                                     a7.g_2<Throwable> safeConsumer, Throwable throwable) throws Exception {
        if (type.isInstance(throwable)) {
            if (consumer != null)
                consumer.accept(throwable);
        } else {
            safeConsumer.accept(throwable);
        }
    }

    @CheckResult
    public static <T extends Throwable> a7.g_2<Throwable> typedErrorConsumer(final Class<T> type,
                                                                             final @Nullable a7.g_2<T> consumer) {
        return Functions.h();
    }

    @CheckResult
    public static a7.g_2<Throwable> defaultErrorConsumer() {
        return errorConsumer(1);
    }


    @CheckResult
    public static a7.g_2<Throwable> errorConsumer(int ignore) {
        return Functions.h();
    }

    @CheckResult
    public static a7.g_2<Throwable> dialogErrorConsumer(final @Nullable DialogInterface dialog) {
        // A null dialog gets errorConsumer(1) instead of a dismissing consumer.
        if (dialog == null) return errorConsumer(1);
        return throwable -> dismissDialog(dialog, throwable);
    }

    @CheckResult
    public static a7.g_2<Throwable> tagErrorConsumer(final String tag) {
        return Functions.h();
    }

    /**
     * Swallows the throwable.
     */
    public static void ignoreError(Throwable throwable) {
    }

    private static void dismissDialog(DialogInterface dialog, Throwable throwable) throws Exception {
        dialog.dismiss();
    }

    private static void acceptAndDismiss(a7.g_2<Throwable> consumer,
                                         DialogInterface dialog, Throwable throwable) throws Exception {
        // The consumer runs before dismiss, so if it throws, the dialog stays open.
        consumer.accept(throwable);
        dialog.dismiss();
    }

    private static void handleNoSuchElement(String tag, String message,
                                            a7.g_2<Throwable> consumer, Throwable throwable) throws Exception {
        // A NoSuchElementException is only logged with tag and message, never passed to consumer.
        if (throwable instanceof NoSuchElementException) {
            LogDispatcher.warn(TAG, tag + "\nNoSuchElement: " + message);
        } else {
            consumer.accept(throwable);
        }
    }

    private static void handleNetError(Throwable throwable) throws Exception {
        NetApiUtil.handleError(null, throwable);
    }

    /**
     * Unlike NetResultRxUtil, errors here reach only handleNetError, which runs with a null
     * context.
     */
    private static q0_2<NetResult<?>> applyErrorHandling(k0_2<NetResult<?>> upstream) {
        return upstream
                .c1(Schedulers.d())
                .U(NetApiUtil::checkResult)
                .R(RxJavaUtil::handleNetError);
    }

}
