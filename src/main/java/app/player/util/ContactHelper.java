/*
 * Opens contact channels for the user. The QQ methods start an Intent whose data URI joins a
 * configured prefix and a token key. When starting it throws, for example because no installed app
 * handles the URI, they copy the matching number to the clipboard and show a toast instead. The
 * customer-service methods open LDWebViewFragment through LDActivity.start with a url and a title,
 * choose the page by country, and route the fragment's result to a per-page callback.
 */
package app.player.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.util.LocaleUtils;
import app.util.Callbacks;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDWebViewFragment;
import com.prinono.cloud.core.AppConfig;
import com.safedk.android.utils.Logger;

import java.util.Locale;

public class ContactHelper {

    /**
     * On failure the clipboard receives the same id that the URI carries.
     */
    public static void openQqChat(Activity activity) {
        final var intent = new Intent();
        final var uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789");
        intent.setData(uri);
        try {
            startActivitySafely(activity, intent);
        } catch (Exception e) {
            final var service = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            service.setPrimaryClip(ClipData.newPlainText(null, "123456789"));
            ToastUtils3.show(activity.getString(R.string.qq_copied));
        }
    }

    public static void openQqGroup(Activity activity) {
        final var qqGroupIntent = new Intent();
        // The prefix comes from AppConfig.mirrorOpenUri, not the configInfo.openUri prefix that
        // tryOpenUri uses.
        qqGroupIntent.setData(Uri.parse(AppConfig.mirrorOpenUri + AppConfig.mirrorQqTokenKey));
        try {
            startActivitySafely(activity, qqGroupIntent);
        } catch (Exception ex) {
            final var service = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            service.setPrimaryClip(ClipData.newPlainText(null, AppConfig.mirrorQq));
            ToastUtils3.show(activity.getString(R.string.qq_copied));
        }
    }

    public static void copyGameQq(Activity activity) {
        // Falls back to copying only when tryOpenUri reports that starting the Intent threw.
        if (!tryOpenUri(activity, AppConfig.configInfo.gameQQTokenKey)) {
            final var service = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            service.setPrimaryClip(ClipData.newPlainText(null, AppConfig.configInfo.gameQQ));
            ToastUtils3.show(activity.getString(R.string.qq_copied));
        }
    }

    /**
     * Follows the same open-or-copy pattern, using the medal token key and number from AppConfig
     * rather than from configInfo.
     */
    public static void copyQqGroupNumber(Activity activity) {
        if (!tryOpenUri(activity, AppConfig.medalQqTokenKey)) {
            final var service = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            service.setPrimaryClip(ClipData.newPlainText(null, AppConfig.medalQq));
            ToastUtils3.show(activity.getString(R.string.qq_copied));
        }
    }

    /**
     * Reads AppConfig.configInfo for both the token key and the fallback number, so configInfo
     * must be set before calling.
     */
    public static void copyQq(Activity activity) {
        if (!tryOpenUri(activity, AppConfig.configInfo.qqTokenKey)) {
            final var service = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            service.setPrimaryClip(ClipData.newPlainText(null, AppConfig.configInfo.qq));
            ToastUtils3.show(activity.getString(R.string.qq_copied));
        }
    }

    /**
     * Returns true as soon as startActivity returns without throwing, and false for any exception.
     * It does not learn whether the target app accepted the token.
     */
    public static boolean tryOpenUri(Activity activity, String tokenKey) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(AppConfig.configInfo.openUri + tokenKey));
        try {
            startActivitySafely(activity, intent);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void onLineCallback(Integer code, Intent data) {
    }

    public static void onKoreanCallback(Integer code, Intent data) {
    }

    public static void onVietnamCallback(Integer code, Intent data) {
    }

    public static void onDefaultCallback(Integer code, Intent data) {
    }

    public static void onCustomUrlCallback(Integer code, Intent data) {
    }

    /**
     * The app locale, when set, overrides the current locale's country: a TW device with an app
     * locale of ko_KR gets the KR page.
     */
    public static void openCustomerService(LDActivity activity) {
        final Locale currentLocale = LocaleUtils.getCurrentLocale();
        var localLocale = LocaleUtils.getAppLocale();
        var country = currentLocale.getCountry();
        if (localLocale != null) {
            country = localLocale.getCountry();
        }
        // Matching is exact and case-sensitive, and an empty country or any other code takes the
        // global page.
        if (country.equals("TW")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://support.example/tw");
            bundle.putString("title", ResourceUtils.getString(R.string.customer_service));
            // The cast gives the lambda its Callbacks.Action2 target type.
            activity.start(LDWebViewFragment.class, bundle, (Callbacks.Action2<Integer, Intent>) (code, data) -> onLineCallback(code, data));
        } else if (country.equals("KR")) {
            final var bundle = new Bundle();
            bundle.putString("url", "https://support.example/kr");
            bundle.putString("title", ResourceUtils.getString(R.string.customer_service));
            activity.start(LDWebViewFragment.class, bundle, (Callbacks.Action2<Integer, Intent>) (code, data) -> onKoreanCallback(code, data));
        } else if (country.equals("VN")) {
            final var bundle = new Bundle();
            bundle.putString("url", "https://support.example/vn");
            bundle.putString("title", ResourceUtils.getString(R.string.customer_service));
            activity.start(LDWebViewFragment.class, bundle, (Callbacks.Action2<Integer, Intent>) (code, data) -> onVietnamCallback(code, data));
        } else {
            final var bundle = new Bundle();
            bundle.putString("url", "https://support.example/global");
            bundle.putString("title", ResourceUtils.getString(R.string.customer_service));
            activity.start(LDWebViewFragment.class, bundle, (Callbacks.Action2<Integer, Intent>) (code, data) -> onDefaultCallback(code, data));
        }
    }

    /**
     * Opens whatever url the caller passes, with the same title and result routing as the fixed
     * pages.
     */
    public static void openServiceUrl(LDActivity activity, String contactUrl) {
        final var bundle = new Bundle();
        bundle.putString("url", contactUrl);
        bundle.putString("title", ResourceUtils.getString(R.string.customer_service));
        activity.start(LDWebViewFragment.class, bundle, (Callbacks.Action2<Integer, Intent>) (code, data) -> onCustomUrlCallback(code, data));
    }

    /**
     * Exceptions from startActivity reach the caller, and the callers' catch blocks rely on them.
     * A null intent returns without starting anything.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }

}
