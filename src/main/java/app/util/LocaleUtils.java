/*
 * Keeps the user's language as a language tag in the "app_locale" preferences; a null or empty tag
 * means follow the system. getCurrentLocale returns the stored locale, or else the first system
 * locale. setAppLocale writes the tag, updates the JVM default and posts the effective locale on
 * the event bus. wrap builds a configuration context from the stored tag.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.quarevo.modular.eventbus.generated.events.EventDefineOfAppEventBus;

import java.util.Locale;

/**
 * The language the user picked for the app (kept in prefs; none means follow the system), and
 * contexts that use it.
 */
public class LocaleUtils {
    private static final String PREFS = "app_locale";
    private static final String KEY = "locale";

    private static String storedTag(Context context) {
        // Falls back to the application context; with neither context available it reports no
        // stored tag, so the app follows the system.
        Context c = context != null ? context : AppContext.appContext;
        return c == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }

    /** The picked locale, or null when the app follows the system. */
    public static Locale getAppLocale() {
        String tag = storedTag(null);
        return TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
    }

    public static void setAppLocale(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, locale == null ? null : locale.toLanguageTag()).apply();
        // After this call getDefaultLocale agrees with getCurrentLocale, because a cleared choice
        // resets the default to the system's first locale.
        Locale.setDefault(locale != null ? locale : getSystemLocale());
        // Listeners get the effective locale; for example, after clearing they get the system
        // locale, not null.
        EventDefineOfAppEventBus.onLocaleChange().post(getCurrentLocale());
    }

    public static Locale getSystemLocale() {
        // Reads the device configuration rather than the app's, so a wrapped context has no effect
        // on it.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static Locale getCurrentLocale() {
        Locale app = getAppLocale();
        return app != null ? app : getSystemLocale();
    }

    public static String getCountry() {
        return getCurrentLocale().getCountry();
    }

    public static String getCountryCode() {
        return getCountry();
    }

    public static String getLanguage() {
        return getCurrentLocale().getLanguage();
    }

    /** The context with the picked locale applied, for attachBaseContext. */
    public static Context wrap(Context base) {
        String tag = storedTag(base);
        if (TextUtils.isEmpty(tag)) {
            return base;
        }
        // Works on a copy so the base resources' own configuration stays unchanged.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(tag));
        return base.createConfigurationContext(config);
    }
}
