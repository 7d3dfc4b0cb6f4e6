package com.bytedance.sdk.openadsdk;

/**
 * Plain stand-in for Pangle's (com.pangle.cn:ads-sdk-pro, an ad service that is not rebuilt)
 * TTAdNative, the ad loader handed to the app's Pangle loaders. It loads no ad.
 */
public interface TTAdNative {
}
