package app.file;

/** An app package (type 1 installed, 2 an APK file not installed). */
public class AppInfo extends FileInfo {
    public String appName;
    public String packageName;
    public String iconPath;
    public String sizeText;
    public int targetSdkVersion;
}
