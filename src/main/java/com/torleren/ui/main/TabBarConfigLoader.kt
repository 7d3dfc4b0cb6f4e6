/*
 * Turns a list of tab-bar configurations into pages of a FragmentPageSource. Each entry's class
 * name is classified: blank names, names outside the pattern, and unloadable or uninstantiable
 * classes become EmptyFragment pages, network URLs become MainWebViewFragment pages, lazy-capable
 * fragments are created by the fragment manager's factory, and other fragments are wrapped in
 * AnyLazyFragment. Every page gets a class, the entry's title and a creator, and pages are added
 * in list order.
 */
package com.torleren.ui.main

import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.sydara.contentlistfragment.library.BaseLazyLoadFragment
import com.torleren.base.fragment.BaseLazyInitFragment
import com.torleren.bean.main.TabBarConfigInterface
import com.torleren.util.LogDispatcher
import com.torleren.view.FragmentPageSource
import java.lang.reflect.Modifier

private const val TAG = "KW_PagerAdapterConfig"

/**
 * matches() tests the whole string. "com.torleren.ui.FooFragment" passes, but
 * "com.torleren.ui.Foo" and "org.x.BarFragment" do not.
 */
private val FRAGMENT_CLASS_PATTERN = "com\\.torleren\\..*Fragment".toRegex()

/**
 * These five singleton suppliers each build a new EmptyFragment; they behave the same and differ
 * only in which fallback case uses them.
 */
private object NoClassNameFragmentSupplier : () -> EmptyFragment {
    override fun invoke(): EmptyFragment {
        return EmptyFragment()
    }
}

private object ForeignClassFragmentSupplier : () -> EmptyFragment {
    override fun invoke(): EmptyFragment {
        return EmptyFragment()
    }
}

private object EmptyClassFragmentSupplier : () -> EmptyFragment {
    override fun invoke(): EmptyFragment {
        return EmptyFragment()
    }
}

private object AbstractClassFragmentSupplier : () -> EmptyFragment {
    override fun invoke(): EmptyFragment {
        return EmptyFragment()
    }
}

private object NonFragmentClassFragmentSupplier : () -> EmptyFragment {
    override fun invoke(): EmptyFragment {
        return EmptyFragment()
    }
}

/**
 * True for abstract classes and interfaces, anonymous classes, non-public classes and non-static
 * inner classes, all of which are rejected before any creator is registered.
 */
private fun Class<*>.isNotInstantiable(): Boolean {
    val modifiers = this.modifiers
    return Modifier.isAbstract(modifiers) || isAnonymousClass
            || !Modifier.isPublic(modifiers) || (isMemberClass && !Modifier.isStatic(modifiers))
}

fun loadTabBarConfig(
    childTabContentGroup: FragmentPageSource,
    fragmentManager: FragmentManager,
    list: List<TabBarConfigInterface>
) {
    // Every entry, failing or not, ends in exactly one addPage call, so tab order follows the
    // list.
    list.forEach { config ->
        val tabClassName = config.class_name
        // isNullOrBlank covers null, empty and whitespace-only names alike.
        val adapterConfig: FragmentInstanceAdapterConfig<out Fragment> = if (tabClassName.isNullOrBlank()) {
            LogDispatcher.warn(TAG, "loadTabBarConfig: 未指定类名 $config")
            FragmentInstanceAdapterConfig(
                childTabContentClass = EmptyFragment::class.java,
                title = config.title,
                creator = NoClassNameFragmentSupplier
            )
        } else {
            if (URLUtil.isNetworkUrl(tabClassName)) {
                FragmentInstanceAdapterConfig(
                    childTabContentClass = MainWebViewFragment::class.java,
                    title = config.title,
                    creator = creator@{
                        MainWebViewFragment.newInstance(tabClassName)
                    }
                )
            } else {
                // Whole-string match, so a name must start with com.torleren. and end in Fragment.
                if (!FRAGMENT_CLASS_PATTERN.matches(tabClassName)) {
                    LogDispatcher.warn(TAG, "loadTabBarConfig: 非自身包的Fragment类 $config")
                    FragmentInstanceAdapterConfig(
                        childTabContentClass = EmptyFragment::class.java,
                        title = config.title,
                        creator = ForeignClassFragmentSupplier
                    )
                } else {
                    // Loading failures, such as an unknown name, are logged and turned into
                    // EmptyFragment, which the first when branch then picks up.
                    val tabContentClass: Class<out Fragment> = try {
                        //使用MainBottomActivity的ClassLoader加载fragmentClass
                        FragmentFactory.loadFragmentClass(MainBottomActivity::class.java.classLoader!!, tabClassName)
                    } catch (e: Exception) {
                        LogDispatcher.warn(TAG, "loadTabBarConfig: 类加载异常 $config", e)
                        EmptyFragment::class.java
                    }
                    // Despite its name, this is true for every case isNotInstantiable rejects, not
                    // only abstract classes.
                    val isAbstract = tabContentClass.isNotInstantiable()
                    val isLazyLoad = BaseLazyLoadFragment::class.java.isAssignableFrom(tabContentClass)
                    val isLazyInit = BaseLazyInitFragment::class.java.isAssignableFrom(tabContentClass)
                    when {
                        // Checked before isAbstract, so a load failure that was already logged is
                        // not logged again.
                        tabContentClass == EmptyFragment::class.java -> {
                            FragmentInstanceAdapterConfig(
                                childTabContentClass = EmptyFragment::class.java,
                                title = config.title,
                                creator = EmptyClassFragmentSupplier
                            )
                        }
                        isAbstract -> {
                            LogDispatcher.warn(TAG, "loadTabBarConfig: 加载到的类无法被实例化 $config")
                            FragmentInstanceAdapterConfig(
                                childTabContentClass = EmptyFragment::class.java,
                                title = config.title,
                                creator = AbstractClassFragmentSupplier
                            )
                        }
                        else -> {
                            when {
                                // Lazy-capable classes keep their own class as the page class; the
                                // creator asks the fragment manager's current factory to
                                // instantiate by name on each call.
                                isLazyLoad || isLazyInit -> {
                                    //支持lazy加载的fragment，正常动态构建
                                    FragmentInstanceAdapterConfig(
                                        childTabContentClass = tabContentClass as Class<Fragment>,
                                        title = config.title,
                                        creator = {
                                            fragmentManager.fragmentFactory.instantiate(
                                                MainBottomActivity::class.java.classLoader!!,
                                                tabClassName
                                            )
                                        }
                                    )
                                }
                                // Plain fragments are registered under AnyLazyFragment, which is
                                // handed only the class name.
                                Fragment::class.java.isAssignableFrom(tabContentClass) -> {
                                    //既不是lazyFragment，也不是native支持了lazyLoad的Fragment，那么用lazy包裹
                                    FragmentInstanceAdapterConfig(
                                        childTabContentClass = AnyLazyFragment::class.java,
                                        title = config.title,
                                        creator = {
                                            AnyLazyFragment().apply {
                                                childFragmentClassName = tabClassName
                                            }
                                        }
                                    )
                                }
                                else -> {
                                    //既不是lazyFragment子类，也不是fragment。用空class替代
                                    LogDispatcher.warn(TAG, "loadTabBarConfig: 加载到的类不是Fragment的子类 $config")
                                    FragmentInstanceAdapterConfig(
                                        childTabContentClass = EmptyFragment::class.java,
                                        title = config.title,
                                        creator = NonFragmentClassFragmentSupplier
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The out-projected class is cast to Class<Fragment> because addPage takes that type; each
        // creator returns an instance of the matching class.
        @Suppress("UNCHECKED_CAST")
        childTabContentGroup.addPage(
            adapterConfig.childTabContentClass as Class<Fragment>,
            adapterConfig.title,
            adapterConfig.creator
        )
    }
}
