/*
 * An ARouter interceptor, run in order by its priority of 8. It interrupts navigation with a
 * RouteInterceptedException carrying the route path when the postcard's extra has flag 1 and a
 * user is logged in. Any other navigation continues unchanged.
 */
package com.torleren.base.app

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.torleren.module.UserHolder
import com.torleren.util.kotlin.hasAllFlags

@Interceptor(name = "测试用拦截器", priority = 8)
class ExtraFlagInterceptor : IInterceptor {

    private val userHolder: UserHolder by lazy {
        ServiceLocator.userHolder
    }

    override fun init(context: Context) {}

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        val extra = postcard.extra
        val user = userHolder.user

        if (extra.hasAllFlags(1) && user != null) {
            callback.onInterrupt(RouteInterceptedException(postcard.path.toString()))
        } else {
            callback.onContinue(postcard)
        }
    }
}
