package display;

import android.app.Activity;
import android.content.res.Resources;

/** The navigation bar height of the screen, read once the activity is known. */
public class NavBarHelper {
    public int navBarHeight;

    public void init(Activity activity) {
        navBarHeight = getNavBarHeight(activity);
    }

    public int getNavBarHeight(Activity activity) {
        if (activity == null) return navBarHeight;
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
