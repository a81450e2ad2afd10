/*
 * Static holders for app-wide Context and Application references; DensityUtils reads appContext
 * from here.
 */
package app.util;

import android.app.Application;
import android.content.Context;

public class AppContext {
    public static Context appContext;
    public static Context context;
    public static Application application;
}
