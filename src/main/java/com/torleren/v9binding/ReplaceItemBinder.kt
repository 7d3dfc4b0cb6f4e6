/*
 * Binds ReplaceV9Section items by inflating the clickable layout item_main_item_replace.
 */
package com.torleren.v9binding

import com.torleren.binder.ClickableLayoutBinder
import com.torleren.component_main.R

abstract class ReplaceItemBinder :
    ClickableLayoutBinder<ReplaceV9Section>(R.layout.item_main_item_replace)
