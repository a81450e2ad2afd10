package com.ld.smile.internal;

import com.ld.smile.LDConst;
import com.ld.smile.LDSdk;
import com.ld.smile.util.LDSp;

import java.util.UUID;

/**
 * The advertising id the offerwall and SDK send. Play Services' advertising-id client is not part
 * of this build, so it is an id made once per install and kept in the SDK's prefs.
 */
public final class LDIdentifiers {
    public static final Companion Companion = new Companion();

    private final String advertiserId;

    private LDIdentifiers(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public static String getAdvertId() {
        return cacheAndReturnIdentifiers().advertiserId;
    }

    public static synchronized LDIdentifiers cacheAndReturnIdentifiers() {
        LDSp sp = LDSp.getInstance(LDSdk.getApp());
        String id = sp.getString(LDConst.KEY_ADVERT_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.put(LDConst.KEY_ADVERT_ID, id);
        }
        return new LDIdentifiers(id);
    }

    public static final class Companion {
        private Companion() {
        }

        public String getAdvertId() {
            return LDIdentifiers.getAdvertId();
        }
    }
}
