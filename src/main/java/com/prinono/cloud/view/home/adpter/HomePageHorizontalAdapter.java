/*
 * Feeds one HomePageHorizontalFragment per Device into a ViewPager2, creating each fragment from
 * its position alone. Item ids are Device.hashCode values, and containsItem checks those same
 * hashes, which FragmentStateAdapter uses to decide whether a saved fragment still belongs to an
 * item. setItems compares the old list with the new one through HPagerDiffUtil and dispatches only
 * the resulting changes.
 */
package com.prinono.cloud.view.home.adpter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.prinono.cloud.view.home.HPagerDiffUtil;
import com.prinono.cloud.view.home.HomePageHorizontalFragment;

import java.util.ArrayList;
import java.util.List;

import app.device.Device;

import app.log.Logger2;

public class HomePageHorizontalAdapter extends FragmentStateAdapter {
    public static final String TAG = "Home--HomePageHorizontalAdapter:";
    public List<Device> items = new ArrayList<>();

    public HomePageHorizontalAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Rebuilds the id list on every call, so the cost grows with the number of items. It has
        // to stay consistent with getItemId.
        List<Long> ids = new ArrayList<>();
        for (Device d : items) {
            ids.add((long) d.hashCode());
        }
        return ids.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        HomePageHorizontalFragment fragment = HomePageHorizontalFragment.newInstance(position);
        Logger2.formatAndLog(TAG, "createFragment ==> " + position);
        return fragment;
    }

    public List<Device> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        Device item = items.get(position);
        return item.hashCode();
    }

    public void setItems(List<Device> items) {
        // The diff is computed while this.items still holds the old entries. Clearing the list
        // before calculateDiff would compare the new list against an empty one.
        HPagerDiffUtil HPagerDiffUtil = new HPagerDiffUtil(this.items, items);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(HPagerDiffUtil);
        this.items.clear();
        this.items.addAll(items);
        result.dispatchUpdatesTo(this);
    }
}
