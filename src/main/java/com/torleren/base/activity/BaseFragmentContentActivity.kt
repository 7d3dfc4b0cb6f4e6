package com.torleren.base.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsBridge
import com.torleren.component_base.R
import com.torleren.util.kotlin.getOrReplaceFragmentInContainer
import com.torleren.util.reflect.TypeArgumentResolver

/**基于Fragment内容的基类活动 */
abstract class BaseFragmentContentActivity<F : Fragment> : BaseActivity() {

    companion object {

        private const val FRAGMENT_TAG = "Fragment"
    }

    /**内容Fragment*/
    lateinit var fragment: F

    /**
     * 设置内容
     */
    open fun setContentLayout() =
        setContentView(R.layout.unite_activity_dark)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so fl_content exists when the fragment is placed.
        setContentLayout()

        // 正在结束时不再创建内容
        if (isFinishing)
            // On this path fragment stays uninitialized, and reading it later throws.
            return

        // 子类声明的Fragment泛型类型
        val fragmentClass =
            TypeArgumentResolver.resolve<F>(BaseFragmentContentActivity::class.java, javaClass, 0).toClass()
        // Type argument 0 is F as bound by the subclass; the result is cast back to F.
        fragment = supportFragmentManager.getOrReplaceFragmentInContainer(
            R.id.fl_content,
            FRAGMENT_TAG,
            fragmentClass,
            commitNow = false
        ) {
            // createFragment 函数是需要子类重写的
            createFragment()
        } as F
        // Only reached once fragment has been assigned.
        AnalyticsBridge.trackFragment(this, fragment)
    }

    /**
     * 创建内容Fragment
     *
     * @return F 内容Fragment
     */
    abstract fun createFragment(): F

}
