/*
 * Hosts a NewCourseFragment as the screen routed at /courseV9/index. On creation it requests a
 * coupon ad in a coroutine from the lifecycle scope and shows the ad once rendering succeeds.
 */
package com.torleren.ui.course.index

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.awaitRenderSuccess
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

@Route(path = "/courseV9/index")
class CourseListActivity : BaseFragmentContentActivity<NewCourseFragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null ad or a null render result skips show through the safe calls, without an error.
        CoroutineScopes.lifecycleScope(this).launch {
            // 加载广告，渲染成功后展示
            PangleAdLoader
                .requestCouponAd(this@CourseListActivity, 3, PangleAdLoader.interactionRequest)
                ?.awaitRenderSuccess()?.show(this@CourseListActivity)
        }
    }

    override fun createFragment(): NewCourseFragment {
        return NewCourseFragment()
    }

}
