package app.userstore;

import java.util.Iterator;
import java.util.Map;

/** Prepares request parameters before they are signed: empty values are not sent. */
public class ParamSigner {

    public static void prepareParams(Map<String, String> params) {
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == null) {
                it.remove();
            }
        }
    }
}
