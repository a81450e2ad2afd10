/*
 * Hosts a tab bar and a ViewPager2 with a computer page and, only when BuildConfig.openAirControl
 * is set, a phone page. onViewCreated pads the menu for the status bar, builds the pager and tabs,
 * routes header menu clicks to the first page's TabComputerFragment, and shows a red dot beside
 * the phone tab until that tab is first opened. The opened state is stored in PrefsUtils under
 * "small_red_point_phone_list", so the dot stays hidden on later visits. The same flag sets both
 * tab visibility and page count, so the two always match.
 */
package com.prinono.cloud.view.computer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ld.playstream.R
import com.ld.playstream.databinding.FragAllDeviceBinding
import com.ld.projectcore.base.LDFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.DensityUtils2
import com.blankj.utilcode.util.BarUtils
import app.config2.BuildConfig
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import prefs.PrefsUtils

class ALLDeviceFragment : LDFragment<FragAllDeviceBinding>() {
    private var adapter: ALLDeviceAdapter? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragAllDeviceBinding = FragAllDeviceBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the menu row below the status bar.
        binding.menuLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        setupViewPager()
        setupClickListener()
        showRedPointIfNeeded()
    }

    private fun setupViewPager() {
        // This flag also decides in ALLDeviceAdapter whether a second page exists, so the phone
        // label is visible only when its page exists.
        if (BuildConfig.openAirControl) {
            showPhoneTab()
        } else {
            hidePhoneTab()
        }

        adapter = ALLDeviceAdapter(this)
        binding.viewPager.setAdapter(adapter)
        // Links the tab layout and the pager, so tapping a tab changes the page and swiping
        // changes the selected tab.
        ViewPager2Delegate.install(
            binding.viewPager,
            binding.dslTabLayout,
        )

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is the computer page and 1 is the phone page; the adapter never holds
                // more than two pages.
                when (position) {
                    0 -> binding.headerMenu.setVisibility(View.VISIBLE)
                    1 -> {
                        binding.headerMenu.setVisibility(View.INVISIBLE)
                        binding.smallRedPoint.setVisibility(View.INVISIBLE)
                        // Once this is stored as true, showRedPointIfNeeded hides the dot on every
                        // later view creation.
                        PrefsUtils.putBoolean("small_red_point_phone_list", true)
                    }
                }
            }
        })
    }

    private fun showPhoneTab() {
        binding.tvComputer.setVisibility(View.VISIBLE)
        binding.tvPhone.setVisibility(View.VISIBLE)
        binding.dslTabLayout.setDrawIndicator(true)
    }

    private fun hidePhoneTab() {
        binding.tvComputer.setVisibility(View.VISIBLE)
        binding.tvPhone.setVisibility(View.INVISIBLE)
        binding.dslTabLayout.setDrawIndicator(false)
    }

    private fun setupClickListener() {
        // FragmentStateAdapter tags each page "f" plus its item id, so "f0" is the first page; if
        // that page is not created yet, the safe cast gives null and the click does nothing.
        binding.headerMenu.setOnClickListener { view ->
            (childFragmentManager.findFragmentByTag("f0") as? TabComputerFragment)?.onClickView(view)
        }
    }

    private fun showRedPointIfNeeded() {
        if (!BuildConfig.openAirControl) return

        if (!PrefsUtils.getBoolean("small_red_point_phone_list", false)) {
            // Posting waits until the tab layout has been laid out, so the label's position and
            // measured width are set; read right away they could still be zero.
            binding.dslTabLayout.post {
                showRedPointTip(binding)
            }
        } else {
            binding.smallRedPoint.setVisibility(View.GONE)
        }
    }

    private class ALLDeviceAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Pages are built once per adapter, and createFragment returns these same instances by
         * index.
         */
        val fragments: List<Fragment> = if (BuildConfig.openAirControl) {
            listOf(TabComputerFragment(), PhoneListFragment())
        } else {
            listOf(TabComputerFragment())
        }

        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    companion object {
        /**
         * Puts the dot 5dp to the right of the phone label's right edge and 10dp below its top,
         * using the label's position within its parent. For example, with the label at x=200,
         * width 60 and a density of 3, the dot's x is 200+60+15=275.
         */
        private fun showRedPointTip(binding: FragAllDeviceBinding) {

            val tvPhone: TextView = binding.dslTabLayout.findViewById(R.id.tv_phone)

            val x = tvPhone.getX()
            val y = tvPhone.getY()

            binding.smallRedPoint.setX(x + tvPhone.measuredWidth + DensityUtils2.dp2px(5f))
            binding.smallRedPoint.setY(y + DensityUtils2.dp2px(10f))
            binding.smallRedPoint.setVisibility(View.VISIBLE)
        }
    }
}
