/*
 * Binds three switches to user fields that hold 1 for on. Each toggle asks the server to change
 * the setting. Only a successful reply updates the local user through the account manager; any
 * failure flips the switch back through revert, with its listener detached, so no second request
 * is sent. The push and data-saving switches report through LoginApi callbacks, and the room-push
 * switch through an ApiClient observable. The one-tap air control label is reread from preferences
 * on every resume, so it reflects what the permission activity saved.
 */
package com.ld.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.mine.R;
import com.ld.mine.databinding.FragmentSettingLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.account.AccountManager;
import com.prinono.cloud.core.aircontrol.PhoneController;
import com.prinono.cloud.view.aircontrol.view.ApplyPermissionActivity;
import com.prinono.cloud.view.dialog.DialogFactory;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.upload2.LoginApi;
import app.util.LocaleUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;
import prefs.PrefsUtils;

/**
 * Settings: push notifications, room-entry push and data saving (each stored on the server, then
 * in the local user), the app language, the system notification settings and one-tap air control.
 */
public class SettingFragment extends LDFragment<FragmentSettingLayoutBinding> {

    public AccountManager accountManager = LinkCoreManager.getInstance().getAccountManager();

    @NonNull
    @Override
    public FragmentSettingLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSettingLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.setting));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserInfo user = accountManager.getUserInfo();
        // Any value other than 1 shows the switch as off. The states are set before the listeners
        // are attached below, so this setup sends no requests.
        binding.pushSwitch.setChecked(user.pushswitch == 1);
        binding.saveTraffic.setChecked(user.saveflowswitch == 1);
        binding.ronpushwitch.setChecked(user.ronpushwitch == 1);
        binding.langText.setText(LocaleUtils.getCurrentLocale().getDisplayLanguage());
        binding.pushSwitch.setOnCheckedChangeListener(this::onPushChanged);
        binding.saveTraffic.setOnCheckedChangeListener(this::onSaveTrafficChanged);
        binding.ronpushwitch.setOnCheckedChangeListener(this::onRoomPushChanged);
        binding.selectLang.setOnClickListener(v -> DialogFactory.showLangSelectDialog(activity));
        binding.notificationSetting.setOnClickListener(v -> openNotificationSettings());
        // The permission screen's save mode: it checks the permissions, stores the one-tap setting and closes.
        binding.clAircontrolOneKey.setOnClickListener(v -> startActivity(new Intent(activity, ApplyPermissionActivity.class)
                .putExtra("MODE", ApplyPermissionActivity.MODE_NORMAL).putExtra(PhoneController.SP_KEY_ONE_KEY, true)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so returning from the permission activity shows the value it
        // stored; the label shows off when the key was never set.
        binding.tvAircontrolPermissionState.setText(PrefsUtils.getBoolean(PhoneController.SP_KEY_ONE_KEY, false) ? R.string.air_control_on : R.string.air_control_off);
    }

    private void onPushChanged(CompoundButton button, boolean checked) {
        UserInfo user = accountManager.getUserInfo();
        LoginApi.getInstance(activity).updatePushSwitch(user.userId, user.token, checked, (response, e) -> {
            // A null response means no reply arrived. Both a null response and an unsuccessful
            // reply revert the switch.
            if (response != null && response.isSuccess()) {
                accountManager.setPushSwitch(checked ? 1 : 0);
            } else {
                revert(button, checked, response);
            }
        });
    }

    private void onSaveTrafficChanged(CompoundButton button, boolean checked) {
        UserInfo user = accountManager.getUserInfo();
        LoginApi.getInstance(activity).updateFlowSwitch(user.userId, user.token, checked, (response, e) -> {
            if (response != null && response.isSuccess()) {
                accountManager.setSaveFlowSwitch(checked ? 1 : 0);
            } else {
                revert(button, checked, response);
            }
        });
    }

    private void onRoomPushChanged(CompoundButton button, boolean checked) {
        // Unlike the other two switches, this one reports transport failures through onError,
        // which passes null so that revert shows the network error text.
        ApiClient.getInstance().editRonPushSwitch(checked).compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse>() {
            @Override
            public void onNext(@NonNull ApiResponse response) {
                if (response.isSuccess()) {
                    accountManager.setRonPushSwitch(checked ? 1 : 0);
                } else {
                    revert(button, checked, response);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                revert(button, checked, null);
            }
        });
    }

    /** Puts the switch back without calling its listener again, and says why. */
    private void revert(CompoundButton button, boolean checked, ApiResponse response) {
        if (binding == null) {
            return;
        }
        // Picks the listener to restore by comparing the button with each bound switch. Any button
        // that is neither the push switch nor the data-saving switch gets the room-push handler.
        CompoundButton.OnCheckedChangeListener listener = button == binding.pushSwitch ? this::onPushChanged
                : button == binding.saveTraffic ? this::onSaveTrafficChanged : this::onRoomPushChanged;
        // Without detaching, setChecked would call the listener, which would send a new request
        // for the reverted value.
        button.setOnCheckedChangeListener(null);
        button.setChecked(!checked);
        button.setOnCheckedChangeListener(listener);
        // Shows the server message when there is one; otherwise, for example with a null response,
        // the generic network error.
        ToastUtils3.show(response != null && response.message != null ? response.message : ResourceUtils.getString(R.string.network_error));
    }

    private void openNotificationSettings() {
        // Opens the system notification page for this app's package. FLAG_ACTIVITY_NEW_TASK lets
        // it start in a task of its own.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils3.show(ResourceUtils.getString(R.string.open_monitor_notification));
        }
    }
}
