/*
 * Shows which screen-casting prerequisites are granted, lets the user open each one, and starts
 * casting once every switch required for the current mode is on. onCreate reads the intent extras,
 * builds the views, dialogs and listeners, runs a server risk check, then starts a once-per-second
 * loop. Each tick refreshes the switches and the confirm button colour, and in professional mode
 * tells the phone controller when the number of checked switches changes. Confirm either validates
 * and finishes (save mode) or starts the stream. The pushStreamSuccess event then moves the task
 * to the back and closes the screen.
 */
package com.prinono.cloud.view.aircontrol.view

import accessibility.AccessibilityChecker
import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.ResultCallback
import capture.CaptureHelper
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.ld.playstream.R
import com.ld.playstream.databinding.ActApplypermissionBinding
import com.ld.projectcore.base.LDActivity
import com.prinono.cloud.core.aircontrol.ConnectPhoneInfo
import com.prinono.cloud.core.aircontrol.PhoneController
import com.prinono.cloud.core.aircontrol.bean.AutoOpenBean
import com.prinono.cloud.view.aircontrol.utils.KeepAliveUtils
import com.prinono.cloud.view.dialog.DialogFactory
import com.prinono.cloud.view.dialog.DialogRiskTipsView
import com.lxj.xpopup.core.BasePopupView
import com.quarevo.modular.eventbus.generated.events.EventDefineOfPublishStream
import com.quarevo.modular.eventbus.generated.events.EventDefineOfRefreshListener
import app.config2.ResponseCodes
import app.player.util.ContactHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cloud.holder.LinkCoreManager
import app.network.ApiClient
import permission.PermissionRequester
import app.log.ClientInfo
import app.log.Logger2
import prefs.PrefsUtils
import app.retry.RxHelper
import session.UserSession
import app.util.ScreenUtils
import app.util.ToastUtils3
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.VolumeUtils
import device.DeviceOrientationUtil
import java.util.Locale

/**
 * Acts as its own click listener: bindClickListeners routes every clickable row to onClick.
 */
class ApplyPermissionActivity :
    LDActivity<ActApplypermissionBinding>(),
    View.OnClickListener {

    /**
     * Values of the "MODE" extra. The mode picks which layout block is visible and which switches
     * gate the confirm button.
     */
    companion object {
        const val MODE_NORMAL: Int = 0
        const val MODE_PROFESSIONAL: Int = 1
    }

    /**
     * Read from the "MODE" extra, defaulting to MODE_NORMAL. refreshConfirmButtonState treats
     * every value other than MODE_NORMAL as professional.
     */
    private var mode = 0
    /**
     * Set from a boolean extra whose name is PhoneController.SP_KEY_ONE_KEY. When true, the
     * confirm button is labelled as save and only validates before finishing.
     */
    private var isSaveMode = false
    /**
     * Read from the "CONNECT_PHONE_REQ" extra. While it is null, the risk check, the
     * permission-change notification and startDeviceStream do nothing.
     */
    var connectPhoneInfo: ConnectPhoneInfo? = null

    // dev 自动打开
    private var deviceList: List<AutoOpenBean.ListJsonBean>? = null

    // usb自动打开
    private var usbList: List<AutoOpenBean.ListJsonBean>? = null

    /**
     * Count of checked dev/USB switches seen on the previous loop tick. The connectPhoneRefresh
     * event resets it to 0, so the next non-zero count notifies again.
     */
    private var lastConnectState = 0             //上一次选择的开启数量
    /**
     * Time of the last accepted confirm tap, used for the 2000 ms debounce in onConfirmClicked. At
     * 0, the first tap always passes.
     */
    private var lastClickTime: Long = 0
    /**
     * Both popups are created in createDialogs, which onCreate runs before onResume reads them in
     * showFailureDialogs.
     */
    private lateinit var accessibilityFailDialog: BasePopupView
    private lateinit var talkBackOpenDialog: BasePopupView
    /**
     * Starts from ScreenUtils and is then kept current by the viewport listener. checkRisk passes
     * it to the risk tips dialog.
     */
    var statusBarHeight = 0
        private set
    private var riskTipsDialog: DialogRiskTipsView? = null
    /**
     * Disposes the risk request subscription. It is set only when checkRisk actually subscribes.
     */
    private var riskDisposer: (() -> Unit)? = null


    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActApplypermissionBinding {
        return ActApplypermissionBinding.inflate(layoutInflater)
    }


    /**
     * Order matters: readIntentExtras fills mode, isSaveMode and connectPhoneInfo, and initView
     * and checkRisk read them. The polling loop starts last, once the bindings and dialogs exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        setupStatusBar()
        initToolbar()
        initView()
        createDialogs()
        bindClickListeners()
        checkRisk()
        loopCheckState()

        Logger2.trace("ApplyPermissionActivity onCreate()")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription stops a late risk response from building a dialog for this
        // destroyed activity.
        riskDisposer?.invoke()
        Logger2.trace("ApplyPermissionActivity onDestroy()")
    }

    /**
     * Only mode and connectPhoneInfo are replaced. isSaveMode, the visible layout blocks and the
     * auto-open lists keep their onCreate values. The loop and the confirm logic use the new
     * values on their next run.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return

        mode = intent.getIntExtra("MODE", MODE_NORMAL)
        connectPhoneInfo = intent.getSerializableExtra("CONNECT_PHONE_REQ") as ConnectPhoneInfo?
    }


    /**
     * Refreshes right away when returning from system settings instead of waiting up to a second
     * for the loop. The failure dialogs are rechecked on every resume.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissionState()
        refreshConfirmButtonState()
        showFailureDialogs()
    }

    /**
     * Polls because grants made in system settings or other screens are not reported back here.
     * The coroutine lives in lifecycleScope, so it keeps ticking while the activity is stopped and
     * ends when it is destroyed.
     */
    private fun loopCheckState() {
        lifecycleScope.launch {
            while (isDestroyed.not()) {
                refreshPermissionState()
                refreshConfirmButtonState()
                applyProfessionalSwitches()
                delay(1000)
            }
        }
    }


    // ===================== 开启投屏 ======================
    override fun onClick(v: View) {
        when (v.id) {
            R.id.click_media -> {
                // The switch reflects the result only on a later refresh, when getServiceIntent
                // returns non-null.
                CaptureHelper.startCapture(this)
            }

            R.id.click_audio -> requestAudioPermission()
            R.id.click_allow_accessibility -> openAccessibilitySettings()
            R.id.click_dev -> openDeviceDialog()
            R.id.click_usb -> openUsbDialog()
            // Both the switch row and the help text open the same notice screen.
            R.id.click_allow_usb -> ActivityUtils.startActivity(UsbDebugNoticeActivity::class.java)
            R.id.tv_allow_usb_help -> ActivityUtils.startActivity(UsbDebugNoticeActivity::class.java)
            R.id.tv_go_white -> KeepAliveUtils.openSystemKeepAlive(this, "powerSaving")

            R.id.tv_ok -> {
                // The one-key checkbox is saved before validation, so it is stored even when the
                // confirm tap is rejected.
                PrefsUtils.putBoolean(PhoneController.SP_KEY_ONE_KEY, binding.checkboxOneKey.isChecked)
                if (isSaveMode) {
                    saveAndFinish()
                } else {
                    onConfirmClicked()
                }
            }

            R.id.tv_add_qq -> ContactHelper.openQqGroup(this)

            R.id.tv_accessibility_study -> {
                val intent = Intent(this, AutoDevLessonVideoActivity::class.java).apply {
                    putExtra("showCheckbox", false)
                }
                startActivity(intent)
            }

            // The whole row toggles the checkbox, not just the box itself.
            R.id.ll_one_key -> {
                binding.checkboxOneKey.isChecked = !binding.checkboxOneKey.isChecked
            }


        }

    }


    fun setupStatusBar() {
        statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        // Keeps statusBarHeight current when the viewport metrics change after onCreate.
        contentView.setOnViewportMetricsChangeListener { metrics ->
            statusBarHeight = metrics.statusBarHeight
        }
    }

    private fun initToolbar(){
        binding.toolbar.setTitle("开启全部权限")
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        binding.toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.toolbar.backButton.setImageResource(R.drawable.navbar_ic_close)
        binding.toolbar.backButton.setOnClickListener { finish()}
    }

    /**
     * Depends on readIntentExtras having set mode and isSaveMode.
     */
    fun initView() {
        binding.llNormaModel.visibility = if (mode == MODE_NORMAL) View.VISIBLE else View.GONE
        binding.llProfessionalModel.visibility = if (mode == MODE_PROFESSIONAL) View.VISIBLE else View.GONE

        // The audio row exists only on Android Q and later, matching refreshConfirmButtonState,
        // which requires audio only from Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.rlAudio.visibility = View.VISIBLE
        } else {
            binding.rlAudio.visibility = View.GONE
        }

        // Below O, a non-clickable accessibility row replaces the clickable one, and confirm does
        // not require accessibility there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.clAccessibility.visibility = View.GONE
            binding.clAccessibilityNoClick.visibility = View.VISIBLE
        } else {
            binding.clAccessibility.visibility = View.VISIBLE
            binding.clAccessibilityNoClick.visibility = View.GONE
        }

        // The scam warning banner appears only while ResponseCodes.isEnabled() is false. Dismissal
        // is stored per user, e.g. user 42 uses the key "42_show_warning3", which is written once
        // the warning dialog's callback runs.
        if (!ResponseCodes.isEnabled()) {
            val show3 = PrefsUtils.get(UserSession.userId().toString() + "_show_warning3", false)
            if (!show3) {
                binding.warningContainer.visibility = View.VISIBLE
                binding.warningContainer.setOnClickListener {
                    DialogFactory.showRemoteControlScamWarningDialog(this) {
                        binding.warningContainer.visibility = View.GONE
                        PrefsUtils.put(UserSession.userId().toString() + "_show_warning3", true)
                    }
                }
            } else {
                binding.warningContainer.visibility = View.GONE
            }
        }


        // The one-key row appears only in normal mode. The checkbox restores the last value
        // written on confirm.
        binding.checkboxOneKey.visibility = if (mode == MODE_NORMAL) View.VISIBLE else View.GONE
        binding.tvOneKey.visibility = if (mode == MODE_NORMAL) View.VISIBLE else View.GONE
        binding.tvOneKeyDes.visibility = if (mode == MODE_NORMAL) View.VISIBLE else View.GONE
        val isCheckOneKey = PrefsUtils.getBoolean(PhoneController.SP_KEY_ONE_KEY, false)
        binding.checkboxOneKey.isChecked = isCheckOneKey
        if (isSaveMode) {
            binding.tvOk.text = "保存"
        } else {
            binding.tvOk.text = "开启投屏"
        }
    }

    private fun readIntentExtras() {
        mode = intent.getIntExtra("MODE", MODE_NORMAL)
        isSaveMode = intent.getBooleanExtra(PhoneController.SP_KEY_ONE_KEY, false)
        // In professional mode both auto-open lists are requested: type 1 fills deviceList and
        // type 2 fills usbList, asynchronously.
        connectPhoneInfo = intent.getSerializableExtra("CONNECT_PHONE_REQ") as ConnectPhoneInfo?
        if (mode == MODE_PROFESSIONAL) {
            loadAutoOpenList(1)
            loadAutoOpenList(2)
        }
    }

    private fun createDialogs() {
        accessibilityFailDialog = AirControlNoticeDialog.createNoticePopup(
            this,
            AirControlNoticeDialog.TYPE_ACCESSIBILITY_FAILED
        )
        talkBackOpenDialog = AirControlNoticeDialog.createNoticePopup(
            this,
            AirControlNoticeDialog.TYPE_TALKBACK_ENABLED
        )
    }

    private fun bindClickListeners() {
        binding.clickMedia.setOnClickListener(this)
        binding.clickAudio.setOnClickListener(this)
        binding.clickAllowAccessibility.setOnClickListener(this)
        binding.clickDev.setOnClickListener(this)
        binding.clickUsb.setOnClickListener(this)
        binding.clickAllowUsb.setOnClickListener(this)
        binding.tvOk.setOnClickListener(this)
        binding.tvAllowUsbHelp.setOnClickListener(this)
        binding.tvAddQq.setOnClickListener(this)
        binding.tvGoWhite.setOnClickListener(this)
        binding.tvAccessibilityStudy.setOnClickListener(this)
        binding.llOneKey.setOnClickListener(this)

        // Posted by this activity itself after starting a stream, so a successful start always
        // ends by backgrounding the task and closing this screen.
        EventDefineOfPublishStream.pushStreamSuccess().observe(this) {
            ToastUtils3.showSuccess("投屏成功")
            moveTaskToBack(true)
            finish()
        }

        // The payload is a string: only "true" checks the allow-USB switch, and any other value
        // unchecks it.
        EventDefineOfPublishStream.adbRateAllowUsbDebug().observe(this) { isAllowed ->
            setOneKeyChecked("true" == isAllowed)
        }


        EventDefineOfRefreshListener.connectPhoneRefresh().observe(this) {
            lastConnectState = 0
        }
    }

    /**
     * Each switch mirrors the live grant state, and its row stops being clickable once granted so
     * the same request cannot be started again.
     */
    private fun refreshPermissionState() {
        if (mode == MODE_NORMAL) {
            val isAudioPermissionGranted = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
            binding.swAudio.isChecked = isAudioPermissionGranted
            binding.clickAudio.isClickable = !isAudioPermissionGranted

            val accessiblityEnabled = AccessibilityChecker.isAccessibilityEnabled(this)
            binding.swAllowAccessibility.isChecked = accessiblityEnabled
            binding.clickAllowAccessibility.isClickable = !accessiblityEnabled

            binding.swMedia.isChecked = getServiceIntent() != null
            binding.clickMedia.isClickable = getServiceIntent() == null
        } else if (mode == MODE_PROFESSIONAL) {
            // When ScreenUtils.isPortrait() is true, both the dev and USB switches follow DeviceUtils.isAdbEnabled(). Otherwise the
            // dev switch follows DeviceUtils.isDevelopmentSettingsEnabled().
            if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
                binding.swDev.isChecked = DeviceUtils.isAdbEnabled()
                binding.clickDev.isClickable = (!DeviceUtils.isAdbEnabled())

                binding.swUsb.isChecked = DeviceUtils.isAdbEnabled()
                binding.clickUsb.isClickable = !DeviceUtils.isAdbEnabled()
            } else {
                binding.swDev.isChecked = DeviceUtils.isDevelopmentSettingsEnabled()
                binding.clickDev.isClickable = !DeviceUtils.isDevelopmentSettingsEnabled()

                binding.swUsb.isChecked = DeviceUtils.isAdbEnabled()
                binding.clickUsb.isClickable = !DeviceUtils.isAdbEnabled()
            }
        }
    }

    /**
     * A count of 0 returns before updating lastConnectState. Trace: 0→1 notifies, 1→2 notifies,
     * 2→0 does nothing, then 0→2 does not notify because lastConnectState is still 2.
     */
    private fun applyProfessionalSwitches() {
        if (mode == MODE_PROFESSIONAL) {
            val checkedNum = countCheckedSwitches()
            if (checkedNum == 0) {
                return
            }

            if (lastConnectState != checkedNum && connectPhoneInfo != null) {
                val phoneController = LinkCoreManager.getInstance().getPhoneController()
                phoneController?.notifyPermissionChanged(connectPhoneInfo!!.deviceID)
            }
            lastConnectState = checkedNum
        }
    }

    /**
     * The isShow guards keep a resume from stacking a second copy of a popup that is already
     * visible.
     */
    private fun showFailureDialogs() {
        val isFail: Boolean = AccessibilityChecker.isAccessibilityFailed(this)
        if (isFail) {
            if (!accessibilityFailDialog.isShow()) {
                accessibilityFailDialog.show()
            }
        }

        val isTalkBackEnabled = AccessibilityChecker.isTalkBackEnabled(this)
        if (isTalkBackEnabled) {
            if (!talkBackOpenDialog.isShow()) {
                talkBackOpenDialog.show()
            }
        }
    }


    /**
     * Returns whether every switch required for the mode and API level is on, and recolours the
     * button blue or grey. Example: on API 28, media and accessibility are required but audio is
     * not; below O, only media is required.
     */
    private fun refreshConfirmButtonState(): Boolean {
        var canConfirm: Boolean
        if (mode == MODE_NORMAL) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                canConfirm = binding.swMedia.isChecked
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    canConfirm = !(!binding.swMedia.isChecked || !binding.swAllowAccessibility.isChecked)
                } else {
                    canConfirm = !(!binding.swMedia.isChecked || !binding.swAudio.isChecked || !binding.swAllowAccessibility.isChecked)
                }
            }
        } else {
            // Professional mode also needs the allow-USB switch, which only the
            // adbRateAllowUsbDebug event sets.
            canConfirm = !(!binding.swDev.isChecked || !binding.swUsb.isChecked || !binding.swAllowUsb.isChecked)
        }
        val color = if (canConfirm) R.color.color_4D70FF else R.color.color_CCCCCC
        binding.tvOk.helper.setTextColorNormal(resources.getColor(color))
        resources.getColor(color).let { binding.tvOk.helper.setBorderColor(it, it, it, it, it) }
        return canConfirm
    }

    private fun saveAndFinish() {
        // Recomputes instead of trusting the last loop tick, so a grant revoked in the last second
        // is caught.
        if (!refreshConfirmButtonState()) {
            ToastUtils3.showToast("请开启全部权限")
            return
        }
        ToastUtils3.showToast("保存成功")
        finish()
    }

    private fun onConfirmClicked() {
        if (!refreshConfirmButtonState()) {
            ToastUtils3.showToast("请开启全部权限")
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // lastClickTime is updated even when a tap is ignored. Taps at 5000, 6500 and 8000 ms
        // start only once, because each later tap is within 2000 ms of the one before.
        if (currentTimeMillis - this.lastClickTime > 2000) {
            if (mode == MODE_NORMAL) {
                startConnectService()
            } else {
                startDeviceStream()
            }
        }
        lastClickTime = currentTimeMillis
    }

    private fun startConnectService() {
        // If no capture intent is available, nothing is started and no success event is posted.
        val intent = getServiceIntent()
        if (intent != null) {
            // The current orientation is recorded before the capture service starts.
            PhoneController.updateOrientation(DeviceOrientationUtil.getOrientation())
            intent.putExtra("CONNECT_PHONE_REQ", connectPhoneInfo)
            startService(intent)
            notifyStreamStarted()
        }
    }

    private fun startDeviceStream() {
        if (connectPhoneInfo != null) {
            val phoneController = LinkCoreManager.getInstance().getPhoneController()
            // The success event is posted right after the start request without waiting for any
            // result, so the observer closes this screen at once.
            phoneController?.startStream(connectPhoneInfo!!.deviceID, true)
            EventDefineOfPublishStream.pushStreamSuccess().post(null)
        }
    }

    private fun notifyStreamStarted() {
        val phoneController = LinkCoreManager.getInstance().getPhoneController()
        if (phoneController != null && connectPhoneInfo != null) {
            phoneController.connectPhone(connectPhoneInfo!!)
        }
        // Sets stream 3 to 10% of its maximum, truncated; e.g. a maximum of 15 gives 1.
        VolumeUtils.setVolume(3, (VolumeUtils.getMaxVolume(3) * 0.1).toInt(), AudioManager.FLAG_PLAY_SOUND)
        EventDefineOfPublishStream.pushStreamSuccess().post(null)
    }

    /**
     * Counts only the dev and USB switches, so the result is 0 to 2; the allow-USB switch is not
     * included.
     */
    private fun countCheckedSwitches(): Int {
        var num = 0
        if (binding.swDev.isChecked) num++
        if (binding.swUsb.isChecked) num++
        return num
    }

    /**
     * refreshPermissionState treats a non-null result as the media capture permission being in
     * place.
     */
    private fun getServiceIntent(): Intent? {
        return CaptureHelper.getCaptureIntent()
    }

    private fun openMainActivity() {
        val intent = Intent()
        // Resolves the main activity by class name inside this package and starts it in a new
        // task.
        intent.component = ComponentName(packageName, "com.bralavan.connect.main.MainActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    private fun setOneKeyChecked(isChecked: Boolean) {
        // The row becomes unclickable while the switch is on, as with the other permission rows.
        binding.swAllowUsb.isChecked = isChecked
        binding.clickAllowUsb.isClickable = !isChecked
    }


    private fun checkRisk() {
        // Dismisses a dialog left from an earlier check so two risk dialogs are never shown
        // together.
        if (riskTipsDialog != null) {
            riskTipsDialog?.dismiss()
        }
        connectPhoneInfo?.let {
            val observable = ApiClient.getInstance().getRiskItem("${it.deviceID}").compose(RxHelper.schedulers())
            val subscription = observable.subscribe { res ->
                Logger2.formatAndLog("checkRisk", "checkRisk ==> %s", res)
                if (res.isSuccess) {
                    val username = res.data?.username
                    val risk = res.data!!.risk
                    // The range is inclusive: risk 100 or 199 shows the tips dialog, while 99 or
                    // 200 does not.
                    if (risk in 100..199) {
                        riskTipsDialog = DialogFactory.showRiskTipsDialog(
                            this,
                            statusBarHeight,
                            username
                        ) { tag: String? ->
                            if ("closeHeaderTips" == tag) {
                                val show3 = PrefsUtils.get(UserSession.userId().toString() + "_show_warning3", false)
                                if (!show3) {
                                    binding.warningContainer.visibility = View.VISIBLE
                                } else {
                                    binding.warningContainer.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
            riskDisposer = { subscription.dispose() }
        }
    }


    // ============= 权限 ===========
    private fun requestAudioPermission() {
        // Denial changes the UI only when the permission is permanently denied. A plain denial
        // leaves the switch as it was, and the loop keeps it in sync.
        PermissionRequester.with(this)
            .runtime()
            .permission(Manifest.permission.RECORD_AUDIO)
            .onGranted {
                binding.swAudio.isChecked = true
            }
            .onDenied {
                if (PermissionRequester.hasAlwaysDeniedPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    binding.swAudio.isChecked = false
                    ToastUtils3.showWarning("点击了拒绝且不再提醒,请手动打开录音权限")
                }
            }
            .start()
    }

    private fun openAccessibilitySettings() {
        // The lesson video is shown unless the "LessonTodayNoAgain" timestamp falls on today; in
        // that case the system accessibility settings open directly.
        if (TimeUtils.isToday(PrefsUtils.getLong("LessonTodayNoAgain", 0))) {
            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        } else {
            ActivityUtils.startActivity(AutoDevLessonVideoActivity::class.java)
        }
    }

    private fun openDeviceDialog() {
        // Type 1 is the dev list. It is still null if the server request has not finished or
        // returned nothing usable.
        OpenPermissionDialog.show(this, 1, deviceList)
    }

    private fun openUsbDialog() {
        OpenPermissionDialog.show(this, 2, usbList)
    }


    // =========== 服务器加载 一键开启列表 =============
    private fun loadAutoOpenList(type: Int) {
        // When ResponseCodes.isEnabled() is true, the server request is skipped in favour of
        // handleAutoOpenDefault.
        if (ResponseCodes.isEnabled()) {
            handleAutoOpenDefault(type)
        } else {
            requestAutoOpenFromServer(type)
        }
    }

    private fun handleAutoOpenDefault(type: Int) {
    }

    private fun requestAutoOpenFromServer(type: Int) {
        val manufacturer = ClientInfo.getDeviceManufacturer()
        // Lower-casing with Locale.ROOT keeps the brand key independent of the device language,
        // e.g. "ABC" becomes "abc".
        val brand = manufacturer.lowercase(Locale.ROOT)
        val sdkVer: Int = ClientInfo.getSdkVersion()

        ApiClient.getInstance()
            .queryAutoOpenList(
                type,
                brand,
                sdkVer,
                AutoOpenCallback(type, this)
            )
    }

    /**
     * A nested class that holds the activity explicitly and writes its private list fields when
     * the response arrives.
     */
    class AutoOpenCallback(
        private val currentType: Int,
        private val activity: ApplyPermissionActivity
    ) : ResultCallback {

        override fun callback(json: String?) {
            // Null or empty JSON, and responses with status 0, leave the list untouched. A type
            // other than 1 or 2 is ignored.
            if (json.isNullOrEmpty()) {
                return
            }

            val respBean: AutoOpenBean = GsonUtils.fromJson(json, AutoOpenBean::class.java)
            if (respBean.status == 0) {
                return
            }

            if (currentType == 1) {
                activity.deviceList = respBean.listJson
            } else if (currentType == 2) {
                activity.usbList = respBean.listJson
            }
        }
    }

}
