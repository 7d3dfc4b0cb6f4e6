package com.torleren.ui.search.binder

import com.torleren.binder.LayoutBinder
import com.torleren.component_list.R

/** 搜索分割 */
class SearchSegmentationBinder : LayoutBinder<SearchBinders>(R.layout.item_search_segmentation)
