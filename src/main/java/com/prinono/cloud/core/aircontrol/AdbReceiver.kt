/*
 * Receives a broadcast carrying phone and PC device ids plus a serial number. It acts only when
 * all three extras are present and the phone id matches the current session's device id. An
 * accepted serial is stored in the companion object and reported to the backend through
 * ApiClient.bindSerial, retrying with RetryWithDelay. The request runs on the io scheduler and the
 * result is handled on the main thread. On success, the phone controller is told the PC id and
 * "true" is posted on the adbRateAllowUsbDebug event.
 */
package com.prinono.cloud.core.aircontrol

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.cloud.holder.LinkCoreManager
import app.log.Logger2
import app.network.ApiClient
import app.retry.RetryWithDelay
import com.quarevo.modular.eventbus.generated.events.EventDefineOfPublishStream
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import session.UserSession

class AdbReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Last serial number accepted by any receiver instance; it stays empty until the first
         * matching broadcast.
         */
        var serialNo = ""

        private fun onRetry(integer: Int?) {}
    }

    /**
     * 上报当前手机的唯一序列码
     */
    @SuppressLint("CheckResult")
    fun reportDeviceSerialNo(serialNo: String, pcDevicesId: String) {
        ApiClient.getInstance().bindSerial(serialNo)
            .retryWhen(RetryWithDelay(
                10,
                200,
                50,
                2000
            ) { integer -> onRetry(integer) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                Logger2.formatAndLog(PhoneController.TAG, "reportDeviceSerialNo(),serialNo = $serialNo , pcDevicesId = $pcDevicesId" )
                // Only a successful response notifies the controller and posts the event; other
                // responses are just logged above.
                if (res.isSuccess) {
                    val phoneController = LinkCoreManager.getInstance().phoneController
                    phoneController?.onSerialNoReported(pcDevicesId)
                    EventDefineOfPublishStream.adbRateAllowUsbDebug().post("true")
                }
            }, { e ->
                Logger2.formatAndLog(PhoneController.TAG, "reportDeviceSerialNo() failed: ${e.message}")
            })
    }

    override fun onReceive(context: Context, intent: Intent) {
        val phoneDevicesId = intent.getStringExtra("phoneDevicesId")
        val serialNo = intent.getStringExtra("serialno")
        val pcDevicesId = intent.getStringExtra("pcDevicesId")
        Logger2.formatAndLog(PhoneController.TAG, "AdbOnReceive(),serialNo = $serialNo , pcDevicesId = $pcDevicesId , phoneDevicesId = $phoneDevicesId" )
        // The session's device id is converted to a string before comparison, because the extra
        // arrives as text.
        if (phoneDevicesId == null || serialNo == null || pcDevicesId == null || phoneDevicesId != UserSession.getDeviceId().toString()) {
            return
        }
        // The serial is stored before the report is sent, so it is kept even if reporting later
        // fails.
        AdbReceiver.serialNo = serialNo
        reportDeviceSerialNo(serialNo, pcDevicesId)
    }
}
