/*
 * Shows the phones from the device controller's phone player map in a two-column grid.
 * onViewCreated first builds the adapter in initView, which initData and setupListeners both
 * depend on. Pull-to-refresh asks the controller to fetch the lists again. Each LiveData emission
 * ends the refresh animation and rebuilds the grid from the map. Tapping a phone shows a toast if
 * it is the current device, shows a dialog if it is iOS, and otherwise opens Phone2PhoneActivity
 * with that player.
 */
package com.prinono.cloud.view.computer

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ld.playstream.R
import com.ld.playstream.databinding.FragPhoneListBinding
import com.ld.projectcore.base.LDFragment
import com.prinono.cloud.core.phone2phone.PhonePlayer
import com.prinono.cloud.core.phone2phone.view.Phone2PhoneActivity
import com.prinono.cloud.view.dialog.DialogFactory
import com.prinono.cloud.view.home.adpter.HomePhoneAdapter
import com.prinono.cloud.view.home.adpter.HomePhoneItemDecoration
import app.cloud.holder.LinkCoreManager
import session.UserSession
import com.scwang.smart.refresh.layout.api.RefreshLayout

class PhoneListFragment : LDFragment<FragPhoneListBinding>() {
    /**
     * Set only in initView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mHomePhoneAdapter: HomePhoneAdapter

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragPhoneListBinding =
        FragPhoneListBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because initData and setupListeners both use mHomePhoneAdapter.
        initView()
        initData()
        setupListeners()
    }

    private fun setupListeners() {
        mHomePhoneAdapter.setOnItemClickListener { _, _, position ->
            val phonePlayer = mHomePhoneAdapter.data[position] as PhonePlayer
            // A match with the current device id as a string means the tapped phone is this
            // device, so no remote session starts.
            if (phonePlayer.deviceId == UserSession.currentDeviceId().toString()) {
                ToastUtils.showShort("\u8fd9\u90e8\u662f\u5f53\u524d\u624b\u673a\u54e6\u3002")
            } else {
                if (phonePlayer.isIos()) {
                    DialogFactory.showConfirmDialog(
                        context,
                        "iPhone\u624b\u673a\u6682\u65f6\u65e0\u6cd5\u8fdc\u7a0b\u63a7\u5236",
                        "",
                        "\u786e\u5b9a",
                        object : DialogFactory.DialogListener() {
                        })

                    // Leaves only the click lambda, which skips the activity launch for iOS
                    // devices.
                    return@setOnItemClickListener
                }
                val it = Intent(context, Phone2PhoneActivity::class.java)
                it.putExtra("phonePlayer", phonePlayer)
                com.blankj.utilcode.util.ActivityUtils.startActivity(it)
            }
        }
        binding.refresh.setOnRefreshListener { onRefresh(it) }

        //liveData监听
        LinkCoreManager.getInstance().deviceController?.phonePlayerManager?.phonePlayerLiveData
            ?.observe(viewLifecycleOwner) {
                binding.refresh.finishRefresh()
                initData()
            }
    }

    private fun onRefresh(it: RefreshLayout) {
        // Only starts the fetch; the results arrive through the LiveData observer, which finishes
        // the refresh.
        LinkCoreManager.getInstance().deviceController.fetchAllList()
    }

    @SuppressLint("CheckResult")
    private fun initData() {
        val list = ArrayList<PhonePlayer>()
        // A null controller, manager, LiveData or map leaves the list empty, so the grid is
        // cleared.
        val map = LinkCoreManager.getInstance().deviceController?.phonePlayerManager?.phonePlayerLiveData?.playerMap
        val iterator = map?.iterator()
        while (iterator?.hasNext() == true) {
            // Only each entry's value is used and keys are ignored; item order follows the map's
            // iteration order.
            val phonePlayer = (iterator.next() as Map.Entry<*, *>).value
            list.add(phonePlayer as PhonePlayer)
        }

        // Replaces the whole data set rather than merging with the earlier items.
        mHomePhoneAdapter.setNewData(list)
    }

    private fun initView() {
        mHomePhoneAdapter = HomePhoneAdapter(R.layout.itemview_homephone)
        // A span count of 2 gives two phones per row.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerViewPhone.adapter = mHomePhoneAdapter
        binding.recyclerViewPhone.layoutManager = gridLayoutManager
        val gridItemDecoration = HomePhoneItemDecoration()
        binding.recyclerViewPhone.addItemDecoration(gridItemDecoration)
    }
}
