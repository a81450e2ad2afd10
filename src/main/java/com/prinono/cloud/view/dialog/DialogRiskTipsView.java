/*
 * Full-screen popup that warns the named account may be at risk. It pads its content below a top
 * inset, shows the account name and an HTML risk notice, and offers two exits: finishing the host
 * activity or dismissing the popup. A per-user preference decides whether a detail banner is
 * shown. When the detail dialog calls back, the banner is hidden, the flag is stored and the owner
 * is notified.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;
import prefs.PrefsUtils;
import session.UserSession;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogRiskViewBinding;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class DialogRiskTipsView extends FullScreenPopupView {

    public static final String tag = "Guide--PC:";

    public int topInset;

    public String accountName;

    public DialogRiskViewBinding binding;

    public Callbacks.Action1<String> callback;

    /**
     * The context is cast to Activity on back and detail clicks, so it must be an Activity.
     * addInnerContent runs first so getPopupImplView has an inflated layout to bind; topInset and
     * accountName are only read later, in onCreate.
     */
    public DialogRiskTipsView(@NonNull Context context, int topInset, String accountName) {
        super(context);
        addInnerContent();
        this.topInset = topInset;
        this.accountName = accountName;
        this.binding = DialogRiskViewBinding.bind(getPopupImplView());
    }

    private void onCloseAppClick(View view) {
        ((Activity) getContext()).finish();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Passed as the callback of the detail dialog. For user id 42 it writes "42_show_warning3" =
     * true, so the check in onCreate skips the banner on later popups for that user; the owner
     * then receives "closeHeaderTips".
     */
    private void onWarningDismissed(Object response) {
        binding.warningContainer.setVisibility(View.GONE);
        PrefsUtils.putBoolean(UserSession.getUserId() + "_show_warning3", true);
        if (callback != null) callback.invoke("closeHeaderTips");
    }

    private void onDetailClick(View view) {
        DialogFactory.showRemoteControlScamWarningDialog((Activity) getContext(), this::onWarningDismissed);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.getRoot().setPadding(0, topInset, 0, 0);
        binding.backButton.setOnClickListener(this::onCloseAppClick);
        binding.confirm.setOnClickListener(this::onDismissClick);
        String info = "检测到你的账号”" + accountName + "“可能存在安全风险";
        binding.info.setText(info);
        String risk = "近日有不法分子通过电脑控制手机进行 <font color='#FF0000'><strong>诈骗等犯罪行为</strong></font>，请勿随意授予他人远程控制权限，否则可能需要 <font color='#FF0000'><strong>承担严重的法律责任</strong></font>。";
        binding.desc.setText(Html.fromHtml(risk));
        // The banner is made visible and clickable only while the flag is unset; otherwise its
        // visibility stays as the layout defines it.
        if (!PrefsUtils.getBoolean(UserSession.getUserId() + "_show_warning3", false)) {
            binding.warningContainer.setVisibility(View.VISIBLE);
            binding.warningContainer.setOnClickListener(this::onDetailClick);
        }
    }

    public void setCallback(Callbacks.Action1 callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_risk_view;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }
}
