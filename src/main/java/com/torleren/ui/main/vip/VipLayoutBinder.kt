package com.torleren.ui.main.vip

import com.torleren.binder.ClickableLayoutBinder
import com.torleren.component_main.R

/**
 * A clickable row with a fixed layout, bound to the replacement section.
 */
abstract class VipLayoutBinder : ClickableLayoutBinder<ReplaceNewVipFeaturedSection>(R.layout.item_main_item_replace) {
}
