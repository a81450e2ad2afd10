/*
 * Shows a centered popup that asks the user to turn on developer options or USB debugging, with
 * type choosing which. The manual button opens the matching system settings screen. The automatic
 * button is shown only when autoJson is given and the accessibility service is on; it opens a
 * settings screen and then passes the keyword list to LdAccessibilityService to click through it.
 * When ADB already reports enabled, both developer-options buttons instead show a toast and jump
 * to developer settings two seconds later.
 */
package com.prinono.cloud.view.aircontrol.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import accessibility.AccessibilityUtils
import app.util.ToastUtils3
import app.util.DensityUtils2
import app.config3.PopupBuilder

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.ld.playstream.databinding.DialogOpenPermissionViewBinding
import com.prinono.cloud.core.aircontrol.accessibility.LdAccessibilityService
import com.prinono.cloud.core.aircontrol.accessibility.bean.KeyWordInfo
import com.prinono.cloud.core.aircontrol.bean.AutoOpenBean
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * type should be TYPE_DEV_OPTION or TYPE_USB_DEBUG; any other value leaves the title and both
 * click listeners unset. A null autoJson hides the automatic path.
 */
class OpenPermissionDialog(
    context: Context,
    val type: Int,
    val autoJson: List<AutoOpenBean.ListJsonBean>?
) : CenterPopupView(context) {

    /**
     * Bound from popupImplView in onCreate, so it must not be read before onCreate runs.
     */
    private lateinit var binding: DialogOpenPermissionViewBinding

    override fun getImplLayoutId(): Int {
        return com.ld.playstream.R.layout.dialog_open_permission_view
    }

    override fun onCreate() {
        super.onCreate()
        bindViews()
        refreshViews()
    }

    private fun bindViews() {
        binding = DialogOpenPermissionViewBinding.bind(popupImplView)
    }

    private fun refreshViews() {
        // Hides the automatic button and its divider when there is no keyword list or the
        // accessibility service is off, and recolors the manual button as the remaining choice.
        // This is what keeps the autoJson!! in startAutoOpen from ever seeing null.
        if (autoJson == null || !AccessibilityUtils.isServiceEnabled(context)) {
            binding.tvOpenManual.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.ld.playstream.R.color.color_4D70FF
                )
            )
            binding.tvOpenAuto.visibility = View.GONE
            binding.line2.visibility = View.GONE
        }
        when (type) {
            TYPE_USB_DEBUG -> {
                setupUsbDebugView()
            }

            TYPE_DEV_OPTION -> {
                setupDeveloperOptionView()
            }
        }
    }

    private fun setupUsbDebugView() {
        binding.tvTitle.setText("是否开启USB调试")
        binding.tvOpenAuto.setOnClickListener { onUsbDebugAutoClicked(this, it) }
        binding.tvOpenManual.setOnClickListener { onUsbDebugSettingsClicked(this, it) }
    }

    private fun setupDeveloperOptionView() {
        binding.tvTitle.setText("是否开启开发者选项")
        // For developer options, both buttons first go through showTipAndCheck; the manual one
        // then opens the device-info screen rather than developer settings.
        binding.tvOpenAuto.setOnClickListener { onDeveloperOptionClicked(this, it) }
        binding.tvOpenManual.setOnClickListener { onDeviceInfoClicked(this, it) }
    }


    /**
     * If the service instance is absent, nothing is clicked; the version check repeats the one in
     * startAutoOpen.
     */
    private fun startUsbDebugAutoClick(autoJson: MutableList<KeyWordInfo>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LdAccessibilityService.getInstance()?.autoOpenUsbDebug(autoJson)
        }
    }

    private fun startDeveloperOptionAutoClick(autoJson: MutableList<KeyWordInfo>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LdAccessibilityService.getInstance()?.autoOpenDevMode(autoJson)
        }
    }

    /**
     * 显示提示信息并检查是否需要打开开发者设置
     * @return true 表示需要打开开发者选项（延迟执行），false 表示不需要打开
     */
    private fun showTipAndCheck(): Boolean {
        // When DeviceUtils.isAdbEnabled() is true, the callers return early, so their own action is replaced by the
        // delayed jump below.
        val shouldOpenDeveloperOptions = DeviceUtils.isAdbEnabled()
        if (shouldOpenDeveloperOptions) {
            lifecycleScope.launch {
                ToastUtils3.show("2秒后将会跳转界面,跳转界面后请打开 [开发者选项] 开关")
                // The 2-second wait gives the toast time to be read before the settings screen
                // covers it. dismiss() runs only after the jump.
                delay(2000)
                openDeveloperSettings()
                dismiss()
            }
        }
        // True is returned as soon as the jump is scheduled, so the dialog stays on screen until
        // the coroutine dismisses it two seconds later.
        return shouldOpenDeveloperOptions
    }

    /**
     * On Android below 8, or with the accessibility service off, this only shows a toast (opening
     * accessibility settings in the second case) and starts no clicking, though the caller still
     * dismisses the dialog.
     */
    private fun startAutoOpen(tabIndex: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ToastUtils3.showError("安卓版本必须大于等于安卓8")
            return
        }
        if (!AccessibilityUtils.isServiceEnabled(context)) {
            ToastUtils3.show("请先开启无界趣连的无障碍服务")
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ActivityUtils.startActivity(intent)
            return
        }
        // Each entry becomes one KeyWordInfo, in the same order, pairing its keyword with its
        // click count.
        val keyWords = autoJson!!.map {
            KeyWordInfo(it.keywork, it.clickcount.toInt())
        }.toMutableList()

        when (tabIndex) {
            // The target screen is started before the service is told to click, so the service
            // acts on the screen just opened.
            TYPE_DEV_OPTION -> {
                openDeviceInfoSettings()
                startDeveloperOptionAutoClick(keyWords)
            }

            TYPE_USB_DEBUG -> {
                openDeveloperSettings()
                startUsbDebugAutoClick(keyWords)
            }
        }
    }

    private fun onUsbDebugAutoClicked(dialog: OpenPermissionDialog, view: View) {
        dialog.startAutoOpen(TYPE_USB_DEBUG)
        dialog.dismiss()
    }

    private fun onUsbDebugSettingsClicked(dialog: OpenPermissionDialog, view: View) {
        dialog.openDeveloperSettings()
        dialog.dismiss()
    }

    /**
     * The automatic flow runs only when showTipAndCheck has not already scheduled its own jump and
     * dismissal.
     */
    private fun onDeveloperOptionClicked(
        dialog: OpenPermissionDialog,
        view: View
    ) {
        if (dialog.showTipAndCheck()) {
            return
        }
        dialog.startAutoOpen(TYPE_DEV_OPTION)
        dialog.dismiss()
    }

    private fun onDeviceInfoClicked(
        dialog: OpenPermissionDialog,
        view: View
    ) {
        if (dialog.showTipAndCheck()) {
            return
        }
        dialog.openDeviceInfoSettings()
        dialog.dismiss()
    }

    private fun openDeveloperSettings() {
        val intent = Intent()
        intent.run {
            // FLAG_ACTIVITY_NEW_TASK is needed because the popup's context may not be an Activity.
            setAction("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun openDeviceInfoSettings() {
        val intent = Intent()
        intent.run {
            setAction("android.settings.DEVICE_INFO_SETTINGS")
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        const val TYPE_DEV_OPTION = 1 // 开发者选项
        const val TYPE_USB_DEBUG = 2 // USB调试

        /**
         * The popup is destroyed on dismiss, has 8 dp corners converted to pixels, cannot be
         * dragged, and closes on back.
         */
        fun show(context: Context, type: Int, autoJson: List<AutoOpenBean.ListJsonBean>?) {
            val dialog = OpenPermissionDialog(context, type, autoJson)
            PopupBuilder.Builder(context).isDestroyOnDismiss(true)
                .borderRadius(DensityUtils2.dp2px(8f))
                .enableDrag(false).dismissOnBackPressed(true).asCustom(dialog).show()
        }
    }
}
