/*
 * Shows a full-cover overlay that turns an integer state code into a message, icon and up to two
 * buttons, or into a loading spinner, and hides itself on code -1005. showState makes the view
 * visible, renders through updateState and then notifies the listener. Each button's tag holds the
 * next state code, so a click parses the tag and feeds it back into showState, which makes the
 * codes a small state machine. Some codes run side effects instead of changing the layout: a
 * confirm dialog that starts a remote device upgrade, an app update check, and a self-reposting
 * runnable that counts the shown percentage up toward the device's reported progress.
 */
package com.prinono.cloud.view.home.view;

import app.device.Device;
import app.device.OnResultListener;
import app.cloud.holder.LinkCoreManager;
import app.player.util.AppUpdateUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.ld.playstream.databinding.ViewStateBinding;
import com.prinono.cloud.view.dialog.DialogFactory;

public class HomeStateView extends FrameLayout {

    /**
     * getAttachViewType returns DEFAULT here; if a subclass returns LIST, showMessage hides the
     * bottom button of the state 503 layout.
     */
    public static final int ATTACH_TYPE_DEFAULT = 1;
    public static final int ATTACH_TYPE_LIST = 2;

    /**
     * Stays -1 until the first updateState. showMessage reads it to pick between the two layouts,
     * so it has to hold the new code before anything is rendered.
     */
    public int currentState = -1;
    public StateChangeListener stateListener;
    public ViewStateBinding binding;
    /**
     * Each tick re-enters state -1001, which may post this same instance again. Keeping one
     * instance lets state -1002 cancel pending ticks with removeCallbacks.
     */
    public Runnable progressRunnable = () -> updateState(-1001);

    /**
     * Receives the visibility flag and a state code; hide() passes the last currentState, which is
     * not reset when hiding.
     */
    public interface StateChangeListener {
        void onStateChanged(boolean visible, int state);
    }

    public HomeStateView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public HomeStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The listener is still null while a constructor runs, so the hide() call here fires no
     * callback.
     */
    public final void initViews() {
        binding = ViewStateBinding.inflate(LayoutInflater.from(getContext()), this, true);
        hide();

        binding.refreshBtn.setOnClickListener(this::onPrimaryButtonClick);
        binding.refreshBtn2.setOnClickListener(this::onSecondaryButtonClick);
        binding.button.setOnClickListener(this::onBottomButtonClick);

        // Touch events that reach this view itself return true, so they are consumed and don't
        // fall through to views underneath.
        setOnTouchListener((v, event) -> consumeTouch(v, event));
    }

    public int getAttachViewType() {
        return ATTACH_TYPE_DEFAULT;
    }

    /**
     * Only visibility changes; the rendered content and currentState stay as they were for the
     * next showState.
     */
    public void hide() {
        setVisibility(GONE);
        if (stateListener != null) {
            stateListener.onStateChanged(false, currentState);
        }
    }

    /**
     * The view is made visible before rendering, so a state that calls hide() ends up GONE. For
     * -1005 the listener gets (false, -1005) from hide() and then (true, -1005) from here.
     */
    public void showState(int state) {
        setVisibility(VISIBLE);
        updateState(state);
        if (stateListener != null) {
            stateListener.onStateChanged(true, state);
        }
    }

    // Button tags hold the state code to show when the button is clicked
    public final void updateState(int state) {
        // Set first because showMessage branches on currentState == 503.
        currentState = state;
        // Reset for every code; no branch in this method makes it visible again.
        binding.shareOffContainer.setVisibility(GONE);
        switch (state) {
            case 901:
                showSimpleMessage(
                        getContext().getString(R.string.restarting_computer),
                        R.drawable.guide_no_connect_pc,
                        false,
                        -1,
                        ""
                );
                break;
            case -1005:
                hide();
                break;
            // The button leads to 203. No case handles 203, so a click only sets currentState to
            // 203 and reports (true, 203) to the listener, and the shown content stays as it is.
            case 202:
                showSimpleMessage(
                        getContext().getString(R.string.not_connected_to_computer),
                        R.drawable.guide_no_connect_pc,
                        true,
                        203,
                        getContext().getString(R.string.view_reason)
                );
                break;
            case 101:
                showSimpleMessage(
                        getContext().getString(R.string.same_account_logged_phone_computer_tv),
                        R.drawable.guide_connect_pc,
                        true,
                        203,
                        ResourceUtils.getString(R.string.connect_new_computer)
                );
                break;
            case 1000:
                showSimpleMessage(
                        getContext().getString(R.string.no_cloud_phone),
                        R.drawable.guide_phone,
                        false,
                        -1,
                        ""
                );
                break;
            case 1001:
                showSimpleMessage(
                        getContext().getString(R.string.no_cloud_PC),
                        R.drawable.guide_phone,
                        false,
                        -1,
                        ""
                );
                break;
            // Only showMessage makes stateContainer visible again, so leaving the loading state
            // needs a code that renders a message.
            case 2000:
                binding.stateContainer.setVisibility(GONE);
                binding.loadingContainer.setVisibility(VISIBLE);
                break;

            case 601:
                showSimpleMessage(
                        getContext().getString(R.string.ask_friends_share_you),
                        R.drawable.guide_phone,
                        false,
                        -1,
                        ""
                );
                // Must come after showSimpleMessage, because showMessage hides errorTipTv on every
                // call.
                binding.errorTipTv.setText(R.string.help_you_play);
                binding.errorTipTv.setVisibility(VISIBLE);
                break;
            case 701:
                showSimpleMessage(
                        getContext().getString(R.string.no_phones_in_this_group),
                        R.drawable.guide_phone,
                        true,
                        702,
                        getContext().getString(R.string.add_cloud_phone)
                );
                break;
            case 501:
                showSimpleMessage(
                        getContext().getString(R.string.network_error_please_retry),
                        R.drawable.guide_no_connect_pc,
                        true,
                        502,
                        ResourceUtils.getString(R.string.refresh)
                );
                break;
            // This code selects the new-style layout in showMessage, which ignores hasButton and
            // the description. The bottom button still gets the text and tag 3000, and no case
            // handles 3000.
            case 503:
                showSimpleMessage(
                        getContext().getString(R.string.no_connect_to_pc_add_login_one_accout_in_pc),
                        R.drawable.state_connect_pc,
                        false,
                        3000,
                        ResourceUtils.getString(R.string.view_other_online_devices)
                );
                break;

            // The button leads to -1003, the upgrade confirm dialog.
            case -1000:
                showSimpleMessage(
                        getContext().getString(R.string.pc_need_update),
                        R.drawable.guide_need_update,
                        true,
                        -1003,
                        ResourceUtils.getString(R.string.one_click_update)
                );
                break;
            // Two buttons: the primary one starts the upgrade (-1003) and the secondary one hides
            // the view (-1005).
            case -1004:
                showMessage(
                        getContext().getString(R.string.pc_need_update_tips),
                        R.drawable.guide_need_update,
                        true,
                        -1003,
                        -1005,
                        ResourceUtils.getString(R.string.one_click_update),
                        ResourceUtils.getString(R.string.update_later),
                        false
                );
                break;
            // The layout is left as it was; only currentState becomes -1003. When confirmed, the
            // current device is upgraded remotely, and result code 0 starts the progress display
            // (-1001). Other result codes, or a null device, change nothing here.
            case -1003:
                DialogFactory.showWebViewConfirmDialog(getContext(), new DialogFactory.DialogListener() {
                    @Override
                    public void onConfirm() {
                        Device device = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();
                        if (device != null) {
                            LinkCoreManager.getInstance().getDeviceController().upgradeRemote(device, new OnResultListener() {
                                @Override
                                public void onResult(Device device, int resultCode) {
                                    if (resultCode == 0) {
                                        updateState(-1001);
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case -1100:
                showSimpleMessage(
                        getContext().getString(R.string.your_app_vsersion_is_old_need_update),
                        R.drawable.guide_need_update,
                        true,
                        -1101,
                        getContext().getString(R.string.one_click_update)
                );
                break;
            // Shows the device's currentProgress and then post-increments it, so the device object
            // itself advances. Example: current 3 and update 5 shows 3% then sets 4 and reposts;
            // the next tick shows 4% then sets 5 and reposts; the tick after that finds 5 < 5
            // false and stops without rendering. At 0 it shows 0% and moves to 1, but posts
            // nothing. Only devices where isModeOne() holds are handled.
            case -1001: {
                Device device = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();

                if (null != device) {
                    if (device.isModeOne()) {
                        if (device.linkInfo.currentProgress == 0) {
                            showMessage(
                                    getContext().getString(R.string.now_updating) + device.linkInfo.currentProgress++ + "%",
                                    R.drawable.guide_need_update,
                                    false,
                                    0,
                                    0,
                                    "",
                                    "",
                                    true
                            );
                        } else if (device.linkInfo.currentProgress < device.linkInfo.updateProgress) {
                            showMessage(
                                    getContext().getString(R.string.now_updating) + device.linkInfo.currentProgress++ + "%",
                                    R.drawable.guide_need_update,
                                    false,
                                    0,
                                    0,
                                    "",
                                    "",
                                    true
                            );
                            // The runnable is posted on errorDescTv, so removeCallbacks in -1002
                            // has to target the same view.
                            binding.errorDescTv.postDelayed(progressRunnable, 200L);
                        }
                    }
                }

                break;
            }
            case -1002: {
                // Pending progress ticks are cancelled first so that a late tick can't overwrite
                // the failure message with a percentage.
                binding.errorDescTv.removeCallbacks(progressRunnable);
                binding.errorDescTv.removeCallbacks(progressRunnable);
                Device device1 = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();
                String temp1 = getContext().getString(R.string.failed_update_please_update_again);
                // With a device the message includes its updateErrorCode; without one the generic
                // text stays.
                if (device1 != null)
                    temp1 = ResourceUtils.getStringFormat(R.string.failed_update_please_update_again_code, "" + device1.linkInfo.updateErrorCode);

                showMessage(
                        temp1,
                        R.drawable.guide_update_fail,
                        true,
                        -1003,
                        -1005,
                        ResourceUtils.getString(R.string.one_click_update),
                        ResourceUtils.getString(R.string.update_later),
                        false
                );
                break;
            }
            // getContext() is cast to Activity, so this view must be created with an Activity
            // context or the cast throws ClassCastException. The check passes the remote side's
            // protocol version, and both error and no-update show the same toast.
            case -1101: {
                Device device = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();
                if (device != null) {
                    AppUpdateUtils.checkUpdateWithDialog((Activity) getContext(), device.linkInfo.protoVersionRemote.version, new AppUpdateUtils.AppUpdateCallback() {
                        @Override
                        public void onUpdateError() {
                            ToastUtils3.show(getContext().getString(R.string.no_found_app_update));
                        }

                        @Override
                        public void onNoUpdate() {
                            ToastUtils3.show(getContext().getString(R.string.no_found_app_update));
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });

                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A tag such as "203" becomes showState(203). A missing tag (NullPointerException) or a
     * non-numeric tag (NumberFormatException) is caught and printed, and the click does nothing.
     */
    private void onPrimaryButtonClick(View v) {
        try {
            showState(Integer.parseInt(v.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same parse-and-show path as the primary button, using the secondary tag set in showMessage.
     */
    private void onSecondaryButtonClick(View v) {
        try {
            showState(Integer.parseInt(v.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bottom button exists only in the state 503 layout; its tag is set there.
     */
    private void onBottomButtonClick(View v) {
        try {
            showState(Integer.parseInt(v.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The secondary action is 0 and its text empty, so refreshBtn2 always stays hidden, and no
     * progress bar is shown.
     */
    public final void showSimpleMessage(String desc, int iconRes, boolean hasButton, int buttonAction, String buttonText) {
        showMessage(desc, iconRes, hasButton, buttonAction, 0, buttonText, "", false);
    }

    public final void showMessage(String desc, int iconRes, boolean hasButton, int primaryAction, int secondaryAction, String primaryBtnText, String secondaryBtnText, boolean showProgress) {
        binding.loadingContainer.setVisibility(GONE);
        binding.stateContainer.setVisibility(VISIBLE);
        // An iconRes of 0 or below hides the icon; setImageResource still runs with that value.
        binding.icon.setVisibility(iconRes > 0 ? VISIBLE : GONE);
        binding.icon.setImageResource(iconRes);


        // New-style branch: only the button text and tag are applied here; desc, hasButton, the
        // secondary action and showProgress are not read.
        if (currentState == 503) {
            binding.container.setVisibility(GONE);
            binding.newStyleContainer.setVisibility(VISIBLE);

            binding.button.setText(primaryBtnText);
            binding.button.setTag(String.valueOf(primaryAction));
            if (getAttachViewType() == ATTACH_TYPE_LIST) {
                binding.button.setVisibility(GONE);
            }
        } else {
            // Classic layout: the description, an optional progress bar and up to two buttons.
            binding.container.setVisibility(VISIBLE);
            binding.newStyleContainer.setVisibility(GONE);

            binding.stateProgressBar.setVisibility(showProgress ? VISIBLE : GONE);
            binding.errorDescTv.setText(desc);
            // Cleared on every render; case 601 shows it again after this call.
            binding.errorTipTv.setVisibility(GONE);
            if (!hasButton) {
                binding.refreshBtn.setVisibility(GONE);
                binding.refreshBtn2.setVisibility(GONE);
            } else {
                binding.refreshBtn.setVisibility(VISIBLE);
                binding.refreshBtn.setText(primaryBtnText);
                binding.refreshBtn.setTag(String.valueOf(primaryAction));
                // The second button appears only when its text is non-empty.
                if (!TextUtils.isEmpty(secondaryBtnText)) {
                    binding.refreshBtn2.setVisibility(VISIBLE);
                    binding.refreshBtn2.setText(secondaryBtnText);
                    binding.refreshBtn2.setTag(String.valueOf(secondaryAction));
                } else {
                    binding.refreshBtn2.setVisibility(GONE);
                }
            }
        }
    }

    public void setOnStateChangeListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * Returns true whatever the view or event, which marks every touch delivered to this listener
     * as handled.
     */
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }
}
