/*
 * Abstract clickable binder showing SearchMoreSection items with the item_search_more layout.
 */
package com.torleren.ui.search.binder

import com.torleren.binder.ClickableLayoutBinder
import com.torleren.component_list.R

abstract class MoreBinder : ClickableLayoutBinder<SearchMoreSection>(R.layout.item_search_more)
