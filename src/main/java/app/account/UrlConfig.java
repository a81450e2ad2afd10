/*
 * Holds a process-wide singleton of service base URLs and on-device file locations, with defaults
 * that applyInitInfo can partly override. Path getters join rootDir with a file name that starts
 * with "/", so changing rootDir moves the user-info, channel, new-account and charge paths
 * together. Other getters return the stored value as it is, and setters replace it without checks.
 */
package app.account;

import com.ld.sdk.account.entry.info.InitInfo;

import app.userstore.AppInfo;

public class UrlConfig {
    public static final String TAG = AppInfo.class.getSimpleName();
    public static final String appId = "2440";
    public static UrlConfig instance;
    public static final String folderName = "ld";
    public static final String cacheDirName = "cache";
    public static final String userUidListKey = "app_reser_list_useruid";
    public static final String reservationGameKey = "app_reser_game";
    public String appStoreUrl = "http://apps.vendor.example/";
    public String welfareUrl = "http://accounts.vendor.example/";
    public String syncUrl = "http://sync.vendor.example/";
    public String logUrl = "http://stats.vendor.example/";
    public String hostUrl = "https://api.vendor.example/";
    public String apiUrl = "http://203.0.113.10:8556/";
    public String backupSdkUrl = "https://api2.vendor.example";
    public String fallbackApiUrl = "http://203.0.113.10:8556/";
    public String rootDir = "/ldsdk";
    public String pluginDir = "plugin/";
    public String channelFile = "/ld_sp_channel";
    public static final String utmaFileName = "UTMA.DAT";
    public String userInfoFile = "/ld_user_info.properties";
    public String newAccountFile = "/ld_new_user_info.properties";
    public String chargePath = "/charge";

    /**
     * Lazily created; synchronized so concurrent first calls share one instance.
     */
    public static synchronized UrlConfig getInstance() {
        if (instance == null) {
            instance = new UrlConfig();
        }
        return instance;
    }

    public String getUserInfoFile() {
        // With the defaults this gives "/ldsdk/ld_user_info.properties". Because file names begin
        // with "/", a rootDir ending in "/" would produce a doubled slash.
        return rootDir + userInfoFile;
    }

    /**
     * Unlike the file paths, pluginDir is returned without rootDir and has no leading slash.
     */
    public String getPluginDir() {
        return pluginDir;
    }

    public String getChannelPath() {
        return rootDir + channelFile;
    }

    public String getChargePath() {
        // With the defaults this gives "/ldsdk/charge".
        return rootDir + chargePath;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public String getBackupSdkUrl() {
        return backupSdkUrl;
    }

    public String getFallbackApiUrl() {
        return fallbackApiUrl;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getNewAccountFile() {
        // Returns only the file name; getNewAccountPath gives the full path under rootDir.
        return newAccountFile;
    }


    public String getNewAccountPath() {
        return rootDir + newAccountFile;
    }

    public String getRootDir() {
        return rootDir;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    public String getWelfareUrl() {
        return welfareUrl;
    }

    /**
     * initInfo must not be null, or the first field access throws NullPointerException. Each field
     * is overridden only when non-null and non-empty, so missing values keep their defaults.
     * Writes go through getInstance() rather than this, so they always change the singleton.
     * appStoreUrl, logUrl, apiUrl, backupSdkUrl and fallbackApiUrl are not touched here.
     */
    public void applyInitInfo(InitInfo initInfo) {
        if (initInfo.rootDir != null && !"".equals(initInfo.rootDir)) {
            UrlConfig.getInstance().setRootDir(initInfo.rootDir);
        }
        if (initInfo.channelFile != null && !"".equals(initInfo.channelFile)) {
            UrlConfig.getInstance().setChannelFile(initInfo.channelFile);
        }
        if (initInfo.newAccountFile != null && !"".equals(initInfo.newAccountFile)) {
            UrlConfig.getInstance().setNewAccountFile(initInfo.newAccountFile);
        }
        if (initInfo.hostUrl != null && !"".equals(initInfo.hostUrl)) {
            UrlConfig.getInstance().setHostUrl(initInfo.hostUrl);
        }

        if (initInfo.welfareUrl != null && !"".equals(initInfo.welfareUrl)) {
            UrlConfig.getInstance().setWelfareUrl(initInfo.welfareUrl);
        }

        if (initInfo.syncUrl != null && !"".equals(initInfo.syncUrl)) {
            UrlConfig.getInstance().setSyncUrl(initInfo.syncUrl);
        }
    }

    public void setChannelFile(String channelFile) {
        this.channelFile = channelFile;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setNewAccountFile(String newAccountFile) {
        this.newAccountFile = newAccountFile;
    }

    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public void setWelfareUrl(String welfareUrl) {
        this.welfareUrl = welfareUrl;
    }
}
