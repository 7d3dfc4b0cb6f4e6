package com.torleren.retrofitUtil;

import com.torleren.bean.result.NetResult;
import com.torleren.util.ActivityStack;

import io.reactivex.k0_2;
import io.reactivex.q0_2;
import io.reactivex.r0_2;
import io.reactivex.schedulers.Schedulers;

/**
 * Hides RxJavaUtil.transformer(). Which of the two applies depends on the class named at the call
 * site. This one also passes errors to the current screen.
 */
public class NetResultRxUtil extends RxJavaUtil {
  private static final r0_2<NetResult<?>, NetResult<?>> transformer2 = upstream -> applyErrorHandling(upstream);

  public static <T> r0_2<T, T> transformer() {
    //noinspection unchecked
    return (r0_2) transformer2;
  }

  private static void handleNetError(Throwable throwable) throws Exception {
    NetApiUtil.handleError(null, throwable);
  }


  /**
   * The context for ApiHelper.errorConsumer is fetched each time the transformer is applied to a
   * stream, not when an error arrives.
   */
  private static q0_2<NetResult<?>> applyErrorHandling(k0_2<NetResult<?>> upstream) {
    return upstream
        .c1(Schedulers.d())
        .U(NetApiUtil::checkResult)
        .R(NetResultRxUtil::handleNetError)
        .R(ApiHelper.errorConsumer(ActivityStack.INSTANCE.currentContext()));
  }
}
