/*
 * Receives the number of results a search produced, as one integer.
 */
package com.torleren.ui.search;

public interface SearchResultCallback {
    void onResult(int resultCount);
}
