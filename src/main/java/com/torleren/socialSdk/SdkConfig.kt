package com.torleren.socialSdk

/**
 * 三方 SDK：登录与授权
 */
interface SdkConfig : SocialSdk, UMengOauth
