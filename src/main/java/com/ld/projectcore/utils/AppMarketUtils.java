/*
 * Opens this app's details page in an app store, optionally pinned to one store. openMarketPage
 * builds a market details URI from the running app's package name and asks getMarketPackage for
 * the store's package. It then starts the view through startActivityWithLog.
 */
package com.ld.projectcore.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ld.projectcore.base.application.BaseApplication;
import com.safedk.android.utils.Logger;

public class AppMarketUtils {

    public enum AppMarket {
        HUAWEI,//华为
        XIAOMI,//小米
        OPPO,//OPPO
        VIVO,//VIVO
        MEIZU,//MEIZU
        QIHOO,//360
        BAIDU,//百度
        WANDBOU,//豌豆荚
        TENCENT,//应用宝
        NINETY_ONE,//91助手
        PP,//pp助手
        GOOGLE_PLAY,//谷歌
    }

    /**
     * Maps a constant to its store package; for example VIVO gives com.bbk.appstore. Every
     * constant has a case, so a non-null value never returns null, while a null argument throws
     * NullPointerException at the switch.
     */
    public static String getMarketPackage(AppMarket appMarket) {
        String marketPackage = null;
        switch (appMarket) {
            case HUAWEI:
                marketPackage = "com.huawei.appmarket";
                break;
            case XIAOMI:
                marketPackage = "com.xiaomi.market";
                break;
            case OPPO:
                marketPackage = "com.oppo.market";
                break;
            case VIVO:
                marketPackage = "com.bbk.appstore";
                break;
            case MEIZU:
                marketPackage = "com.meizu.mstore";
                break;
            case QIHOO://360
                marketPackage = "com.qihoo.appstore";
                break;
            case BAIDU:
                marketPackage = "com.baidu.appsearch";
                break;
            case WANDBOU:
                marketPackage = "com.wandoujia.phoenix2";
                break;
            case TENCENT:
                marketPackage = "com.tencent.android.qqdownloader";
                break;
            case NINETY_ONE://91助手
                marketPackage = "com.dragon.android.pandaspace";
                break;
            case PP:
                marketPackage = "com.pp.assistant";
                break;
            case GOOGLE_PLAY:
                marketPackage = "com.android.vending";
                break;
        }
        return marketPackage;
    }

    /**
     * 打开应用市场，查看指定app
     */
    public static void openMarketPage(Context context, AppMarket appMarket) {
        try {
            String appPackage = BaseApplication.getInstance().getPackageName();
            // The details?id= query names the app to show, here this app's own package.
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without setPackage, any app that handles the market scheme may open the URI. The
            // null check matters because getMarketPackage would throw on null.
            if (appMarket != null) {
                String pg = getMarketPackage(appMarket);
                if (pg != null) {
                    intent.setPackage(pg);
                }
            }
            startActivityWithLog(context, intent);
        } catch (ActivityNotFoundException anf) {
            anf.printStackTrace();
        }
    }

    /**
     * 记录日志后启动Activity，intent为空时不处理
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        // Logs a fixed message before the null check, so the line appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
