/*
 * Maps result codes to user-facing text. Integer codes resolve through Android string resources
 * via the application-wide context. LdMessage.ErrorCode values map to fixed Chinese literals. Both
 * lookups return an empty string, never null, when nothing matches, so an empty result marks an
 * unrecognised code.
 */
package app.cloud.holder;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;

import app.util.AppContext;

public class ErrorMessages {
    /**
     * These are plain int constants compared with ==. Only nine of them are tested in
     * getMessageForCode: new device online, network error, timeout, both token codes, repeated
     * connect, device not found, not connected to Windows and server data error.
     */
    public static final int CODE_NEW_DEVICE_ONLINE = 2001;
    public static final int CODE_NETWORK_ERROR = 1000;
    public static final int CODE_SERVER_DATA_ERROR = 1002;
    public static final int CODE_TIMEOUT = 1003;
    public static final int CODE_TOKEN_ILLEGAL = 101;
    public static final int CODE_TOKEN_EXPIRED = 102;
    public static final int CODE_REPEATED_CONNECT = 103;
    public static final int CODE_DEVICE_NOT_FOUND = 104;
    public static final int CODE_NOT_CONNECTED_TO_WINDOWS = 105;
    /**
     * None of the numerically named constants from here down appear in getMessageForCode, so
     * passing any of them, for example 1004 or -1, returns an empty string.
     */
    public static final int CODE_1004 = 1004;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_3000 = 3000;
    public static final int CODE_3001 = 3001;
    public static final int CODE_4000 = 4000;
    public static final int CODE_8 = 8;
    public static final int CODE_28 = 28;
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10004 = 10004;
    public static final int CODE_10005 = 10005;
    public static final int CODE_10006 = 10006;
    public static final int CODE_10007 = 10007;
    public static final int CODE_10008 = 10008;
    public static final int CODE_10009 = 10009;
    public static final int CODE_10010 = 10010;
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_200 = 200;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_1001 = 1001;

    /**
     * 异常消息对应的提示信息
     */
    public static String getMessageForCode(int code) {
        // Every branch reads AppContext.appContext, so that context must be set before the first
        // lookup. The checks are independent equality tests on distinct values, so their order
        // does not change the result.
        if (code == CODE_NEW_DEVICE_ONLINE) {
            return AppContext.appContext.getString(R.string.new_device_online);
        }
        if (code == CODE_NETWORK_ERROR) {
            return AppContext.appContext.getString(R.string.network_error);
        }

        if (code == CODE_TIMEOUT) {
            return AppContext.appContext.getString(R.string.timeout);
        }

        // Illegal and expired tokens share one resource. For example, both 101 and 102 return the
        // token_illegal text, so a caller cannot tell them apart from the message alone.
        if (code == CODE_TOKEN_ILLEGAL ||
                code == CODE_TOKEN_EXPIRED) {
            return AppContext.appContext.getString(R.string.token_illegal);
        }

        if (code == CODE_REPEATED_CONNECT) {
            return AppContext.appContext.getString(R.string.repeated_connect);
        }

        if (code == CODE_DEVICE_NOT_FOUND) {
            return AppContext.appContext.getString(R.string.device_not_found);
        }

        if (code == CODE_NOT_CONNECTED_TO_WINDOWS) {
            return AppContext.appContext.getString(R.string.not_connect_to_windows);
        }

        if (code == CODE_SERVER_DATA_ERROR) {
            return AppContext.appContext.getString(R.string.server_data_error);
        }
        // Reached for any code not matched above, such as 0, 200 or 2002.
        return "";
    }

    /**
     * 错误码对应的中文提示
     */
    public static String getErrorMessage(LdMessage.ErrorCode errorCode) {
        // Switching on a null errorCode throws NullPointerException before any case is tried. Any
        // enum constant without a case here leaves the switch and reaches the empty-string return
        // below.
        switch (errorCode) {
            case ERR_ParseError: return "解析错误";
            case ERR_PlayerNotExist: return "设备不存在";
            case ERR_FileNotExist: return "文件不存在";
            case ERR_FileTypeError: return "文件类型错误";
            case ERR_SetResolutionError: return "设置分辨率错误";
            case ERR_SetCpuError: return "设置CPU错误";
            case ERR_SetMemoryError: return "设置内存错误";
            case ERR_SetManufacturerError: return "设置厂商错误";
            case ERR_SetModelError: return "设置型号错误";
            case ERR_SetPNumberError: return "设置手机错误";
            case ERR_SetIMEIError: return "设置IMEI错误";
            case ERR_SetIMSIError: return "设置IMSI错误";
            case ERR_SetSIMSerialError: return "设置设置串号错误";
            case ERR_SetAndroidIdError: return "设置设置安卓id错误";
            case ERR_SetAutorotateError: return "设置旋转错误";
            case ERR_SetLockWindowError: return "设置锁定窗口错误";
            case ERR_SetMacError: return "设置MAC地址错误";
            case ERR_SetRootError: return "设置启动错误";
            case ERR_FileSizeError: return "获取文件大小错误";
            // These two cases carry guidance telling the user to retry later or to install first.
            // The other cases are plain failure labels.
            case ERR_PlayerInstalling: return "模拟器正在安装中，请稍后再试";
            case ERR_PlayerNotInstall: return "模拟器不存在，请先安装5.0模拟器";
            case ERR_GameWindowNotInForegroundError: return "游戏窗口不是顶层窗口，按键可能无效";
        }
        return "";
    }
}
