// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.browse.api.ICreateShortUrlListener (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the short-url listener.
package com.hpplay.sdk.source.browse.api;

public interface ICreateShortUrlListener {
    void onCreateShortUrl(String shortUrl);
}
