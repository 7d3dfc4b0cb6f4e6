/*
 * A runtime-retained annotation placed on a service interface to choose which ApiServer base URL
 * it uses. It can be read by reflection.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @see ApiServer
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@interface ServerInfo {
    @NonNull
    ApiServer serverInfo();
}
