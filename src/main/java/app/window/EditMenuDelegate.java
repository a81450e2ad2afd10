/*
 * Adapts EditMenuListener callbacks for a WinLeftMenuView presenter. Item-list changes are passed
 * straight to the presenter given at construction, and clicks go to EditMenuUtils.selectMenuItem
 * with this delegate as the listener.
 */
package app.window;

import com.prinono.cloud.view.preview.menu.EditMenuItem;

import java.util.List;

public final class EditMenuDelegate implements EditMenuListener {

    public EditMenuDelegate(WinLeftMenuView presenter) {
        this.presenter = presenter;
    }

    public final WinLeftMenuView presenter;

    @Override
    public final void onMenuItemsChanged(boolean singleColumn, List items) {
        presenter.onMenuItemsChanged(singleColumn, items);
    }

    @Override
    public void onMenuItemClick(EditMenuItem item) {
        EditMenuUtils.selectMenuItem(this, item);
    }
}
