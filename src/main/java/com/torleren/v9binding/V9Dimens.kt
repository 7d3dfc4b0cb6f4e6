package com.torleren.v9binding

/**
 * 菜单文字字号
 */
private const val MENU_TEXT_SIZE = 11f
