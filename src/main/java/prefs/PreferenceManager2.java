package prefs;

public class PreferenceManager2 {
  public String userPrefFileName = "ldsdk_user_pref_file";
  public String devicePrefFileName = "ldsdk_device_pref_file";
  public PreferenceStore userPrefs;
  public PreferenceStore devicePrefs;

  public static volatile PreferenceManager2 instance;
  public static final Object LOCK = new Object();




  public static PreferenceStore getDevicePrefs() {
    return getInstance().devicePrefs;
  }


  /**
   * User and device settings live in separate files, so clearing one leaves the other untouched.
   */
  public PreferenceManager2() {
    userPrefs = new PreferenceStore(userPrefFileName);
    devicePrefs = new PreferenceStore(devicePrefFileName);
  }


  /**
   * 获取单例
   */
  public static PreferenceManager2 getInstance() {
    // Created on first use; the second null check inside the lock keeps two threads from each
    // creating an instance.
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new PreferenceManager2();
        }
      }
    }
    return instance;
  }

  public static PreferenceStore getUserPrefs() {
    return getInstance().userPrefs;
  }


}
