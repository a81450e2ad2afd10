/*
 * Defines the settings the growing SDK reads: ids, theme, click interval, dialog and tracking
 * callbacks, and a download gate. Values are set on the nested Builder through chained setters and
 * copied into read-only properties when build runs, so later builder changes never reach a config
 * that is already built. The internal Builder constructor copies every field back out of a config,
 * which lets a config be rebuilt with a few values changed.
 */
package com.ld.growing

/**
 * Open for subclassing; every property is read from the builder once, during construction.
 */
open class LDGrowingConfig(builder: Builder) {

    /**
     * Yields a config holding only defaults: null ids, a thirty-minute click interval and
     * downloads allowed.
     */
    constructor() : this(Builder())

    /**
     * The fields are internal, so code outside the module can set them only through the setters
     * below.
     */
    class Builder {
        internal var userId: String? = null
        internal var openId: String? = null
        internal var position: String? = null
        internal var balance: String? = null
        internal var customDeviceId: String? = null
        internal var growingThemeStyle: LDGrowingStyle? = null
        // In milliseconds: 30 * 60 * 1000 = 1,800,000, which is thirty minutes.
        internal var clickInterval = 30 * 60 * 1000L

        //开始玩游戏按钮点击
        internal var startGameDialogAction: ((ldGameInfo: LDGameInfo) -> Unit)? = null

        //领取收益/积分按钮点击
        internal var receiveAwardDialogAction: ((isSuccess: Boolean, ldGameInfo: LDGameInfo) -> Unit)? = null

        //领取奖励成功提示语弹框点击
        internal var receiveSuccessDialogAction: ((prompt: String) -> Unit)? = null

        //事件埋点
        internal var trackEventAction: ((eventName: String, ldGameInfo: LDGameInfo?) -> Unit)? = null

        //是否可以下载APK，可自行添加Wi-Fi或下载权限判断
        internal var canDownload: () -> Boolean = { true }

        // Each setter uses apply to change this builder and return it, which lets calls be
        // chained.
        fun setUserId(userId: String): Builder = apply { this.userId = userId }

        fun setOpenId(openId: String): Builder = apply { this.openId = openId }

        fun setPosition(position: String): Builder = apply { this.position = position }

        fun setCustomDeviceId(requestDeviceId: String): Builder = apply { this.customDeviceId = requestDeviceId }

        fun setGrowingThemeStyle(growingStyle: LDGrowingStyle): Builder = apply { this.growingThemeStyle = growingStyle }

        // The value is stored as given, in milliseconds, with no range check.
        fun setClickInterval(clickInterval: Long): Builder = apply { this.clickInterval = clickInterval }

        fun setStartGameDialogAction(startGameDialogAction: ((ldGameInfo: LDGameInfo) -> Unit)?): Builder = apply { this.startGameDialogAction = startGameDialogAction }

        fun setReceiveAwardDialogAction(receiveAwardDialogAction: ((isSuccess: Boolean, ldGameInfo: LDGameInfo) -> Unit)?): Builder =
            apply { this.receiveAwardDialogAction = receiveAwardDialogAction }

        fun setReceiveSuccessDialogAction(receiveSuccessDialogAction: ((prompt: String) -> Unit)?): Builder = apply { this.receiveSuccessDialogAction = receiveSuccessDialogAction }

        fun setTrackEventAction(trackEventAction: ((eventName: String, ldGameInfo: LDGameInfo?) -> Unit)?): Builder = apply { this.trackEventAction = trackEventAction }

        // Replaces the default lambda, which always returns true.
        fun setCanDownload(canDownload: () -> Boolean): Builder = apply { this.canDownload = canDownload }

        constructor()

        // Copies all twelve values, including balance, which has no public setter in this builder.
        internal constructor(netConfig: LDGrowingConfig) {
            userId = netConfig.userId
            openId = netConfig.openId
            position = netConfig.position
            balance = netConfig.balance
            customDeviceId = netConfig.customDeviceId
            growingThemeStyle = netConfig.growingThemeStyle
            clickInterval = netConfig.clickInterval
            startGameDialogAction = netConfig.startGameDialogAction
            receiveAwardDialogAction = netConfig.receiveAwardDialogAction
            receiveSuccessDialogAction = netConfig.receiveSuccessDialogAction
            trackEventAction = netConfig.trackEventAction
            canDownload = netConfig.canDownload
        }

        // Each call makes a new config from the builder's current values, so one builder can
        // produce several configs.
        fun build(): LDGrowingConfig = LDGrowingConfig(this)
    }

    /**
     * JvmName gives Java callers the getter userId() instead of getUserId(); the other properties
     * follow the same pattern.
     */
    @get:JvmName("userId")
    val userId: String? = builder.userId
    @get:JvmName("openId")
    val openId: String? = builder.openId
    @get:JvmName("position")
    val position: String? = builder.position
    @get:JvmName("balance")
    val balance: String? = builder.balance
    @get:JvmName("customDeviceId")
    val customDeviceId: String? = builder.customDeviceId
    @get:JvmName("growingThemeStyle")
    val growingThemeStyle: LDGrowingStyle? = builder.growingThemeStyle
    /**
     * LDGrowing.getClickInterval reads this value and applies its own thirty-minute default only
     * when no config exists.
     */
    @get:JvmName("clickInterval")
    val clickInterval: Long = builder.clickInterval

    //开始玩游戏按钮点击
    @get:JvmName("startGameDialogAction")
    val startGameDialogAction: ((ldGameInfo: LDGameInfo) -> Unit)? = builder.startGameDialogAction

    //领取收益/积分按钮点击
    @get:JvmName("receiveAwardDialogAction")
    val receiveAwardDialogAction: ((isSuccess: Boolean, ldGameInfo: LDGameInfo) -> Unit)? = builder.receiveAwardDialogAction

    //领取奖励成功提示语弹框点击
    @get:JvmName("receiveSuccessDialogAction")
    val receiveSuccessDialogAction: ((prompt: String) -> Unit)? = builder.receiveSuccessDialogAction

    //事件埋点
    @get:JvmName("trackEventAction")
    val trackEventAction: ((eventName: String, ldGameInfo: LDGameInfo?) -> Unit)? = builder.trackEventAction

    //是否可以下载APK，可自行添加Wi-Fi或下载权限判断
    @get:JvmName("canDownload")
    val canDownload: () -> Boolean = builder.canDownload
}
