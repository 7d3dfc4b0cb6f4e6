/*
 * Lists the base URLs that a service interface can be bound to through ServerInfo, with one
 * constant per host.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

enum ApiServer {
    API_URL(UrlConstants.apiUrl),
    OLD_API_URL(UrlConstants.apiBaseUrl),

    ;

    @NonNull
    public final String baseUrl;

    ApiServer(@NotNull String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
