/*
 * Supplies RxJava helpers: a Single transformer for NetResult requests, and factories for error
 * consumers. The transformer runs the request on the IO scheduler, turns a failing status into an
 * error, and reports errors through NetApiUtil.
 */
package com.torleren.retrofitUtil;

import android.content.DialogInterface;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.torleren.bean.result.NetResult;
import com.torleren.util.LogDispatcher;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

@SuppressWarnings("WeakerAccess")
public class RxJavaUtil {
    private static final String TAG = "KW_RxJavaUtil";

    /**
     * One shared transformer serves every type, and transformer() casts it to SingleTransformer<T,
     * T>. Because checkResult receives each item, it works only on a Single whose items are
     * NetResult at runtime.
     */
    private static final SingleTransformer<NetResult<?>, NetResult<?>> transformer = upstream ->
            applyErrorHandling(upstream);

    /** An error that the caller has handled and leaves out of RxJava's error handler. */
    public static void ignoreByRxJava(Throwable throwable) {
    }

    public static <T> SingleTransformer<T, T> transformer() {
        //noinspection unchecked
        return (SingleTransformer) transformer;
    }

    private static void acceptByType(Class<? extends Throwable> type, @Nullable io.reactivex.functions.Consumer<Throwable> consumer,
                                     io.reactivex.functions.Consumer<Throwable> safeConsumer, Throwable throwable) throws Exception {
        if (type.isInstance(throwable)) {
            if (consumer != null)
                consumer.accept(throwable);
        } else {
            safeConsumer.accept(throwable);
        }
    }

    @CheckResult
    public static <T extends Throwable> io.reactivex.functions.Consumer<Throwable> typedErrorConsumer(final Class<T> type,
                                                                             final @Nullable io.reactivex.functions.Consumer<T> consumer) {
        return Functions.emptyConsumer();
    }

    @CheckResult
    public static io.reactivex.functions.Consumer<Throwable> defaultErrorConsumer() {
        return errorConsumer(1);
    }


    @CheckResult
    public static io.reactivex.functions.Consumer<Throwable> errorConsumer(int ignore) {
        return Functions.emptyConsumer();
    }

    @CheckResult
    public static io.reactivex.functions.Consumer<Throwable> dialogErrorConsumer(final @Nullable DialogInterface dialog) {
        // A null dialog falls back to errorConsumer(1), so callers may pass a dialog that does not
        // exist.
        if (dialog == null) return errorConsumer(1);
        // On any error the dialog is dismissed, and nothing else is done with the error.
        return throwable -> dismissDialog(dialog, throwable);
    }

    @CheckResult
    public static io.reactivex.functions.Consumer<Throwable> tagErrorConsumer(final String tag) {
        return Functions.emptyConsumer();
    }

    public static void ignoreError(Throwable throwable) {
    }

    private static void dismissDialog(DialogInterface dialog, Throwable throwable) throws Exception {
        dialog.dismiss();
    }

    private static void acceptAndDismiss(io.reactivex.functions.Consumer<Throwable> consumer,
                                         DialogInterface dialog, Throwable throwable) throws Exception {
        consumer.accept(throwable);
        dialog.dismiss();
    }

    private static void handleNoSuchElement(String tag, String message,
                                            io.reactivex.functions.Consumer<Throwable> consumer, Throwable throwable) throws Exception {
        if (throwable instanceof NoSuchElementException) {
            LogDispatcher.warn(TAG, tag + "\nNoSuchElement: " + message);
        } else {
            consumer.accept(throwable);
        }
    }

    private static void handleNetError(Throwable throwable) throws Exception {
        // NetApiUtil.handleError documents that its context may be null.
        NetApiUtil.handleError(null, throwable);
    }

    private static SingleSource<NetResult<?>> applyErrorHandling(Single<NetResult<?>> upstream) {
        // doOnSuccess runs checkResult on the item, so a failing status throws there and turns the
        // success into an error. doOnError then reports that error. Both doOn operators pass the
        // error downstream, so subscribers still receive it and need their own error handler.
        return upstream
                .subscribeOn(Schedulers.io())
                .doOnSuccess(NetApiUtil::checkResult)
                .doOnError(RxJavaUtil::handleNetError);
    }

}
