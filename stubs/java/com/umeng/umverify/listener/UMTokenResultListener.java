package com.umeng.umverify.listener;

/**
 * Plain stand-in for UMeng one-tap verify's (com.umeng.umsdk:uverify, a sign-in service that is not
 * rebuilt) UMTokenResultListener: gets each result as its JSON text.
 */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
