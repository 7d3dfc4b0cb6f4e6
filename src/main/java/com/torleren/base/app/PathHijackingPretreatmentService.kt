package com.torleren.base.app

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.torleren.bean.user.User
import com.torleren.module.UserHolder
import com.torleren.util.kotlin.hasAllFlags

@Route(path = "/pretreatment/pathHijacking")
class PathHijackingPretreatmentService : PretreatmentService {

    private val userHolder: UserHolder by lazy {
        ServiceLocator.userHolder
    }

    /**
     * 6 contains 2, and 14 contains 6. A route with extra 14 therefore needs a user, a mobile
     * number and a valid VIP, and failing any one check hijacks it.
     */
    private fun shouldHijack(extra: Int, user: User?) =
        (extra.hasAllFlags(2) && user == null)
                || (extra.hasAllFlags(6) && user?.hasMobile() != true)
                || (extra.hasAllFlags(14) && user?.isVipValid() != true)

    private fun redirect(postcard: Postcard, path: String) {
        postcard.setPath(path)
        // The group is reset together with the path so the new path is not resolved under the old
        // group.
        postcard.setGroup(com.alibaba.android.arouter.core.a_2.a(path))
    }

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        // Green-channel postcards pass through untouched, including ones already redirected below,
        // so a route is redirected at most once.
        if (postcard.isGreenChannel) return true
        try {
            // completion fills in type and extra. Unknown paths are left for normal navigation to
            // report.
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            return true
        }

        if (postcard.type != RouteType.ACTIVITY) return true

        // The original path, extras and flags are read before redirect and the new Bundle
        // overwrite them.
        val path = postcard.path

        val extra = postcard.extra

        if (shouldHijack(extra, userHolder.user)) {

            redirect(postcard, "/common/flagsProcessor")
            val cache = postcard.extras
            postcard.with(Bundle())
            postcard.withString("path", path)
            postcard.withInt("flags", extra)
            postcard.withInt("intentFlags", postcard.flags)
            postcard.withBundle("bundle", cache)
            postcard.greenChannel()
        }
        return true
    }

    override fun init(context: Context) {}
}
