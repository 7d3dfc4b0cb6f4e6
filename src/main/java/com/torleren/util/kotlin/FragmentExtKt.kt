/*
 * Helpers on FragmentManager that find fragments by type and that get or create a fragment under a
 * tag. Type lookup either checks only a manager's own fragment list or walks each fragment's child
 * managers depth-first. The get-or-create functions share one path: look up the tag, remove any
 * fragment under that tag whose class does not match, then return the match or build one with
 * creator and commit a transaction for it. That commit runs immediately or is scheduled, depending
 * on commitNow. The reified inline wrappers pass F::class.java to the Class-based versions.
 */
package com.torleren.util.kotlin

import androidx.annotation.IdRes
import androidx.annotation.Size
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 从[FragmentManager]中找出第一个类型为[F]的[Fragment].
 */
@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
inline fun <reified F> FragmentManager.firstFragment(): F? {
    // Only this manager's direct fragments are checked, in list order, and the first match is
    // returned; child managers are not searched.
    fragments.forEach { fragment ->
        if (fragment is F) {
            return fragment
        }
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun <F> Fragment.findFragmentByClass(clazz: Class<F>): F? {
    // Pre-order search: the fragment itself is tested before its children, so a matching parent
    // hides matching descendants, and null means no match anywhere in this subtree.
    if (clazz.isInstance(this)) {
        return this as F
    }
    for (child in childFragmentManager.fragments) {
        val found = child.findFragmentByClass(clazz)
        if (found != null) {
            return found
        }
    }
    return null
}

inline fun <reified F : Any> FragmentManager.findAnyFragment(): F? {
    for (fragment in fragments) {
        // Each top-level fragment's whole child tree is searched before the next top-level
        // fragment is tried.
        val f = fragment.findFragmentByClass(F::class.java)
        if (f != null) {
            return f
        }
    }
    return null
}

@Suppress("unused", "UNUSED_PARAMETER")
fun <F : Fragment> FragmentManager.getOrAddFragmentInContainer(
        @IdRes id: Int,
        @Size(min = 1) tag: String,
        clazz: Class<F>,
        commitNow: Boolean = false,
        creator: () -> F
): F {
    var fragment: F?
    val targetFragment = findFragmentByTag(tag)?.let {
        // The mismatched fragment is removed with an immediate commit, so it is gone before the
        // new fragment is added under the same tag.
        if (!clazz.isInstance(it)) {
            // .. 替换掉tag相同但不是clazz的Fragment.
            beginTransaction().apply {
                remove(it)
            }.commitNowAllowingStateLoss()
        }
        // The removed fragment is still returned from let, but the isInstance check below rejects
        // it, so a replacement gets created.
        it
    }

    // isInstance(null) is false, so a missing tag also takes the create branch.
    fragment = if (clazz.isInstance(targetFragment)) {
        clazz.cast(targetFragment)
    } else {
        // .. 容器中缺少命中fragment, 则新增一个Fragment.
        val newFragment = creator()
        beginTransaction().add(id, newFragment, tag).apply {
            // When commitNow is false the add is only scheduled, so the returned fragment may not
            // be attached yet when this function returns.
            if (commitNow) commitNowAllowingStateLoss()
            else commitAllowingStateLoss()
        }
        newFragment
    }
    return fragment
}

@Suppress("UNUSED")
inline fun <reified F : Fragment> FragmentManager.getOrAddBaseFragmentInContainer(
        @IdRes id: Int,
        @Size(min = 1) tag: String,
        commitNow: Boolean = false,
        noinline creator: () -> F
): F = getOrAddFragmentInContainer(id, tag, F::class.java, commitNow, creator)

@Suppress("unused")
fun <F : Fragment> FragmentManager.getOrAddFragment(
        @Size(min = 1) tag: String,
        clazz: Class<F>,
        commitNow: Boolean = false,
        creator: () -> F
): F {
    val targetFragment = findFragmentByTag(tag)?.let {
        if (!clazz.isInstance(it)) {
            // .. 替换掉tag相同但不是clazz的Fragment.
            beginTransaction().apply {
                remove(it)
            }.commitNowAllowingStateLoss()
        }
        it
    }
    return if (clazz.isInstance(targetFragment)) {
        clazz.cast(targetFragment)
    } else {
        // .. 容器中缺少命中fragment, 则新增一个Fragment.
        creator().also { newFragment ->
            beginTransaction().add(newFragment, tag).apply {
                if (commitNow) commitNowAllowingStateLoss()
                else commitAllowingStateLoss()
            }
        }
    }
}

@Suppress("UNUSED")
inline fun <reified F : Fragment> FragmentManager.getOrAddBaseFragment(
        @Size(min = 1) tag: String,
        commitNow: Boolean = false,
        noinline creator: () -> F
): F = getOrAddFragment(tag, F::class.java, commitNow, creator)

@Suppress("unused")
inline fun <F : Fragment> FragmentManager.getOrAddFragmentWithOption(
        @Size(min = 1) tag: String,
        clazz: Class<F>,
        commitNow: Boolean = false,
        crossinline creator: () -> F,
        crossinline option: FragmentTransaction.(F) -> FragmentTransaction
): F {
    val targetFragment = findFragmentByTag(tag)?.let {
        if (!clazz.isInstance(it)) {
            // .. 替换掉tag相同但不是clazz的Fragment.
            beginTransaction().apply {
                remove(it)
            }.commitNowAllowingStateLoss()
        }
        it
    }
    return if (clazz.isInstance(targetFragment)) {
        clazz.cast(targetFragment)
    } else {
        // .. 容器中缺少命中fragment, 则新增一个Fragment.
        creator().also { newFragment ->
            beginTransaction().option(newFragment).apply {
                if (commitNow) commitNowAllowingStateLoss()
                else commitAllowingStateLoss()
            }
        }
    }
}

/**
 * 确保容器中存在的[F], 不存在则替换或添加.
 */
@Suppress("unused", "UNUSED_PARAMETER")
fun <F : Fragment> FragmentManager.getOrReplaceFragmentInContainer(
        @IdRes containerViewId: Int,
        @Size(min = 1) tag: String,
        clazz: Class<F>,
        commitNow: Boolean = false,
        creator: () -> F
): F {
    val targetFragment = findFragmentByTag(tag)?.let {
        if (!clazz.isInstance(it)) {
            // .. 替换掉tag相同但不是clazz的Fragment.
            beginTransaction().apply {
                remove(it)
            }.commitNowAllowingStateLoss()
        }
        it
    }
    val f: F = if (clazz.isInstance(targetFragment)) {
        clazz.cast(targetFragment)
    } else {
        // .. 容器中缺少命中fragment, 则添加或替换一个Fragment.
        val fragment = creator()
        // replace removes the fragments currently added to containerViewId before adding this one,
        // so other fragments in that container are dropped.
        beginTransaction().replace(containerViewId, fragment, tag).apply {
            if (commitNow) commitNowAllowingStateLoss()
            else commitAllowingStateLoss()
        }
        fragment
    }
    return f
}

/**
 * 确保容器中存在的[F], 不存在则替换或添加.
 */
@Suppress("unused")
inline fun <reified F : Fragment> FragmentManager.getOrReplaceBaseFragmentInContainer(
        @IdRes containerViewId: Int,
        @Size(min = 1) tag: String,
        commitNow: Boolean = false,
        noinline creator: () -> F
): F = getOrReplaceFragmentInContainer(containerViewId, tag, F::class.java, commitNow, creator)

/**
 * 遍历[manager]中type==clazz的fragment
 */
@Suppress("UNCHECKED_CAST")
fun <F> forEachFragmentOfType(
        manager: FragmentManager,
        clazz: Class<F>,
        action: (F) -> Unit
) {
    // action runs on a matching fragment before its children are visited, and every fragment's
    // child manager is walked whether or not the fragment matched.
    manager.fragments.forEach { fragment: Fragment ->
        if (clazz.isInstance(fragment)) {
            action(fragment as F)
        }
        // .. 向子Fragment分发.
        forEachFragmentOfType(fragment.childFragmentManager, clazz, action)
    }
}

/**
 * 遍历[manager]中type==F的fragment
 */
@Suppress("UNUSED")
inline fun <reified F : Any> forEachFragment(
        manager: FragmentManager,
        noinline action: (F) -> Unit
) {
    forEachFragmentOfType(manager, F::class.java, action)
}
