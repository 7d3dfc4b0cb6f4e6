// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.CreateShortUrlCallback (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the service's short-url callback.
package com.hpplay.sdk.source;

public interface CreateShortUrlCallback {
    void onCreateShortUrl(String shortUrl);
}
