/*
 * Shows a centered popup that lists ad apps, given as JSON objects, each with a button to install
 * or open it. The init block fills the title and binds the list, then starts a loop on a
 * background thread that every two seconds reloads package state for the listed package names.
 * Each result is posted back to the main thread, which replaces pkgInfoMap and items and rebinds
 * the list. handledPackages connects a download click to the install that follows: once a clicked
 * package shows as installed, the popup dismisses itself and opens the open-game dialog. onDestroy
 * stops the loop and quits the thread.
 */
package com.prinono.cloud.view.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ld.playstream.R
import com.ld.projectcore.ad.AD
import com.prinono.cloud.core.AppConfig
import com.lxj.xpopup.core.CenterPopupView
import de.AdLog
import eg.ConfirmListener
import hb.AdManager
import ke.AdListHelper
import ob.CallbackUtils
import ob.ImageLoader
import ob.ResUtils
import ob.ToastUtils
import org.json.JSONObject
import yc.UserHelper

/**
 * 弹框 - 下载安装广告应用
 *
 */
class DialogGotADAppDownloadView(context: Context, items: List<JSONObject>) : CenterPopupView(context) {

    companion object {

        /**
         * Prefix for every AdLog entry written by this popup.
         */
        const val TAG = "AD--DialogGotADVipAndMoreView:";

    }
    /**
     * Started in init and quit in onDestroy; the polling runnable runs only on this thread's
     * looper.
     */
    private val handlerThread = HandlerThread("ad")
    // 确认点击回调
    var confirmListener: ConfirmListener? = null
    /**
     * Replaced on the main thread but read by the polling runnable on the background thread, so
     * the volatile write lets that thread see each new list.
     */
    @Volatile
    private var items: MutableList<JSONObject> = mutableListOf()
    /**
     * Keyed by packageName; the whole map is swapped after each poll rather than edited in place.
     */
    private var pkgInfoMap : MutableMap<String,AD.AdPkgInfo> = mutableMapOf()
    /**
     * A false value means a download was started from this popup and the install is still awaited.
     * True means it was already handled. A missing key is never acted on.
     */
    private val handledPackages = mutableMapOf<String, Boolean>()  // 记录已处理的安装事件
    private var handler: Handler?=null
    private var installCheckRunnable:Runnable? = null
    private val recyclerView: RecyclerView

    /**
     * Views are looked up after initViews, and the handler exists before startCheckInstalled posts
     * to it; reversing either order would fail.
     */
    init {
        initViews()
        handlerThread.start()
        handler = Handler(handlerThread.looper)

        this.items = items.toMutableList()
        val title = findViewById<TextView>(R.id.title)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // gamemin divided by 60 fills the ad_hour string, which is nested into ad_install_get_time
        // and then parsed as HTML for the title.
        val watchHour =  AppConfig.adConfig.gamemin/60
        val hours = ResUtils.getString(R.string.ad_hour,watchHour)
        title.setText(Html.fromHtml(ResUtils.getString(R.string.ad_install_get_time,hours)))
        findViewById<View>(R.id.close).setOnClickListener {onCloseClick(it) }
        findViewById<View>(R.id.adHelp).setOnClickListener {onAdHelpClick(it) }

        val pkgNames = mutableListOf<String>( )
        // Called with an empty name list, so row labels come from the first poll, which runs at
        // once.
        val loadAdPkgInfoResult = AdManager.getAd().loadAdPkgInfo(pkgNames)
        // 安装信息
        pkgInfoMap = loadAdPkgInfoResult
        setupRecyclerView()

        startCheckInstalled()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_got_ad_vip_downloads
    }

    private fun onCloseClick(v: View){
        dismiss()
    }

    private fun onAdHelpClick(v: View){
        AdDialogHelper.instance.showAdHelp(context,{result -> onAdHelpResult(result)} )
    }

    private fun onAdHelpResult(result:String?) {
    }

    /**
     * The popup is dismissed first; posting to the still-attached RecyclerView defers the next
     * dialog until the current main-thread message ends.
     */
    private fun onDownloadedApp(ad: JSONObject, adPkgInfo: AD.AdPkgInfo) {
        AdLog.log(TAG, "onDownloadedApp: ${adPkgInfo} ${ad} ")
        dismiss()
        recyclerView.post {
            showOpenGameDialog(ad,adPkgInfo)
        }
    }

    private fun showOpenGameDialog(adJson: JSONObject, adPkgInfo: AD.AdPkgInfo?){

        // 最后一步
        val last_step = ResUtils.getString( R.string.ad_final_step)
        val watchHour =  AppConfig.adConfig.gamemin/60
        val hours = ResUtils.getString(R.string.ad_hour,watchHour)
        val message = ResUtils.getString( R.string.ad_open_game_with_args,hours)
        var confirmCallback = InstallCallback()
        AdDialogHelper.instance.showOpenGame(context,last_step,message,adJson,adPkgInfo,confirmCallback)
    }
    /**
     * Passed to showOpenGame but adds nothing to the base callback.
     */
    class InstallCallback : AdDialogHelper.Callback(){
    }
    /**
     * One JSONObject row type is registered, with bind and click handlers; assigning models shows
     * the initial list.
     */
    private fun setupRecyclerView() {
        recyclerView.linear()
            .setup {
                addType<JSONObject> { R.layout.dialog_ad_list_item }

                onBind {
                    val title = findView<TextView>(R.id.name)
                    val iconView = findView<ImageView>(R.id.icon)
                    val button = findView<View>(R.id.button)
                    val ad = getModel<JSONObject>()
                    title.setText(ad!!.optString("titleName"))
                    ImageLoader.loadImage(context, iconView, ad.optString("iconUrl"))
                    // 设置安装状态
                    val pkgName = ad.optString("packageName")
                    val adPkgInfo = pkgInfoMap.get(pkgName)
                    // A package with no map entry keeps whatever text the button already has.
                    if (adPkgInfo != null) {
                        if (adPkgInfo.isInstalled) {
                            (button as TextView).setText(ResUtils.getString(R.string.open))
                        } else {
                            (button as TextView).setText(ResUtils.getString(R.string.install))
                        }
                    }
                }
                onClick(R.id.button) {
                    val adJson = getModel<JSONObject>()
                    val directLink = adJson.optString("directLink")
                    val clickUrl = adJson.optString("clickUrl")
                    val offerId =  adJson.optString("offerId")
                    val packageName =  adJson.optString("packageName")
                    val adPkgInfo = pkgInfoMap.get(packageName)
                    if (adPkgInfo != null) {
                        AdLog.log(TAG, "onClick: $directLink $clickUrl $offerId $packageName $adPkgInfo")

                        // Launch only when both flags are set; any other known package takes the
                        // download path.
                        if(adPkgInfo!!.isInstalled&&adPkgInfo.isClickDownloadApp){//app
                            AdListHelper.helper.launchInstalled(pkgInfoMap,adJson,adPkgInfo,object : CallbackUtils.Callback<Boolean> {
                                override fun invoke(result: Boolean?) {
                                    // Skips the launch result once the popup is destroyed.
                                    if (isDestroy) return
                                    // 启动成功
                                    val opened = result == true
                                }})
                        }else {
                            val dailyCount = AdManager.getAd().getDailyCount(UserHelper.getUserId());
                            // Example: with gamethreshold 3 and a daily count of 3, a toast is
                            // shown and no download starts, and the package is not marked as
                            // awaited.
                            if (dailyCount >= AppConfig.adConfig.gamethreshold) {
                                ToastUtils.show(ResUtils.getString(R.string.ad_today_finish))
                                return@onClick;
                            }
                            // The cast requires the popup to be built with an Activity context.
                            AdListHelper.helper.startDownload(context as Activity, adPkgInfo,offerId,packageName,directLink,clickUrl )
                            // 重置 安装此app事件处理标志
                            handledPackages[packageName] = false;
                        }
                    }
                }
            }.models = items
    }


     /**
      * Removes only pending posts of the runnable; a run already in progress still finishes.
      */
     private fun cancelCheckInstalled() {
        AdLog.log(TAG,"cancelCheckInstalledApp")
        // 取消检查任务
        if (installCheckRunnable != null && handler != null) {
            handler?.removeCallbacks(installCheckRunnable!!)
        }
    }
    /**
     * 开启定时检查 安装情况
     */
    private fun startCheckInstalled() {
        // 停止可能存在的旧任务
        cancelCheckInstalled()
        // Runs on the "ad" background thread every 2000 ms. Package info is loaded here, off the
        // main thread, and the loaded state and the list update are posted back to the view.
        installCheckRunnable = object : Runnable {
            override fun run() {
                // 检查每个包的安装状态
                val packages = recyclerView.run {
                    // Read on the background thread from the volatile list.
                    items.map { item ->
                        (item as JSONObject).optString("packageName") ?: ""
                    }
                }
                recyclerView?.let {
                    // Both fields are replaced on the main thread before updateListAndCheck
                    // reads the freshly loaded state.
                    val newPkgInfoMap = AdManager.getAd().loadAdPkgInfo(packages)
                    // The filtered list replaces items on the next main-thread pass.
                    val newItems = AdListHelper.helper.filterItems(newPkgInfoMap, items,false)
                    it.post(java.lang.Runnable {
                        // A post that arrives after destroy must not touch the list or the shared
                        // maps.
                        if (isDestroy) return@Runnable
                        pkgInfoMap = newPkgInfoMap
                        items = newItems
                        updateListAndCheck()
                    })
                }
                // 2秒后再次检查
                if (!isDestroy) handler?.postDelayed(this,2000L)
            }

            // Runs on the main thread inside the posted block. Example: a click sets a package to
            // false; on a later poll where it is installed, it is set to true and onDownloadedApp
            // runs once, and later polls skip it.
            private fun updateListAndCheck() {
                recyclerView.models = items
                for (item in items) {
                    val pkgName = item.optString("packageName")
                    // 取未处理的包
                    if (handledPackages[pkgName] == false ) {
                        val adPkgInfo =  pkgInfoMap.get(pkgName)

                        var isInstalled = false
                        if (adPkgInfo != null) {
                            isInstalled = adPkgInfo.isInstalled
                        }
                        // 已安装状态 才处理事件
                        if (isInstalled) {
                            // 下载完成
                            // 标记为已处理
                            handledPackages[pkgName] = true
                            // 处理安装完成逻辑
                            onDownloadedApp(item, pkgInfoMap.get(pkgName)!!)
                        }
                    }
                }
            }
        }
        // 立即开始第一次检查
        handler?.postDelayed(installCheckRunnable!!, 0L)
    }
    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    /**
     * quitSafely runs messages that are already due but drops delayed ones, so a pending
     * two-second poll never fires.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 退出关闭定时检查
        cancelCheckInstalled()
        handlerThread.quitSafely()
        AdLog.log(TAG,"onDestroy")

    }
}
