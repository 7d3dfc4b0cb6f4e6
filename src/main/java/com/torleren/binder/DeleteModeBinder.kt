/*
 * Adds a shared delete mode to list rows: one ObservableBoolean, handed to the base class,
 * switches rows between normal behaviour and checkbox selection. Each item's delete flag records
 * whether it is checked. onBindItem applies the mode and check state to a holder. The checkbox
 * listener and the row click both write that same delete flag.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.DeleteMode

/**
 * 带有删除模式的binder基类。
 */
abstract class DeleteModeBinder<Bean : DeleteMode, V : ViewBinding>(
    val deleteMode: ObservableBoolean,
    viewBindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> V
) : BaseEnvironmentObservableTwoWayLayoutBinder<Bean, V>(deleteMode, viewBindingInflater) {

    /**
     * 获取删除模式用到的checkbox控件
     */
    abstract fun getCheckBox(holder: ViewBindingHolder<Bean, V>): CheckBox

    /**
     * 该item是否允许通过长按进入选择状态。
     */
    abstract fun canSelect(item: Bean): Boolean

    /**
     * 非删除模式下点击item。
     */
    abstract fun onItemSelected(item: Bean)

    override fun addItemObserver(
        bean: Bean,
        callback: Observable.OnPropertyChangedCallback,
    ) {
        // Only the delete field is observed, so changes to other bean properties never reach the
        // callback.
        bean.delete.addOnPropertyChangedCallback(callback)
    }

    override fun onBindItem(holder: ViewBindingHolder<Bean, V>, bind: Boolean) {
        val deleteMode = deleteMode.get()
        // setOnClickListener in onViewHolderCreated makes the view clickable, so this assignment
        // is what turns clickability off outside delete mode.
        holder.itemView.isClickable = deleteMode
        getCheckBox(holder).run {
            isVisible = deleteMode
            // With no item bound, the checkbox keeps whatever check state it had before.
            holder.item?.let { isChecked = it.delete.get() }
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Bean, V>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        getCheckBox(holder).setOnCheckedChangeListener { _, isChecked ->
            val item = holder.item
            item?.run {
                val deleteField = delete
                // Writes only on a real change, so setting isChecked from the item does not push
                // the same value back into delete and fire its observers again.
                if (deleteField?.get() != isChecked) {
                    deleteField?.set(isChecked)
                }
            }
        }
        holder.itemView.run {
            setOnLongClickListener {
                val view = holder.item
                // Consumes the long press only outside delete mode and only for a selectable item;
                // nothing here switches delete mode on.
                !deleteMode.get() && view != null && canSelect(view)
            }
            setOnClickListener {
                val item = holder.item ?: return@setOnClickListener
                if (deleteMode.get()) {
                    // 当前是删除模式，则item的点击表现为checkbox
                    val delete = item.delete
                    // In delete mode, a row click toggles the same delete flag the checkbox
                    // writes.
                    delete.set(!delete.get())
                } else {
                    onItemSelected(item)
                }
            }
        }
    }

}
