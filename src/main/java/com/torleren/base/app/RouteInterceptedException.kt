package com.torleren.base.app

/**
 * Why [ExtraFlagInterceptor] stopped a route: its message is the path, open only while signed out.
 */
class RouteInterceptedException(path: String) : RuntimeException(path)
