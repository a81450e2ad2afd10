/*
 * Lets the user set or change their account user name, in one of two modes chosen by the isFirst
 * argument. The Sure button reads the edited name, and submitUserName validates it and sends it
 * through LoginApi.bindUsername. On a 200 code, onModifyResult stores the name in the account
 * manager and closes the activity. In first-entry mode the toolbar title and the progress, failure
 * and success texts differ, and both the back key and the toolbar back arrow open showExitDialog
 * instead of just leaving. A text watcher keeps the button disabled while the field is empty.
 */
package com.ld.mine.fragment;

import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.InputValidator;
import app.cloud.holder.LinkCoreManager;
import app.upload2.LoginApi;

import com.ld.mine.R;
import com.ld.mine.databinding.ModifyUserNameLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.noober.background.drawable.DrawableCreator;

import text.SimpleTextWatcher;

import session.UserSession;

public class ModifyUserNameFragment extends LDFragment<ModifyUserNameLayoutBinding> {
    /**
     * Set from the isFirst argument in onViewCreated; every mode-dependent branch reads it at call
     * time.
     */
    public boolean firstEntry = false;

    /**
     * Callback for bindUsername: it first resets the button label that submitUserName replaced,
     * then toasts. A null response shows the failure text whatever the throwable is; code 200
     * saves the name locally and finishes the activity; any other code shows the server's message.
     */
    private void onModifyResult(View view, String fail, String success, String name, ApiResponse response, Throwable e) {
        Button button = (Button) view;
        button.setText(ResourceUtils.getString(R.string.sure));
        if (response == null) {
            ToastUtils3.showShort(fail);
            return;
        }

        if (response.code == 200) {
            ToastUtils3.showShort(success);
            LinkCoreManager.getInstance().getAccountManager().setUserName(name);
            activity.finish();
        } else {
            ToastUtils3.showShort(response.message);
        }
    }

    private void onSubmitClick(View view) {
        String name = getBinding().etUserName.getText().toString();
        submitUserName(name, view);
    }

    public final void submitUserName(String name, View view) {
        // Each text is picked by mode, e.g. firstEntry true gives doing_setting, setting_fail and
        // set_username_success.
        String doingText = ResourceUtils.getString(firstEntry ? R.string.doing_setting : R.string.doing_modifying);
        String failText = ResourceUtils.getString(firstEntry ? R.string.setting_fail : R.string.modify_fail);
        String succ = ResourceUtils.getString(firstEntry ? R.string.set_username_success : R.string.modify_username_success);

        Button button = (Button) view;
        // The label shows progress before validation runs; both the invalid branch and
        // onModifyResult put back the sure text.
        button.setText(doingText);

        if (InputValidator.validateUserName(getContext(), name)) {
            // Uses the stored uid and account token; the name and the fail and success texts are
            // captured so the callback reports in the same mode.
            LoginApi.getInstance(getContext()).bindUsername(UserSession.getUid(), UserSession.getAccount().token, name, (apiResponse, throwable) -> onModifyResult(view, failText, succ, name, apiResponse, throwable));
        } else {
            button.setText(ResourceUtils.getString(R.string.sure));
        }
    }

    @Override
    public ModifyUserNameLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ModifyUserNameLayoutBinding.inflate(inflater);
    }

    /**
     * Cancelling logs the account out and then calls ActivityUtils.finishAllActivities(). Confirming does nothing beyond the
     * default and stays on this screen.
     */
    public final void showExitDialog() {
        DialogFactory.showConfirmDialog(getActivity(), ResourceUtils.getString(R.string.input_username), ResourceUtils.getString(R.string.exit), ResourceUtils.getString(R.string.goingon), new DialogFactory.DialogListener() {
            @Override
            public void onCancel() {
                super.onCancel();
                LinkCoreManager.getInstance().getAccountManager().logout();
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
            }

            @Override
            public void onConfirm() {
                super.onConfirm();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Shows the exit dialog only in first-entry mode, and the return value is true exactly in
        // that case.
        if (firstEntry) {
            showExitDialog();
        }
        return firstEntry;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; a missing isFirst key gives false, which is the
        // modify mode.
        firstEntry = getArguments().getBoolean("isFirst");

        getBinding().btnSure.setOnClickListener(this::onSubmitClick);
        // The current name is filled in before the watcher is added, so this text does not run it
        // and the button keeps its layout state until the first edit.
        getBinding().etUserName.setText(UserSession.getUserName());
        getBinding().etUserName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // An empty field disables the button and gives it the empty-state colour; any
                // character enables it with the other colour, both with 4 dp corners converted
                // through DensityUtils2.
                if (s.length() < 1) {
                    Drawable background = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils2.dpToPx(getActivity(), 4.0F))
                            .setSolidColor(Color.parseColor("#CCCED9"))
                            .build();
                    getBinding().btnSure.setEnabled(false);
                    getBinding().btnSure.setBackground(background);
                } else {
                    Drawable background = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils2.dpToPx(getActivity(), 4.0F))
                            .setSolidColor(Color.parseColor("#4D70FF"))
                            .build();
                    getBinding().btnSure.setEnabled(true);
                    getBinding().btnSure.setBackground(background);
                }
            }
        });
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        if (firstEntry) {
            toolbar.setTitle(ResourceUtils.getString(R.string.input_username));
        } else {
            toolbar.setTitle(ResourceUtils.getString(R.string.modify_username));
        }

        // Replaces the default back action: first-entry mode asks through the exit dialog,
        // otherwise the activity just finishes.
        toolbar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstEntry) {
                    showExitDialog();
                } else {
                    getActivity().finish();
                }
            }
        });
    }
}
