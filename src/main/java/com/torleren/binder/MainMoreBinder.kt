package com.torleren.binder

import com.torleren.bean.MainMore
import com.torleren.component_list.R

/**
 * [MainMore]绑定器
 */
abstract class MainMoreBinder<T> :
    ClickableLayoutBinder<MainMore<T>>(R.layout.item_main_more)
