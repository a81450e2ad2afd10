/*
 * One tab cell of a bottom tab bar that inflates its layout, takes an equal share of the screen
 * width, and switches icon and title colour when the page-change callbacks report selection. The
 * constructor stores the tab list and position before initView runs, because initView reads both.
 * Both callbacks look up the tab by the index they receive, not by position. The tab at position 2
 * shows a red dot until it is first selected, and that dismissal is stored in preferences under
 * "small_red_point_2" so it persists across launches.
 */
package com.ld.mian.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import listener.PageChangeListener;
import prefs.PrefsUtils;
import app.util.ScreenUtils;

import com.ld.mian.R;
import com.bralavan.connect.main.MainActivity;

import java.util.List;

public class TabBarItemView extends FrameLayout implements PageChangeListener {

    public List<MainActivity.TabItem> tabItems;
    public int position;
    public LinearLayout containerLayout;
    public ImageView iconView;
    public TextView nameView;
    public View redPointView; // 小红点
    public boolean redPointShown = false; // 小红点是否显示过

    public TabBarItemView(@NonNull Context context, int position, List<MainActivity.TabItem> tabItems) {
        super(context);
        this.tabItems = tabItems;
        this.position = position;
        initView();
    }

    @Override
    public void onPageScrolled(int i, int i1, float v, boolean b) {

    }

    /**
     * Shows the unselected icon and dark title colour of tabItems.get(i); an index outside the
     * list throws IndexOutOfBoundsException.
     */
    @Override
    public void onUnselected(int i, int i1) {
        MainActivity.TabItem tabItem = tabItems.get(i);
        iconView.setImageResource(tabItem.icon);
        nameView.setText(tabItem.title);
        nameView.setTextColor(Color.parseColor("#030718"));
    }

    @Override
    public void onSelected(int i, int i1) {
        MainActivity.TabItem tabItem = tabItems.get(i);
        iconView.setImageResource(tabItem.selectedIcon);
        nameView.setText(tabItem.title);
        nameView.setTextColor(Color.parseColor("#006FFF"));
        // 选中该标签后隐藏小红点并记住已查看
        if (i == position && i == 2 && !redPointShown) {
            redPointView.setVisibility(GONE);
            redPointShown = true;
            PrefsUtils.putBoolean("small_red_point_2", true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i, int i1, float v, boolean b) {

    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tabbar_item, this, true);
        containerLayout = view.findViewById(R.id.container);
        iconView = view.findViewById(R.id.icon);
        nameView = view.findViewById(R.id.name);
        redPointView = view.findViewById(R.id.small_red_point);
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        // 均分宽
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / tabItems.size();
        nameView.setText(tabItems.get(position).title);
        if (position == 2) {
            // Restores the dismissal flag, so a dot already dismissed in an earlier run is not
            // made visible again.
            redPointShown = PrefsUtils.getBoolean("small_red_point_2", false);
            if (!redPointShown) {
                redPointView.setVisibility(VISIBLE);
            }
        }
    }
}
