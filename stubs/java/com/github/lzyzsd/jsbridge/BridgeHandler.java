package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's (com.github.lzyzsd:jsbridge) BridgeHandler: handles one call that a page
 * makes through the bridge and answers it through the given function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
