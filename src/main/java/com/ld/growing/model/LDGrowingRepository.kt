/*
 * Fetches the activation ad list and award and event endpoints through the service that LDApiModel
 * supplies, and turns callback results into suspend functions or flows. getGameList drives the
 * main path: it fetches the list through getAllGameList, falls back to the cached copy when
 * fetching fails, and merges each ad with local records and install checks into a display list. As
 * a side effect, that merge writes first-open, installed-app and received-status records to
 * LDGrowingCache and LDGrowingCacheHelper, and refills LDGameHelper.unInstallAdList. Award claims
 * go through receiveSuspendAward, and award polling goes through getAwardResult together with
 * asBalanceResponse and onCatch.
 */
package com.ld.growing.model

import appstate.RoomListener
import com.ld.growing.LDAwardResult
import com.ld.growing.LDGameInfo
import com.ld.growing.LDGameList
import com.ld.growing.LDGrowing
import com.ld.growing.LDReportResult
import com.ld.growing.ReportEvent
import com.ld.growing.cache.LDGrowingCache
import com.ld.growing.cache.LDGrowingCacheHelper
import com.ld.growing.event.LDGameHelper
import com.ld.smile.bean.LDResult
import com.ld.smile.cache.LDCache
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.internal.LDIdentifiers
import com.ld.smile.net.LDApiModel
import com.ld.smile.net.LDNetErrorHandler
import com.ld.smile.util.LDDeviceUtils
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import com.ld.smile.util.runMain
import com.ld.smile.util.toRequestBody
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LDGrowingRepository : LDApiModel<LDGrowingService>() {

    override fun getApiClass(): Class<LDGrowingService> = LDGrowingService::class.java

    /**
     * 请求激活广告列表
     */
    private fun getAdList(
        uniqueId: String,
        extUniqueId: String,
        callback: LDCallback<LDGameList>?
    ) {
        // A custom device id set through LDGrowing takes priority, and the Android ID is used only
        // when none is set; the other requests repeat this rule.
        val deviceId = LDGrowing.getCustomDeviceId() ?: LDDeviceUtils.getAndroidID()
        val map = mapOf(
            "uniqueId" to uniqueId,
            "extUniqueId" to extUniqueId,
            "deviceId" to deviceId
        )
        LDLog.e("getAdList params：$map")
        getPayApiService().getAdList(map.toRequestBody())
            .enqueue(object : LDApiCallback<LDGameList>() {
                override fun done(responseInfo: LDGameList?, e: LDException?) {
                    // Callers get the result through runMain, never on the network callback
                    // itself.
                    runMain {
                        callback?.done(responseInfo, e)
                    }
                }
            })
    }

    private suspend fun getAllGameList(uniqueId: String, extUniqueId: String): LDGameList? {
        // A thrown request error is logged and treated like a null result, so both cases fall
        // through to the cache.
        val gameResult = runCatching {
            getSuspendAdList(uniqueId, extUniqueId)
        }
        gameResult.exceptionOrNull()?.let {
            LDLog.e("getAllGameList -> getAdList error: $it")
        }
        val gameList = gameResult.getOrNull()
        return if (gameList == null) {
            LDLog.e("getAllGameList -> getCacheGameList ...")
            getCacheGameList()
        } else {
            // Only a non-empty list is cached, so an empty server answer leaves the previous cache
            // in place, although that empty answer is still returned.
            if (!gameList.ads.isNullOrEmpty()) {
                // 缓存激活列表
                LDLog.e("getAllGameList -> saveCacheGameList: ${LDUtil.toJson(gameList.ads)}")
                saveCacheGameList(gameList)
            }
            gameList
        }
    }


    private fun getCacheGameList(): LDGameList? {
        // Reads under the same key that saveCacheGameList writes; it yields null when LDCache has
        // no instance.
        return LDCache.getInstance()?.load("KEY_LD_CPI_LIST", Long.MAX_VALUE, LDGameList::class.java)
    }

    /**
     * 获取激活广告列表
     */
    private suspend fun getSuspendAdList(uniqueId: String, extUniqueId: String) =
        suspendCancellableCoroutine { cont ->
            getAdList(uniqueId, extUniqueId, object : LDCallback<LDGameList> {
                override fun done(responseInfo: LDGameList?, error: LDException?) {
                    if (error != null) {
                        // When no error is given, the continuation resumes with the response even
                        // if it is null; a cancelled continuation is left untouched.
                        cont.resumeWithException(error)
                    } else if (!cont.isCancelled) {
                        cont.resume(responseInfo) {}
                    }
                }

            })
        }


    /**
     * 领取广告奖励
     */
    private fun receiveAward(game: LDGameInfo, callback: LDCallback<LDAwardResult>?) {
        val deviceId = LDGrowing.getCustomDeviceId() ?: LDDeviceUtils.getAndroidID()
        val map = mapOf(
            "uniqueId" to LDIdentifiers.getAdvertId(),
            "extUniqueId" to LDGrowing.getUserId(),
            "deviceId" to deviceId,
            "partner" to game.partner,
            "regionCode" to game.regionCode,
            "packageName" to game.packageName
        )
        LDLog.e("receiveAward params：$map")
        getPayApiService().receiveAward(map.toRequestBody())
            .enqueue(object : LDApiCallback<LDAwardResult>() {
                override fun done(responseInfo: LDAwardResult?, e: LDException?) {
                    runMain {
                        callback?.done(responseInfo, e)
                    }
                }

            })
    }


    private fun saveCacheGameList(list: LDGameList) {
        LDCache.getInstance()?.save("KEY_LD_CPI_LIST", list)
    }



    /**
     * The request body is built at call time, but the request is sent only when the flow is
     * collected, and each collection sends it again.
     */
    fun getAwardResult(game: LDGameInfo, serialNumber: String): Flow<LDResult<LDAwardResult>> {
        val map = mapOf(
            "uniqueId" to LDIdentifiers.getAdvertId(),
            "extUniqueId" to LDGrowing.getUserId(),
            "partner" to game.partner,
            "regionCode" to game.regionCode,
            "packageName" to game.packageName,
            "serialNumber" to serialNumber
        )
        LDLog.e("getAwardResult params：$map")
        return flow {
            emit(getPayApiService().getAwardResult(map.toRequestBody()))
        }
    }


    /**
     * 获取激活广告列表，并根据本地记录和安装情况更新各游戏的状态
     */
    suspend fun getGameList(uniqueId: String, userId: String): ArrayList<LDGameInfo>? {
        val gameList = getAllGameList(uniqueId, userId)
        val adList = gameList?.ads
        // Both a null list and an empty ads list give null, so callers cannot tell a failed fetch
        // from an empty offer.
        if (adList.isNullOrEmpty()) return null
        val demoList = ArrayList<LDGameInfo>()
        val installList = arrayListOf<String>()
        val isFirstOpen = LDGrowingCache.INSTANCE.isFirstOpen()
        adList.forEach {
            val installed = RoomListener.isAppInstalled(it.packageName)
            // An ad that was recorded as installed on first open and is still installed is dropped
            // entirely, with no status change.
            if (LDGrowingCache.INSTANCE.getInstalledAppList().contains(it.packageName) && installed) {
                //本地游戏安装列表中存在，且应用已安装
                return@forEach
            }
            val receivedList = LDGrowingCacheHelper.getInstance().loadCurrentList()
            val localData = receivedList?.find { local ->
                local.packageName == it.packageName
            }
            when {
                // Status 2 means already received: it stays 2 while the app is installed; after an
                // uninstall it goes back to 0 and is written back, so the user can activate it
                // again.
                localData?.status == 2 -> {
                    //本地是已领取，未安装就重新给用户激活
                    if (installed) it.status = 2
                    else {
                        it.status = 0
                        LDGrowingCacheHelper.getInstance().updateGameStatus(it)
                    }
                }
                localData?.status == 3 -> {
                    //沿用本地状态
                    it.status = 3
                }
                // An install seen on the very first list request is recorded and hidden rather
                // than counted as an activation; on later requests an install becomes status 1.
                installed -> {
                    when {
                        isFirstOpen -> {
                            //第一次请求列表，把应用存储至已安装应用列表
                            installList.add(it.packageName)
                            return@forEach
                        }
                        else -> {
                            //非第一次请求列表，更新状态为已激活
                            it.status = 1
                        }
                    }
                }
            }
            // Ads that match no branch keep the status from the server, and any ad ending at
            // status 3 is left out of the result. For example, with A stored locally as 3, B
            // installed on first open and C neither installed nor stored, only C is returned.
            if (it.status != 3) {
                demoList.add(it)
            }
        }
        // The first-open flag is saved only after the loop, so every ad in that first pass sees
        // isFirstOpen as true.
        if (isFirstOpen) LDGrowingCache.INSTANCE.saveFirstOpen()
        if (installList.size > 0) LDGrowingCache.INSTANCE.saveInstalledAppList(installList)
        // The shared list is replaced on every call and then refilled with the returned ads whose
        // status is still 0.
        LDGameHelper.unInstallAdList = arrayListOf()
        demoList.forEach {
            //还没安装的广告列表
            if (it.status == 0) {
                LDGameHelper.unInstallAdList!!.add(it)
            }
        }
        return demoList
    }


    suspend fun receiveSuspendAward(game: LDGameInfo) = suspendCancellableCoroutine { cont ->
        receiveAward(game, object : LDCallback<LDAwardResult> {
            override fun done(responseInfo: LDAwardResult?, error: LDException?) {
                // A missing response counts as failure even without an error; that case uses code
                // -1, unlike getSuspendAdList, which resumes with null.
                if (responseInfo == null) {
                    cont.resumeWithException(error ?: LDException(-1, "exception is null"))
                } else if (!cont.isCancelled) {
                    cont.resume(responseInfo) {}
                }
            }

        })
    }


    /**
     * 监听事件上报
     */
    fun reportEvent(event: ReportEvent, game: LDGameInfo, onCompletion: (LDException?) -> Unit = {}) {
        // The tracking hook runs for every event, RECEIVED included, while RECEIVED is never sent
        // to the server.
        LDGrowing.getGrowingConfig()?.trackEventAction?.invoke(event.tag, game)
        if (event == ReportEvent.RECEIVED) return
        val deviceId = LDGrowing.getCustomDeviceId() ?: LDDeviceUtils.getAndroidID()

        val map = mapOf(
            "event" to event.tag,
            "uniqueId" to LDIdentifiers.getAdvertId(),
            "extUniqueId" to LDGrowing.getUserId(),
            "deviceId" to deviceId,
            "partner" to game.partner,
            "regionCode" to game.regionCode,
            "packageName" to game.packageName
        )
        getPayApiService().reportEvent(map.toRequestBody()).enqueue(object : LDApiCallback<LDReportResult>() {
            override fun done(responseInfo: LDReportResult?, e: LDException?) {
                if (e == null && responseInfo != null) {
                    // Only status 1 counts as success; any other status becomes an LDException
                    // with code -1 that carries the server prompt.
                    if (responseInfo.status == 1) {
                        LDLog.e("reportEvent success")
                        runMain {
                            onCompletion(null)
                        }
                    } else {
                        LDLog.e("reportEvent error: ${responseInfo.status} , ${responseInfo.prompt}")
                        runMain {
                            onCompletion(LDException(-1, responseInfo.prompt))
                        }
                    }
                } else {
                    // A transport error is passed to onCompletion unchanged.
                    LDLog.e("reportEvent error: $e")
                    runMain {
                        onCompletion(e)
                    }
                }
            }

        })

    }
}

/**
 * 成功且已到账时发出余额, 否则抛出 LDException
 * */
fun Flow<LDResult<LDAwardResult>>.asBalanceResponse():Flow<String> = flow{

    // Each upstream result either emits one balance string or throws, so the flow ends at the
    // first result that is not a credited award.
    collect{
        if(it.isSuccess && it.data!=null){
            val data = it.data!!
            val prompt = data.prompt

            // applyStatus 1 emits only when a balance is present; 1 with no balance falls to the
            // last branch.
            if(data.applyStatus == 1 && data.balance != null){
                emit(data.balance!!)
            }else if(data.applyStatus == 0 || data.applyStatus == 3){
                // applyStatus 0 or 3 throws code -100 with the server prompt, while any other
                // status, such as 2, throws -1 with "need query balance".
                throw LDException(-100,prompt)
            }else{
                throw LDException(-1,"need query balance")
            }
        }else if(it.isSuccess && it.data == null){
            throw LDException(-1,"data is null")
        }else{
            // A failed LDResult keeps its own code and message.
            throw LDException(it.code,it.message)
        }
    }

}


/**
 * 简单捕获异常, 转换为 LDException 后交给 action 处理
 * */
fun <T> Flow<T>.onCatch(action: suspend FlowCollector<T>.(LDException) -> Unit): Flow<T> =
    this.catch { action.invoke(this, LDNetErrorHandler.onError(it)) }
