/*
 * Shows an info toast whenever the network reconnects on anything other than Wi-Fi while the
 * user's saveflowswitch is 1; disconnects are ignored. MainActivity registers it in checkNetwork
 * and unregisters it in onDestroy.
 */
package com.bralavan.connect.main;

import session.UserSession;

import com.blankj.utilcode.util.NetworkUtils;
import com.ld.mian.R;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

public class NetworkStateListener implements NetworkUtils.OnNetworkStatusChangedListener {
    private final MainActivity activity;

    @Override
    public void onDisconnected() {
    }

    public NetworkStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        if (networkType != NetworkUtils.NetworkType.NETWORK_WIFI && UserSession.getUserInfo().saveflowswitch == 1) {
            ToastUtils3.showInfoToast(ResourceUtils.getString(R.string.mobile_network_tips));
        }
    }
}
