/*
 * Screen for inviting a user to a room by account name, with a dropdown of names invited before.
 * onCreate loads the name history from preferences, and onViewCreated reads roomId and wires the
 * input field and the button. The invite button sends inviteToRoom and hands the reply to
 * InviteCallback, which appends to the same inviteNames list and saves it. The text watcher and
 * the focus and click listeners show or hide one AccountTipPop held in popup, filtered by name
 * prefix.
 */
package com.prinono.cloud.view.room;

import app.util.DensityUtils2;
import prefs.PrefsUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.retry.RxHelper;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FragmentInviteFriendBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.view.dialog.AccountTipPop;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import app.config3.PopupBuilder;
import app.network.ApiClient;
import text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class RoomInviteFragment extends LDFragment<FragmentInviteFriendBinding> {

    public long roomId;
    /**
     * showAccountTipPopup dismisses the previous popup before storing a new one here, so only the
     * newest one is held.
     */
    public BasePopupView popup;
    /**
     * Shared with InviteCallback, which appends to it. Removals made here are saved back under
     * "shareNameList".
     */
    public List<String> inviteNames;
    /**
     * True only between a suggestion tap and the text change that tap causes.
     */
    public boolean suggestionSelected = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallback makes sure inviteNames is set, so the listeners can call size() without a
        // null check.
        inviteNames = PrefsUtils.getList(activity, "shareNameList");
        if (inviteNames == null) {
            inviteNames = new ArrayList<>();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The fragment must be created with arguments. A missing "roomId" key yields 0.
        roomId = arguments.getLong("roomId");
        initView();
        binding.createRoom.setOnClickListener(this::onInviteClicked);
    }

    public LDActivity getHostActivity() {
        return activity;
    }

    private void onInviteClicked(View ignored) {
        String inviteName = binding.roomName.getText().toString();
        // Empty input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(inviteName)) {
            ToastUtils3.show(ResourceUtils.getString(R.string.account_cannot_empty));
            return;
        }
        if (UserSession.getCurrentUser().userName.equals(inviteName)) {
            ToastUtils3.show(ResourceUtils.getString(R.string.cannot_invite_yourself));
            return;
        }
        // The name goes along with the reply handler, which adds it to the history only when the
        // server reports success.
        ApiClient.getInstance().inviteToRoom(roomId, inviteName)
                .compose(RxHelper.schedulers())
                .subscribe(new InviteCallback(this, inviteName));
    }


    /**
     * Gaining focus shows the full history, whatever text is typed. Losing focus closes the popup.
     */
    private void onFocusChanged(View ignored, boolean hasFocus) {
        if (hasFocus) {
            if (inviteNames.size() > 0) {
                showAccountTipPopup(inviteNames);
            }
        } else {
            dismissPopup();
        }
    }

    /**
     * Handles taps on a field that already has focus, where no focus change fires, by the same
     * rule as onFocusChanged.
     */
    private void onInputClicked(View view) {
        if (view.hasFocus()) {
            if (inviteNames.size() > 0) {
                showAccountTipPopup(inviteNames);
            }
        } else {
            dismissPopup();
        }
    }

    public final void showAccountTipPopup(List<String> list) {
        AccountTipPop pop = new AccountTipPop(
                activity,
                list,

                new AccountTipPop.ItemActionListener() {
                    @Override
                    public void onTipClick(String account) {
                        suggestionSelected = true;
                        binding.roomName.setText(account);
                        binding.roomName.setSelection(binding.roomName.getText().length());
                    }

                    @Override
                    public void onTipClose(List<String> accounts, String account) {
                        // Removes the name from both the shown list and the history, saves the
                        // history, then rebuilds the popup from the shown list so the current
                        // filter stays. When accounts is inviteNames itself, the second remove
                        // finds nothing and changes nothing.
                        accounts.remove(account);
                        inviteNames.remove(account);
                        PrefsUtils.saveList(activity, "shareNameList", inviteNames);
                        showAccountTipPopup(accounts);
                    }
                });

        // Dismissing first keeps one popup on screen when the text watcher calls this on every
        // keystroke.
        dismissPopup();
        popup = new PopupBuilder.Builder(activity)
                .atView(binding.roomName)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isClickThrough(true)
                .isTouchThrough(true)
                .offsetY((int) DensityUtils2.dp2px(activity, 0.0F))
                .popupWidth((int) (binding.roomName.getWidth() - DensityUtils2.dp2px(activity, 24.0F)))
                .popupAnimation(PopupAnimation.ScaleAlphaFromLeftTop)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .asCustom(pop)
                .show();
    }

    public final void initView() {
        binding.roomName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start,
                                      int before, int count) {
                // With no history there is nothing to suggest, so the watcher returns and leaves
                // any open popup as it is.
                if (inviteNames.size() <= 0) {
                    return;
                }
                List<String> ret = new ArrayList<>();
                // Prefix matching is case-sensitive. With history [alice, bob], typing "a" keeps
                // [alice], while typing "A" keeps nothing and closes the popup. Empty text offers
                // the whole history.
                if (!TextUtils.isEmpty(s)) {
                    for (String name : inviteNames) {
                        if (name.startsWith(s.toString())) {
                            ret.add(name);
                        }
                    }
                } else {
                    ret.addAll(inviteNames);
                }
                if (ret.size() > 0) {
                    // setText from a suggestion tap fires this watcher once. The flag is consumed
                    // here, so the popup closes and the next keystroke shows suggestions again.
                    if (suggestionSelected) {
                        suggestionSelected = false;
                        dismissPopup();
                    } else {
                        showAccountTipPopup(ret);
                    }
                } else {
                    dismissPopup();
                }
            }
        });
        binding.roomName.setOnFocusChangeListener(this::onFocusChanged);
        binding.roomName.setOnClickListener(this::onInputClicked);
    }

    @Override
    public void setupToolbar(WJToolbar toolbarView) {
        super.setupToolbar(toolbarView);
        toolbarView.setTitle(ResourceUtils.getString(R.string.invite_friend));
        toolbarView.getBackButton().setOnClickListener((view) -> {
            // Back finishes the whole host activity, not just this fragment.
            getActivity().finish();
        });
    }

    @Override
    public FragmentInviteFriendBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentInviteFriendBinding.inflate(inflater);
    }

    public final void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
