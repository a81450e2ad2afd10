/*
 * Connects the player side to ads and to daily counters. init configures the AppLovin SDK with the
 * MAX mediation provider and starts it, and getCallbacks hands out the single ApplovinRewardedAd.
 * reset preloads the game list for the current user and mirrors its LiveData into gameList. Two
 * per-item counters, downloads and videos, are stored in preferences as "date,count" strings under
 * the item id plus a suffix. An entry from another day reads as 0, and the increment methods write
 * the new value back with today's date.
 */
package app.ads;

import app.bridge.ActivityCallbacks;
import app.bridge.PlayerBridge;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ld.growing.event.LDGameHelper;
import com.ld.projectcore.base.application.BaseApplication;

import logging.AppLogger;

import prefs.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OverseaAdManager implements PlayerBridge {
    public static final String TAG = "AD--OverseaAD:";
    public ActivityCallbacks applovinAd;
    /**
     * getItems returns this same list object, and it is refilled in place when the LiveData
     * changes.
     */
    public List gameList;
    /**
     * Stops a second forever-observer from being added when reset runs again.
     */
    private boolean gameListObserved;

    public OverseaAdManager() {
        this.applovinAd = new ApplovinRewardedAd();
        this.gameList = new ArrayList();
    }

    @Override
    public void init() {
        AppLogger.log(TAG, "init");
        AppLovinSdk.getInstance(BaseApplication.getInstance()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(BaseApplication.getInstance(), OverseaAdManager::onSdkInitialized);
    }

    public static void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLogger.log(TAG, "==AppLovinSdk.initializeSdk==");
    }

    @Override
    public void reset() {
        LDGameHelper.INSTANCE.preloadGameList(BaseApplication.getInstance().getUserInfo().userId, true);
        if (!gameListObserved) {
            gameListObserved = true;
            // observeForever has no lifecycle owner, and this observer is not removed here, so it
            // keeps receiving updates.
            LDGameHelper.INSTANCE.getGameListLiveData().observeForever(this::onGameListChanged);
        }
    }

    private void onGameListChanged(ArrayList gameList) {
        // A null emission leaves the previous contents as they are; otherwise the contents are
        // replaced, not merged.
        if (gameList != null) {
            this.gameList.clear();
            this.gameList.addAll(gameList);
        }

        AppLogger.log(TAG, "getGameListLiveData ==> " + gameList);
    }

    @Override
    public ActivityCallbacks getCallbacks() {
        return applovinAd;
    }

    @Override
    public int getItemCount(String itemId) {
        // Reads today's download count and stores count+1. If today's entry holds 2, this writes
        // and returns 3; an entry from another day counts as 0, so it writes 1.
        int todayDownloadCount = countItems(itemId) + 1;
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String todayDownloadCountKey = itemId + "getTodayDownloadCount";
        // Overwriting an earlier day's entry is what resets the counter each day.
        PrefsUtils.putString(todayDownloadCountKey, format + "," + todayDownloadCount);
        return todayDownloadCount;
    }

    @Override
    public int countItems(String itemId) {
        String todayDownloadCountKey = itemId + "getTodayDownloadCount";
        String value = PrefsUtils.getString(todayDownloadCountKey, "");
        // Unless the value splits into exactly two comma-separated parts, it reads as 0; a count
        // that is not a number makes parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(value)) return 0;
        // The date is the current day as yyyy-MM-dd in the device's default time zone, so a time
        // zone change can move the daily reset.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (value.contains(",")) {
            String[] args = value.split(",");
            if (args.length == 2) {
                return args[0].equals(format) ? Integer.parseInt(args[1]) : 0;
            }
        }
        return 0;
    }

    @Override
    public void putInt(String itemId, int value) {
        // Sets today's download count to the given value directly, whatever date was stored
        // before.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String todayDownloadCountKey = itemId + "getTodayDownloadCount";
        PrefsUtils.putString(todayDownloadCountKey, format + "," + value);
    }

    @Override
    public int getStatusCode(String itemId) {
        // Same read-increment-store scheme as getItemCount, but under the separate video-count
        // key.
        int todayVideoCount = getIntProperty(itemId) + 1;
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String todayVideoCountKey = itemId + "getTodayVideoCount";
        PrefsUtils.putString(todayVideoCountKey, format + "," + todayVideoCount);
        return todayVideoCount;
    }

    @Override
    public void setProperty(String itemId, int value) {
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String todayVideoCountKey = itemId + "getTodayVideoCount";
        PrefsUtils.putString(todayVideoCountKey, format + "," + value);
    }

    @Override
    public int getIntProperty(String itemId) {
        String todayVideoCountKey = itemId + "getTodayVideoCount";
        // Parsed the same way as countItems, including the rule that a malformed or older entry
        // gives 0.
        String value = PrefsUtils.getString(todayVideoCountKey, "");
        if (TextUtils.isEmpty(value)) return 0;
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (value.contains(",")) {
            String[] args = value.split(",");
            if (args.length == 2) {
                return args[0].equals(format) ? Integer.parseInt(args[1]) : 0;
            }
        }
        return 0;
    }

    @Override
    public List getItems() {
        return this.gameList;
    }


}
