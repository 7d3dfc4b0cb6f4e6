package com.torleren.retrofitUtil

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.PROPERTY_GETTER

/**
 * 不转小写的接口
 * */
@Retention(RUNTIME)
@Target(FUNCTION, PROPERTY_GETTER)
annotation class NoLowerCase
