package util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The areas MyCard pays in, by district code: the name shown in the area selector and the icon
 * name sent with the pay-page request.
 */
public class AreaUtils {
    public static class Area {
        public final String desc;
        public final String icon;

        public Area(String desc, String icon) {
            this.desc = desc;
            this.icon = icon;
        }
    }

    private static final Map<String, Area> AREAS = new LinkedHashMap<>();

    static {
        put("TW", "台灣");
        put("HK", "香港");
        put("MO", "澳門");
        put("MY", "Malaysia");
        put("SG", "Singapore");
        put("PH", "Philippines");
        put("ID", "Indonesia");
        put("TH", "Thailand");
        put("VN", "Việt Nam");
        put("KR", "대한민국");
        put("WORLD", "Other regions");
    }

    private static void put(String code, String desc) {
        AREAS.put(code, new Area(desc, code.toLowerCase()));
    }

    public static Map<String, Area> getAreaMap() {
        return Collections.unmodifiableMap(AREAS);
    }
}
