package com.torleren.base.activity

/**
 * 预留占位用
 */
class ActivityPlaceholder
