/*
 * Asks the user to accept a screen-control request from another device, in a centered popup.
 * show() dismisses the previous instance, then shows a new one that back press and outside touches
 * cannot close. onCreate() binds the content view, wires the agree and refuse buttons, and then
 * runs updateTitle(). updateTitle() sets the title from the requester's device type and subscribes
 * to the push-stream-success event, which closes the dialog. Agree opens ApplyPermissionActivity.
 * Refuse rejects the connection through the phone controller.
 */
package com.prinono.cloud.view.aircontrol.dialog

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.ld.cloud.core.LdMessage
import com.ld.playstream.R
import com.ld.playstream.databinding.ActConfirmcontrolBinding
import com.prinono.cloud.core.aircontrol.ConnectPhoneInfo
import com.prinono.cloud.core.aircontrol.PhoneController
import com.prinono.cloud.view.aircontrol.view.ApplyPermissionActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.quarevo.modular.eventbus.generated.events.EventDefineOfPublishStream
import app.cloud.holder.LinkCoreManager
import app.util.DensityUtils2

class ConfirmControlDialog(context : Context, private val connectInfo: ConnectPhoneInfo?, private  val mode: Int) :
        CenterPopupView(context) {
    private lateinit var mBinding: ActConfirmcontrolBinding

    override fun onCreate() {
        super.onCreate()
        initBinding()
        bindClickListeners()
        updateTitle()
    }

    private fun initBinding() {
        mBinding = ActConfirmcontrolBinding.bind(popupContentView)
    }

    private fun bindClickListeners() {
        // Unlike refuse, agree does not call dismiss(), so the dialog stays open after the activity
        // starts.
        mBinding.btnAgree.setOnClickListener {
            val intent = Intent(context, ApplyPermissionActivity::class.java)
            intent.putExtra("MODE", mode) // 传递 mode 数据
            intent.putExtra("CONNECT_PHONE_REQ", connectInfo)
            // The activity receives the mode, the request (which may be null) and false under the
            // controller's tag key.
            intent.putExtra(PhoneController.HAS_UNUSUAL_PUSH_PERMISSIONS_TAG, false)
                ActivityUtils.startActivity(intent)

        }
        mBinding.btnCancel.setOnClickListener {
            // The reject is sent only when deviceID is non-null; dismiss() runs either way.
            connectInfo?.deviceID?.let { it1 -> LinkCoreManager.getInstance().getPhoneController()?.rejectConnect(it1) }
            dismiss()
        }
    }

    /**
     * Besides the title, this registers the dismiss observer. Because it is sticky, an earlier
     * push success may close the dialog as soon as it opens.
     */
    private fun updateTitle() {
        // Register event listener
        EventDefineOfPublishStream.pushStreamSuccess().observeStickyWithOwner(this as LifecycleOwner, Observer {
            dismiss()
        })
        connectInfo?.apply {
            // PC requests get the "电脑-" prefix and request_screen_title. Android and iOS share the
            // "手机:" prefix and the phone image. Other types keep the layout's defaults.
            when (devicesType) {
                LdMessage.DevicesType.TYPE_PC -> {
                    mBinding.tvPcName.text = "电脑-${connectInfo?.deviceName}"
                    mBinding.ivReceiveDes.setImageResource(R.drawable.request_screen_title)
                }

                LdMessage.DevicesType.TYPE_ANDROID, LdMessage.DevicesType.TYPE_IOS -> {
                    mBinding.tvPcName.text = "手机:${connectInfo?.deviceName}"
                    mBinding.ivReceiveDes.setImageResource(R.drawable.phone_req_screen_title)
                }
                else -> {}
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.act_confirmcontrol

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Holds only the most recently shown dialog. show() calls dismiss() on the previous one before
         * replacing it, so repeated calls keep a single instance referenced.
         */
        private var currentDialog: ConfirmControlDialog? = null

        @JvmStatic
        fun show(context: Context, connectInfo: ConnectPhoneInfo?, mode: Int) {
            currentDialog?.dismiss()
            currentDialog = ConfirmControlDialog(context, connectInfo,mode)
            // The popup is destroyed once dismissed. It closes through the cancel button, the
            // push-success event or a later show().
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .borderRadius(DensityUtils2.dp2px(8f))

                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isViewMode(false)
                .asCustom(currentDialog)
                .show()
        }

    }
}
