/*
 * Hosts a LiveIndexMoreContentFragment built from the intent's id and detail extras, and sets the
 * toolbar title from the title extra. createIntent writes those three extras under the same keys
 * the activity reads back.
 */
package com.torleren.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R

class LiveIndexMoreContentActivity : BaseFragmentContentActivity<LiveIndexMoreContentFragment>() {

    /**
     * The title is applied in onPostCreate, after the base onCreate has run. The toolbar lookup is
     * nullable, so a layout without a toolbar, or a missing title extra, leaves the toolbar
     * untouched.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val title = intent.getStringExtra(EXTRA_TITLE)
        if (title != null) {
            findViewById<Toolbar?>(R.id.toolbar)?.title = title
        }
    }

    /**
     * A missing id extra becomes 0, and a missing detail extra is passed to newInstance as null.
     */
    override fun createFragment(): LiveIndexMoreContentFragment {
        return LiveIndexMoreContentFragment.newInstance(
            intent.getIntExtra(EXTRA_ID, 0),
            intent.getStringExtra(EXTRA_DETAIL)
        )
    }

    companion object {

        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_DETAIL = "detail"

        @Suppress("unused")
        const val EXTRA_MODEL_MORE = "model_more"

        @Suppress("unused")
        const val EXTRA_MODEL_LABEL = "model_label"

        /**
         * 创建Intent
         * @param context Context
         * @param id Int
         * @param title String
         * @param model String
         * @return Intent
         */
        fun createIntent(context: Context, id: Int, title: String, model: String): Intent {
            // The model argument is stored under EXTRA_DETAIL, which is where createFragment reads
            // it.
            val intent = Intent(context, LiveIndexMoreContentActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_DETAIL, model)
            return intent
        }
    }
}
