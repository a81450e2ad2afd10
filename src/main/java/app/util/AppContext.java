package app.util;

import android.content.Context;

public class AppContext {
    public static Context appContext;
}
