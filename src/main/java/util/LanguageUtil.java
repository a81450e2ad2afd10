package util;

import com.ld.projectcore.entity.BaseItem;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Choices for the language dialogs. App languages are keyed by language tag (BaseItem.name is the
 * tag, desc the name shown); pay areas are keyed by country code, "WORLD" for everywhere else.
 */
public final class LanguageUtil {
    private static final String[] APP_LANGS = {"en", "zh-CN", "zh-TW"};

    private LanguageUtil() {
    }

    public static Map<String, BaseItem> getLangs() {
        Map<String, BaseItem> map = new LinkedHashMap<>();
        for (int i = 0; i < APP_LANGS.length; i++) {
            Locale locale = Locale.forLanguageTag(APP_LANGS[i]);
            map.put(APP_LANGS[i], new BaseItem(i, APP_LANGS[i], "", locale.getDisplayName(locale)));
        }
        return map;
    }

    public static Map<String, BaseItem> getPayLangs() {
        Map<String, BaseItem> map = new LinkedHashMap<>();
        map.put("WORLD", new BaseItem(0, "WORLD", "", "Other regions"));
        for (String code : Locale.getISOCountries()) {
            map.put(code, new BaseItem(0, code, "", new Locale("", code).getDisplayCountry()));
        }
        return map;
    }
}
