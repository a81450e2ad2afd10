/*
 * Popup that asks for a computer's password, sends it for unlock and reacts to the result code.
 * The companion holds a single currentPopup, so only one such dialog is visible at a time. show
 * builds and displays the dialog. onSubmitPassword sends the trimmed password with the account's
 * user id and closes the dialog straight away. A failed result goes to showWithResult, which
 * either reopens the dialog in plain or retry mode or shows a toast.
 */
package com.prinono.cloud.view.preview

import android.content.Context
import app.cloud.holder.LinkCoreManager
import app.config3.PopupBuilder
import app.util.DensityUtils2
import app.util.KeyboardUtils2
import app.util.ResourceUtils
import app.util.ToastUtils3
import com.ld.playstream.R
import com.ld.playstream.databinding.DialogInputPcPasswordBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class InPutPcPassWordDialog(
    context: Context, 
    val deviceId: String, 
    val playerIndex: Int, 
    val isRetry: Boolean
) :
    CenterPopupView(context) {
    private lateinit var binding: DialogInputPcPasswordBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_pc_password
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogInputPcPasswordBinding.bind(popupImplView)
        // The two tips swap with INVISIBLE rather than GONE, so the hidden one still holds its
        // layout space and the dialog keeps the same size in both modes.
        if (!isRetry) {
            binding.tvInputTip.visibility = VISIBLE
            binding.tvRetryTip.visibility = INVISIBLE
        } else {
            binding.tvInputTip.visibility = INVISIBLE
            binding.tvRetryTip.visibility = VISIBLE
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            onSubmitPassword()
        }
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        // Hides the soft keyboard that the password field may have opened, before the popup is
        // torn down.
        KeyboardUtils2.hideSoftInput(getHostWindow())
    }

    private fun onSubmitPassword() {
        LinkCoreManager.getInstance().deviceController.queryUnlockComputer(
            deviceId,
            playerIndex,
            true,
            binding.etPassword.text.toString().trim(),
            true,
            LinkCoreManager.getInstance().accountManager.userInfo.userId,
        ) { success, code ->
            if (!success && context != null && deviceId != null) {
                showWithResult(context, deviceId, playerIndex, code)
            }
        }
        // Dismisses right after the request is issued, without waiting for the callback. Any
        // follow-up dialog comes from showWithResult.
        dismiss()
    }

    companion object {
        private const val CODE_RETRY = 10001
        private const val CODE_FAIL_ONE = 10002
        private const val CODE_RETRY_LOCKED = 10003
        private const val CODE_FAIL_TWO = 10004
        private const val CODE_NO_PERMISSION = 10005
        private const val CODE_RETRY_ALT = 10006

        /**
         * Shared across instances; the guard in show and dismissCurrent both work through this
         * reference.
         */
        private var currentPopup: BasePopupView? = null

        /**
         * 显示密码输入弹窗
         */
        @JvmStatic
        fun show(context: Context, deviceId: String, playerIndex: Int, isRetry: Boolean) {
            // A dialog already on screen wins: a second show call while it is visible does
            // nothing, even with different arguments.
            if (currentPopup != null && currentPopup!!.isShow()) {
                return
            }
            currentPopup = PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(false)
                .maxWidth(DensityUtils2.dp2px(600f).toInt())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(InPutPcPassWordDialog(context, deviceId, playerIndex, isRetry))
            currentPopup?.show()
        }

        /**
         * 根据错误码显示相应的处理
         */
        @JvmStatic
        fun showWithResult(
            context: Context,
            deviceId: String,
            playerIndex: Int,
            resultCode: Int
        ) {
            // Codes not listed here are ignored. 10001 reopens the dialog in first-try mode, and
            // 10003 and 10006 reopen it in retry mode. 10002 and 10004 show a failure toast with
            // that code, and 10005 shows the permission toast.
            when (resultCode) {
                CODE_RETRY -> {
                    show(context, deviceId, playerIndex, false)
                }
                CODE_FAIL_ONE -> {
                    ToastUtils3.show(
                        ResourceUtils.formatString(
                            R.string.unlock_one_tap_fail_with_args, CODE_FAIL_ONE
                        )
                    )
                }
                CODE_RETRY_LOCKED -> {
                    show(context, deviceId, playerIndex, true)
                }
                CODE_FAIL_TWO -> {
                    ToastUtils3.show(
                        ResourceUtils.formatString(
                            R.string.unlock_one_tap_fail_with_args, CODE_FAIL_TWO
                        )
                    )
                }
                CODE_NO_PERMISSION -> {
                    ToastUtils3.show(ResourceUtils.getString(R.string.user_permission_not_allow))
                }
                CODE_RETRY_ALT -> {
                    show(context, deviceId, playerIndex, true)
                }
            }
        }

        /**
         * 关闭当前显示的弹窗
         */
        @JvmStatic
        fun dismissCurrent() {
            currentPopup?.let {
                if (it.isShow()) {
                    it.dismiss()
                }
            }
        }
    }
}
