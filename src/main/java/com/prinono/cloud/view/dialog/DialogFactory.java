/*
 * Builds and shows the app's popups through PopupBuilder.Builder chains. Each static method sets
 * the dismissal, size and bar options, attaches a custom view, and wires its buttons to a
 * DialogListener, ConfirmCallback or Callbacks action before returning the view, which it usually
 * shows first. Several dialogs are kept in static fields so that a second request made while one
 * is visible returns null instead of stacking a copy. Some dialogs are also gated through
 * PrefsUtils: once per hour, once per day per user and event, or a one-time flag. The account
 * flows chain dialogs together: a cancellation warning leads to a membership check and then to the
 * cancellation fragment, and the kick, offline and other-login dialogs all end in a logout.
 */
package com.prinono.cloud.view.dialog;

import app.util.AppContext;
import app.util.Callbacks;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import util.TimeFormatUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.retry.RxHelper;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.entity.MedalAwardListResult;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.vip.ActivityItemInfo;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.log.LogManager;
import com.prinono.cloud.core.server.bean.FreezeTime;
import com.prinono.cloud.view.game.DialogCrossHairGuide;
import com.prinono.cloud.view.game.DialogDeleteGameMenu;
import com.prinono.cloud.view.game.DialogGameAdd;
import com.prinono.cloud.view.game.DialogGameExitView;
import com.prinono.cloud.view.game.DialogGameFullScreenFailed;
import com.prinono.cloud.view.game.DialogGameKeyFailed;
import com.prinono.cloud.view.game.DialogGameListView;
import com.prinono.cloud.view.game.DialogGameSelectKeyConfig;
import com.prinono.cloud.view.game.DialogGameStartFailed;
import com.prinono.cloud.view.game.DialogGameTabGuide;
import com.prinono.cloud.view.game.DialogMouseModeGuid;
import com.prinono.cloud.view.game.DialogMouseModeTipsView;
import com.prinono.cloud.view.game.DialogMouseMoveStyleGuide;
import com.prinono.cloud.view.game.DialogMouseSwitchGuide;
import com.prinono.cloud.view.game.DialogScreenModeTipsView;
import com.prinono.cloud.view.game.DialogTipsView;
import com.prinono.cloud.view.game.DialogTipsViewNew;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.safedk.android.utils.Logger;

import app.config3.PopupBuilder;
import app.popup.CancelListener;
import app.popup.ConfirmCallback;
import app.popup.PopupCallback;
import app.device.ConnectionHandler;
import app.device.Device;
import app.cloud.holder.LinkCoreManager;
import app.log.ClientInfo;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.upload2.LoginApi;
import share.ShareConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.popup.PopupDismissListener;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLogger;

import prefs.PrefsUtils;

public class DialogFactory {
    /**
     * Last dialog returned by showOtherLoginDialogWithPopup. Its isShow() check blocks a second
     * copy while it is visible; nothing here resets it, so after a dismissal it still points at
     * the closed view and the check simply fails.
     */
    public static BasePopupView otherLoginDialog;

    /**
     * Duplicate guard for showKickDialog. It is replaced each time a kick dialog is actually
     * built.
     */
    public static DialogKickView kickDialog;
    /**
     * Duplicate guard for showOfflineNotifyDialog, set from the view that
     * showConfirmDialogWithTitle returns.
     */
    public static BasePopupView offlineDialog;

    /**
     * Duplicate guard for showAgreementDialog, set to the new view on every call that gets past
     * the isShow() check.
     */
    public static DialogAgreementView agreementDialog;//用户协议
    /**
     * Duplicate guard for showWakeupDialog, replaced on every call that gets past the isShow()
     * check.
     */
    public static DialogWakeupView wakeupDialog;//唤醒PC
    /**
     * Duplicate guard for showLoadVideoFailDialog. It is checked before the one-hour preference
     * gate.
     */
    public static BasePopupView loadVideoFailDialog;
    /**
     * Reloaded from the "lastShowLoadVideoFail" preference on every call, so this field only
     * mirrors the stored value. The value -1 means the dialog was never shown, and it always
     * passes the one-hour test.
     */
    public static long lastLoadVideoFailTime = -1;//上次弹出加载视频提示框时间

    /**
     * Formats the message with the session user name and shows a confirm that neither an outside
     * touch nor back can close. Both buttons log out through the account manager, so the user
     * cannot stay signed in from this dialog. Unlike showOtherLoginDialogWithPopup, there is no
     * duplicate guard here.
     */
    public static BasePopupView showOtherUserLoginDialog(Activity activity) {
        return showConfirmDialogWithTitle(
                activity,
                "",
                activity.getString(R.string.other_user_login, UserSession.getUserName()),
                activity.getString(R.string.exit),
                activity.getString(R.string.login_again),
                false,
                new DialogListener() {
                    // Exit and login-again both end in the same logout call, so the button chosen
                    // changes only the label the user saw.
                    @Override
                    public void onCancel() {
                        LinkCoreManager.getInstance().getAccountManager().logout();
                    }

                    @Override
                    public void onConfirm() {
                        LinkCoreManager.getInstance().getAccountManager().logout();
                    }
                });
    }

    /**
     * Same logout-on-either-button dialog, but with a message from the caller. It returns null
     * without showing anything while the previous copy is still visible; otherwise it stores the
     * new view in otherLoginDialog and returns it.
     */
    public static BasePopupView showOtherLoginDialogWithPopup(Activity activity,String title){
        if (otherLoginDialog != null && otherLoginDialog.isShow()) {
            return null;
        }

        otherLoginDialog = showConfirmDialogWithTitle(
                activity,
                "",
                title,
                activity.getString(R.string.exit),
                activity.getString(R.string.login_again),
                false,
                new DialogListener() {
                    @Override
                    public void onCancel() {
                        LinkCoreManager.getInstance().getAccountManager().logout();
                    }

                    @Override
                    public void onConfirm() {
                        LinkCoreManager.getInstance().getAccountManager().logout();
                    }
                });
        return otherLoginDialog;
    }

    /**
     * Returns null for a null or finishing activity, and also while an earlier offline dialog is
     * still visible. All strings come from the application context, and the content is the
     * login-exception text with info appended directly, with no separator.
     */
    public static BasePopupView showOfflineNotifyDialog(Activity activity, String info) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        if (offlineDialog != null && offlineDialog.isShow()) {
            return null;
        }

        // Unlike the other-login dialogs, this one has a title. Outside touch and back are
        // disabled, and either button logs out.
        offlineDialog = showConfirmDialogWithTitle(
                activity,
                AppContext.appContext.getString(R.string.offline_notify),
                AppContext.appContext.getString(R.string.login_info_exception) + info,
                AppContext.appContext.getString(R.string.sure),
                AppContext.appContext.getString(R.string.login_again),
                false,
                new DialogListener() {
                    @Override
                    public void onCancel() {
                        LinkCoreManager.getInstance().getAccountManager().logout();
                    }

                    @Override
                    public void onConfirm() {
                        LinkCoreManager.getInstance().getAccountManager().logout();
                    }
                });

        return offlineDialog;
    }

    /**
     * Only one kick dialog exists at a time, and a visible one makes this method return null.
     * Outside touch and back are both off, so the confirm button is the only way out. That button
     * logs out with code 201, unlike the plain logout used by the other account dialogs.
     */
    public static BasePopupView showKickDialog(Activity activity, String msg) {
        if (kickDialog != null && kickDialog.isShow()) {
            return null;
        }

        // The message is passed to the view's constructor. The width is capped at 320dp and the
        // corners are rounded by 8dp, both converted with DensityUtils2.dpToPx.
        kickDialog = (DialogKickView) new PopupBuilder.Builder(activity)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(activity, 320))
                .borderRadius(DensityUtils2.dpToPx(activity, 8))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isViewMode(false)
                .asCustom(new DialogKickView(activity, msg));
        // The listener is attached before show(), so the button already has it when the dialog
        // first appears.
        kickDialog.setConfirmListener(() -> {
            LinkCoreManager.getInstance().getAccountManager().logoutWithCode(201);
        });
        kickDialog.show();

        return kickDialog;
    }

    /**
     * Looks up the top activity and stops if there is none or it is finishing or destroyed.
     * Otherwise it requests the freeze time through the shared scheduler and retry transformers. A
     * successful response is formatted into the frozen-phone message and handed to showKickDialog,
     * so that method's duplicate guard and its logout with code 201 apply here too. A response
     * whose isSuccess() is false shows nothing.
     */
    public static void checkAccountFrozen(){
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // The activity is checked only before the request is sent. The same captured activity is
        // used again when the response arrives, which can be much later.
        if(activity==null|| activity.isFinishing()||activity.isDestroyed()){
            return;
        }
        ApiClient.getInstance().getFreezeTime()
                .compose(RxHelper.schedulers())
                .compose(RxHelper.retryPolicy())
                .subscribe(
                        new ApiObserver<ApiResponse<FreezeTime>>() {
                            @Override
                            public void onNext(@NonNull ApiResponse<FreezeTime> data) {
                                if (data.isSuccess()) {
                                    // residuetime is multiplied by 1000 and then reduced by 1000
                                    // before formatting. For example, residuetime 90 becomes 89000
                                    // ms.
                                    String msg = activity.getString(R.string.the_phone_has_been_frozen, TimeFormatUtils.formatDuration(data.data.residuetime * 1000L - 1000L));
                                    showKickDialog(activity, msg);
                                }
                            }
                        }
                );
    }

    /**
     * Loading popup that back always closes; flag decides whether an outside touch closes it too.
     * The shown view is returned so the caller can dismiss it when the work finishes.
     */
    public static LoadingPopupView showLoadingDialog(Context activity, String msg, boolean flag) {
        return (LoadingPopupView) new PopupBuilder.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(flag)
                .isLightStatusBar(true)
                .isViewMode(false)
                .asLoading(msg)
                .show();
    }

    /**
     * Same as showLoadingDialog, except that dismissListener runs only when back is pressed.
     * Closing by an outside touch (possible when flag is true) or dismissing from code never
     * reaches it.
     */
    public static LoadingPopupView showLoadingDialogWithDismiss(Context activity, String msg, boolean flag, PopupWindow.OnDismissListener dismissListener) {
        return (LoadingPopupView) new PopupBuilder.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(flag)
                .isLightStatusBar(true)
                .isViewMode(false)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Calls the caller's listener before the default back handling.
                        // dismissListener is used without a null check, so it must not be null.
                        dismissListener.onDismiss();
                        return super.onBackPressed(popupView);
                    }
                })
                .asLoading(msg)
                .show();
    }

    /**
     * Same as showLoadingDialog, with showBg passed to isViewMode instead of the fixed false.
     */
    public static LoadingPopupView showLoadingDialogSized(Context activity, String msg, boolean flag, boolean showBg) {
        return (LoadingPopupView) new PopupBuilder.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(flag)
                .isLightStatusBar(true)
                .isViewMode(showBg)
                .asLoading(msg)
                .show();
    }

    /**
     * Game list that keeps the status and navigation bars, with no shadow or blur and dragging
     * disabled. Both outside touch and back close it.
     */
    public static DialogGameListView showGameListDialog(Context context, DialogGameListView.OnGameListListener listener) {
        DialogGameListView popup = (DialogGameListView) new PopupBuilder.Builder(context)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .dismissOnBackPressed(true)
                .enableDrag(false)
                .asCustom(new DialogGameListView(context, listener));

        popup.show();
        return popup;
    }

    /**
     * An outside touch closes this dialog but back does not. Bars are off and view mode is false.
     */
    public static DialogGameStartFailed showGameStartFailedDialog(Context context) {
        DialogGameStartFailed dlg = (DialogGameStartFailed) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .asCustom(new DialogGameStartFailed(context));

        dlg.show();
        return dlg;
    }

    public static boolean showGameTabGuide(Context context, String key, DialogGameTabGuide.OnGuideListener listener) {
        return true;
    }

    /**
     * The view is only built here, not shown. The caller must call show() on the returned view.
     */
    public static DialogTestSpeedView showTestSpeedDialog(Context context, String content, String value) {
        DialogTestSpeedView dialogTestSpeedView = (DialogTestSpeedView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .moveUpToKeyboard(false)
                .asCustom(new DialogTestSpeedView(context, content, value));
        return dialogTestSpeedView;
    }

    /**
     * Same lock-out rules as the start-failed dialog: outside touch closes it, back does not. The
     * listener goes straight into the view's constructor.
     */
    public static DialogGameFullScreenFailed showGameFullScreenFailedDialog(Context context, DialogGameFullScreenFailed.OnFailedListener listener) {
        DialogGameFullScreenFailed dlg = (DialogGameFullScreenFailed) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .asCustom(new DialogGameFullScreenFailed(context, listener));
        dlg.show();
        return dlg;
    }

    /**
     * Neither an outside touch nor back closes this dialog, so it can close only through the
     * view's own handling. pID and the listener are passed to the view's constructor.
     */
    public static DialogGameKeyFailed showGameKeyFailedDialog(Context context, int pID, DialogGameKeyFailed.OnKeyFailedListener listener) {
        DialogGameKeyFailed dlg = (DialogGameKeyFailed) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new DialogGameKeyFailed(context, pID, listener));
        dlg.show();
        return dlg;
    }

    /**
     * Same lock-out as the key-failed dialog, with the shadow and blur backgrounds also turned
     * off. pID is passed through to the view.
     */
    public static DialogGameSelectKeyConfig showGameSelectKeyConfigDialog(Context context, int pID, DialogGameSelectKeyConfig.OnKeyConfigListener listener) {
        DialogGameSelectKeyConfig dlg = (DialogGameSelectKeyConfig) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .dismissOnBackPressed(false)
                .asCustom(new DialogGameSelectKeyConfig(context, pID, listener));

        dlg.show();
        return dlg;
    }

    /**
     * The listener is set before show(). No dismissal options are set, so whatever the builder
     * uses by default applies.
     */
    public static DialogGameExitView showGameExitDialog(Context context, DialogGameExitView.OnGameExitListener listener) {
        DialogGameExitView popup = (DialogGameExitView) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .asCustom(new DialogGameExitView(context));
        popup.setOnGameExitListener(listener);
        popup.show();
        return popup;
    }

    /**
     * An outside touch closes this dialog but back does not. The name-confirm listener is given to
     * the view's constructor.
     */
    public static DialogGameAdd showGameAddDialog(Context context, DialogGameAdd.OnNameConfirmListener listener) {
        DialogGameAdd dlg = (DialogGameAdd) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .asCustom(new DialogGameAdd(context, listener));

        dlg.show();
        return dlg;
    }

    /**
     * Confirm forwards to callback, and cancel does nothing extra. Passing displayCancel false and
     * flag false turns off the navigation-bar and status-bar options in showBaseConfirmDialog,
     * while outsideTouchable true still lets an outside touch or back close it.
     */
    public static BasePopupView showResolutionDifferentDialog(Activity activity, ConfirmCallback callback) {
        return showBaseConfirmDialog(
                activity,
                "",
                activity.getString(R.string.resolution_is_different),
                "",
                activity.getString(R.string.cancel),
                activity.getString(R.string.continue_to_sync),
                true,
                false,
                false,
                false,
                new DialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        callback.onConfirm();
                    }
                });
    }

    /**
     * Account-cancellation confirm whose confirm button is locked for a countdown as soon as the
     * dialog shows. Once the button is enabled, confirm runs cancelAccount and cancel does
     * nothing.
     */
    public static BasePopupView showLogoutDialog(Activity context) {
        final String oringinText = AppContext.appContext.getString(R.string.logout_desc);
        // Created before the builder so that onShow can reach its confirm button through this
        // captured reference.
        DialogConfirmView confirmView = new DialogConfirmView(context, R.layout.dialog_base);
        DialogConfirmView dialogView = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(true)
                .isViewMode(false)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // A one-element array gives the anonymous Runnable a counter it can
                        // change, because captured locals must be effectively final.
                        final int[] count = {10};
                        TextView tvConfirm = confirmView.getConfirmButton();
                        tvConfirm.setEnabled(false);
                        tvConfirm.setText(R.string.cancel_account_10_second);
                        tvConfirm.setTextColor(Color.parseColor("#B4B6BF"));

                        // Ticks once a second. Starting at 10, the runs at 1 s through 10 s test
                        // 10 down to 1 and show 9 down to 0. The run at 11 s finds 0, enables the
                        // button and stops reposting. The button therefore unlocks about 11 s
                        // after the dialog shows, and the counter ends at -1.
                        tvConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Post-decrement: the test reads the old value, while the label on
                                // the else branch uses the new one.
                                if (count[0]-- == 0) {
                                    tvConfirm.setEnabled(true);
                                    tvConfirm.setText(R.string.cancel_account);
                                    tvConfirm.setTextColor(Color.parseColor("#4D70FF"));
                                } else {
                                    // The label is the formatted cancel_accout_sesond string with
                                    // the remaining count, converted to text, as its argument.
                                    tvConfirm.setText(AppContext.appContext .getString(R.string.cancel_accout_sesond, count[0] + ""));
                                    tvConfirm.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);

                    }
                })
                .asCustom(confirmView);
        // Only the content is set. The title and the extra message line are empty strings.
        dialogView.setTexts("", oringinText, "");
        dialogView.setCancelText(context.getString(R.string.cancel));
        // Set before show(); onShow then disables the button and sets the same starting label
        // again.
        dialogView.setConfirmText(context.getString(R.string.cancel_account_10_second));
        dialogView.setCallbacks(() -> {
            cancelAccount(context);
        }, () -> {
            // Cancel action
        });
        dialogView.show();
        return dialogView;
    }

    /**
     * Sends the current user's id and token through checkRealName and reports the outcome with a
     * toast. A null result shows the send-failure text; a successful result shows the success text
     * and logs out; any other result shows the server's message.
     */
    private static void cancelAccount(Activity activity) {
        LoginApi.getInstance(activity).checkRealName(LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId, LinkCoreManager.getInstance().getAccountManager().getUserInfo().token, (result, t) -> {
            if(result == null) {
                ToastUtils3.showToast(AppContext.appContext.getString(R.string.send_fail));
                return;
            }
            if(result.isSuccess()){
                ToastUtils3.showToast(AppContext.appContext.getString(R.string.cancel_account_success));
                LinkCoreManager.getInstance().getAccountManager().logout();
            }else{
                ToastUtils3.showToast(result.message);
            }
        });
    }

    /**
     * Cancellation warning with the same countdown lock as showLogoutDialog, but with fixed
     * labels. Confirm moves on to showMembershipRemainingDialog, which also dismisses this
     * warning; cancel does nothing.
     */
    public static BasePopupView showCancelAccountWarningDialog(Activity context) {
        DialogConfirmView confirmView = new DialogConfirmView(context, R.layout.dialog_base);
        DialogConfirmView dialogView = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(true)
                .isViewMode(false)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // Same one-element counter, starting at 10.
                        final int[] count = {10};
                        TextView tvConfirm = confirmView.getConfirmButton();
                        tvConfirm.setEnabled(false);
                        tvConfirm.setText("我知道了(10s)");
                        tvConfirm.setTextColor(Color.parseColor("#B4B6BF"));

                        // Same post-decrement countdown: ten ticks label the button 9 down to 0,
                        // and the eleventh, at about 11 s, unlocks it.
                        tvConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (count[0]-- == 0) {
                                    tvConfirm.setEnabled(true);
                                    tvConfirm.setText("我知道了");
                                    tvConfirm.setTextColor(Color.parseColor("#4D70FF"));
                                } else {
                                    tvConfirm.setText("我知道了(" + count[0] + ")");
                                    tvConfirm.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);

                    }
                })
                .asCustom(confirmView);
        // The content carries <br> and <font> markup: two numbered points, the second with a span
        // in a fixed colour.
        dialogView.setTexts("",
                "1. 注销账号将删除注销账号将删除注销账号将删除所有账号数据（包括会员特权、充值数据）<br>" +
                        "2. 此账号将<font color='#FF0000'>永久销毁，无法在任何设备上使用</font>，请谨慎操作。",
                "");

        dialogView.setCancelText(context.getString(R.string.cancel));
        // Set before show(); onShow then replaces it with the fixed countdown label.
        dialogView.setConfirmText(context.getString(R.string.cancel_account_10_second));
        dialogView.setCallbacks(() -> {
            showMembershipRemainingDialog(context, dialogView);
        }, () -> {
            // Cancel action
        });
        dialogView.show();
        return dialogView;
    }

    /**
     * Decides what stands between the warning and the cancellation page. cutofftime is compared
     * with the current time in seconds, so it is treated as epoch seconds. A VIP with at least one
     * whole minute left gets a confirm dialog naming that time; everyone else goes straight to the
     * fragment. context must be an LDActivity, or the casts throw.
     */
    private static void showMembershipRemainingDialog(Activity context, DialogConfirmView popupView) {
        long endTime = UserSession.getUser().cutofftime;
        long time = System.currentTimeMillis() / 1000;
        long leftTime = endTime - time;
        // Non-VIP users, and VIPs whose cutofftime has already passed (leftTime of 0 or less),
        // skip the reminder.
        if (UserSession.isVip() && leftTime > 0) {
            // Integer division picks the largest unit that is not zero. leftTime 200000 gives
            // minute 3333, hour 55 and day 2, so the text names 2 days. leftTime 7300 gives hour
            // 2, not a day, and leftTime 59 leaves all three at 0.
            long minute = leftTime / 60;
            long hour = minute / 60;
            long day = hour / 24;
            String text = null;
            if (day > 0) {
                text = "<font color='#4C70FF'>" + day + "</font>天";
            } else if (hour > 0) {
                text = "<font color='#4C70FF'>" + hour + "</font>小时";
            } else if (minute > 0) {
                text = "<font color='#4C70FF'>" + minute + "</font>分钟";
            }

            // text stays null only when fewer than 60 seconds remain, and that case opens the
            // fragment without asking.
            if (text != null) {
                String msg = "当前会员还剩" + text + "<br>会员将会跟随账号一起销毁，是否继续？";
                // CancelUserDialogListener opens the same fragment on confirm, so confirming here
                // ends where the other branches do; cancel leaves the user where they are.
                showConfirmDialog(context, msg, context.getString(R.string.cancel), context.getString(R.string.sure), new CancelUserDialogListener(context));
            } else {
                ((LDActivity) context).start("com.ld.mine.fragment.CancelUserFragment", new Bundle(), (Callbacks.Action2<Integer, Intent>) (requestCode, data) -> {
                });
            }
        } else {
            ((LDActivity) context).start("com.ld.mine.fragment.CancelUserFragment", new Bundle(), (Callbacks.Action2<Integer, Intent>) (requestCode, data) -> {
            });
        }
        // Closes the warning popup whichever branch ran, after the confirm dialog or fragment has
        // been started.
        popupView.dismiss();
    }

    /**
     * The pad width, pad height and safe-area height go straight to the view. An outside touch
     * closes the guide, back does not.
     */
    public static DialogMouseModeGuid showMouseModeGuide(Context context, int padWidth, int padHeight, int safeAreaHeight) {
        DialogMouseModeGuid dlg = (DialogMouseModeGuid) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .asCustom(new DialogMouseModeGuid(context, padWidth, padHeight, safeAreaHeight));

        dlg.show();
        return dlg;
    }

    /**
     * Positions the tip from the anchor's on-screen location: x is 100dp left of the anchor's left
     * edge, and y is 3dp below its bottom. If dpToPx gives 2 px per dp, an anchor at (500, 100)
     * that is 40 px tall yields offsets (300, 146).
     */
    public static DialogMouseModeTipsView showMouseModeTipsView(Context context, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DialogMouseModeTipsView dialog = (DialogMouseModeTipsView) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .atView(anchor)
                .offsetX((int) (location[0] - DensityUtils2.dpToPx(context, 100)))
                .offsetY((int) (location[1] + anchor.getHeight() + DensityUtils2.dpToPx(context, 3)))
                .asCustom(new DialogMouseModeTipsView(context));
        dialog.show();
        return dialog;
    }

    /**
     * Attached to the anchor with a shadow background. No offsets are given, so placement depends
     * only on atView.
     */
    public static DialogScreenModeTipsView showScreenModeTipsView(Context context, View anchor) {
        DialogScreenModeTipsView dialog = (DialogScreenModeTipsView) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .atView(anchor)
                .hasShadowBg(true)
                .asCustom(new DialogScreenModeTipsView(context));
        dialog.show();
        return dialog;
    }


    /**
     * The callback is attached before show() and receives the chosen mode as an Integer; mode sets
     * the initial selection in the view's constructor.
     */
    public static DialogRoomModeSelectView showRoomModeSelectDialog(Context context, int mode, Callbacks.Action1<Integer> callback) {
        DialogRoomModeSelectView dialog = (DialogRoomModeSelectView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .asCustom(new DialogRoomModeSelectView(context, mode));
        dialog.setCallback(callback);
        dialog.show();

        return dialog;
    }

    /**
     * An outside touch is ignored but back closes the dialog, and every dismissal reaches
     * listener.onDismiss. Confirm (labelled share) and cancel forward to the listener, which must
     * not be null.
     */
    public static BasePopupView showRoomCodeDialog(Context context, String roomCode, String roomPassword, int validTime, DialogListener listener) {
        DialogRoomCodeView dialog = (DialogRoomCodeView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        listener.onDismiss();
                    }
                })
                .asCustom(new DialogRoomCodeView(context, R.layout.dialog_room_code, roomCode, roomPassword, validTime));

        // The content is the room password label followed by the validity text inside a <font>
        // span, with validTime converted to text as the format argument. roomPassword is passed
        // separately as the third value.
        dialog.setTitleAndContent("", context.getString(R.string.room_pw) + "<font color='#999999'>" + context.getString(R.string.room_pw_time_valid, validTime + "") + "</font>", roomPassword);
        dialog.setCancelText(context.getString(R.string.cancel));
        dialog.setConfirmText(context.getString(R.string.share));
        dialog.setListeners(() -> {
            listener.onConfirm();
        }, () -> {
            listener.onCancel();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Same wiring as showRoomCodeDialog (back closes it, outside touch does not, dismissal reaches
     * onDismiss), but with the lock layout and a plain content string.
     */
    public static BasePopupView showRoomLockDialog(Context context, String content, DialogListener listener) {
        DialogConfirmView dialog = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        listener.onDismiss();
                    }
                })
                .asCustom(new DialogConfirmView(context, R.layout.dialog_room_lock));

        dialog.setTexts("", content, "");
        dialog.setCancelText(context.getString(R.string.cancel));
        dialog.setConfirmText(context.getString(R.string.sure));
        dialog.setCallbacks(() -> {
            listener.onConfirm();
        }, () -> {
            listener.onCancel();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Confirm passes both the dialog and the typed text, so the listener decides whether to
     * dismiss; cancel goes to onCancel. The soft keyboard opens automatically, and no dismissal
     * options are set, so the builder's defaults apply.
     */
    public static BasePopupView showRoomInputDialog(Context context, String title, String hint, String text, String cancelStr, String okStr, DialogListener listener) {
        DialogInputView dialog = (DialogInputView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .hasShadowBg(false)
                .autoOpenSoftInput(true)
                .asCustom(new DialogInputView(context, R.layout.dialog_input_room));

        dialog.setTexts(title, "", hint, text);
        dialog.setCancelText(cancelStr);
        dialog.setConfirmText(okStr);
        dialog.setCallbacks(input -> {
            listener.onInputConfirm(dialog, input);
        }, () -> {
            listener.onCancel();
        });
        dialog.show();
        return dialog;
    }

    /**
     * The callback is set on the view before the view is handed to the builder. The popup
     * callback's show and dismiss overrides are empty.
     */
    public static BasePopupView showRoomTopInviteDialog(Context context, Callbacks.Action2<Integer, Object> callback) {
        DialogRoomTopInviteView dialog = new DialogRoomTopInviteView(context);
        dialog.setCallback(callback);
        return (DialogRoomTopInviteView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }
                })
                .asCustom(dialog)
                .show();
    }

    /**
     * Every argument goes to the view's constructor. An outside touch is ignored, back closes the
     * dialog.
     */
    public static GotADAPPRewardView showGotADAPPRewardDialog(Context context, boolean flag, String title, String content, Callbacks.Action1<Boolean> callback) {
        GotADAPPRewardView dialog = (GotADAPPRewardView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .asCustom(new GotADAPPRewardView(context, flag, title, content, callback));
        dialog.show();
        return dialog;
    }

    /**
     * Wraps the user and room names in <font> tags before inserting them into the format string,
     * so both appear in the highlight colour. Reject acts as cancel, agree as confirm.
     */
    public static BasePopupView showJoinUserRoomDialog(Context context, String userName, String roomName, DialogListener listener) {
        return showConfirmDialog(
                context,
                AppContext.appContext.getString(R.string.sure_join_user_room, "<font color='#4D70FF'>" + userName + "</font>", "<font color='#4D70FF'>" + roomName + "</font>"),
                context.getString(R.string.reject),
                context.getString(R.string.agree),
                listener);
    }

    /**
     * The callback receives the result plus the dialog itself, so the caller can close or update
     * it after acting.
     */
    public static BasePopupView showRoomOperatorDialog(Context context, boolean flag, Callbacks.Action2<Boolean, DialogRoomOperatorView> callback) {
        DialogRoomOperatorView dialog = (DialogRoomOperatorView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .asCustom(new DialogRoomOperatorView(context, flag));
        // Wraps the caller's two-argument callback so the view only has to report its own result.
        dialog.setCallback(result -> {
            callback.invoke(result, dialog);
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shorthand for showBaseConfirmDialog with no title or extra message, outside touch and back
     * enabled, both bar options on, and view mode off.
     */
    public static BasePopupView showConfirmDialog(Context context, String content, String cancelStr, String okStr, DialogListener listener) {
        return showBaseConfirmDialog(context, "", content, "", cancelStr, okStr, true, true, true, false, listener);
    }

    /**
     * Same as showConfirmDialog but with a second text line, passed as msg.
     */
    public static BasePopupView showConfirmDialogWithMsg(Context context, String content, String msg, String cancelStr, String okStr, DialogListener listener) {
        return showBaseConfirmDialog(context, "", content, msg, cancelStr, okStr, true, true, true, false, listener);
    }

    /**
     * Identical to showConfirmDialogWithMsg; desc becomes the msg line.
     */
    public static BasePopupView showConfirmDialogWithDesc(Context context, String content, String desc, String cancelStr, String okStr, DialogListener listener) {
        return showConfirmDialogWithMsg(context, content, desc, cancelStr, okStr, listener);
    }

    /**
     * Adds a title. outsideTouchable controls both outside touch and back, so passing false leaves
     * the two buttons as the only way out.
     */
    public static BasePopupView showConfirmDialogWithTitle(Context context, String title, String content, String cancelStr, String okStr, Boolean outsideTouchable, DialogListener listener) {
        return showBaseConfirmDialog(context, title, content, "", cancelStr, okStr, outsideTouchable, true, true, false, listener);
    }

    /**
     * Shared confirm builder. outsideTouchable sets both outside-touch and back dismissal; flag
     * maps to hasStatusBar, displayCancel to hasNavigationBar, and viewMode to isViewMode. Any
     * dismissal reaches listener.onDismiss, and the two buttons reach onConfirm and onCancel.
     * listener is used in every callback without a check, so it must not be null.
     */
    public static BasePopupView showBaseConfirmDialog(Context context, String title, String content, String msg, String cancelStr, String okStr, Boolean outsideTouchable, Boolean displayCancel, Boolean flag, Boolean viewMode, DialogListener listener) {
        DialogConfirmView dialog = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(outsideTouchable)
                .dismissOnBackPressed(outsideTouchable)
                .hasStatusBar(flag)
                .hasNavigationBar(displayCancel)
                .isViewMode(viewMode)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        listener.onDismiss();
                    }
                })
                .asCustom(new DialogConfirmView(context, R.layout.dialog_base));

        // Texts and labels are set after the builder call and before show(), so the view shows
        // them from its first frame.
        dialog.setTexts(title, content, msg);
        dialog.setCancelText(cancelStr);
        dialog.setConfirmText(okStr);
        dialog.setCallbacks(() -> {
            listener.onConfirm();
        }, () -> {
            listener.onCancel();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Wider variant (300dp, dialog_base_new layout) in which back always closes the dialog and
     * view mode is always on. Text sizes and padding depend on which of title and content are
     * non-empty.
     */
    public static BasePopupView showConfirmDialogSized(Context context, String title, String content, String msg, String cancelStr, String okStr, Boolean outsideTouchable, Boolean displayCancel, Boolean flag, DialogListener listener) {
        DialogConfirmView dialog = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 300))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(outsideTouchable)
                .dismissOnBackPressed(true)
                .hasNavigationBar(displayCancel)
                .hasStatusBar(flag)
                .isViewMode(true)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        listener.onDismiss();
                    }
                })
                .asCustom(new DialogConfirmView(context, R.layout.dialog_base_new));

        dialog.setTexts(title, content, msg);
        dialog.setCancelText(cancelStr);
        dialog.setConfirmText(okStr);
        // With both set, the title is 16sp with 16dp above and below, and the content is 14sp.
        // With content only, it is 16sp with 24dp of top padding. With the title only, it is 16sp
        // with 24dp of top padding. With neither, the layout's defaults stay.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dialog.getContentTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialog.getTitleTextView().setPadding(0, (int) DensityUtils2.dpToPx(context, 16), 0, (int) DensityUtils2.dpToPx(context, 16));
        } else if (!TextUtils.isEmpty(content)) {
            dialog.getContentTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dialog.getContentTextView().setPadding(0, (int) DensityUtils2.dpToPx(context, 24), 0, 0);
        } else if (!TextUtils.isEmpty(title)) {
            dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dialog.getTitleTextView().setPadding(0, (int) DensityUtils2.dpToPx(context, 24), 0, 0);
        }

        dialog.setCallbacks(() -> {
            listener.onConfirm();
        }, () -> {
            listener.onCancel();
        });

        dialog.show();

        return dialog;
    }

    /**
     * setContent is given three empty strings. Reject is the cancel label and agree the confirm
     * label; outside touch and back both close the dialog.
     */
    public static BasePopupView showWebViewConfirmDialog(Context context, DialogListener listener) {
        DialogWebViewConfirmView dialog = (DialogWebViewConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .asCustom(new DialogWebViewConfirmView(context, R.layout.dialog_update_pc_base));
        dialog.setContent("", "", "");
        dialog.setCancelText(context.getString(R.string.reject));
        dialog.setConfirmText(context.getString(R.string.agree));
        dialog.setListeners(() -> {
            listener.onConfirm();
        }, () -> {
            listener.onCancel();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Input dialog whose onShow also tells the listener it has appeared, behind a null check
     * there. Confirm hands back the dialog together with the entered text; cancel calls onCancel.
     */
    public static DialogInputView showInputDialog(Context context, String title, String content, String hint, String text, String cancelStr, String okStr, DialogListener listener) {
        DialogInputView dialog = (DialogInputView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .hasShadowBg(false)
                .autoOpenSoftInput(true)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        if (listener != null) {
                            listener.onShow();
                        }
                    }
                })
                .asCustom(new DialogInputView(context, R.layout.dialog_input_base));
        dialog.setTexts(title, content, hint, text);
        dialog.setCancelText(cancelStr);
        dialog.setConfirmText(okStr);
        dialog.setCallbacks(input -> {
            listener.onInputConfirm(dialog, input);
        }, () -> {
            listener.onCancel();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shortcut-name input with no shadow, and the soft keyboard does not open by itself. Button
     * labels come from ResourceUtils, and the hint is set on the content text view only after
     * show().
     */
    public static BasePopupView showShortcutNameInputDialog(Context context, DialogListener listener) {
        DialogInputView dialog = (DialogInputView) new PopupBuilder.Builder(context)
                .isViewMode(false)
                .autoOpenSoftInput(false)
                .hasShadowBg(false)
                .asCustom(new DialogInputView(context, R.layout.dialog_input_shortcut_key));
        dialog.setCancelText(ResourceUtils.getString(R.string.cancel));
        dialog.setConfirmText(ResourceUtils.getString(R.string.sure));
        dialog.setCallbacks(input -> {
            listener.onInputConfirm(dialog, input);
        }, () -> {
            listener.onCancel();
        });
        dialog.show();
        dialog.getContentTextView().setHint(R.string.give_shortcut_name);
        return dialog;
    }

    /**
     * Warning dialog that neither an outside touch nor back can close. Each button calls the
     * listener and then dismiss(), so the dialog closes even when the listener does nothing.
     */
    public static BasePopupView showWarningDialog(Context context, String content, String cancelStr, String okStr, DialogListener listener) {
        DialogConfirmView dialog = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(true)
                .asCustom(new DialogConfirmView(context, R.layout.dialog_warning_base));
        dialog.setTexts("", content, "");
        dialog.setCancelText(cancelStr);
        dialog.setConfirmText(okStr);
        dialog.setCallbacks(() -> {
            listener.onConfirm();
            dialog.dismiss();
        }, () -> {
            listener.onCancel();
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Tips dialog locked against outside touch and back. The confirm listener, set before show(),
     * is the only hook.
     */
    public static DialogTipsView showTipsDialog(Context context, String title, String content, String okStr, DialogTipsView.OnConfirmListener listener) {
        DialogTipsView dialog = (DialogTipsView) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new DialogTipsView(context, title, content, okStr));
        dialog.setOnConfirmListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Same lock-out and wiring as showTipsDialog, using DialogTipsViewNew and its own listener
     * type.
     */
    public static DialogTipsViewNew showTipsDialogNew(Context context, String title, String content, String okStr, DialogTipsViewNew.OnConfirmListener listener) {
        DialogTipsViewNew dialog = (DialogTipsViewNew) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new DialogTipsViewNew(context, title, content, okStr));
        dialog.setOnConfirmListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * One-time prompt gated by the "showImportanceUpdate" preference, which defaults to true. A
     * null device returns before the flag is touched, so a later call can still show the prompt.
     * For any non-null device the flag is cleared, and the dialog appears only when the device
     * passes isModeOne() and is not online; an online device, for example, clears the flag and
     * never gets the dialog.
     */
    public static DialogImportanceUpdateView showImportanceUpdateDialog(Context context, Device device) {
        boolean showDialog = PrefsUtils.getBoolean("showImportanceUpdate", true);
        if (!showDialog) {
            return null;
        }
        if (device == null) {
            return null;
        }

        if (!device.isModeOne()) {
            PrefsUtils.putBoolean("showImportanceUpdate", false);
            return null;
        }

        if (device.isOnline) {
            PrefsUtils.putBoolean("showImportanceUpdate", false);
            return null;
        }

        // Cleared before show(), so at most one dialog appears for each time the flag is set.
        PrefsUtils.putBoolean("showImportanceUpdate", false);
        DialogImportanceUpdateView dialog = (DialogImportanceUpdateView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(false)
                .asCustom(new DialogImportanceUpdateView(context));
        dialog.show();
        return dialog;
    }

    /**
     * Language picker with no dismissal options, so the builder's defaults apply.
     */
    public static BasePopupView showLangSelectDialog(Context context) {
        BasePopupView dialog = (DialogLangSelectView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .asCustom(new DialogLangSelectView(context));
        dialog.show();
        return dialog;
    }

    /**
     * Load-failure prompt that shows the error code. Two checks limit it: a visible copy blocks a
     * repeat, and a stored timestamp blocks any second showing within an hour.
     */
    public static BasePopupView showLoadVideoFailDialog(Context context, Player player, int errorCode){
        if (loadVideoFailDialog != null && loadVideoFailDialog.isShow()){
            return null;
        }

        lastLoadVideoFailTime = PrefsUtils.getLong("lastShowLoadVideoFail", -1L);
        //1个小时内相同弹窗只显示一次
        if (System.currentTimeMillis() - lastLoadVideoFailTime < 60 * 60 * 1000L){
            // If the dialog was last shown at time T and this is called at T + 30 min, the
            // difference of 1,800,000 ms is under 3,600,000, so the method returns null. At T + 61
            // min it shows again.
            return null;
        }

        // The timestamp is saved before the dialog shows, so the hour starts counting even if the
        // dialog is dismissed at once.
        PrefsUtils.putLong("lastShowLoadVideoFail", System.currentTimeMillis());

        // The cancel label is empty, so only the feedback button has text.
        loadVideoFailDialog = showConfirmDialog(
                context,
                ResourceUtils.getFormattedString(R.string.load_video_fail_with_code, errorCode + ""),
                "",
                context.getString(R.string.feedback_to_wj),
                new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Writes client info and 50 separator lines to the trace log, flushes the
                        // logger, then uploads. The log id returned on success becomes part of a
                        // feedback submission.
                        Logger2.trace(ClientInfo.getInfo());
                        for (int i = 0; i < 50; i++) {
                            Logger2.trace("---------------------------------------------");
                        }
                        AppLogger.flushLogs();
                        // Only onUploaded acts; a failed upload shows no toast and does not set
                        // the feedback flag.
                        LogManager.getInstance().startUpload(new LogManager.UploadCallback() {
                            @Override
                            public void onUploaded(String logId) {
                                // The feedback carries the log id, the load_fail text with the
                                // error code, and the session user's phone converted to text by
                                // concatenation.
                                ApiClient.getInstance()
                                        .submitFeedback(
                                                logId,
                                                false,
                                                AppContext.appContext.getString(R.string.load_fail_with_code, errorCode + ""),
                                                "",
                                                UserSession.getUser().phone + ""
                                        )
                                        .compose(RxHelper.schedulers())
                                        .subscribe(new ApiObserver<ApiResponse<Object>>() {
                                            @Override
                                            public void onNext(@NonNull ApiResponse<Object> responseBody) {
                                                ToastUtils3.showToast(AppContext.appContext.getString(R.string.feedback_submitted));
                                                // Marks feedback as submitted for this player's
                                                // device id only after the server responds.
                                                ConnectionHandler.setFeedbackSubmitted(player.deviceId, true);
                                            }
                                        });
                            }

                            @Override
                            public void onUploadFailed(LogManager.LogUploadException e) {

                            }
                        });
                    }
                });

        return loadVideoFailDialog;
    }

    /**
     * Neither an outside touch nor back closes this dialog. The activity is passed to the view's
     * constructor.
     */
    public static DialogFreePlayOffView showFreePlayOffDialog(Activity activity) {
        DialogFreePlayOffView dialog = (DialogFreePlayOffView) new PopupBuilder.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isViewMode(true)
                .asCustom(new DialogFreePlayOffView(activity));
        dialog.show();
        return dialog;
    }

    /**
     * Scales and fades in from the centre. Back closes it, an outside touch does not.
     */
    public static BasePopupView showVelvaLinScrollerBarDialog(Context context) {
        BasePopupView dialog = (DialogVelvaLinScrollerBarView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new DialogVelvaLinScrollerBarView(context));
        dialog.show();
        return dialog;
    }

    /**
     * The view is filled with the country list, the current selection and the callback before the
     * builder wraps it, so it has its data when first shown.
     */
    public static BasePopupView showPayLangSelectDialog(Context context, List<String> countryList, String selected, Callbacks.Action2<Integer, String> callback) {
        DialogPayLangSelectView langSelectView = new DialogPayLangSelectView(context);
        langSelectView.setCountryList(countryList);
        langSelectView.setCountrySelected(selected);
        langSelectView.setCallback(callback);
        BasePopupView dialog = (DialogPayLangSelectView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .asCustom(langSelectView);
        dialog.show();
        return dialog;
    }

    /**
     * Both an outside touch and back close this dialog; view mode is on.
     */
    public static BasePopupView showVelvaLinMedalDialog(Context context) {
        BasePopupView dialog = (DialogVelvaLinMedalView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .asCustom(new DialogVelvaLinMedalView(context));
        dialog.show();
        return dialog;
    }

    /**
     * The caller supplies the PopupDismissListener, so show and dismiss events go straight to it.
     * The reward callback is set before show().
     */
    public static DialogVelvaLinMedalRewardView showVelvaLinMedalRewardDialog(Context context, MedalAwardListResult result, PopupDismissListener popupListener, Callbacks.Action1<Boolean> callback) {
        DialogVelvaLinMedalRewardView dialog = (DialogVelvaLinMedalRewardView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .setPopupCallback(popupListener)
                .asCustom(new DialogVelvaLinMedalRewardView(context, result));
        dialog.setCallback(callback);
        dialog.show();
        return dialog;
    }

    /**
     * Height is capped at half the screen height from ScreenUtils; for example, a 2400 px screen
     * gives 1200. The popup stays put when the keyboard opens, and dragging is off.
     */
    public static DialogRoomChatBottomView showRoomChatBottomDialog(Context context, PopupCallback popupCallback, int type) {
        DialogRoomChatBottomView dialog = (DialogRoomChatBottomView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .maxHeight(ScreenUtils.getScreenHeight(context) / 2)
                .setPopupCallback(popupCallback)
                .enableDrag(false)
                .asCustom(new DialogRoomChatBottomView(context, type));
        dialog.show();
        return dialog;
    }

    /**
     * When ShareConfig.useSystemShare() is on, sends a plain-text ACTION_SEND intent through
     * startActivitySafely and returns null. Otherwise it shows the in-app share sheet in mode 1
     * with only the text.
     */
    public static BasePopupView showShareTextDialog(Context context, String text, DialogListener listener) {
        if (ShareConfig.useSystemShare()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            startActivitySafely(context, intent);
            return null;
        }
        BasePopupView dialog = (DialogShareBottomView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .asCustom(new DialogShareBottomView(context, 1, "", text, ""));
        dialog.show();
        return dialog;
    }

    /**
     * The system-share path sends only text, leaving out title and content. The in-app sheet uses
     * mode 2 and is given content, text and title.
     */
    public static BasePopupView showShareDialog(Context context, String title, String content, String text, DialogListener listener) {
        if (ShareConfig.useSystemShare()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            startActivitySafely(context, intent);
            return null;
        }
        BasePopupView dialog = (DialogShareBottomView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .asCustom(new DialogShareBottomView(context, 2, content, text, title));
        dialog.show();
        return dialog;
    }

    /**
     * Places the menu relative to the anchor: x is half the anchor width (integer division) minus
     * 58dp, and y is 30dp upward. For a 200 px wide anchor at 2 px per dp, that gives 100 - 116 =
     * -16.
     */
    public static DialogDeleteGameMenu showDeleteGameMenu(Context context, View anchor, int position, DialogDeleteGameMenu.OnDeleteListener listener) {
        anchor.getLocationOnScreen(new int[2]);
        DialogDeleteGameMenu dialog = (DialogDeleteGameMenu) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(true)
                .atView(anchor)
                .offsetX((int) (anchor.getWidth() / 2 - DensityUtils2.dpToPx(context, 58)))
                .offsetY((int) -DensityUtils2.dpToPx(context, 30))
                .hasShadowBg(Boolean.TRUE)
                .asCustom(new DialogDeleteGameMenu(context, position, listener));
        dialog.show();
        return dialog;
    }

    /**
     * An outside touch is ignored, back closes the dialog; the callback is set before show().
     */
    public static DialogCouponRewardView showCouponRewardDialog(Context context, ActivityItemInfo info, Callbacks.Action2<Integer, Object> callback) {
        DialogCouponRewardView dialog = (DialogCouponRewardView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .asCustom(new DialogCouponRewardView(context, info));
        dialog.setCallback(callback);
        dialog.show();
        return dialog;
    }

    /**
     * Shown with no animation. The callback receives a String from the view and is attached before
     * show().
     */
    public static DialogRiskTipsView showRiskTipsDialog(Context context, int type, String content, Callbacks.Action1<String> callback) {
        DialogRiskTipsView dialog = (DialogRiskTipsView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new DialogRiskTipsView(context, type, content));
        dialog.setCallback(callback);
        dialog.show();
        return dialog;
    }

    // Starts the activity only when an intent is given
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped without any message; otherwise the intent is started on the
        // given context with no extra flags.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Base for dialog callbacks in which every event has an empty default, so callers override
     * only what they need. It also serves wherever a RoomListener.AutoBuyListener is expected.
     */
    public abstract static class DialogListener implements RoomListener.AutoBuyListener {
        public void onCancel() {
        }

        public void onConfirm() {
        }

        public void onDismiss() {
        }

        /**
         * Receives the popup along with the text, so the handler can dismiss it itself or leave it
         * open.
         */
        public void onInputConfirm(BasePopupView popupView, String text) {
        }

        public void onShow() {
        }
    }

    /**
     * VIP dialogs. vipSpecialDialog and vipActDialog keep a static field so that a second copy is
     * refused while one is visible.
     */
    public static class VipDialogs {
        /**
         * Duplicate guard for showVipSpecialDialog, replaced each time one is built.
         */
        public static DialogVipSpecialView vipSpecialDialog;
        /**
         * Duplicate guard for showVipActDialog, set back to null when that dialog is dismissed.
         */
        public static DialogVipActView vipActDialog;

        /**
         * Shows the special VIP notice, one at a time. popup.popupText must be JSON: if it fails
         * to parse, nothing is shown and null is returned. Title and content come from its "title"
         * and "content" keys through optString.
         */
        public static BasePopupView showVipSpecialDialog(Context context, UserVipChangePopup popup, DialogListener listener) {
            if (vipSpecialDialog != null && vipSpecialDialog.isShow()) {
                return null;
            }

            JSONObject temp;
            try {
                temp = new JSONObject(popup.popupText);
            } catch (JSONException e) {
                return null;
            }

            vipSpecialDialog = (DialogVipSpecialView) new PopupBuilder.Builder(context)
                    .isDestroyOnDismiss(true)
                    .maxWidth((int) DensityUtils2.dpToPx(context, 320))
                    .borderRadius(DensityUtils2.dpToPx(context, 8))
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .isViewMode(false)
                    .setPopupCallback(new PopupDismissListener() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // Reports this popup id as shown for the current user and token; the
                            // result is ignored.
                            LoginApi.getInstance(context).markPopupShown(UserSession.getUserId(), UserSession.getUser().token, popup.id, (result, t) -> {

                            });
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Forwards every dismissal, including the one triggered by confirm, to
                            // the listener.
                            listener.onDismiss();
                        }
                    })
                    .asCustom(new DialogVipSpecialView(context, temp.optString("title"), temp.optString("content")));
            // Confirm runs the listener first and then closes the dialog.
            vipSpecialDialog.setConfirmListener(() -> {
                listener.onConfirm();
                vipSpecialDialog.dismiss();
            });
            vipSpecialDialog.show();
            return vipSpecialDialog;
        }

        //支付宝自动续费
        public static DialogAlipayAutoBuyAgreement showAlipayAutoBuyAgreement(Context context, String price, DialogListener listener){
            DialogAlipayAutoBuyAgreement dialog = (DialogAlipayAutoBuyAgreement) new PopupBuilder.Builder(context)
                    .hasStatusBar(true)
                    .hasNavigationBar(true)
                    .isViewMode(false)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .hasBlurBg(false)
                    .dismissOnBackPressed(true)
                    .enableDrag(false)
                    .asCustom(new DialogAlipayAutoBuyAgreement(context, price, listener));

            dialog.show();
            return dialog;
        }

        //购买会员
        public static BasePopupView showBuyVipDialog(Context context, String price, DialogListener confirmListener, DialogListener confirmLinkListener) {
            DialogBuyVipView dialogView = (DialogBuyVipView) new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .isViewMode(false)
                    .asCustom(new DialogBuyVipView(context, price));
            // The main confirm calls confirmListener and dismisses the dialog. The link confirm
            // calls confirmLinkListener and leaves the dialog open.
            dialogView.setConfirmListener(() -> {
                onBuyVipConfirm(confirmListener, dialogView);
            });
            dialogView.setConfirmLinkListener(()->{
                invokeVipConfirm(confirmLinkListener);
            });
            dialogView.show();
            return dialogView;
        }

        /**
         * The listener runs first, then the dialog is dismissed.
         */
        private static void onBuyVipConfirm(DialogListener confirmListener, DialogBuyVipView dialogView) {
            confirmListener.onConfirm();
            dialogView.dismiss();
        }

        private static void invokeVipConfirm(DialogListener confirmListener){
            confirmListener.onConfirm();
        }

        //帮助助手购买会员
        public static BasePopupView showAdHelpDialog(Context context,  Callbacks.Action1<String> callbacks){
            // An outside touch is ignored, back closes the dialog. The callback is set after
            // building and before show().
            DialogAdHelpView adHelpView = (DialogAdHelpView)new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .isViewMode(true)
                    .asCustom(new DialogAdHelpView(context));
            adHelpView.setCallback(callbacks);
            adHelpView.show();
            return adHelpView;
        }

        /**
         * Same shape as showAdHelpDialog, with a different view.
         */
        public static BasePopupView showNotMuchTimeLeftDialog(Context context,  Callbacks.Action1<String> callbacks){
            DialogNotMuchTimeLeftViewNew adHelpView = (DialogNotMuchTimeLeftViewNew)new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .isViewMode(true)
                    .asCustom(new DialogNotMuchTimeLeftViewNew(context));
            adHelpView.setCallback(callbacks);
            adHelpView.show();
            return adHelpView;
        }

        //帮助播放视频广告 购买会员
        public static BasePopupView showNotMuchTimeLeftVideoADDialog(Context context,  Callbacks.Action1<String> callbacks){
            // Same shape as showAdHelpDialog: the view's String callback is set before show().
            DialogNotMuchTimeLeftViewVideoAD dialogview = (DialogNotMuchTimeLeftViewVideoAD) new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .isViewMode(true)
                    .asCustom(new DialogNotMuchTimeLeftViewVideoAD(context));
            dialogview.setCallback(callbacks);
            dialogview.show();
            return dialogview;
        }

        //恭喜获得会员
        public static BasePopupView showGotVipDialog(Context context, UserVipChangePopup popup, DialogListener listener) {
            DialogGotVipView dialogView = (DialogGotVipView) new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(true)
                    .isViewMode(false)
                    .setPopupCallback(new PopupDismissListener() {
                        // Marks the popup as shown on the server as it appears; the reply is
                        // ignored.
                        @Override
                        public void onShow(BasePopupView popupView) {
                            LoginApi.getInstance(context).markPopupShown(UserSession.getUserId(), UserSession.getUser().token, popup.id, (result, t) -> {

                            });
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            listener.onDismiss();
                        }
                    })
                    .asCustom(new DialogGotVipView(context, popup));
            // Confirm runs the listener, then dismisses, and the dismissal then reaches onDismiss.
            dialogView.setConfirmListener(() -> {
                onGotVipConfirm(listener, dialogView);
            });
            dialogView.show();
            return dialogView;
        }

        private static void onGotVipConfirm(DialogListener listener, DialogGotVipView dialogVipView) {
            listener.onConfirm();
            dialogVipView.dismiss();
        }

        //PC端恭喜获得会员奖励
        public static BasePopupView showGotVipVelvaLinRewardDialog(Context context, UserVipChangePopup popup, DialogListener listener) {
            // Unlike the other got-VIP dialogs, this one's onShow does not report the popup as
            // shown.
            DialogGotVipVelvaLinRewardView dialogView = (DialogGotVipVelvaLinRewardView) new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(true)
                    .isViewMode(true)
                    .setPopupCallback(new PopupDismissListener() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            listener.onDismiss();
                        }
                    })
                    .asCustom(new DialogGotVipVelvaLinRewardView(context, popup));
            dialogView.setConfirmListener(() -> {
                onGotVipVelvaLinConfirm(listener, dialogView);
            });
            dialogView.show();
            return dialogView;
        }

        private static void onGotVipVelvaLinConfirm(DialogListener listener, DialogGotVipVelvaLinRewardView dialogVipView) {
            listener.onConfirm();
            dialogVipView.dismiss();
        }

        //恭喜获得会员
        public static BasePopupView showGotADVipDialog(Context context, UserVipChangePopup popup, DialogListener listener) {
            // Same as showGotVipDialog but with view mode on. It also marks the popup as shown
            // when it appears.
            DialogGotADVipView dialogView = (DialogGotADVipView) new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(true)
                    .isViewMode(true)
                    .setPopupCallback(new PopupDismissListener() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            LoginApi.getInstance(context).markPopupShown(UserSession.getUserId(), UserSession.getUser().token, popup.id, (result, t) -> {

                            });
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            listener.onDismiss();
                        }
                    })
                    .asCustom(new DialogGotADVipView(context, popup));
            dialogView.setConfirmListener(() -> {
                onGotADVipConfirm(listener, dialogView);
            });
            dialogView.show();
            return dialogView;
        }

        private static void onGotADVipConfirm(DialogListener listener, DialogGotADVipView dialogVipView) {
            listener.onConfirm();
            dialogVipView.dismiss();
        }

        //购买会员比较
        public static DialogVipEquityComparison showVipEquityComparisonDialog(Context context){
            // Same full-window settings as showGameListDialog: bars kept, no shadow or blur,
            // dragging off.
            DialogVipEquityComparison dialog = (DialogVipEquityComparison) new PopupBuilder.Builder(context)
                    .hasStatusBar(true)
                    .hasNavigationBar(true)
                    .isViewMode(false)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .hasBlurBg(false)
                    .dismissOnBackPressed(true)
                    .enableDrag(false)
                    .asCustom(new DialogVipEquityComparison(context));

            dialog.show();
            return dialog;
        }

        //会员过期
        public static BasePopupView showVipExpireDialog(Context context, String price, DialogListener listener) {
            // Confirm runs the listener, then dismisses; price is passed to the view.
            DialogVipExpireView dialogView = (DialogVipExpireView) new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .isViewMode(false)
                    .asCustom(new DialogVipExpireView(context, price));
            dialogView.setConfirmListener(() -> {
                onVipExpireConfirm(listener, dialogView);
            });
            dialogView.show();
            return dialogView;
        }

        private static void onVipExpireConfirm(DialogListener listener, DialogVipExpireView dialogView) {
            listener.onConfirm();
            dialogView.dismiss();
        }

        /**
         * Shows the VIP event popup at most once per day for each user and event. It returns null
         * when one is already visible, when isActVipOff() is false, when the countdown is zero or
         * less, when there is no event info, or when the event has no image URL.
         */
        public static BasePopupView showVipActDialog(Context context) {
            Logger2.trace("VipAct--showVipActDialog:"+ AppConfig.getVipEventInfo());
            if (vipActDialog != null && vipActDialog.isShow()) {
                Logger2.trace("VipAct--showVipActDialog:dialogVipActView != null && dialogVipActView.isShow()");
                return null;
            }
            if (!AppConfig.isActVipOff() || AppConfig.getCountdownMillis() <= 0 || AppConfig.getVipEventInfo() == null) {
                Logger2.trace("VipAct--showVipActDialog:!AppConfig.hasActVip() || AppConfig.getActVipLeftTime() <= 0 || AppConfig.getActVipTimeLimitInfo() == null");
                return null;
            }

            if(TextUtils.isEmpty(AppConfig.getVipEventInfo().imgurl)){
                Logger2.trace("VipAct--showVipActDialog:TextUtils.isEmpty(AppConfig.getActVipTimeLimitInfo().imgurl)");
                return null;
            }

            // The key joins user id, event aid and a fixed suffix; user 42 and event 7, for
            // example, give "42-7-VipActShow".
            String key = UserSession.getUserId() + "-" + AppConfig.getVipEventInfo().aid + "-VipActShow";
            long lastShowActVip = PrefsUtils.getLong(key, 0L);
            // Days are compared as yyyy-MM-dd strings in the device's default time zone. The
            // default of 0 formats as a 1970 date, so the first call for a key passes.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String localTime = format.format(new Date());
            String remoteTime = format.format(new Date(lastShowActVip));
            Logger2.formatAndLog("VipAct--showVipActDialog:", "localToday: " + localTime + ", remoteToday: " + remoteTime);
            // Same calendar day as the stored time, so the popup is skipped.
            if (localTime.equals(remoteTime)) {
                Logger2.formatAndLog("VipAct--showVipActDialog:", localTime + " equals " + remoteTime);
                return null;
            }

            // Stored before show(), so the day counts as used even if the dialog is closed at
            // once.
            PrefsUtils.putLong(key, System.currentTimeMillis());
            vipActDialog = (DialogVipActView) new PopupBuilder.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .isViewMode(false)
                    .setPopupCallback(new PopupDismissListener() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            Logger2.formatAndLog("VipAct--showVipActDialog:", "onShow --> %s", key);
                            // Event info is checked again when the dialog shows; it reports the
                            // event's aid with the value 1.
                            if(AppConfig.getVipEventInfo()!=null){
                                LogManager.reportVipActLog(AppConfig.getVipEventInfo().aid, 1);
                            }
                        }
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            Logger2.formatAndLog("VipAct--showVipActDialog:", "onDismiss --> %s", key);
                            // Clearing the field lets the next call pass the duplicate guard.
                            setVipActDialog(null);
                        }
                    })
                    .asCustom(new DialogVipActView(context));
            vipActDialog.show();
            return vipActDialog;
        }

        private static void setVipActDialog(DialogVipActView data) {
            vipActDialog = data;
        }
    }

    /**
     * Offsets are taken from the anchor's screen position: 143dp to the left and 122dp up.
     */
    public static DialogCrossHairGuide showCrossHairGuide(Context context, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DialogCrossHairGuide dialog = (DialogCrossHairGuide) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(true)
                .atView(anchor)
                .offsetX((int) (location[0] - DensityUtils2.dpToPx(context, 143)))
                .offsetY((int) (location[1] - DensityUtils2.dpToPx(context, 122)))
                .hasShadowBg(Boolean.TRUE)
                .asCustom(new DialogCrossHairGuide(context));
        dialog.show();
        return dialog;
    }

    /**
     * Same placement method as the cross-hair guide, with offsets of 110dp left and 158dp up.
     */
    public static DialogMouseMoveStyleGuide showMouseMoveStyleGuide(Context context, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DialogMouseMoveStyleGuide dialog = (DialogMouseMoveStyleGuide) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(true)
                .atView(anchor)
                .offsetX((int) (location[0] - DensityUtils2.dpToPx(context, 110)))
                .offsetY((int) (location[1] - DensityUtils2.dpToPx(context, 158)))
                .hasShadowBg(Boolean.TRUE)
                .asCustom(new DialogMouseMoveStyleGuide(context));
        dialog.show();
        return dialog;
    }

    /**
     * Same placement method, with offsets of 143dp left and 72dp up.
     */
    public static DialogMouseSwitchGuide showMouseSwitchGuide(Context context, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DialogMouseSwitchGuide dialog = (DialogMouseSwitchGuide) new PopupBuilder.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(true)
                .atView(anchor)
                .offsetX((int) (location[0] - DensityUtils2.dpToPx(context, 143)))
                .offsetY((int) (location[1] - DensityUtils2.dpToPx(context, 72)))
                .hasShadowBg(Boolean.TRUE)
                .asCustom(new DialogMouseSwitchGuide(context));
        dialog.show();
        return dialog;
    }

    /**
     * Scam warning with left-aligned case text and a confirm button locked by a five-step
     * countdown. Confirm invokes callback with Boolean.TRUE, and cancel does nothing. callback is
     * a raw Action1, so any Action1 is accepted without a type check.
     */
    public static BasePopupView showInvestmentScamWarningDialog(Activity context, Callbacks.Action1 callback) {
        DialogConfirmView confirmView = new DialogConfirmView(context, R.layout.dialog_base);
        DialogConfirmView dialogView = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .isViewMode(true)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // Starting at 5, the ticks at 1 s through 5 s show 4 down to 0, and the
                        // sixth, at about 6 s, unlocks the button.
                        final int[] count = {5};
                        TextView tvConfirm = confirmView.getConfirmButton();
                        tvConfirm.setEnabled(false);
                        tvConfirm.setText("我知道了，不再提示（5s）");
                        tvConfirm.setTextColor(Color.parseColor("#B4B6BF"));

                        tvConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (count[0]-- == 0) {
                                    tvConfirm.setEnabled(true);
                                    tvConfirm.setText("我知道了，不再提示");
                                    tvConfirm.setTextColor(Color.parseColor("#4D70FF"));
                                } else {
                                    tvConfirm.setText("我知道了，不再提示（" + count[0] + "s）");
                                    tvConfirm.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);

                    }
                })
                .asCustom(confirmView);
        dialogView.setTexts(
                "<font color='#006FFF'>“合作投资”真实案例警示</font>",
                "近日，位于山东省的Q女士通过其他通讯软件，结识了一位“新朋友”，接下来一段时间，对方每日嘘寒问暖，Q女士很快就陷入其中。取得了Q女士信任后，对方称自己是投资经理，然后向Q女士介绍了一些“发财门道”，并且保证“有内幕消息”、“稳赚不赔”。<br>陷入热恋并且天降财运，面对如此诱人的条件，Q女士很快就心动了。根据“恋人”的线上教学，Q女士下载了无界趣连，并且按照对方指示，通过在房间内共享的云手机设备，进入浏览器，登陆对方给的网络投资平台，开始了“投资理财”。<br>抱着试试看的态度，Q女士前期投资并不算多，但真如对方所承诺那样，每一笔投资都有“盈利”，这让Q女士变得深信不疑。接下来的几天内，每日接连提高“投资”金额。<br>几天后，还打算继续追加投资的Q女士猛然发现“投资平台”无法登录、“恋人”也彻底失联，这才如梦初醒、发现上了骗子的当，最终损失金额高达几十万。<br><br><font color='#FF0000'>无界趣连提醒您：</font><br>不要轻信他人发来的盈利图、投资群、投资平台等，以免陷入网络诈骗陷阱。最好的防范是“不听、不信、不转账”，遇到问题请及时寻求公安机关的帮助。",
                ""
        );
        // Start gravity applies to the long multi-paragraph content, not to the title.
        dialogView.setContentGravity(Gravity.START);
        dialogView.setConfirmText("我知道了，不再提示（5s）");
        dialogView.setCallbacks(() -> {
            callback.invoke(Boolean.TRUE);
        }, () -> {
            // Cancel action
        });
        dialogView.show();
        return dialogView;
    }

    /**
     * Same lock, countdown and callback as showInvestmentScamWarningDialog, with a different title
     * and content.
     */
    public static BasePopupView showRemoteControlScamWarningDialog(Activity context, Callbacks.Action1 callback) {
        DialogConfirmView confirmView = new DialogConfirmView(context, R.layout.dialog_base);
        DialogConfirmView dialogView = (DialogConfirmView) new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .maxWidth((int) DensityUtils2.dpToPx(context, 280))
                .borderRadius(DensityUtils2.dpToPx(context, 8))
                .isViewMode(true)
                .setPopupCallback(new PopupDismissListener() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        final int[] count = {5};
                        TextView tvConfirm = confirmView.getConfirmButton();
                        tvConfirm.setEnabled(false);
                        tvConfirm.setText("我知道了，不再提示（5s）");
                        tvConfirm.setTextColor(Color.parseColor("#B4B6BF"));

                        tvConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (count[0]-- == 0) {
                                    tvConfirm.setEnabled(true);
                                    tvConfirm.setText("我知道了，不再提示");
                                    tvConfirm.setTextColor(Color.parseColor("#4D70FF"));
                                } else {
                                    tvConfirm.setText("我知道了，不再提示（" + count[0] + "s）");
                                    tvConfirm.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);

                    }
                })
                .asCustom(confirmView);
        dialogView.setTexts(
                "<font color='#006FFF'>请勿贪小便宜<br>把手机给他人远程控制</font>",
                "近日，黑龙江居民Z女士通过其他通讯软件结识了“新朋友A”。A提议Z下载无界趣连APP，并授予A远程控制手机的权限，以获取所谓的“好处费”。在金钱的诱惑下，Z同意了这一请求。A远程控制Z手机，通过向C（受害人）发送虚假短信，冒充领导等手段，诱导C处置财产。C上当后，根据A的指示进行大额转账。事后C发觉上当受骗，立即报警, <strong>被骗金额高达几十上百万</strong>。<br>警方通过手机短信等信息成功抓获了Z，她这才明白因为贪图小利，竟成为了诈骗犯的帮凶。这次的警钟使她猛然醒悟，懊悔不已。<br><br><font color='#FF0000'>无界趣连提醒您：</font><br>切勿轻信陌生人的诱惑，不要随意授予他人远程控制权限，否则可能需要承担严重的法律责任。保护个人信息，远离网络诈骗。最佳的防范是“不听、不信”；如遇问题，请及时寻求公安机关帮助。",
                ""
        );
        dialogView.setContentGravity(Gravity.START);
        dialogView.setConfirmText("我知道了，不再提示（5s）");
        dialogView.setCallbacks(() -> {
            callback.invoke(Boolean.TRUE);
        }, () -> {
            // Cancel action
        });
        dialogView.show();
        return dialogView;
    }

    //服务条款
    public static BasePopupView showAgreementDialog(Context context, ConfirmCallback confirmAction, CancelListener cancelAction){
        // Returns null while an agreement dialog is visible. Back and outside touch are both off,
        // and the show animation lasts 500 ms.
        if(agreementDialog!=null && agreementDialog.isShow()){
            return null;
        }
        agreementDialog = (DialogAgreementView)new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .animationDuration(500)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new DialogAgreementView(context));
        agreementDialog.show();
        // Callbacks are attached after show() returns rather than before.
        agreementDialog.setCallbacks(confirmAction, cancelAction);
        return agreementDialog;
    }

    //唤醒PC
    public static BasePopupView showWakeupDialog(Context context){
        // Only one wakeup dialog at a time. Outside touch and back both close it.
        if(wakeupDialog!=null && wakeupDialog.isShow()){
            return null;
        }
        wakeupDialog = (DialogWakeupView)new PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(new DialogWakeupView(context));
        wakeupDialog.show();
        return wakeupDialog;
    }
}
