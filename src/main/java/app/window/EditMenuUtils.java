package app.window;

import com.prinono.cloud.view.preview.menu.EditMenuItem;

public final class EditMenuUtils {

    // Default click handling for EditMenuListener: does nothing.
    public static void selectMenuItem(EditMenuListener listener, EditMenuItem item) {
    }
}
