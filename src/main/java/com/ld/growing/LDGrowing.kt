/*
 * Holds the growing SDK's process-wide state in one singleton: the active config, the effective
 * user id, one shared reward fragment and a package-change receiver. Callers run init first,
 * because getOpenId and getPosition throw until a config carrying those values is stored. init
 * hooks the host activity's lifecycle, so the receiver is registered on create and unregistered on
 * destroy. loadGameList carries game lists from LDGameHelper's live data into the reward fragment.
 * A separate application callback turns started-activity counts into foreground and background
 * signals.
 */
package com.ld.growing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ld.growing.event.ApkReceiver
import com.ld.growing.event.LDGameHelper
import com.ld.growing.ui.LDRewardFragment
import com.ld.smile.internal.LDException
import com.ld.smile.internal.LDValidate
import com.ld.smile.util.UnPeekLiveData
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

object LDGrowing : DefaultLifecycleObserver {
    /**
     * Created on first use and then reused, so getGrowingFragment and loadGameList always act on
     * the same fragment instance.
     */
    private val rewardFragment: LDRewardFragment by lazy { LDRewardFragment() }
    /**
     * Weak, so keeping the activity here does not stop it from being collected; the receiver steps
     * quietly skip once it is gone.
     */
    private var mActivityRef: WeakReference<Activity>? = null
    private var mGrowingConfig: LDGrowingConfig? = null
    /**
     * Set by preloadGameList, and preferred over the config's user id by getUserId.
     */
    private var mUserId: String? = null
    private var mOwner: LifecycleOwner? = null
    private var mApkReceiver: ApkReceiver? = null
    /**
     * Records which context the receiver was registered with, so the next registration can
     * unregister it first.
     */
    private var mReceiverContextRef: WeakReference<Context>? = null
    const val ERROR_CODE_NON_LOOP = -100

    @JvmStatic
    fun getSdkVersion(): String = "1.0.3"

    @JvmStatic
    fun getUserId() = mUserId ?: mGrowingConfig?.userId ?: ""

    @JvmStatic
    fun getOpenId() =
        mGrowingConfig?.openId ?: throw LDException("Set by calling LDGrowingConfig.Builder().setOpenId  in LDGrowing.init()")

    @JvmStatic
    fun getPosition() =
        mGrowingConfig?.position ?: throw LDException("Set by calling LDGrowingConfig.Builder().setPosition  in LDGrowing.init()")

    @JvmStatic
    fun getCustomDeviceId() = mGrowingConfig?.customDeviceId

    @JvmStatic
    fun getCpiThemeStyle() = mGrowingConfig?.growingThemeStyle?.cpiThemeStyle

    @JvmStatic
    fun getGrowingConfig() = mGrowingConfig

    /**
     * Defaults to 30 * 60 * 1000 = 1,800,000 ms (thirty minutes) when no config is set, the same
     * default the builder uses.
     */
    @JvmStatic
    fun getClickInterval() = mGrowingConfig?.clickInterval ?: 30 * 60 * 1000L

    @JvmStatic
    fun getGrowingFragment() = rewardFragment

    @JvmStatic
    fun getBalanceLiveData(): UnPeekLiveData<String> = LDGameHelper.balanceData

    @JvmStatic
    fun init(activity: ComponentActivity, config: LDGrowingConfig) {
        mActivityRef = WeakReference(activity)
        this.mGrowingConfig = config
        LDValidate.notNull(mGrowingConfig?.openId, "openId")
        LDValidate.notNull(mGrowingConfig?.position, "position")
        // Adding the observer only when the owner changes stops a repeated init with the same
        // activity from subscribing twice. An observer added after the activity is created still
        // gets the catch-up onCreate, which registers the receiver.
        if (mOwner != activity) {
            mOwner = activity
            mOwner?.lifecycle?.addObserver(this)
        }
    }


    /**
     * @param owner 宿主
     * @param isClearCache 是否清除缓存
     */
    @JvmStatic
    fun loadGameList(owner: LifecycleOwner, isClearCache: Boolean = false): Job? {
        // Passes the effective user id, so this also overwrites mUserId with that value.
        val job = preloadGameList(getUserId(),isClearCache)
        // The observation is bound to owner and ends when owner is destroyed; each emitted list
        // replaces the fragment's list.
        LDGameHelper.gameListLiveData.observe(owner) {
            rewardFragment.setGameList(it)
        }
        return job
    }

    /**
     * @param userId 用户ID
     * @param isClearCache 是否清除缓存
     */
    @JvmStatic
    fun preloadGameList(userId: String? = null, isClearCache: Boolean = false): Job? {
        mUserId = userId
        return LDGameHelper.preloadGameList(userId,isClearCache)
    }

    private fun registerApkReceiver(context: Context) {
        // Unregisters the previous receiver, if its context is still reachable, before a new one
        // is created and stored.
        mReceiverContextRef?.get()?.let(::unRegisterApkReceiver)
        mApkReceiver = ApkReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package")
        context.registerReceiver(mApkReceiver, filter)
        mReceiverContextRef = WeakReference(context)
    }

    @JvmStatic
    fun registerAppStatusChangedListener(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            // Counts activities that are between start and stop; 0 to 1 signals foreground and 1
            // to 0 signals background. Switching from A to B (A start makes 1, B start 2, A stop
            // 1) therefore fires neither.
            var startCount = 0
            override fun onActivityStarted(activity: Activity) {
                startCount++
                if (startCount == 1) {
                    LDGameHelper.onForeground()
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                startCount--
                if (startCount == 0) {
                    LDGameHelper.onBackground()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun unRegisterApkReceiver(context: Context) {
        mApkReceiver?.let {
            context.unregisterReceiver(it)
            // Clearing the field turns a second call into a no-op instead of unregistering the
            // same receiver again.
            mApkReceiver = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mActivityRef?.get()?.let(::registerApkReceiver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mActivityRef?.get()?.let(::unRegisterApkReceiver)
    }
}
