/*
 * Shared account-module constants: error codes in the 1000, 2000 and 3000 ranges sit beside the
 * Chinese message texts of each group, followed by plain numeric values.
 */
package account;

public interface AccountErrorCodes {

    /**
     * Interface fields are implicitly public static final, so implementing classes can use these
     * names unqualified.
     */
    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;
    int CODE_1005 = 1005;
    String NETWORK_ERROR_MSG = "网络异常！";
    String SERVER_DATA_ERROR_MSG = "服务器数据错误，请联系客服！";


    int CODE_2000 = 2000;
    int CODE_2001 = 2001;
    int CODE_2002 = 2002;
    String PARAM_ERROR_MSG = "参数错误！";
    String CHANNEL_CONFIG_ERROR_MSG = "游戏渠道配置错误！";
    String CHANNEL_CONFIG_EXCEPTION_MSG = "游戏渠道配置异常！";



    String USER_NOT_INITIALIZED_MSG = "用户未初始化！";
    String USER_NOT_LOGGED_IN_MSG = "用户未登录！";


    String INIT_SUCCESS_MSG = "初始化成功！";
    String INIT_FAILED_MSG = "初始化失败！";


    int CODE_3000 = 3000;
    int CODE_3001 = 3001;
    int CODE_3002 = 3002;
    int CODE_3003 = 3003;
    int CODE_3004 = 3004;
    int CODE_3005 = 3005;
    int CODE_3006 = 3006;

    /**
     * These constants carry nothing but their numbers, and some repeat a value (VALUE_2, VALUE_2_B
     * and VALUE_2_C are all 2), so a comparison cannot tell which name was meant.
     */
    int VALUE_88 = 88;
    int VALUE_89 = 89;
    int VALUE_3 = 3;
    int VALUE_2 = 2;
    int VALUE_NEGATIVE_ONE = -1;
    int VALUE_1 = 1;
    int VALUE_2_B = 2;
    int VALUE_8 = 8;
    int VALUE_9 = 9;
    int VALUE_10 = 10;
    int VALUE_11 = 11;
    int VALUE_12 = 12;
    int VALUE_13 = 13;
    int VALUE_14 = 14;
    int VALUE_15 = 15;
    int VALUE_16 = 16;
    int VALUE_20 = 20;
    int VALUE_21 = 21;
    int VALUE_22 = 22;
    int VALUE_23 = 23;
    int VALUE_24 = 24;
    int VALUE_27 = 27;
    int VALUE_31 = 31;
    int VALUE_2_C = 2;
    int VALUE_3_B = 3;
    int VALUE_1000 = 1000;
}
