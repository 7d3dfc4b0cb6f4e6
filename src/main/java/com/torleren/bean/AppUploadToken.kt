/*
 * Carries access key fields, expiration, security token, region, domain and bucket as nullable,
 * mutable strings.
 */
package com.torleren.bean

data class AppUploadToken(

    var AccessKeyId: String? = null,
    var AccessKeySecret: String? = null,
    var Expiration:String? = null,
    var SecurityToken:String? = null,
    var region:String?  = null,
    var domain:String?  = null,
    var bucket:String?  = null
)
