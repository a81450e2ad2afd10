// Stand-in for DslTabLayout's ViewPager2Delegate (angcyo DslTabLayout, not served): keeps the tab layout and a ViewPager2 on the same page.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager2Delegate {
    public static ViewPager2Delegate install(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
        if (dslTabLayout != null) {
            dslTabLayout.setOnTabSelectedListener(index -> {
                if (viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index);
            });
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    dslTabLayout.setCurrentItem(position);
                }
            });
        }
        return new ViewPager2Delegate();
    }
}
