package settings;

import app.config2.UrlConfig;
import app.util.AppPrefs;

/** Players per row on the home grid, as the layout switch stored it (phone 1, tablet 2 by default). */
public final class SpanSettings {
    private SpanSettings() {
    }

    public static int getPhoneSpanCount() {
        return AppPrefs.getInstance().getInt(UrlConfig.getMainPageItemCountKey(), 1);
    }

    public static int getTabletSpanCount() {
        return AppPrefs.getInstance().getInt(UrlConfig.getTabletItemCountKey(), 2);
    }
}
