/*
 * Offers a bottom sheet to choose between sorting by version and by name, with the choice kept in
 * preferences under "list_sort". onCreate restores the highlight from the saved value. Any value
 * other than "sort_by_name", including the default, selects version. A tap rehighlights, saves the
 * key, passes the same string to the listener and dismisses.
 */
package com.prinono.cloud.view.home.view;

import app.util.Callbacks;
import prefs.PrefsUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ListSortPopup extends BottomPopupView {

    public ImageView versionIcon, nameIcon;
    public Callbacks.Action1<String> sortListener;
    /**
     * Compared by identity against the two icons. It decides which icon shows its selected
     * drawable.
     */
    public View selectedView;

    public ListSortPopup(@NonNull Context context, Callbacks.Action1<String> onSortListener) {
        super(context);
        this.sortListener = onSortListener;
    }

    private void onVersionSortClick(View v) {
        selectedView = versionIcon;
        refreshIcons();

        // Saved before the listener runs, so the stored value already matches the key it receives.
        PrefsUtils.putString("list_sort", "sort_by_version");
        sortListener.invoke("sort_by_version");

        dismiss();
    }

    private void onNameSortClick(View v) {
        selectedView = nameIcon;
        refreshIcons();

        PrefsUtils.putString("list_sort", "sort_by_name");
        sortListener.invoke("sort_by_name");

        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.device_menu_list_sort_layout_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        versionIcon = findViewById(R.id.ic_layout3);
        nameIcon = findViewById(R.id.ic_layout4);
        restoreSelection();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        versionIcon.setOnClickListener(this::onVersionSortClick);
        nameIcon.setOnClickListener(this::onNameSortClick);
    }

    public final void restoreSelection() {
        String savedSort = PrefsUtils.getString("list_sort", "sort_by_version");
        selectedView = ("sort_by_name".equals(savedSort)) ? nameIcon : versionIcon;
        refreshIcons();
    }

    /**
     * Anything other than versionIcon, including null, renders name as selected.
     */
    public final void refreshIcons() {
        if (selectedView == versionIcon) {
            versionIcon.setImageResource(R.drawable.sort_by_version_selected);
            nameIcon.setImageResource(R.drawable.sort_by_name_normal);
        } else {
            versionIcon.setImageResource(R.drawable.sort_by_version_normal);
            nameIcon.setImageResource(R.drawable.sort_by_name_selected);
        }
    }
}
