package app.config2;

import app.util.AppPrefs;

import com.ld.projectcore.base.application.BaseApplication;

public class UrlConfig {

    public static String USER_HELP_FRAGMENT = "com.ld.mine.fragment.UserHelpFragment";
    public static String baseUrl = "";
    /**
     * When ResponseCodes is enabled, this is the Play Store listing for this app's package rather
     * than a page under baseUrl.
     */
    public static String getHomeUrl(){
        if(ResponseCodes.isEnabled()){
            return "https://play.google.com/store/apps/details?id="+ BaseApplication.getInstance().getPackageName();
        }else{
            return  baseUrl+ "/ldy/";
        }
    }
    public static  String getVipAgreementUrl(){
           return  baseUrl+ "/wjql_vipXieyi.html";
    }
    public static  String getRenewUrl(){
        return baseUrl+ "/renew/";
    }

    public static  String getAgreementUrl(){
       return  baseUrl+"/agreement.html";
    }
    /**
     * Both modes use the same baseUrl but different document names.
     */
    public static  String getTermsUrl(){
        if(ResponseCodes.isEnabled()){
            return baseUrl + "/terms-of-service.html";
        }else{
            return baseUrl+"/yl_userXieyi.html";
        }
    }
    public static  String getPaymentAgreementUrl(){
        return baseUrl+ "/paymentAgreement.html";
    }
    public static  String getPrivacyPolicyUrl(){
        if(ResponseCodes.isEnabled()){
            return baseUrl + "/privacypolicy.html";
        }else{
            return baseUrl+"/yl_ysXieyi.html";
        }
    }
    /**
     * A stored 4 is read as 2 and a stored 9 as 3; any other value, including the default 1, is
     * returned unchanged.
     */
    public static int getMainPageItemCount(){
        int count= AppPrefs.getInstance().getInt(getMainPageItemCountKey(), 1);
        if(count==4){
            count=2;
        }else if(count==9){
            count=3;
        }
        return  count;
    }

    /**
     * Keys are prefixed with the current user's name, so each account keeps its own setting; user
     * info must be loaded or this throws.
     */
    public static String getMainPageItemCountKey(){
        return BaseApplication.getInstance().getUserInfo().userName+"_main_page_item_count";
    }

    public static String getMainPageItemCountPcPhoneKey(){
        return BaseApplication.getInstance().getUserInfo().userName+"_main_page_item_count_pc_phone";
    }

    public static void setBaseUrl(String url){
        baseUrl = url;
    }

    public static String APP_KEY = "YOUR_APP_KEY";

    /**
     * The tablet count defaults to 2 and skips the 4-to-2 and 9-to-3 remapping used for the main
     * page.
     */
    public static int getTabletItemCount(){
        return AppPrefs.getInstance().getInt(getTabletItemCountKey(), 2);
    }


    public static String getTabletItemCountKey(){
        return BaseApplication.getInstance().getUserInfo().userName+"_main_page_item_count_tablet";
    }

    public static String getPcTabletItemCountKey(){
        return BaseApplication.getInstance().getUserInfo().userName+"_main_page_item_count_pc_tablet";
    }
}
