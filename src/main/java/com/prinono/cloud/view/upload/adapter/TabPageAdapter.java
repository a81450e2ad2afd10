/*
 * Serves a fixed list of fragments to a ViewPager and the title at the same index for each tab.
 * Both lists come from the caller and are not copied or checked here.
 */
package com.prinono.cloud.view.upload.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Fixed fragments with their tab titles. */
public class TabPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public TabPageAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles) {
        // With this behavior only the page on screen reaches RESUMED; the other pages stop at
        // STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException for the extra positions.
        return titles[position];
    }
}
