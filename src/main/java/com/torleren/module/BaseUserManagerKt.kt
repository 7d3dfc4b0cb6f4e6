/*
 * Adds coroutine-based account operations that read and replace the user held in userHolder. A
 * background refresh launches syncUser, which fetches account info, copies its fields onto the
 * held user and stores it with setCurrentUser. Profile updates instead start one IO request for
 * each changed field, await them in a fixed order and store a copied user only when every awaited
 * request succeeded. Each entry point returns getLoginImpl's result early when no user is held.
 */
package com.torleren.module

import android.content.Context
import android.net.Uri
import androidx.annotation.CheckResult
import app.files.isReadable
import com.torleren.bean.result.LocalResult
import com.torleren.bean.user.User
import com.torleren.bean.vip.VipMemberUserInfoBean
import com.torleren.retrofitUtil.NetApiUtil
import com.torleren.retrofitUtil.RequestBodyUtils
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.retrofitUtil.awaitResultOrNull
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.retrofitUtil.awaitToLocalResult
import com.torleren.retrofitUtil.showRequestError
import com.torleren.util.kotlin.coroutines.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @see [updateUserProfile]
 * @see [getVipMemberInfo]
 */
open class BaseUserManagerKt : BaseUserManager() {

    /**
     * 刷新用户信息活动
     */
    open fun refreshUserAsync(context: Context?) {
        // Returning here means no coroutine is launched when no user is held; the context
        // parameter is not used.
        if (userHolder.get() == null) {
            return
        }

        // The LocalResult of syncUser is discarded, so callers see the refresh only through the
        // stored user.
        AppCoroutineScope.scope.launch {
            syncUser()
        }
    }

    /**
     * 调用用户信息接口并更新本地用户信息
     * @return 用户信息接口的结果；未登录时返回[getLoginImpl]的结果
     */
    suspend fun syncUser(): LocalResult<User> {
        if (userHolder.get() == null) {
            return getLoginImpl()
        }

        val result = userApi.getAccountInfo().awaitToLocalResult()
        if (result is LocalResult.Success) {
            val content = result.content
            // Only these eight fields are copied from the response onto the held user; its other
            // fields keep their values.
            val newUser = userHolder.get()?.apply {
                username = content.username
                headimgurl = content.headimgurl
                signature = content.signature
                sex = content.sex
                province = content.province
                city = content.city
                mobile = content.mobile
                vipstatus = content.vipstatus
            }
            setCurrentUser(newUser)
        }
        // The result is returned unchanged on both success and error, while the local user is
        // replaced only on Success.
        return result
    }

    /**
     * 获取vip会员信息
     * @see VipMemberUserInfoBean
     */
    suspend fun getVipMemberInfo(): VipMemberUserInfoBean {
        // A null from awaitLocalResult yields a default-constructed bean, so callers never receive
        // null.
        return vipApi.getMemberStatus().awaitLocalResult() ?: VipMemberUserInfoBean()
    }

    /**
     * 更新用户资料
     * @param uploadUser 修改的用户资料
     * @param headUri 头像
     */
    @CheckResult
    suspend fun updateUserProfile(context: Context, uploadUser: User, headUri: Uri?): LocalResult<User> {
        // oldUser is read once and serves both to detect unchanged fields and as the base of the
        // copy written at the end.
        val oldUser = userHolder.get() ?: return getLoginImpl()

        return withContext(Dispatchers.Main) {
            val username = uploadUser.username
            val sex = uploadUser.sex
            val signature = uploadUser.signature
            val province = uploadUser.province
            val city = uploadUser.city

            // The avatar is uploaded only when a Uri is given and is readable through the context.
            // The catch passes any exception to NetApiUtil.handleError and yields null, so
            // awaiting this job returns null instead of throwing.
            val headJob = if (headUri != null && context.isReadable(headUri)) {
                async(Dispatchers.IO) {
                    val call = userApi.uploadHeadImg(
                        RequestBodyUtils.createUriPart(context, "headimg", headUri)
                    )
                    try {
                        val result = call.awaitResultOrNull()
                        showRequestError(result, context)
                        result
                    } catch (e: Exception) {
                        NetApiUtil.handleError(context, e)
                        null
                    }
                }.apply { start() }
            } else {
                null
            }

            // A field counts as changed only if it is non-empty and differs from oldUser's. For
            // example, username "Tom" while the held one is "Tom" starts no request, and an empty
            // string never clears a field.
            val nameJob = if (username.isNullOrEmpty() || username == oldUser.username) {
                null
            } else {
                async(Dispatchers.IO) {
                    userApi.modifyNickname(username).awaitSuccess()
                }.apply { start() }
            }

            val sexJob = if (sex.isNullOrEmpty() || sex == oldUser.sex) {
                null
            } else {
                async(Dispatchers.IO) {
                    userApi.modifySex(sex).awaitSuccess()
                }.apply { start() }
            }

            val signatureJob = if (signature.isNullOrEmpty() || signature == oldUser.signature) {
                null
            } else {
                async(Dispatchers.IO) {
                    userApi.modifySignature(signature).awaitSuccess()
                }.apply { start() }
            }

            // Either part changing resends both, joined by a space, e.g. "Zhejiang" and "Hangzhou"
            // become "Zhejiang Hangzhou"; an unset part is sent as the held user's.
            val locationJob =
                if ((province.isNullOrEmpty() || province == oldUser.province) &&
                    (city.isNullOrEmpty() || city == oldUser.city)
                ) {
                    null
                } else {
                    async(Dispatchers.IO) {
                        userApi.modifyArea("${province.orEmpty().ifEmpty { oldUser.province.orEmpty() }} ${city.orEmpty().ifEmpty { oldUser.city.orEmpty() }}").awaitSuccess()
                    }.apply { start() }
                }

            // When no job was started nothing is sent, and an error is returned instead of a
            // success with an unchanged user.
            if (listOf(headJob, nameJob, signatureJob, sexJob, locationJob).all { it == null }) {
                // 没有任何更新内容
                return@withContext LocalResult.Error(IllegalArgumentException("用户没有更新资料"))
            }

            // 依次等待结果。
            val headResponse = headJob?.await()
            // A null response, from a failed or thrown upload, passes this check; the copy below
            // then keeps the old avatar URL.
            if (headResponse != null && !headResponse.requestSuccess()) {
                return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
            }

            // Results are awaited in this order and the first failure returns. The remaining jobs
            // are children of this withContext scope, so it still waits for them, but their
            // results are ignored and the held user stays unchanged.
            if (nameJob != null && !nameJob.await()) {
                // 更新昵称失败。
                return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
            }

            if (sexJob != null && !sexJob.await()) {
                // 更新性别失败。
                return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
            }

            if (signatureJob != null && !signatureJob.await()) {
                // 更新用户签名失败。
                return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
            }

            if (locationJob != null && !locationJob.await()) {
                // 更新用户位置失败。
                return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
            }

            // 用户资料更新完毕。
            val newUser = oldUser.copy(
                username = if (username.isNullOrEmpty()) oldUser.username else username,
                signature = if (signature.isNullOrEmpty()) oldUser.signature else signature,
                sex = if (sex.isNullOrEmpty()) oldUser.sex else sex,
                province = if (province.isNullOrEmpty()) oldUser.province else province,
                city = if (city.isNullOrEmpty()) oldUser.city else city,
                headimgurl = if (headJob != null) {
                    // The content of the upload response is taken as the new avatar URL; a null
                    // response keeps the old one.
                    headResponse?.content ?: oldUser.headimgurl
                } else {
                    oldUser.headimgurl
                }
            )
            // The user is stored only after every started job has reported success.
            setCurrentUser(newUser)
            return@withContext LocalResult.Success(newUser)
        }
    }
}
