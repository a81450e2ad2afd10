/*
 * Collects a target account and two permission switches for one player and sends a share request,
 * keeping a saved history of accounts that were shared to. onViewCreated runs bindViews first,
 * which wires the views and loads the "shareNameList" history, then initData, which resolves the
 * player from the "deviceId" and "Indexemu" arguments and sets the tips for Windows or cloud-phone
 * players. Typing in, clicking or focusing the account field opens an AccountTipPop list of
 * matching history entries. A click on the view with id btn_share checks the input and calls
 * shareDevice. On success, shareDevice moves the account to the front of the history, saves it,
 * refreshes the device list and finishes the activity.
 */
package com.prinono.cloud.view.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils2;
import prefs.PrefsUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FragShareDeviceBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.AccountTipPop;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.ruffian.library.widget.REditText;

import text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

import app.config3.PopupBuilder;
import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareDeviceFragment extends LDFragment<FragShareDeviceBinding> implements View.OnClickListener {

    public REditText accountInput;

    public Switch controlSwitch;
    public TextView controlTipText;
    public TextView windowsTipText;
    public View cloudPhoneTipView;

    public Switch viewSwitch;
    public View ownerTipView;

    public View accountPickerView;
    /**
     * Holds the last suggestion popup shown; showAccountSuggestions dismisses it before building
     * the next one, so only one is open at a time.
     */
    public BasePopupView suggestionPopup;
    public Player player;
    /**
     * Accounts shared to before, most recent first; bindViews loads them and they are written back
     * after each successful share and after each suggestion the user removes.
     */
    public List<String> shareNameHistory;
    /**
     * Set when a suggestion is tapped, so the text change caused by filling the field closes the
     * popup once instead of opening it again.
     */
    public boolean suggestionSelected = false;

    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The player is looked up from the keys that SelectShareDeviceFragment puts in the
            // bundle; when no player matches, the activity is closed.
            player = DeviceController.getPlayer(bundle.getString("deviceId"),
                    bundle.getInt("Indexemu"));
            if (player == null) {
                activity.finish();
                return;
            }
            if (player.isWindows()) {
                controlTipText.setText(R.string.allow_other_control_win);
                windowsTipText.setVisibility(View.VISIBLE);
                cloudPhoneTipView.setVisibility(View.GONE);
            } else {
                controlTipText.setText(R.string.allow_other_control_cloud_phone);
                cloudPhoneTipView.setVisibility(View.VISIBLE);
            }
            if (player.isMyPlayer()) {
                viewSwitch.setChecked(true);
                ownerTipView.setVisibility(View.GONE);
            } else {
                viewSwitch.setChecked(true);
                ownerTipView.setVisibility(View.GONE);
            }

            // A zero delay queues the check on the main thread, so the warning for Windows players
            // opens after view setup has finished; cancelling it closes the activity, and
            // confirming leaves the form open.
            cloudPhoneTipView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean b = player.isWindows();
                    if (b)
                        DialogFactory.showWarningDialog(activity, getString(R.string.sharing_the_computer_screen_will_be),
                                getString(R.string.cancel), getString(R.string.goingon_sharing), new DialogFactory.DialogListener() {
                                    @Override
                                    public void onCancel() {
                                        super.onCancel();
                                        activity.finish();
                                    }

                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                }
            }, 0);
        }
    }

    public final void shareDevice(String account, boolean shareControl, boolean shareView, View shareButton) {
        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // each one re-enables the button that onClick disabled.
        ApiClient.getInstance().shareDevice(player.deviceId, player.playerIndex, account, shareControl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    shareButton.setClickable(true);
                    if (!response.isSuccess()) {
                        ToastUtils3.show(response.message);
                        return;
                    }
                    // Removing before inserting keeps each account once and moves it to the front:
                    // after sharing to b, the history [a, b, c] becomes [b, a, c].
                    shareNameHistory.remove(account);
                    shareNameHistory.add(0, account);
                    PrefsUtils.putStringList(activity, "shareNameList", shareNameHistory);
                    ToastUtils3.show(getString(R.string.succeed));
                    // Refreshes the devices through the shared device controller before the screen
                    // closes.
                    LinkCoreManager.getInstance().getDeviceController().refreshDevices();
                    activity.finish();
                }, e -> {
                    shareButton.setClickable(true);
                    ToastUtils3.show(getString(R.string.check_whether_the_network_available));
                });
    }

    private void onAccountClicked(View view) {
        boolean focused = view.hasFocus();
        // The suggestions appear only while the field has focus and there is history to offer;
        // otherwise any open popup is closed.
        if (focused) {
            if (shareNameHistory.size() > 0)
                showAccountSuggestions(shareNameHistory);
        } else {
            dismissPopup();
        }
    }

    private void onAccountFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (shareNameHistory.size() > 0)
                showAccountSuggestions(shareNameHistory);
        } else {
            dismissPopup();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_share) {
            String editText = accountInput.getText().toString();

            // The checks run in order: empty account, the current user's own name, then a missing
            // player; the first one that fails shows a toast and stops the share.
            if (ResourceUtils.isEmpty(editText)) {
                ToastUtils3.show(getString(R.string.account_cannot_empty));
                return;
            }

            String userName = UserSession.getUserInfo().userName;
            if (userName.equals(editText)) {
                ToastUtils3.show(getString(R.string.cannot_share_to_yourself));
                return;
            }

            if (player == null) {
                ToastUtils3.show(getString(R.string.current_account_is_empty));
                return;
            }
            boolean checkSwitch = controlSwitch.isChecked();
            boolean checkSwitch2 = viewSwitch.isChecked();
            // The button is disabled here so that repeated taps cannot send duplicate requests;
            // shareDevice's success and error callbacks enable it again.
            view.setClickable(false);
            shareDevice(editText, checkSwitch, checkSwitch2, view);
        }
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        Bundle bundleOrNull = getArguments();
        toolbar.setTitle(bundleOrNull.getString("title"));

    }

    @Override
    public FragShareDeviceBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragShareDeviceBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        initData();
    }

    public void bindViews() {
        accountInput = binding.rtvAccount;

        controlSwitch = binding.checkSwitch;
        viewSwitch = binding.checkSwitch2;

        accountPickerView = binding.shareButton;

        controlTipText = binding.itemTitle;

        ownerTipView = binding.checkItem2;
        windowsTipText = binding.tipPc;
        cloudPhoneTipView = binding.tipShare;

        accountPickerView.setOnClickListener(this);
        accountInput.setOnClickListener(this);

        // A missing stored list becomes an empty one, so the later size checks, removals and
        // inserts never work on null.
        shareNameHistory = PrefsUtils.getStringList(activity, "shareNameList");
        if (shareNameHistory == null) {
            shareNameHistory = new ArrayList<>();
        }

        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence text, int start, int before, int count) {
                // Offer the saved account names that start with the typed text
                if (shareNameHistory.size() > 0) {
                    List<String> tmp = new ArrayList<>();
                    // Empty text offers the whole history; otherwise only names that start with
                    // the typed text are offered, for example "al" against [alice, bob, alan]
                    // gives [alice, alan].
                    if (!TextUtils.isEmpty(text)) {
                        for (String name : shareNameHistory) {
                            if (name.startsWith(text.toString())) {
                                tmp.add(name);
                            }
                        }
                    } else {
                        tmp.addAll(shareNameHistory);
                    }
                    if (tmp.size() > 0) {
                        // This branch handles the change caused by onTipClick filling the field:
                        // it clears the flag and closes the popup instead of showing it again.
                        if (suggestionSelected) {
                            suggestionSelected = false;
                            dismissPopup();
                        } else
                            showAccountSuggestions(tmp);
                    } else {
                        dismissPopup();
                    }
                }
            }
        });
        accountInput.setOnFocusChangeListener(this::onAccountFocusChanged);
        // This replaces the fragment's own click listener set earlier in this method, so a click
        // on the field only shows or hides suggestions.
        accountInput.setOnClickListener(this::onAccountClicked);
    }

    public final void showAccountSuggestions(List<String> tmp) {
        AccountTipPop pop = new AccountTipPop(activity, tmp, new AccountTipPop.ItemActionListener() {
            @Override
            public void onTipClick(String account) {
                suggestionSelected = true;
                accountInput.setText(account);
                accountInput.setSelection(accountInput.getText().length());
            }

            @Override
            public void onTipClose(List<String> list, String account) {
                // A removed suggestion is dropped from both the shown list and the saved history,
                // and the popup is rebuilt with the entries that remain.
                list.remove(account);
                shareNameHistory.remove(account);
                PrefsUtils.putStringList(activity, "shareNameList", shareNameHistory);
                showAccountSuggestions(list);
            }
        });

        // The previous popup is closed before the new one is created, and the field then points to
        // the new one.
        dismissPopup();
        suggestionPopup = new PopupBuilder.Builder(activity)
                .atView(accountInput)
                .isCenterHorizontal(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isLightStatusBar(true)
                .isDestroyOnDismiss(true)
                .offsetY((int) DensityUtils2.dpToPx(activity, 0))
                .popupWidth((int) (accountInput.getWidth() - DensityUtils2.dpToPx(activity, 24)))
                .popupAnimation(PopupAnimation.ScaleAlphaFromLeftTop)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .asCustom(pop).show();
    }

    /**
     * Does nothing until a popup has been shown; after that it dismisses the last popup kept in
     * suggestionPopup.
     */
    public final void dismissPopup() {
        if (suggestionPopup != null) {
            suggestionPopup.dismiss();
        }
    }
}
