/*
 * Shows the live video of a remote phone and forwards touches and Android navigation keys to it.
 * onCreate reads the PhonePlayer extra, builds the views, attaches the shared preview renderer,
 * creates the popups and registers for device events. onResume asks the controller for a
 * connection. The connect-response event then fills reqInfo and, once it is complete, joins the
 * room and starts the video, message and control streams. The PlayerListener callbacks switch the
 * ViewState and draw frames. reqInfo gates every outgoing touch and key, paused blocks layout
 * changes, and connectionReady and screenOn decide which state is shown.
 */
package com.prinono.cloud.core.phone2phone.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.ld.cloud.core.LdMessage
import com.ld.playstream.R
import com.ld.playstream.databinding.ActPhone2phoneBinding
import com.ld.projectcore.base.LDActivity
import com.prinono.cloud.core.aircontrol.bean.Phone2PhoneReqInfo
import com.prinono.cloud.core.device.GamePlayer
import com.prinono.cloud.core.device.Player
import com.prinono.cloud.core.phone2phone.PhonePlayer
import com.lxj.xpopup.core.PositionPopupView
import com.quarevo.modular.eventbus.generated.events.EventDefineOfPhone2PhoneEvent
import control.Phone2PhoneController
import app.cloud.holder.LinkCoreManager
import app.device.Device
import app.device.DeviceEventListener
import app.util.DensityUtils2
import com.blankj.utilcode.util.BarUtils
import device.DeviceOrientationUtil
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import kotlin.math.max
import kotlin.math.min
import app.log.Logger2
import app.stream.StreamEventHandler.PlayerListener
import display.DisplayUtils
import preview.PreviewManager
import app.video.YuvFrame
import app.util.KeyboardUtils2
import app.util.ToastUtils3

class Phone2PhoneActivity : LDActivity<ActPhone2phoneBinding>(), PlayerListener, View.OnClickListener,
    DeviceEventListener {
    /**
     * Set true in onPause and false in onResume; while true, updateViewState ignores every state,
     * so a state change that arrives during a pause is dropped and the layout stays as it was
     * until the next state callback.
     */
    private var paused = false
    private lateinit var controlPhonePlayer: PhonePlayer
    private lateinit var networkInfoPop: NetWorkInfoPop
    private lateinit var controlPhoneSettingPop: ControlPhoneSettingPop
    /**
     * Holds the last non-null stats received, so the network popup is only refreshed when a new
     * report comes in.
     */
    private var streamQuality = null as ZegoPlayStreamQuality?
    private var connectionReady = false
    private var voiceMuted = false
    /**
     * Filled field by field from each connect response; its isComplete check decides whether
     * touches, keys and stream stops are sent at all.
     */
    private val reqInfo = Phone2PhoneReqInfo()
    private lateinit var renderer: PreviewManager
    /**
     * Starts true, so onConnect shows the connected layout unless a connect response or a
     * screen-state event has already reported the screen as off.
     */
    private var screenOn = true

    private fun applyTheme() {
        if (ScreenUtils.isLandscape()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setTheme(R.style.AppTheme_FullScreen_NoTitle)
        } else {
            setTheme(R.style.Preview)
        }
    }

    /**
     * Jump-cut rotation makes the orientation switches requested by applyOrientation change at
     * once with no animation, and FLAG_KEEP_SCREEN_ON stops the device sleeping while it mirrors
     * the remote phone.
     */
    private fun setupWindowFlags() {
        val layoutParams = window.attributes
        layoutParams.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Both properties fetch the controller singleton on every access; none of the code here keeps
     * its own reference to it.
     */
    private val controllerForUi: Phone2PhoneController
        get() = phone2PhoneController

    private val phone2PhoneController: Phone2PhoneController
        get() = Phone2PhoneController.getInstance()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActPhone2phoneBinding {
        return ActPhone2phoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the binding is first used.
        setupWindowFlags()
        super.onCreate(savedInstanceState)
        // The extra must be present and be a PhonePlayer; if it is missing or has another type,
        // the cast throws and the activity does not start.
        controlPhonePlayer = intent.getSerializableExtra("phonePlayer") as PhonePlayer
        // The text and popup setup need controlPhonePlayer, so the extra is read first. The popups
        // are created after the floating buttons, which is fine because the click callbacks only
        // reach the lateinit popups when they fire.
        updateTexts()
        setupFloatingButtons()
        bindClickListeners()
        observeEvents()
        updateViewState(ViewState.disConnected)
        setupRenderer()
        setupPopups()
        // Registered here and removed in onDestroy, so the listener lives as long as the activity.
        LinkCoreManager.getInstance().deviceController.addListener(this)
    }

    private fun updateTexts() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // Adds the status bar height on top and half of it below, e.g. a 72 px bar gives 72 px top
        // and 36 px bottom padding.
        binding.toolbar.setPadding(0, statusBarHeight, 0, statusBarHeight / 2)
        binding.tvGuideTitle.text = "正在远程： \"${controlPhonePlayer.playerName}\""
        binding.tvDes2.text = controlPhonePlayer.playerName

        val color = resources.getColor(R.color.color_0068FF)
        val text = "请在被控手机：${controlPhonePlayer.playerName}解锁"
        val sp = SpannableString(text)
        // The span covers the first occurrence of the player name in the text, which follows the
        // fixed prefix.
        val start = text.indexOf(controlPhonePlayer.playerName)
        val end = start + controlPhonePlayer.playerName.length
        sp.setSpan(ForegroundColorSpan(color), start, end, 0)

        // 设置到 TextView
        binding.tvDes5.text = sp
    }

    private fun bindClickListeners() {
        binding.flBack.setOnClickListener(this)
        binding.flHome.setOnClickListener(this)
        binding.flMenu.setOnClickListener(this)
        binding.ivBackButton.setOnClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupFloatingButtons() {
        // Only down, up and move events are forwarded, and only once reqInfo is complete. The
        // listener returns true for every event, so other actions such as pointer-down or cancel
        // are consumed and never sent.
        binding.touchView.setOnTouchListener { v: View, e: MotionEvent ->
            val action = e.action

            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                if (reqInfo.isComplete) {
                    controllerForUi.sendTouchEvent(e, v, reqInfo.roomId, reqInfo.controlStreamId)
                }
            }
            true
        }

        // A click on the action bar icon flips the Android key bar between VISIBLE and INVISIBLE;
        // INVISIBLE keeps its space in the layout.
        val floatActionBarHandler = DragTouchListener(this, binding.ivFloatActionBar)
        floatActionBarHandler.setOnClickCallback(object : DragTouchListener.OnClickCallback {
            override fun onClick(view: View) {
                if (binding.clAndroidBar.visibility == View.VISIBLE) {
                    binding.clAndroidBar.visibility = View.INVISIBLE
                } else {
                    binding.clAndroidBar.visibility = View.VISIBLE
                }
            }
        })
        binding.ivFloatActionBar.setOnTouchListener(floatActionBarHandler)

        val floatSettingBarHandler = DragTouchListener(this, binding.ivFloatSetting)
        floatSettingBarHandler.setOnClickCallback(object : DragTouchListener.OnClickCallback {
            override fun onClick(view: View) {
                // These dp sizes are what positionPopup uses to centre and clamp the popup; they
                // are not read from the popup itself.
                val width = DensityUtils2.dp2px(108f).toInt()
                val height = DensityUtils2.dp2px(84f).toInt()
                positionPopup(view, controlPhoneSettingPop, width, height)
            }

        })
        binding.ivFloatSetting.setOnTouchListener(floatSettingBarHandler)
        val flHandler = DragTouchListener(this, binding.flNetworkInfo)
        flHandler.setOnClickCallback(object : DragTouchListener.OnClickCallback {
            override fun onClick(view: View) {
                val width = DensityUtils2.dp2px(135f).toInt()
                val height = DensityUtils2.dp2px(68f).toInt()
                positionPopup(view, networkInfoPop, width, height)
            }
        })

        binding.flNetworkInfo.setOnTouchListener(flHandler)
    }

    private fun setupRenderer() {
        // The preview manager is shared through LinkCoreManager, so the video view must be
        // detached in onDestroy.
        renderer = LinkCoreManager.getInstance().userManager.previewMgr
        renderer.attachView(binding.videoView, DisplayUtils(0, 1, 0f, 0f, 1f, 1f), 0)
    }

    private fun setupPopups() {
        // Both popups share ivNetworkState as their anchor, but where they appear is set through
        // the offsets that positionPopup writes.
        networkInfoPop = NetWorkInfoPop.create(this, binding.ivNetworkState) as NetWorkInfoPop
        controlPhoneSettingPop =
            ControlPhoneSettingPop.create(this, binding.ivNetworkState) as ControlPhoneSettingPop

        // Each popup item dismisses the popup first, then acts.
        controlPhoneSettingPop.findViewById<View>(R.id.setting_voice).setOnClickListener {
            controlPhoneSettingPop.dismiss()
            toggleVoiceMute()
        }
        controlPhoneSettingPop.findViewById<View>(R.id.setting_control).setOnClickListener {
            controlPhoneSettingPop.dismiss()
            // Closes the connection for this device and ends the screen before showing the toast.
            phone2PhoneController.closeConnection(controlPhonePlayer.deviceId)
            finish()
            ToastUtils3.show("连接已关闭")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun observeEvents() {
        EventDefineOfPhone2PhoneEvent.onRotationChanged().observe(this) {

            // A value that does not parse as an integer is ignored. 0 or 2 counts as portrait and
            // any other number as landscape, e.g. "1" gives landscape.
            val orientation = it?.toIntOrNull()

            if (orientation != null) {
                applyOrientation(orientation == 0 || orientation == 2)
            }
        }

        EventDefineOfPhone2PhoneEvent.onAirControlConnectRes().observe(this) {
            Logger2.formatAndLog("Phone2Phone", "onAirControlConnectRes === $it")
            if (it != null) {
                reqInfo.roomId = it.roomId.toString()
                reqInfo.videoStreamId = it.streamId
                reqInfo.controlStreamId = it.controlStreamID
                reqInfo.msgStreamId = it.msgStreamId
                // Width takes the smaller side and height the larger, so 2400x1080 and 1080x2400
                // both give width 1080 and height 2400; applyOrientation swaps them for landscape.
                reqInfo.phoneScreenWidth = min(it.phoneScreenWidth, it.phoneScreenHeight)
                reqInfo.phoneScreenHeight = max(it.phoneScreenWidth, it.phoneScreenHeight)
                // Resolves to true only when isScreenOn is exactly 1.
                screenOn = it.isScreenOn != 0 && it.isScreenOn == 1

                if (reqInfo.isComplete) {

                    val pc = controllerForUi
                    // If the response names this app's own package, streaming is skipped, even
                    // though reqInfo and screenOn have already been updated from it.
                    if (it.packageName == packageName) {
                        return@observe
                    }
                    val orientation = it.orientation

                    applyOrientation(orientation == 0 || orientation == 2)
                    // The room is joined first, then video playback starts with this activity as
                    // its listener, then the message stream, then the control stream that touches
                    // and keys are sent on.
                    pc.loginRoom(reqInfo.roomId)
                    pc.startPlayVideo(reqInfo.roomId, reqInfo.videoStreamId, this)
                    pc.startPlayMessage(reqInfo.roomId, reqInfo.msgStreamId)
                    pc.startPublishControl(reqInfo.roomId, reqInfo.controlStreamId)

                }
            }
        }

        // A screen-off report shows the lock panel and hides the video. A screen-on report shows
        // the video again.
        EventDefineOfPhone2PhoneEvent.onAirControlScreenState().observe(this) {
            if (it != null) {
                screenOn = it.state
                if (screenOn) {
                    updateViewState(ViewState.unLock)
                } else {
                    updateViewState(ViewState.lock)
                }
            }
        }
    }

    /**
     * The !! only runs after the isComplete check; every caller in onClick passes a non-null key
     * constant.
     */
    private fun sendKeyEvent(code: LdMessage.AndroidKeyCode?) {
        if (reqInfo.isComplete) {
            phone2PhoneController.sendKeyCode(
                reqInfo.roomId,
                reqInfo.controlStreamId,
                code!!
            )
        }
    }

    private fun requestDeviceStatus(deviceId: String) {
        phone2PhoneController.requestConnection(deviceId)
    }

    /**
     * Requests a connection for the device passed in the intent; it runs on every resume and when
     * that player reconnects before the stream is ready.
     */
    private fun refreshDeviceState() {
        val deviceId = controlPhonePlayer.deviceId
        requestDeviceStatus(deviceId)
    }

    enum class ViewState {
        connected, connecting, disConnected, lock, unLock,
    }

    /**
     * A null state falls to the empty branch and changes nothing.
     */
    private fun updateViewState(state: ViewState?) {
        if (paused) return

        when (state) {
            ViewState.connecting -> {
                binding.toolbar.visibility = View.VISIBLE
                binding.clState.visibility = View.VISIBLE
                binding.clStateConnecting.visibility = View.VISIBLE
                binding.clStateOpenApp.visibility = View.INVISIBLE
                binding.clStateLock.visibility = View.INVISIBLE
                binding.videoView.visibility = View.INVISIBLE

                binding.touchView.visibility = View.INVISIBLE
                binding.ivFloatActionBar.visibility = View.INVISIBLE
                binding.ivFloatSetting.visibility = View.INVISIBLE
                binding.clAndroidBar.visibility = View.INVISIBLE
            }

            ViewState.connected -> {
                binding.toolbar.visibility = View.INVISIBLE
                binding.clState.visibility = View.INVISIBLE
                binding.clStateOpenApp.visibility = View.INVISIBLE
                binding.clStateConnecting.visibility = View.INVISIBLE
                binding.clStateLock.visibility = View.INVISIBLE
                binding.videoView.visibility = View.VISIBLE
                binding.touchView.visibility = View.VISIBLE
                binding.ivFloatActionBar.visibility = View.VISIBLE
                binding.ivFloatSetting.visibility = View.VISIBLE
                binding.clAndroidBar.visibility = View.VISIBLE
            }

            ViewState.disConnected -> {
                binding.toolbar.visibility = View.VISIBLE
                binding.clState.visibility = View.VISIBLE
                binding.clStateOpenApp.visibility = View.VISIBLE
                binding.clStateConnecting.visibility = View.INVISIBLE
                binding.clStateLock.visibility = View.INVISIBLE
                binding.videoView.visibility = View.INVISIBLE
                binding.touchView.visibility = View.INVISIBLE
                binding.ivFloatActionBar.visibility = View.INVISIBLE
                binding.ivFloatSetting.visibility = View.INVISIBLE
                binding.clAndroidBar.visibility = View.INVISIBLE
            }

            // The lock and unLock branches leave clAndroidBar untouched, so the key bar keeps
            // whatever visibility it had.
            ViewState.lock -> {
                binding.toolbar.visibility = View.VISIBLE
                binding.clState.visibility = View.VISIBLE
                binding.clStateLock.visibility = View.VISIBLE
                binding.clStateOpenApp.visibility = View.INVISIBLE
                binding.clStateConnecting.visibility = View.INVISIBLE
                binding.videoView.visibility = View.INVISIBLE
                binding.touchView.visibility = View.INVISIBLE
                binding.ivFloatActionBar.visibility = View.INVISIBLE
                binding.ivFloatSetting.visibility = View.INVISIBLE
            }

            ViewState.unLock -> {
                binding.toolbar.visibility = View.INVISIBLE
                binding.clState.visibility = View.INVISIBLE
                binding.clStateConnecting.visibility = View.INVISIBLE
                binding.clStateOpenApp.visibility = View.INVISIBLE
                binding.clStateLock.visibility = View.INVISIBLE
                binding.videoView.visibility = View.VISIBLE
                binding.touchView.visibility = View.VISIBLE
                binding.ivFloatActionBar.visibility = View.VISIBLE
                binding.ivFloatSetting.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Centres the popup vertically on the anchor and clamps it to the range 0 to screenHeight -
     * height. It places the popup 6 dp to the right of the anchor, or 16 dp to its left when the
     * anchor's right edge plus the popup width would pass the screen width.
     */
    private fun positionPopup(anchor: View, popup: PositionPopupView, width: Int, height: Int) {
        val screenHeight = DeviceOrientationUtil.getScreenHeight()
        // Both sizes are Ints, so the halving uses integer division. E.g. anchor.y 100, anchor
        // height 40, popup height 84 gives 100 - 22 = 78.
        var targetY = anchor.y - (height - anchor.height) / 2
        if (targetY < 0) {
            targetY = 0f
        } else if (height + targetY > screenHeight) {
            targetY = (screenHeight - height).toFloat()
        }

        val leftX = anchor.x + anchor.width + DensityUtils2.dp2px(6f)
        val rightX = anchor.x + anchor.width
        // The overflow test uses the anchor's right edge without the 6 dp gap. E.g. screen width
        // 1080, anchor.x 1000, anchor width 60, popup width 300: 1360 > 1080, so x = 1000 - 300 -
        // 16 dp.
        var popupX = if (rightX + width > DeviceOrientationUtil.getScreenWidth()) {
            anchor.x - width - DensityUtils2.dp2px(16f)
        } else leftX

        // Offsets are written into popupInfo before show() so the popup opens at the computed
        // spot.
        popup.popupInfo.apply {
            offsetX = popupX.toInt()
            offsetY = targetY.toInt()
        }
        popup.show()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Each return to the foreground asks for the connection again, because onPause stopped the
        // streams.
        refreshDeviceState()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Streams are stopped only if reqInfo is complete.
        if (reqInfo.isComplete) {
            phone2PhoneController.stopStreams(reqInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared renderer's hold on this view and unregisters from device events.
        renderer.detachView(binding.videoView)
        LinkCoreManager.getInstance().deviceController.removeListener(this)
    }

    /**
     * Chooses the connected or lock layout from the last known screenOn, turns the root black and
     * hides any soft keyboard.
     */
    override fun onConnect() {
        connectionReady = true
        if (screenOn) {
            updateViewState(ViewState.connected)
        } else {
            updateViewState(ViewState.lock)
        }
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        KeyboardUtils2.hideSoftInput(this)
    }

    /**
     * Each decoded frame is drawn into videoView through the shared preview manager.
     */
    override fun onFrameReceived(yuv: YuvFrame) {
        renderer.renderFrame(binding.videoView, yuv)
    }


    override fun onConnecting() {
        // Also marks the connection as ready, so onPlayerConnected does not request a new
        // connection while one is in progress.
        connectionReady = true;
        updateViewState(ViewState.connecting)
    }

    override fun onStreamStarted(streamId: String?) {

    }

    /**
     * Clears readiness so a later onPlayerConnected for this device will request the connection
     * again.
     */
    override fun onPlayStopped() {
        connectionReady = false
        updateViewState(ViewState.disConnected)
    }

    override fun onPlayResumed() {

    }

    override fun onPlayError(errorCode: Int) {

    }


    /**
     * Null reports are ignored. The popup is refreshed only while showing. Excellent and good map
     * to the good icon, medium and bad to their own icons, and any other level to the dead-link
     * icon.
     */
    override fun onPlayStatsUpdate(g1: ZegoPlayStreamQuality?) {
        if (g1 == null) {
            return
        }
        streamQuality = g1
        if (networkInfoPop.isShow()) {
            networkInfoPop.setData(streamQuality)
        }
        when (g1.level) {
            ZegoStreamQualityLevel.EXCELLENT,
            ZegoStreamQualityLevel.GOOD,
            -> binding.ivNetworkState.setBackgroundResource(R.mipmap.ic_delay_good)

            ZegoStreamQualityLevel.MEDIUM -> binding.ivNetworkState.setBackgroundResource(R.mipmap.ic_delay_medium)

            ZegoStreamQualityLevel.BAD -> binding.ivNetworkState.setBackgroundResource(R.mipmap.ic_delay_bad)

            else -> binding.ivNetworkState.setBackgroundResource(R.mipmap.ic_delay_die)
        }
    }


    override fun onPlayQualityChanged(
        streamId: String?,
        qualityLevel: ZegoStreamQualityLevel?,
        prevLevel: ZegoStreamQualityLevel?
    ) {
    }


    override fun onPlayerConnected(player: Player?) {
        // Reacts only to this activity's device, and only while no connection is ready or in
        // progress.
        if (controlPhonePlayer.deviceId == player?.deviceId && !connectionReady) {
            refreshDeviceState()
        }
    }

    override fun onPlayerStateChanged(
        player: Player?,
        running: Boolean,
        fps: Int,
        ups: Int
    ) {
    }

    override fun onGamePlayerReady(player: GamePlayer?) {
    }

    override fun onGamePlayerChanged(
        player: GamePlayer?,
        keyStatusFlags: Int
    ) {

    }

    override fun onGamePlayerExit(player: GamePlayer?) {

    }

    override fun onGameKeyFailed(player: GamePlayer?, type: LdMessage.GameKeyFailedNotify.Type?, x: Boolean, y: Int) {
    }

    override fun onPlayerPositionChanged(
        player: Player?,
        selected: Boolean,
        verticalPosition: Int,
        horizontalPosition: Int,
        px: Float,
        py: Float
    ) {
    }

    override fun onSeiReceived(seiData: ByteArray) {

    }

    /**
     * Sets the requested orientation and matches the video view's aspect ratio to the remote
     * screen. E.g. width 1080 and height 2400 give "1080:2400" in portrait and "2400:1080" in
     * landscape. The view's parent must be a ConstraintLayout or the cast throws.
     */
    private fun applyOrientation(portrait: Boolean) {
        requestedOrientation = if (portrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }


        val container = binding.videoView.parent as ConstraintLayout
        val set = ConstraintSet()
        // Cloning copies the container's current constraints, so only the ratio changes when the
        // set is applied.
        set.clone(container)
        val width = reqInfo.phoneScreenWidth
        val height = reqInfo.phoneScreenHeight
        if (portrait) {
            set.setDimensionRatio(binding.videoView.id, "${width}:${height}")
        } else {
            set.setDimensionRatio(binding.videoView.id, "${height}:${width}")
        }
        set.applyTo(container)
    }

    /**
     * The top-bar back button closes the activity locally; back, home and menu in the key bar are
     * sent to the remote phone.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_button -> {
                finish()
            }

            R.id.fl_back -> {
                sendKeyEvent(LdMessage.AndroidKeyCode.ACTION_BACK)
            }

            R.id.fl_home -> {
                sendKeyEvent(LdMessage.AndroidKeyCode.ACTION_HOME)
            }

            R.id.fl_menu -> {
                sendKeyEvent(LdMessage.AndroidKeyCode.ACTION_MENU)
            }
        }
    }

    /**
     * Starts unmuted. Each call flips the flag, mutes or unmutes audio on the video stream and
     * updates the popup's indicator to match.
     */
    private fun toggleVoiceMute() {
        voiceMuted = !voiceMuted
        controllerForUi.setAudioMute(reqInfo.videoStreamId, voiceMuted)
        controlPhoneSettingPop.setVoiceMute(voiceMuted)
    }

    /**
     * The device-list callbacks below have empty bodies; apart from onPlayerConnected, registering
     * as a listener causes no reaction here.
     */
    override fun onDeviceSelected(device: Device?) {

    }

    override fun onDeviceChecked(device: Device?) {
    }

    override fun onDeviceConnectChanged(
        device: Device?,
        connected: Boolean
    ) {
    }

    override fun onDeviceStatusChanged(
        status: Int,
        deviceId: String?,
        busy: Boolean
    ) {
    }

    override fun onDeviceClicked(device: Device?) {
    }

    override fun onDeviceLoaded(device: Device?) {

    }

    override fun onDeviceAdded(device: Device?) {
    }

    override fun onDeviceUpdated(device: Device?) {
    }

    override fun onDeviceRemoved(device: Device?) {
    }

    override fun onRefresh() {
    }

    override fun onDeviceOffline(device: Device?) {
    }

    override fun onErrorCode(errorCode: Int) {
    }


}
