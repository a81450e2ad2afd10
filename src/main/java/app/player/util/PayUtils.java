/*
 * Shows VIP expiry dialogs at most once per user and cut-off time, and opens the purchase screen.
 * checkVipExpire branches on ResponseCodes.isEnabled into a global path and a local path. An
 * active VIP fetches VIP info and then calls showGlobalExpireReminder or showExpireReminder, while
 * an expired VIP gets a renew dialog at once. Dialogs already shown are remembered by boolean
 * flags in PrefsUtils, and each confirm ends in startBuyVipFragment.
 */
package app.player.util;

import android.content.Intent;
import android.os.Bundle;

import session.UserSession;
import app.config2.ResponseCodes;
import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.util.AppContext;
import app.util.Callbacks;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.view.dialog.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import prefs.PrefsUtils;

public class PayUtils {
    public static final String LOG_TAG = "Pay--PayUtils:";
    public static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Divisor that turns residuetime, treated here as seconds, into whole days.
     */
    public static long ONE_DAY_SECONDS = 24 * 60 * 60;
    public static final int SCENE_RENEW = 1;
    public static final int SCENE_BUY = 2;
    /**
     * Shared mutable scene flag, read through getPayScene and starting at SCENE_RENEW.
     */
    public static int payScene = SCENE_RENEW;

    public static int getPayScene() {
        return payScene;
    }

    public static void setPayScene(int scene) {
        payScene = scene;
    }

    public static void checkVipExpire(LDActivity activity) {
        if (ResponseCodes.isEnabled()) {
            // Guests are excluded on the global path only; the local path below checks VIP status
            // alone.
            if (UserSession.isVip() && !UserSession.isGuest()) {
                // 会员即将过期提醒
                LinkCoreManager.getInstance().getAccountManager().fetchVipInfo(obj -> showGlobalExpireReminder(activity, obj));
            } else {
                if (UserSession.isExpiredVip() && !UserSession.isGuest()) {
                    // 会员已过期
                    String expireKey = UserSession.getUserId() + "-" + UserSession.getVipInfo().cutofftime + "-100";
                    // The key is userId-cutofftime-100. For example, user 42 with cutofftime
                    // 1700000000 gives 42-1700000000-100. The -100 suffix keeps this key apart
                    // from the -0 last-day key.
                    Logger2.formatAndLog(LOG_TAG, "checkVipExpire isExpiredVip key:%s", expireKey);
                    if (!PrefsUtils.getBoolean(expireKey, false)) {
                        // The flag is set before the dialog is built, so the dialog never
                        // reappears for this cut-off, even if it is dismissed without confirming.
                        PrefsUtils.putBoolean(expireKey, true);
                        String message = activity.getString(R.string.member_expired_please_renew);
                        Logger2.formatAndLog(LOG_TAG, "checkVipExpire isExpiredVip toshow");
                        DialogFactory.VipDialogs.showVipExpireDialog(activity, message, new DialogFactory.DialogListener() {
                            @Override
                            public void onConfirm() {
                                if (activity != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("scene", 1);
                                    // The global path opens the purchase page with index 1; the
                                    // local path below uses index 0.
                                    bundle.putInt("index", 1);
                                    PayUtils.startBuyVipFragment(activity, bundle, (integer, intent) -> {

                                    });
                                }
                            }
                        });
                    }
                }
            }
        } else {
            if (UserSession.isVip()) {
                // 会员即将过期提醒
                LinkCoreManager.getInstance().getAccountManager().fetchVipInfo(obj -> showExpireReminder(activity, obj));
            } else {
                if (UserSession.isExpiredVip()) {
                    // 会员已过期
                    String expireKey = UserSession.getUserId() + "-" + UserSession.getVipInfo().cutofftime + "-100";
                    Logger2.formatAndLog(LOG_TAG, "checkVipExpire isExpiredVip key:%s", expireKey);
                    if (!PrefsUtils.getBoolean(expireKey, false)) {
                        PrefsUtils.putBoolean(expireKey, true);
                        String message = activity.getString(R.string.member_expired_please_renew);
                        Logger2.formatAndLog(LOG_TAG, "checkVipExpire isExpiredVip toshow");
                        DialogFactory.VipDialogs.showVipExpireDialog(activity, message, new DialogFactory.DialogListener() {
                            @Override
                            public void onConfirm() {
                                if (activity != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("scene", 1);
                                    bundle.putInt("index", 0);
                                    PayUtils.startBuyVipFragment(activity, bundle, (integer, intent) -> {

                                    });
                                }
                            }
                        });
                    }
                }
            }

        }
    }

    public static void showGlobalExpireReminder(LDActivity activity, Object obj) {
        boolean isToshow = false;
        // Integer division truncates: residuetime 3600 gives 0 and 90000 gives 1, so the reminder
        // fires only in the final 86400 seconds. The residuetime > 0 test excludes a zero or
        // negative balance, which also yields 0.
        long leftTime = UserSession.getVipInfo().residuetime / ONE_DAY_SECONDS;
        Logger2.formatAndLog(LOG_TAG, "checkVipExpire leftTime: " + leftTime);
        // 最后一天提醒，一次提醒
        if (leftTime == 0 && UserSession.getVipInfo().residuetime > 0) {
            String expireDateKey = UserSession.getUserId() + "-" + UserSession.getVipInfo().cutofftime + "-0";
            Logger2.formatAndLog(LOG_TAG, "checkVipExpire leftTime: %s key:%s", leftTime, expireDateKey);
            // One-shot flag keyed on user and cut-off time with suffix -0. A later cut-off after
            // renewal gives a new key, so the reminder can appear again.
            if (!PrefsUtils.getBoolean(expireDateKey, false)) {
                PrefsUtils.putBoolean(expireDateKey, true);
                isToshow = true;
            }
        }

        if (isToshow) {
            // cutofftime is treated as epoch seconds, and the 1000L forces long arithmetic. The
            // date is formatted in the device's default time zone.
            long millis = UserSession.getVipInfo().cutofftime * 1000L;
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
            DialogFactory.VipDialogs.showVipExpireDialog(activity, AppContext.appContext.getString(R.string.member_expire_tips, date), new ExpireRenewCallback(activity));
        }
    }

    public static void showExpireReminder(LDActivity activity, Object obj) {
        boolean isToshow = false;
        // Uses the same day calculation and -0 key as showGlobalExpireReminder, so whichever runs
        // first suppresses the other for that cut-off; only the confirm listener differs.
        long leftTime = UserSession.getVipInfo().residuetime / ONE_DAY_SECONDS;
        Logger2.formatAndLog(LOG_TAG, "checkVipExpire leftTime: " + leftTime);
        // 最后一天提醒，一次提醒
        if (leftTime == 0 && UserSession.getVipInfo().residuetime > 0) {
            String expireDateKey = UserSession.getUserId() + "-" + UserSession.getVipInfo().cutofftime + "-0";
            Logger2.formatAndLog(LOG_TAG, "checkVipExpire leftTime: %s key:%s", leftTime, expireDateKey);
            if (!PrefsUtils.getBoolean(expireDateKey, false)) {
                PrefsUtils.putBoolean(expireDateKey, true);
                isToshow = true;
            }
        }

        if (isToshow) {
            long millis = UserSession.getVipInfo().cutofftime * 1000L;
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
            DialogFactory.VipDialogs.showVipExpireDialog(activity, AppContext.appContext.getString(R.string.member_expire_tips, date), new ExpireCallback(activity));
        }
    }

    public static void startBuyVip(LDActivity activity, Bundle bundle) {
        // Same as startBuyVipFragment, with no result callback.
        startBuyVipFragment(activity, bundle, null);
    }

    /**
     * Passes the fragment class name as a string, together with the bundle and callback, to
     * LDActivity.start. activity must be non-null, which the confirm listeners in this file check
     * before calling.
     */
    public static void startBuyVipFragment(LDActivity activity, Bundle bundle, Callbacks.Action2<Integer, Intent> callback) {
        if (ResponseCodes.isEnabled()) {
            activity.start("com.ld.mine.fragment.GlobalBuyVipFragment", bundle, callback);
        } else {
            activity.start("com.ld.mine.fragment.BuyVipFragment", bundle, callback);
        }
    }
}
