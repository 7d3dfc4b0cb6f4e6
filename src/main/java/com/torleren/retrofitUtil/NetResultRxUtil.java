/*
 * Provides a Single transformer like RxJavaUtil's that also passes errors to ApiHelper's consumer,
 * so that login and bind-mobile failures also trigger logout and routing.
 */
package com.torleren.retrofitUtil;

import com.torleren.bean.result.NetResult;
import com.torleren.util.ActivityStack;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

public class NetResultRxUtil extends RxJavaUtil {
  /**
   * One shared instance serves every type. transformer() casts it, so the items must be NetResult
   * at runtime.
   */
  private static final SingleTransformer<NetResult<?>, NetResult<?>> errorHandlingTransformer = upstream -> applyErrorHandling(upstream);

  public static <T> SingleTransformer<T, T> transformer() {
    //noinspection unchecked
    return (SingleTransformer) errorHandlingTransformer;
  }

  private static void handleNetError(Throwable throwable) throws Exception {
    NetApiUtil.handleError(null, throwable);
  }


  private static SingleSource<NetResult<?>> applyErrorHandling(Single<NetResult<?>> upstream) {
    // currentContext is read when the transformer is applied, not when the error arrives.
    // NetApiUtil receives a null context.
    return upstream
        .subscribeOn(Schedulers.io())
        .doOnSuccess(NetApiUtil::checkResult)
        .doOnError(NetResultRxUtil::handleNetError)
        .doOnError(ApiHelper.errorConsumer(ActivityStack.INSTANCE.currentContext()));
  }
}
