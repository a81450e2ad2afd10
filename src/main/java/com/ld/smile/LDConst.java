/*
 * Collects shared SDK constants: the preference file name, default service hosts, storage keys,
 * header and platform names, the success code and network time-outs. Most values are compile-time
 * constants. The log tag and the connect time-out are private static fields changed through
 * setters on the single INSTANCE, so a change applies to every later reader.
 */
package com.ld.smile;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LDConst {

    @NotNull
    public static final LDConst INSTANCE = new LDConst();

    private LDConst() {
    }

    @NotNull
    public static final String SP_NAME = "ld_pref";
    @NotNull
    public static final String DEFAULT_BASE_HOST = "https://users.gamehost.example/";
    @NotNull
    public static final String DEFAULT_PAY_BASE_URL = "https://pay.gamehost.example/";

    @NotNull
    public static final String KEY_GUID = "KEY_LD_GUID";

    @NotNull
    public static final String KEY_SID = "KEY_LD_SID";

    @NotNull
    public static final String KEY_USER_INFO = "KEY_LD_USER_INFO";

    @NotNull
    public static final String KEY_PAY_INFO = "KEY_LD_PAY_INFO";

    @NotNull
    public static final String KEY_CPI_LIST = "KEY_LD_CPI_LIST";

    @NotNull
    public static final String KEY_ADVERT_ID = "KEY_LD_ADVERT_ID";
    @NotNull
    public static final String HEADER_SDK_VERSION = "sdk_version";
    @NotNull
    public static final String DEFAULT_SDK_PLATFORM = "Android";

    @NotNull
    public static final String DEFAULT_HARMONY_SYSTEM = "Harmony";
    @NotNull
    public static final String DEFAULT_CACHE_DIR_NAME = "ldsdk";

    @NotNull
    public static final String DEFAULT_PROTOCOL_VERSION = "1";

    /**
     * Log tag
     */
    @NotNull
    private static String TAG = "LD_LOG";

    /**
     * Matches the value that LDApi.getSuccessCode returns.
     */
    public static final int DEFAULT_SUCCESS_CODE = 200;
    public static final int DEFAULT_WRITE_TIME_OUT = 30;
    public static final int DEFAULT_READ_TIME_OUT = 30;
    /**
     * Not final, unlike the write and read time-outs: it starts at the same 30, but
     * setDEFAULT_CONNECT_TIME_OUT changes it for every later reader, with no synchronization.
     */
    private static int DEFAULT_CONNECT_TIME_OUT = 30;

    public final int getDEFAULT_CONNECT_TIME_OUT() {
        return DEFAULT_CONNECT_TIME_OUT;
    }

    @NotNull
    public final String getTAG() {
        return TAG;
    }

    /**
     * Accepts any int, including zero or a negative value, without checking it.
     */
    public final void setDEFAULT_CONNECT_TIME_OUT(int i) {
        DEFAULT_CONNECT_TIME_OUT = i;
    }

    public final void setTAG(@NotNull String str) {
        // The null check throws before assignment, so this setter never sets TAG to null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        TAG = str;
    }
}
