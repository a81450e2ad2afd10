/*
 * Callback contract between the edit menu and its host: list refreshes and item clicks.
 */
package app.window;

import com.prinono.cloud.view.preview.menu.EditMenuItem;

import java.util.List;

public interface EditMenuListener {
    void onMenuItemsChanged(boolean singleColumn, List<EditMenuItem> items);

    void onMenuItemClick(EditMenuItem item);
}
