/*
 * Lets a parent item binder drive child ItemViewDelegates whose view holders live inside the
 * parent's holder. Each child is registered with a getter for its item from the parent item and a
 * getter for its holder from the parent holder. The parent then forwards create, bind, attach,
 * detach, recycle and failed-recycle calls to every child in registration order. Children added
 * after a holder was created do not get that holder's creation callback, so registration belongs
 * before the adapter creates holders.
 */
package com.torleren.binder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewHolder
import kotlin.reflect.typeOf

abstract class ParentChildBinder<T : Any, VH : ViewHolder<T>> : BaseViewHolderBinder<T, VH>() {

    /**
     * 子Binder以及从父级获取子数据、子ViewHolder的方式
     */
    class ChildBinding<ParentT, ParentVH, ChildT, CVH : RecyclerView.ViewHolder>(
        val childBinder: ItemViewDelegate<ChildT, CVH>,
        // 从ParentT获取ChildT.
        val childBeanField: (ParentT) -> ChildT?,
        // ParentVH获取子CVH对应ViewHolder.
        val childHolderField: (ParentVH) -> CVH,
        // true: 执行子项目Bind，允许传入null. false: 数据为null时设置为[View.GONE].
        val binderAllowNullBean: Boolean
    )

    /**
     * Child types are erased to Any? so different child types share one list; the casts happen in
     * addChildBinder.
     */
    private val childBindings = mutableListOf<ChildBinding<T, VH, Any?, RecyclerView.ViewHolder>>()

    /**
     * True only while the payload-aware onBindViewHolder runs; the two-argument overload reads it
     * to skip a second child bind.
     */
    private var isBinding = false

    /**
     * 解析[childBeanField]属性，并交给[childBinder]绑定实现
     * @param holder 父级[VH]
     * @param item 父级[T]
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindChild(childBinding: ChildBinding<T, VH, Any?, RecyclerView.ViewHolder>, holder: VH, item: T, payloads: List<Any>) {
        // The child holder is fetched from the parent holder on every call, so the getter must
        // return a view holder that lives inside the parent.
        val childBean = childBinding.childBeanField.invoke(item)
        val childHolder: RecyclerView.ViewHolder = childBinding.childHolderField.invoke(holder)
        // Three cases: null allowed means always shown and bound, even with null; a non-null bean
        // is shown and bound; otherwise the child view is set GONE and its binder is not called,
        // leaving its old content hidden.
        if (childBinding.binderAllowNullBean) {
            with(childHolder.itemView) {
                isVisible = true
            }
            childBinding.childBinder.onBindViewHolder(childHolder, childBean, payloads)
        } else if (childBean != null) {
            with(childHolder.itemView) {
                isVisible = true
            }
            childBinding.childBinder.onBindViewHolder(childHolder, childBean, payloads)
        } else {
            with(childHolder.itemView) {
                isVisible = false
            }
        }
    }

    /**
     * Detach and recycle reach every child after the parent's own handling.
     */
    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        childBindings.forEach {
            it.childBinder.onViewDetachedFromWindow(it.childHolderField.invoke(holder))
        }
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        childBindings.forEach {
            it.childBinder.onViewRecycled(it.childHolderField.invoke(holder))
        }
    }

    /**
     * 添加子Binder，[childBinder]的数据类型可空时允许传入null
     */
    inline fun <reified ChildT, ChildViewHolder : RecyclerView.ViewHolder> addChildField(
        noinline childBeanField: (T) -> ChildT?,
        noinline childHolderField: (VH) -> ChildViewHolder,
        childBinder: ItemViewDelegate<ChildT, ChildViewHolder>
    ) {
        // The nullability of ChildT picks the null rule: for ChildT = String? the child is bound
        // even when the getter returns null, while for String a null result hides the child view.
        addChildBinder(childBeanField, childHolderField, childBinder, typeOf<ChildT>().isMarkedNullable)
    }

    /**
     * 添加子Binder
     * @param childBeanField [T]的依赖属性
     * @param childHolderField 子属性holder
     * @param childBinder [ItemViewDelegate] 使用[childBeanField]数据重新Bind[childHolderField]
     * @param binderAllowNullBean 数据为null时是否仍执行子Binder.
     */
    fun <CT, CVH : RecyclerView.ViewHolder> addChildBinder(
        childBeanField: (T) -> CT?,
        childHolderField: (VH) -> CVH,
        childBinder: ItemViewDelegate<CT, CVH>,
        binderAllowNullBean: Boolean = false
    ) {
        // The cast only changes the static type; generics are erased at run time, so the stored
        // lambdas still receive the real parent and child objects.
        childBindings.add(
            @Suppress("UNCHECKED_CAST")
            ChildBinding(
                childBinder, childBeanField, childHolderField,
                binderAllowNullBean
            ) as ChildBinding<T, VH, Any?, RecyclerView.ViewHolder>
        )
    }

    /**
     * 绑定子Binder
     */
    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        // Children are bound before super, so the parent's own bind code already sees its children
        // bound.
        isBinding = true
        childBindings.forEach { bindChild(it, holder, item, payloads) }
        super.onBindViewHolder(holder, item, payloads)
        isBinding = false
    }

    override fun onViewHolderCreated(holder: VH, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        childBindings.forEach {
            // Only children that are BaseViewHolderBinder get the creation hook, and their holder
            // must be a ViewHolder or the cast below throws.
            if (it.childBinder is BaseViewHolderBinder<*, *>) {
                val cChildHolder = it.childHolderField.invoke(holder)
                val asChildBinder = it.childBinder as BaseViewHolderBinder<Any, ViewHolder<Any>>
                val asCVH = cChildHolder as ViewHolder<Any>
                // The child's own parent view is passed when it is a ViewGroup, falling back to
                // the parent's group otherwise.
                asChildBinder.onViewHolderCreated(asCVH, (cChildHolder.itemView.parent as? ViewGroup) ?: parent)
            }
        }
    }

    /**
     * 绑定子Binder
     */
    override fun onBindViewHolder(holder: VH, item: T) {
        // 由带payloads的绑定调用时子项已绑定，跳过以免重复
        if (!isBinding) {
            // An empty payload list asks each child for a full bind.
            childBindings.forEach { bindChild(it, holder, item, emptyList()) }
        }
    }

    override fun onFailedToRecycleView(holder: VH): Boolean {
        // Any child that asks to recycle makes the result true; `or` does not short-circuit, so
        // every child is still called, e.g. false from the parent and true from one child gives
        // true.
        var result = super.onFailedToRecycleView(holder)
        childBindings.forEach {
            result = result or it.childBinder.onFailedToRecycleView(it.childHolderField.invoke(holder))
        }
        return result
    }

    /**
     * Attach is forwarded to every child after the parent's own handling.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        childBindings.forEach {
            it.childBinder.onViewAttachedToWindow(it.childHolderField.invoke(holder))
        }
    }
}
