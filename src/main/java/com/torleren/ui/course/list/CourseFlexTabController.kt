/*
 * Fetches course categories and shows them as checkable tags in a FlexboxLayout, four per row.
 * loadTags runs the request in the activity's lifecycle scope, and a non-null result goes to
 * showTags. showTags inflates the tags synchronously and links the RadioButton children through
 * one CheckableGroup. It then checks the first child. The adapter's accept callback forwards
 * categories to onTagSelected, which subclasses supply.
 */
package com.torleren.ui.course.list

import android.widget.RadioButton
import androidx.activity.ComponentActivity
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.CourseCategory
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewBinderInjector
import kotlinx.coroutines.launch

abstract class CourseFlexTabController(
    private val activity:ComponentActivity,
    private val tagLayout: FlexboxLayout
) {

    private var api = ServiceLocator.mainApi

    private fun showTags(list:List<CourseCategory>){
        ViewBinderInjector.injectSync(tagLayout,list,object :CourseCategoryAdapter(4){
            override fun accept(category: CourseCategory) {
                this@CourseFlexTabController.onTagSelected(category)
            }
        })

        // Only RadioButton children join the group; each gets the same group listener, and this
        // happens before the first child is checked.
        tagLayout.children.filterIsInstance<RadioButton>().toList().run {
            val group = CheckableGroup(this)
            forEach {
                it.setOnCheckedChangeListener(group.getOnCheckedChangeListener())
            }
        }
        (tagLayout.getChildAt(0) as? RadioButton)?.isChecked = true
    }

    fun loadTags(){
        CoroutineScopes.lifecycleScope(activity).launch {
            // A null result leaves the layout empty.
            api.getCourseCategories("1").awaitLocalResult()?.let(::showTags)
        }
    }

    abstract fun onTagSelected(category:CourseCategory)

}
