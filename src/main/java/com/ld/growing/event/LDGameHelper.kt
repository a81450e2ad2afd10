/*
 * Runs the ad-game flow as a process-wide singleton: it loads the game list into LiveData, opens
 * store or click links to install a game, launches installed games, judges whether a launch
 * counts, claims awards and then polls for the balance. Game status moves from 1 (installed, set
 * in sendGameEvent) to 2 (set when a launch counts) to 3 (award claimed), and status 4 is sent
 * when the server answers applyStatus 4. startGame records a pending launch, onBackground stamps
 * the time, and onForeground then decides the outcome, so these three calls must come in that
 * order. Every change is pushed out through sendGameEvent, which keeps only the latest event per
 * package and posts a copy of the list.
 */
package com.ld.growing.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import gameevent.AwardEventData
import gameevent.GameEvent
import com.ld.growing.LDGameInfo
import com.ld.growing.LDGrowing
import com.ld.growing.LDLoadingState
import com.ld.growing.R
import com.ld.growing.ReportEvent
import com.ld.growing.cache.LDGrowingCache
import com.ld.growing.cache.LDGrowingCacheHelper
import com.ld.growing.model.LDGrowingRepository
import com.ld.growing.model.asBalanceResponse
import com.ld.growing.model.onCatch
import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDException
import com.ld.smile.internal.LDIdentifiers
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import com.ld.smile.util.UnPeekLiveData
import com.ld.smile.util.runMain
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal object LDGameHelper {
    /**
     * All background work started here runs in this one scope, and nothing in this object ever
     * cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds at most one event per package name; sendGameEvent changes it only while synchronized
     * on the list itself.
     */
    private var adGameEventList = ArrayList<GameEvent>()
    /**
     * Set by startGame while the launch count is below the threshold, and cleared by onForeground
     * after one decision.
     */
    private var mLaunchingGame: LDGameInfo? = null
    /**
     * Stamped by onBackground and compared in onForeground.
     */
    private var mLaunchingTime = 0L

    //未安装的广告游戏列表
    var unInstallAdList: ArrayList<LDGameInfo>? = null

    /**
     * Gets a fresh copy of the event list on every sendGameEvent call.
     */
    val mGameEventLiveData = UnPeekLiveData<List<GameEvent>>()

    //游戏列表LiveData
    val gameListLiveData by lazy {
        // Null values are allowed so that loadGameList can post null to signal a failed load.
        UnPeekLiveData.Builder<ArrayList<LDGameInfo>>()
            .setAllowNullValue(true)
            .create()
    }

    //游戏列表加载状态
    var getGameListState = LDLoadingState.NONE

    //余额
    val balanceData = UnPeekLiveData<String>()
    val mRepository by lazy { LDGrowingRepository() }
    /**
     * Read once, when the object is first initialized, and used as the interval for the
     * click-report check in installGame.
     */
    private val gameClickTime = LDGrowing.getClickInterval()

    //start failed game
    private var clearStartFailedGameJob: Job? = null
    val mStartFailedGameLiveData by lazy {
        UnPeekLiveData.Builder<LDGameInfo>()
            .setAllowNullValue(true)
            .create()
    }

    //游戏启动次数达到 START_VALID_TIMES，或离开超过 15 秒后回到前台，则认为启动有效。
    private const val START_VALID_MIN_TIME = 15000L
    private const val START_VALID_TIMES = 3

    /**
     * onForeground uses this both as the away-time threshold and as how long the start-failed tip
     * stays posted.
     */
    private const val START_TIPS_SHOW_TIME = 15000L

    @JvmStatic
    fun randomUnInstallGame(): LDGameInfo? = unInstallAdList?.takeIf {
        it.isNotEmpty()
    }?.random()

    /**
     * 根据游戏列表中的状态展示开始游戏或领取奖励的弹框
     */
    @JvmStatic
    fun checkShowGameDialog() {
        val list = gameListLiveData.value
        // A status-1 game wins over status 2: in a list [status 2, status 1] the start dialog
        // opens, not the award dialog.
        val installedGame = list?.firstOrNull { it.status == 1 }
        if (installedGame != null) {
            val action = LDGrowing.getGrowingConfig()?.startGameDialogAction
            if (action == null)
                LDLog.e("startGameDialogAction is null :" + installedGame)
            else
                action(installedGame)
        } else {
            val launchedGame = list?.firstOrNull { it.status == 2 }
            if (launchedGame != null) {
                val action = LDGrowing.getGrowingConfig()?.receiveAwardDialogAction
                if (action == null)
                    LDLog.e("receiveAwardDialogAction is null :" + launchedGame)
                else
                    action(false, launchedGame)
            } else {
                LDLog.e("checkShowGameDialog : no INSTALLED or LAUNCHED status game")
            }
        }
    }

    @JvmStatic
    fun receiveAward(
        game: LDGameInfo,
        showToast: Boolean = false,
        onCompletion: (LDException?) -> Unit = {}
    ) {
        //show loading
        runMain {
            // Wrapped so that a failing loading UI cannot stop the claim request.
            runCatching { LDApi.getInstance().servicesAvailable.showLoading() }
        }
        //request
        coroutineScope.launch(Dispatchers.IO) {
            runCatching {

                val response = mRepository.receiveSuspendAward(game)
                // applyStatus 1 is treated as a successful claim; every other value takes the
                // error branch.
                if (response.applyStatus == 1) {
                    //网络请求成功，移除当前游戏
                    runMain { gameListLiveData.value?.remove(game) }
                    // Status 3 is set before the DB update and the event, so both carry the
                    // claimed state.
                    game.status = 3
                    //更新 DB
                    LDGrowingCacheHelper.getInstance().updateGameStatus(game)
                    //持久化
                    LDGrowingCache.INSTANCE.saveReceiveGame(game.packageName)
                    //发送领取成功的事件
                    sendGameEvent(
                        GameEvent(
                            game.packageName,
                            game.status,
                            AwardEventData(game.awardAmount, showToast)
                        )
                    )
                    //上报
                    mRepository.reportEvent(ReportEvent.RECEIVED, game)
                    //显示Toast
                    if (!showToast) {
                        // The generic toast appears only when showToast is false; when it is true,
                        // the flag travels inside AwardEventData instead.
                        LDUtil.toast(R.string.ld_growing_claimed)
                    }
                    //response
                    onCompletion(null)
                    //启动轮询
                    if (!response.balance.isNullOrEmpty()) {
                        LDLog.e("receiveAward -> success：${response.balance}")
                        balanceData.postValue(response.balance)
                    } else {
                        LDLog.e("receiveAward -> start loop query balance....")
                        checkAwardResult(game, response.serialNumber ?: "")
                    }
                } else {
                    LDLog.e("receiveAward -> apply error：$response")
                    // applyStatus 为 4 时从缓存中删除该游戏
                    if (response.applyStatus == 4) {
                        //发送状态为 4 的事件
                        sendGameEvent(
                            GameEvent(
                                game.packageName,
                                4
                            )
                        )
                        // 删除
                        LDGrowingCacheHelper.getInstance().deleteGame(game.packageName)
                    }
                    //网络请求成功，apply接口失败
                    LDUtil.toast("${response.prompt}(${response.applyStatus})")
                    // Code -1 marks a rejection by the server, while thrown errors are wrapped by
                    // the onFailure branch below.
                    onCompletion(LDException(-1, response.prompt))
                }
            }.onFailure {
                // Reached when any step of the success or error branch throws, including the
                // network request itself.
                LDLog.e("receiveAward -> error：$it")
                onCompletion(LDException(it))

                LDUtil.toast(R.string.ld_growing_claimed_failed)
            }
            //dismiss loading
            runMain {
                // Runs after both branches, because runCatching absorbs the failure before this
                // point.
                runCatching { LDApi.getInstance().servicesAvailable.dismissLoading() }
            }
        }
    }

    /**
     * 查询领取结果
     */
    private fun checkAwardResult(
        info: LDGameInfo,
        position: String
    ) = coroutineScope.launch(Dispatchers.IO) {
        // A cause with code -100 stops polling at once; any other cause waits 1 s and retries
        // while attempt < 10, and attempt starts at 0, so there are at most 10 retries after the
        // first try.
        mRepository.getAwardResult(info, position).asBalanceResponse()
            .retryWhen { cause, attempt ->
                if (cause is LDException && cause.code == -100) {
                    return@retryWhen false
                } else {
                    delay(1000)
                }
                return@retryWhen attempt < 10
            }.onCatch {
                LDLog.e("checkAwardResult -> error：$it")
                LDUtil.toast(it.toString())
            }.collect {
                LDLog.e("checkAwardResult -> success：$it")
                balanceData.postValue(it)
            }
    }

    /**
     * The state goes to LOADING first, then to SUCCESS or FAILED; null is posted when the
     * advertiser id is missing, when the result is null and when an exception is thrown.
     */
    private fun loadGameList(userId: String? = null) = coroutineScope.launch(Dispatchers.IO) {
        try {
            getGameListState = LDLoadingState.LOADING
            // The advertiser id is required, and an empty or null id ends the load without any
            // request.
            val gaid = LDIdentifiers.cacheAndReturnIdentifiers().advertiserId
            if (gaid.isNullOrEmpty()) {
                getGameListState = LDLoadingState.FAILED
                gameListLiveData.postValue(null)
                return@launch
            }
            val result = mRepository.getGameList(gaid, userId ?: "")
            getGameListState =
                if (result == null) {
                    LDLoadingState.FAILED
                } else {
                    LDLoadingState.SUCCESS
                }
            gameListLiveData.postValue(result)
        } catch (t: Throwable) {
            getGameListState = LDLoadingState.FAILED
            gameListLiveData.postValue(null)
        }

    }

    /**
     * 预加载游戏列表
     *
     * @param userId 用户 id，传给游戏列表接口
     * @param force 是否强制从网络更新游戏列表，默认false
     */
    fun preloadGameList(userId: String? = null, force: Boolean = false): Job? {
        LDLog.e("preloadGameList -> userId：$userId")
        // force skips the state check; the method returns null when no load starts, so the caller
        // has nothing to join.
        if (force || getGameListState.needPreload()) {
            return loadGameList(userId)
        }
        return null
    }

    /**
     * Fire-and-forget GET: the body is ignored, and the response is closed so the connection is
     * released.
     */
    fun reportGameClick(url: String) {
        val request = Request.Builder()
            .url(url)
            .build()
        LDSdk.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LDLog.e("reportGameClick error:$e")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
                LDLog.e("reportGameClick success")
            }
        })
    }

    /**
     * Without directLink, clickUrl opens through a parsed intent URI or a host broadcast; with
     * directLink, a click report is sent and the Play Store opens. runBlocking holds the caller
     * until these steps return.
     */
    @JvmStatic
    fun installGame(context: Context, info: LDGameInfo, position: String) {
        //上报
        mRepository.reportEvent(ReportEvent.DOWNLOADED, info)
        //打开应用商店，url优先使用后台配置的，其他使用默认的
        runBlocking(Dispatchers.IO) {
            if (info.directLink.isNullOrEmpty()) {
                if (!info.clickUrl.isNullOrEmpty()) {
                    val clickUrl = info.replaceUrlArgs(info.clickUrl, position)
                    // isAndroidUrl is compared as the string "true", so any other value, null
                    // included, takes the broadcast path.
                    if (info.isAndroidUrl == "true") {
                        if (!TextUtils.isEmpty(clickUrl)) {
                            try {
                                // The component and selector are cleared, URI-grant flags are
                                // removed and BROWSABLE is added, so the parsed URI is resolved
                                // only as a browsable link and grants no URI permission. NEW_TASK
                                // allows starting it from a non-activity context.
                                val intent = Intent.parseUri(clickUrl, 0).apply {
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    component = null
                                    selector = null
                                    flags = flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(clickUrl)) {
                            val pm = context.packageManager
                            val views = Intent("android.intent.action.OPEN_HOST_URI")
                            // The URL is broadcast when at least one receiver handles
                            // OPEN_HOST_URI; otherwise ACTION_VIEW is used only if an activity
                            // resolves it, and if none does, nothing happens.
                            val receivers = pm.queryBroadcastReceivers(views, 0)
                            if (receivers.size > 0) {
                                views.putExtra("uri", clickUrl)
                                context.sendBroadcast(views)
                            } else if (!TextUtils.isEmpty(clickUrl)) {
                                val views2 = Intent()
                                views2.action = Intent.ACTION_VIEW
                                views2.data = Uri.parse(clickUrl)
                                if (views2.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(views2)
                                }
                            }

                        }
                    }
                }
            } else {
                //防抖
                LDGrowingCacheHelper.getInstance().checkGameClickTime(info, gameClickTime) {
                    val clickUrl = info.replaceUrlArgs(info.directLink, position)
                    reportGameClick(clickUrl)
                }
                //判断GMS是否可用
                if (LDApi.getInstance().servicesAvailable.isGoogleAvailable(context)) {
                    val pkg = info.packageName
                    if (!pkg.isNullOrEmpty()) {
                        val googlePlay = "com.android.vending"
                        runCatching {
                            // First tries the https details page in the Play Store app; if that
                            // throws, it tries the market: URI with NEW_TASK, and a second failure
                            // is ignored.
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
                                    setPackage(googlePlay)
                                }
                            )
                        }.onFailure {
                            runCatching {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$pkg")
                                    ).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        setPackage(googlePlay)
                                    }
                                )

                            }
                        }
                    }
                } else {
                    // Shown when Google services are not available; no store page is opened.
                    LDUtil.toast(LDSdk.app.getString(com.ld.smile.base.R.string.ld_google_service))
                }
            }
        }
    }

    /**
     * Persists status 2, broadcasts it and opens the award dialog with true, while
     * checkShowGameDialog passes false.
     */
    private fun onStartGameValid(info: LDGameInfo) {
        info.status = 2
        // 更新 DB
        LDGrowingCacheHelper.getInstance().updateGameStatus(info)
        // 发送启动有效的事件
        sendGameEvent(GameEvent(info.packageName, info.status))
        // 展示弹框
        val action = LDGrowing.getGrowingConfig()?.receiveAwardDialogAction
        if (action == null)
            LDLog.e("receiveAwardDialogAction is null :" + info)
        else
            action(true, info)
    }

    @JvmStatic
    fun startGame(game: LDGameInfo) {
        //上报
        mRepository.reportEvent(ReportEvent.LAUNCHED, game)
        // 重置提示
        mStartFailedGameLiveData.postValue(null)
        // 启动游戏
        var launcherIntent: Intent? = null
        val packageName = game.packageName
        if (!packageName.isNullOrEmpty()) {
            var launchActivityName = ""
            val queryIntent = Intent(Intent.ACTION_MAIN, null).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setPackage(packageName)
            }
            val packageManager = LDSdk.app.packageManager
            // The first launcher activity of the package is used; when none exists, only a log
            // line is written.
            val resolveInfo = packageManager.queryIntentActivities(queryIntent, 0)
            if (resolveInfo.size != 0) {
                val first = resolveInfo[0]
                launchActivityName = first.activityInfo.name
            }
            if (launchActivityName.isNotEmpty()) {
                launcherIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    setClassName(packageName, launchActivityName)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            if (launcherIntent == null) {
                LDLog.e("LDGrowingUtils-> launchApp failed : Didn't exist launcher activity.")
            } else {
                LDSdk.app.startActivity(launcherIntent)
            }
        }
        // 启动次数+1
        val startCount = LDGrowingCacheHelper.getInstance().getOrUpdateStartCount(game)
        LDLog.e("startGame startCount :" + startCount)
        // 启动次数达到要求则认为启动有效
        if (startCount >= START_VALID_TIMES) {
            onStartGameValid(game)
        } else {
            // 记录游戏
            mLaunchingGame = game
        }
    }

    fun onBackground() {
        if (mLaunchingGame == null) return
        // The time is stamped only while a launch is pending.
        mLaunchingTime = System.currentTimeMillis()
        LDLog.e("onBackground :" + mLaunchingGame + " , " + mLaunchingTime)
    }

    fun onForeground() {
        if (mLaunchingGame == null) return
        // Example: after 20000 ms away, 20000 > 15000 makes the launch count; after 5000 ms away,
        // the game is posted as a failed start for 15 s.
        val diff = System.currentTimeMillis() - mLaunchingTime
        val isValid = diff > START_TIPS_SHOW_TIME
        LDLog.e("onForeground :" + mLaunchingGame + ", " + isValid)
        if (isValid) {
            // 离开超过该时长后返回，认为游戏启动有效
            mLaunchingGame?.let { onStartGameValid(it) }
        } else {
            // 展示提示弹框
            clearStartFailedGameJob?.cancel()
            clearStartFailedGameJob = null
            mStartFailedGameLiveData.postValue(mLaunchingGame)
            clearStartFailedGameJob = coroutineScope.launch {
                delay(START_TIPS_SHOW_TIME)
                mStartFailedGameLiveData.postValue(null)
            }
        }
        // Cleared in both branches, so each launch is judged only once.
        mLaunchingGame = null
    }

    fun sendGameEvent(event: GameEvent) {
        // A status-1 event is handled only when its package is in unInstallAdList; otherwise the
        // method returns early and the event is neither stored nor posted.
        if (event.status == 1) {
            val game =
                unInstallAdList?.firstOrNull { it.packageName == event.packageName } ?: return
            //上报
            mRepository.reportEvent(ReportEvent.INSTALLED, game)
            //删除当前元素
            unInstallAdList?.remove(game)
            game.status = 1
            //触发游戏安装监听通知
            val action = LDGrowing.getGrowingConfig()?.startGameDialogAction
            if (action == null)
                LDLog.e("startGameDialogAction is null :" + game)
            else
                action(game)
        }
        //移除相同的事件，保留最新的
        synchronized(adGameEventList) {
            adGameEventList.firstOrNull { it.packageName == event.packageName }
                ?.let { adGameEventList.remove(it) }
            adGameEventList.add(event)
            //broadcast
            mGameEventLiveData.postValue(ArrayList(adGameEventList))
        }
    }
}
