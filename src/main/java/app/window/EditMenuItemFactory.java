/*
 * Builds a fixed list of edit-menu shortcut entries once, in the constructor. Each entry pairs a
 * localized label, an optional display hint and the LdMessage key codes to send.
 * getDefaultMenuItems returns a fresh copy of that built-in list. getAllMenuItems returns the
 * built-in entries followed by user entries stored under "userShortCutKeyList", and
 * saveUserMenuItem appends one entry to that stored list. Every entry is created with the
 * useCtrlShortcut flag passed to the constructor, so the flag cannot change after construction.
 */
package app.window;

import app.util.ResourceUtils;

import android.content.Context;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.prinono.cloud.view.preview.menu.EditMenuItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nEditMenuItemFactory.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EditMenuItemFactory.kt\ncom/link/cloud/view/preview/menu/EditMenuItemFactory\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,258:1\n1855#2,2:259\n1855#2,2:261\n1855#2,2:263\n*S KotlinDebug\n*F\n+ 1 EditMenuItemFactory.kt\ncom/link/cloud/view/preview/menu/EditMenuItemFactory\n*L\n200#1:259,2\n204#1:261,2\n216#1:263,2\n*E\n")
public final class EditMenuItemFactory {

    public EditMenuItemFactory(@NotNull Context context, boolean useCtrlShortcut) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.useCtrlShortcut = useCtrlShortcut;
        this.items = new ArrayList<>();
        // Ids are numeric strings that are not contiguous: "9", "10" and "19" are never assigned,
        // and the enlarge and narrow entries get an empty id.
        EditMenuItem item = createItem("0", R.string.edit_shortcut_shear, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_X.getNumber()});
        EditMenuItem item2 = createItem("1", R.string.edit_shortcut_copy, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_C.getNumber()});
        EditMenuItem item3 = createItem("2", R.string.edit_shortcut_paste, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_V.getNumber()});
        EditMenuItem item4 = createItem("3", R.string.edit_shortcut_select_all, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_A.getNumber()});
        EditMenuItem item5 = createItem("4", R.string.edit_shortcut_revoke, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_Z.getNumber()});
        // The third argument is display text only. Most entries pass "", and the keys actually
        // sent come from the int array.
        EditMenuItem item6 = createItem("5", R.string.delete, "Delete",
                new int[]{LdMessage.KeyEvent.LD_DELETE.getNumber()});
        EditMenuItem item7 = createItem("6", R.string.edit_shortcut_rename, "",
                new int[]{LdMessage.KeyEvent.LD_F2.getNumber()});
        EditMenuItem item8 = createItem("7", R.string.edit_shortcut_setting, "Alt+Enter",
                new int[]{LdMessage.KeyEvent.LD_ALT.getNumber(),
                        LdMessage.KeyEvent.LD_ENTER.getNumber()});
        EditMenuItem item9 = createItem("8", R.string.edit_shortcut_preservation, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_S.getNumber()});
        // Mask 8 makes createItemWithDefaults swap the null key array for an empty one, so zoom in
        // and zoom out send no keys and only show the Ctrl-scroll hint. The hint is read through
        // ResourceUtils, not this factory's context.
        EditMenuItem item10 = createItemWithDefaults(this, "", R.string.edit_shortcut_enlarge, ResourceUtils.getString(R.string.ctrl_scroll), null, 8, null);
        EditMenuItem item11 = createItemWithDefaults(this, "", R.string.edit_shortcut_narrow, ResourceUtils.getString(R.string.ctrl_scroll), null, 8, null);
        EditMenuItem item12 = createItem("11", R.string.edit_shortcut_close_window, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_W.getNumber()});
        EditMenuItem item13 = createItem("12", R.string.edit_shortcut_function, "Win+R",
                new int[]{LdMessage.KeyEvent.LD_LWIN.getNumber(),
                        LdMessage.KeyEvent.LD_R.getNumber()});
        // This entry and the one built with id "20" send the same Win+L pair under different
        // labels.
        EditMenuItem item14 = createItem("13", R.string.edit_shortcut_locking_system, "Win+L",
                new int[]{LdMessage.KeyEvent.LD_LWIN.getNumber(),
                        LdMessage.KeyEvent.LD_L.getNumber()});
        EditMenuItem item15 = createItem("14", R.string.edit_shortcut_explorer, "Win+E",
                new int[]{LdMessage.KeyEvent.LD_LWIN.getNumber(),
                        LdMessage.KeyEvent.LD_E.getNumber()});
        EditMenuItem item16 = createItem("15", R.string.edit_shortcut_task_manager, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_SHIFT.getNumber(),
                        LdMessage.KeyEvent.LD_ESC.getNumber()});
        EditMenuItem item17 = createItem("16", R.string.edit_shortcut_ctrl_alt_del, "",
                new int[]{LdMessage.KeyEvent.LD_CTRL.getNumber(),
                        LdMessage.KeyEvent.LD_ALT.getNumber(),
                        LdMessage.KeyEvent.LD_DELETE.getNumber()});
        EditMenuItem item18 = createItem("17", R.string.edit_shortcut_window_screenshot, "",
                new int[]{LdMessage.KeyEvent.LD_ALT.getNumber(),
                        LdMessage.KeyEvent.LD_SNAPSHOT.getNumber()});
        EditMenuItem item19 = createItem("18", R.string.edit_shortcut_search, "Win+Q",
                new int[]{LdMessage.KeyEvent.LD_LWIN.getNumber(),
                        LdMessage.KeyEvent.LD_Q.getNumber()});
        EditMenuItem item20 = createItem("20", R.string.edit_shortcut_pc_lock, "Win+L",
                new int[]{LdMessage.KeyEvent.LD_LWIN.getNumber(),
                        LdMessage.KeyEvent.LD_L.getNumber()});
        // An empty key array means this entry sends no key events; only its label and hint set it
        // apart.
        EditMenuItem item21 = createItem("21", R.string.restart, "Root", new int[0]);
        EditMenuItem item22 = createItem("22", R.string.shutdown, "Shut down",
                new int[]{LdMessage.KeyEvent.LD_LWIN.getNumber(),
                        LdMessage.KeyEvent.LD_Q.getNumber()});
        EditMenuItem item23 = createItem("23", R.string.windows_keyboard, "Windows keyboard", new int[0]);
        // The order of these adds is the order in which getDefaultMenuItems and getAllMenuItems
        // return the built-in entries.
        this.items.add(item);
        this.items.add(item2);
        this.items.add(item3);
        this.items.add(item4);
        this.items.add(item5);
        this.items.add(item6);
        this.items.add(item7);
        this.items.add(item8);
        this.items.add(item9);
        this.items.add(item10);
        this.items.add(item11);
        this.items.add(item12);
        this.items.add(item13);
        this.items.add(item14);
        this.items.add(item15);
        this.items.add(item16);
        this.items.add(item17);
        this.items.add(item18);
        this.items.add(item19);
        this.items.add(item20);
        this.items.add(item21);
        this.items.add(item22);
        this.items.add(item23);
    }

    /**
     * Copied into every EditMenuItem this factory creates, including those from createMenuItem.
     */
    public final boolean useCtrlShortcut;
    /**
     * The built-in entries, filled once by the constructor. The field is public and the list is
     * mutable, but the getters return copies, so changes made through the getters' results do not
     * reach it.
     */
    @NotNull
    public final List<EditMenuItem> items;
    /**
     * Used to resolve label string ids in createItem and to load and save user entries.
     */
    @NotNull
    public final Context context;

    // Replaces the arguments whose bit is set in mask with their default values.
    public static EditMenuItem createItemWithDefaults(EditMenuItemFactory factory, String id, int name, String subName,
            int[] keyEvent, int mask, Object marker) {
        // Only bit 8 is checked here; id, name and subName always pass through unchanged, and
        // marker is ignored. For example, mask 8 with a null keyEvent becomes createItem(id, name,
        // subName, new int[0]).
        return factory.createItem(id, name, subName, (mask & 8) != 0 ? new int[0] : keyEvent);
    }

    // Replaces the arguments whose bit is set in mask with their default values.
    public static EditMenuItem createMenuItemWithDefaults(EditMenuItemFactory factory, String id, String name, String des,
            int[] keyEvent, int shortCutType, int mask, Object marker) {
        // Bit 2 blanks name, bit 4 blanks des, bit 8 empties the key array and bit 0x10 zeroes
        // shortCutType. The id is never replaced. For example, mask 0x18 keeps name and des but
        // yields no keys and type 0.
        return factory.createMenuItem(id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : des,
                (mask & 8) != 0 ? new int[0] : keyEvent, (mask & 0x10) != 0 ? 0 : shortCutType);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final boolean isUseCtrlShortcut() {
        return this.useCtrlShortcut;
    }

    public final EditMenuItem createItem(String id, int name, String subName, int[] keyEvent) {
        // The label is looked up from the resource id when the item is created, so it uses the
        // locale in effect at that moment.
        return new EditMenuItem(id, context.getResources().getString(name), subName, keyEvent, useCtrlShortcut);
    }

    @NotNull
    public final EditMenuItem createMenuItem(@NotNull String id, @NotNull String name, @NotNull String des, @NotNull int[] keyEvent, int shortCutType) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        // shortCutType is not a constructor argument, so it is set after creation. Items built
        // through createItem keep whatever default EditMenuItem gives it.
        EditMenuItem item = new EditMenuItem(id, name, des, keyEvent, useCtrlShortcut);
        item.shortCutType = shortCutType;
        return item;
    }

    @NotNull
    public final List<EditMenuItem> getAllMenuItems() {
        // Built-in entries come first, then user entries. The result is a new list, so callers can
        // add or remove entries without touching items.
        List<EditMenuItem> allItems = new ArrayList<>();
        for (EditMenuItem editMenuItem : items) {
            allItems.add(editMenuItem);
        }
        // A null result, meaning nothing is stored under this key, leaves only the built-in
        // entries.
        List<EditMenuItem> userItems = EditMenuItem.load(context, "userShortCutKeyList");
        if (userItems != null) {
            for (EditMenuItem item : userItems) {
                // A null element in the stored list throws here instead of being added.
                Intrinsics.checkNotNullExpressionValue(item, "");
                allItems.add(item);
            }
        }
        return allItems;
    }

    @NotNull
    public final List<EditMenuItem> getDefaultMenuItems() {
        // A shallow copy: the list is new, but the EditMenuItem objects are shared with items.
        List<EditMenuItem> allItems = new ArrayList<>();
        for (EditMenuItem editMenuItem : items) {
            allItems.add(editMenuItem);
        }
        return allItems;
    }

    public final void saveUserMenuItem(boolean refreshFloatKeys, @NotNull EditMenuItem editMenuItem) {
        Intrinsics.checkNotNullParameter(editMenuItem, "editMenuItem");
        // Load, append, save. When nothing is stored yet, a new list is started. There is no
        // duplicate check, so saving the same item twice stores it twice.
        List<EditMenuItem> allItems = EditMenuItem.load(context, "userShortCutKeyList");
        if (allItems == null) {
            allItems = new ArrayList<>();
        }
        allItems.add(editMenuItem);
        EditMenuItem.save(context, "userShortCutKeyList", allItems);
    }
}
