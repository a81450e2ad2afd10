/*
 * Keeps two navigation-bar closed flags in static fields mirrored to shared preferences under
 * fixed keys. Getters read only the fields, so init must load them before first use. Setters write
 * the field and the preference together so both stay in step.
 */
package app.player.util;

import prefs.PrefsUtils;

import com.ld.projectcore.base.application.BaseApplication;

/**
 * 导航栏状态管理类
 *
 */
public class NavBarState {

    public static boolean navBarClosed = false;
    public static boolean pcGameNavBarClosed = false;
    public static boolean initialized = false;

    /**
     * 初始化状态
     */
    public static void init() {
        // When initialized is set the fields are kept as they are; otherwise both flags are
        // reloaded from preferences, defaulting to false.
        if (initialized) {
            return;
        }

        navBarClosed = PrefsUtils.getBoolean(BaseApplication.getInstance(), "isNavBarClose", false);
        pcGameNavBarClosed = PrefsUtils.getBoolean(BaseApplication.getInstance(), "isPCGameNavBarClose", false);
    }

    /**
     * 获取导航栏状态
     */
    public static boolean isNavBarClosed() {
        return navBarClosed;
    }

    /**
     * 获取PC游戏导航栏状态
     */
    public static boolean isPcGameNavBarClosed() {
        return pcGameNavBarClosed;
    }

    /**
     * 设置导航栏状态
     */
    public static void setNavBarClosed(boolean isClosed) {
        navBarClosed = isClosed;
        PrefsUtils.putBoolean(BaseApplication.getInstance(), "isNavBarClose", isClosed);
    }

    /**
     * 设置PC游戏导航栏状态
     */
    public static void setPcGameNavBarClosed(boolean isClosed) {
        pcGameNavBarClosed = isClosed;
        PrefsUtils.putBoolean(BaseApplication.getInstance(), "isPCGameNavBarClose", isClosed);
    }
}
