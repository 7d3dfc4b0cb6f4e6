package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's CallBackFunction: carries the answer to a bridge call back to its caller.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
