package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Stand-in for PersistentCookieJar's ClearableCookieJar (com.github.franmontiel:PersistentCookieJar,
 * not served): a CookieJar whose cookies can be dropped.
 */
public interface ClearableCookieJar extends CookieJar {
    /** Drops the session cookies and keeps the persisted ones. */
    void clearSession();

    /** Drops every cookie. */
    void clear();
}
