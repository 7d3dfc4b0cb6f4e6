/*
 * Contract for tab bar entries: a nullable title and class name.
 */
package com.torleren.bean.main

/**
 * tab bar配置接口
 */
interface TabBarConfigInterface {

    val title: String?
    val class_name: String?
}
