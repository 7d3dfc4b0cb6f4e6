/*
 * Implements attachImportFragment by adding the subclass-chosen child import fragment and
 * forwarding the child's result to this fragment's own deliverResult.
 */
package com.torleren.util.mediaStore

/**
 * 实际需要权限的Fragment嵌入到该Fragment中
 * 待导入结果后移除当前Fragment
 *
 * @param T 结果类型
 * @param requestPermission 请求的权限
 */
abstract class BasePermissionFileImportParentFragment<T>(requestPermission: Array<String>) :
    BasePermissionFileImportFragment<T>(requestPermission) {

    abstract fun getImportFragment(): BaseFileImportFragment<T>?

    override fun attachImportFragment() {
        val implFragment = getImportFragment()
        // No child fragment means the import ends at once with a null result.
        if (implFragment == null) {
            deliverResult(null)
        } else {
            // The callback must be set before the add is committed, because the child's onCreate
            // starts the import only when resultCallback is non-null.
            implFragment.resultCallback = { result -> deliverResult(result) }
            childFragmentManager.beginTransaction().add(implFragment, "implFragment").commit()
        }
    }
}
