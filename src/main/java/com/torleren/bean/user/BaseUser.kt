package com.torleren.bean.user

import android.os.Parcelable
import com.torleren.bean.VipStatusObject
import kotlinx.parcelize.Parcelize

/**
 * 基础的用户模型
 */
@Parcelize
data class BaseUser(
    var uid: Int = 0,
    var username: String? = null,
    var headimgurl: String? = null,
    var signature: String? = null,
    override val vipstatus: Int = 0
) : Parcelable, VipStatusObject {

    /**
     * 从完整的用户数据中转换基础类
     */
    constructor(user: User) : this(
        uid = user.uid,
        username = user.username,
        headimgurl = user.headimgurl,
        signature = user.signature,
        vipstatus = user.vipstatus
    )

}
