package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Stand-in for PersistentCookieJar's CookieCache: the cookies in memory.
 */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies; each replaces one with the same name, domain, path, secure and host-only flags. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
