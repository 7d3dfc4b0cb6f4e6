/*
 * Toggles the reservation of one live broadcast on the server while a progress dialog is shown.
 * reserve aims for the opposite of the current isReservation and initialises push. It then calls
 * the reserve or cancel API, or uses a local result with status 10010 when no user is logged in.
 * On success it flips the local flag, posts a LiveEnrollEvent on RxBus, sends push data and shows
 * a toast chosen by type. reserveWithCallback runs the same flow in the owner's lifecycle scope
 * and passes the result to a callback.
 */
package com.torleren.ui.liveDetail

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torleren.app.ProgressDialog
import com.torleren.base.app.PushInitializer
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.event.LiveEnrollEvent
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_liveproxy.R
import com.torleren.retrofitUtil.SuccessCall
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.RxBus
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.coroutines.withDialog
import kotlinx.coroutines.launch

internal object ReservationHelper {

    /**
     * 预约/取消预约
     */
    suspend fun reserve(context: Context, liveDetailInfo: LiveDetailInfo, type: String): Boolean {
        // The target state is the opposite of the current one, so an existing reservation is
        // cancelled.
        val targetIsReservation = !liveDetailInfo.isReservation

        val progressDialog = ProgressDialog(context).apply {
            setMessage(context.getString(if (targetIsReservation) R.string.dialog_msg_liveReservationDoing else R.string.dialog_msg_liveCancelReservationDoing))
            // Keeps the dialog from being dismissed by a touch outside it while the request runs.
            setCanceledOnTouchOutside(false)
        }
        return progressDialog.withDialog {
            PushInitializer.initPushWithPolicy(context, ProductFlavorsProxy.channelName)
            val liveApi = ServiceLocator.liveApi()
            // 未登录时直接返回 10010 结果
            val success = (if (ServiceLocator.userHolder().currentUser() == null)
                SuccessCall(
                    NetResult<Any?>(
                        status = 10010
                    )
                )
            else (if (targetIsReservation)
                liveApi.getReservation(liveDetailInfo.id)
            else
                liveApi.cancelReservation(liveDetailInfo.id))).awaitSuccess()
            if (success) {
                // The local flag changes only after success, so a failed call leaves
                // liveDetailInfo as it was.
                liveDetailInfo.setIs_reservation(targetIsReservation) //修改预约标志位
                RxBus.getInstance().post(LiveEnrollEvent(liveDetailInfo.id, targetIsReservation)) //发布消息
                // "exchange" and "pay" each choose their own toast, and any other type uses the
                // generic reservation toast. All three send the live detail to push.
                if (targetIsReservation) {
                    if (type == "exchange") {
                        PushInitializer.sendLiveDetail(liveDetailInfo)
                        ToastUtil.show(context, R.string.toast_live_exchange_success)
                    } else if (type == "pay") {
                        PushInitializer.sendLiveDetail(liveDetailInfo)
                        ToastUtil.show(context, R.string.toast_live_exchange_pay)
                    } else {
                        PushInitializer.sendLiveDetail(liveDetailInfo)
                        ToastUtil.show(context, R.string.toast_live_reservationSuccess)
                    }

                } else {
                    // Cancelling sends sendLiveInfo, not sendLiveDetail.
                    PushInitializer.sendLiveInfo(liveDetailInfo)
                    ToastUtil.show(context, R.string.toast_live_deleteReservationSuccess)
                }

            }
            // This last value is the block's result, which withDialog returns as reserve's result.
            success
        }
    }

    /**
     *  预约/取消预约
     */
    fun reserveWithCallback(context: Context, lifecycleOwner: LifecycleOwner, liveDetailInfo: LiveDetailInfo, type: String, callback: (Boolean) -> Unit) {
        // The callback runs only after reserve finishes inside the launched coroutine, receiving
        // its success flag.
        CoroutineScopes.lifecycleScope(lifecycleOwner).launch {
            callback(reserve(context, liveDetailInfo, type))
        }
    }
}
