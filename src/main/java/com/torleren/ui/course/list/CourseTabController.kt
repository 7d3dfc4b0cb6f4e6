/*
 * Loads course categories into a RadioGroup as tab buttons and reports whichever tab becomes
 * checked. loadCategories runs the request in the activity's lifecycle scope. showCategories fills
 * the group through CourseTabItemBinder, installs the checked-change listener and then checks
 * selectedId. Each button's id is its category id, which is how a checked id maps back to a
 * category. The binder also restyles a tab's text whenever its checked state changes.
 */
package com.torleren.ui.course.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.ComponentActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.CourseCategory
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.asyncinflater.ViewInflaterInjector
import kotlinx.coroutines.launch

abstract class CourseTabController(
    private val activity:ComponentActivity,
    private val tabGroup: RadioGroup,
    private val selectedId:Int
) {

    private fun showCategories(list: List<CourseCategory>){
        ViewInflaterInjector.inflateItems(tabGroup, list, CourseTabItemBinder())
        // Installed before check(selectedId) so the initial selection is reported too; an id that
        // matches no category reports nothing.
        tabGroup.setOnCheckedChangeListener { group, id ->
            list.firstOrNull { id == it.id }?.let(::onCategorySelected)
        }
        tabGroup.check(selectedId)
    }

    fun loadCategories(){
        CoroutineScopes.lifecycleScope(activity).launch {
            ServiceLocator.mainApi.getCourseCategories("1").awaitLocalResult()?.let(::showCategories)
        }
    }

    abstract fun onCategorySelected(category:CourseCategory)

    class CourseTabItemBinder :
        ViewInflaterInjector.ViewFactoryAdapter<RadioGroup, CourseCategory>{

        private fun updateTabStyle(button: CompoundButton, checked:Boolean) {
            // Checked tabs use 13 and bold text, unchecked ones 12 and normal.
            button.setTextSize(if (checked) 13f else 12f)
            button.setTypeface(null, if (checked) Typeface.BOLD else Typeface.NORMAL)
        }

        override fun createView(inflater: LayoutInflater, rootView: RadioGroup): View {
            return inflater.inflate(R.layout.item_course_tab_type,rootView,false).apply {
                this as RadioButton
                // Attached at creation, so the style follows every later checked change of the
                // button.
                setOnCheckedChangeListener(::updateTabStyle)
            }
        }

        // An existing child is reused only if it is a RadioButton.
        override fun canReuse(view: View): Boolean = view is RadioButton

        override fun bindView(view: View, item: CourseCategory) {
            view as RadioButton
            // This id must equal the category id for the group listener's lookup to find the
            // category.
            view.id = item.id
            view.text = item.cat_name
        }
    }


}
