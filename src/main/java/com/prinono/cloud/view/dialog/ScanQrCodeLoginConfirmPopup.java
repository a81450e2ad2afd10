package com.prinono.cloud.view.dialog;

import app.util.AppContext;
import app.util.ImageLoader;
import app.util.ToastUtils3;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.api.result.GameInfoResult;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfHomeEventBus;

import app.upload2.LoginApi;

import app.cloud.holder.LinkCoreManager;

import session.UserSession;

import java.lang.reflect.Type;
import java.util.Map;

public class ScanQrCodeLoginConfirmPopup extends FullScreenPopupView implements View.OnClickListener {
    public ImageView gameIconView;
    public TextView gameNameView;
    public TextView authLoginView;
    public String data;
    public boolean loginDone;

    /**
     * data is the raw scanned text. It is parsed in onCreate() after bindViews, because setData writes
     * into those views.
     */
    public ScanQrCodeLoginConfirmPopup(@NonNull Context context, String data) {
        super(context);
        this.data = data;
    }

    /**
     * Views are filled only when the result parses and carries an icon; otherwise the layout keeps
     * what it had.
     */
    private void applyGameInfo(String bizResult) {
        GameInfoResult gameInfo = GameInfoResult.parseJson(bizResult);
        if (gameInfo != null && gameInfo.gameIconSlt != null) {
            gameIconView.setVisibility(VISIBLE);
            ImageLoader.load(getContext(), gameIconView, gameInfo.gameIconSlt);
            gameNameView.setText(gameInfo.gameName + getContext().getString(R.string.apply_for_using));
            ImageView avatarView = findViewById(R.id.avatar);
            TextView userNameView = findViewById(R.id.name);
            ImageLoader.load(getContext(), avatarView, UserSession.getAvatarUrl());
            userNameView.setText(UserSession.getCurrentUser().getDisplayName());
        }
    }

    private void onClearAuthResult(ApiResponse<String> o, Throwable e) {
        // The toast appears only when isShow() is true; a null response shows nothing.
        if (isShow()) {
            if (o != null) ToastUtils3.show(o.message);
        }
    }

    private void onCheckAuthResult(ApiResponse<String> o, Throwable e) {
        isShow();
    }

    private void onAuthLoginResult(ApiResponse<String> o, Throwable e) {
        // The label is restored first, which lets startAuthLogin accept another tap. A null
        // response toasts the failure.
        authLoginView.setText(R.string.auth_to_login);
        if (o == null || o.code != 21) loginDone = false;
        if (o == null) {
            ToastUtils3.show(AppContext.appContext.getString(R.string.send_fail));
            return;
        }
        // Code 21 marks a finished login. loginDone is set before dismiss(), so dismiss() skips clearAuth.
        if (o.code == 21) {
            loginDone = true;
            EventDefineOfHomeEventBus.scanDeviceOnline().post(1);
            dismiss();
        }
        if (isShow()) {
            ToastUtils3.show(o.message);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        setData(data);
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomFullScreenPopup onDismiss");
    }

    @Override
    public void onShow() {
        super.onShow();
        Log.e("tag", "CustomFullScreenPopup onShow");
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.scan_qrcode_login_layout;
    }


    public final void fetchGameInfo(int gameid) {
        LoginApi.getInstance(getContext()).fetchGameInfo(gameid, bizResult -> post(() -> applyGameInfo(bizResult)));
    }


    public String gameId = "12345";

    public final void bindViews() {
        gameIconView = findViewById(R.id.game_icon);
        gameNameView = findViewById(R.id.game_name);
        authLoginView = findViewById(R.id.auth_login);
        TextView clearAuthView = findViewById(R.id.clear_auth_login);
        View closeView = findViewById(R.id.close_img);
        authLoginView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        clearAuthView.setOnClickListener(this);
    }

    public String qrCode;

    public final void clearAuth() {
        LoginApi.getInstance(getContext())
                .confirmQrcodeLogin(LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId,
                        LinkCoreManager.getInstance().getAccountManager().getUserInfo().token,
                        qrCode,
                        (o, e) -> post(() -> onClearAuthResult(o, e)));
    }

    public final void checkAuthStatus() {
        LoginApi.getInstance(getContext())
                .scanLoginQrcode(LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId,
                        LinkCoreManager.getInstance().getAccountManager().getUserInfo().token,
                        qrCode,
                        (o, e) -> post(() -> onCheckAuthResult(o, e)));
    }

    public final void startAuthLogin() {
        // The label doubles as an in-flight flag: while it reads auth_to_logining, taps are
        // ignored until onAuthLoginResult resets it.
        if (authLoginView.getText().toString().contains(AppContext.appContext.getString(R.string.auth_to_logining)))
            return;
        authLoginView.setText(R.string.auth_to_logining);
        LoginApi.getInstance(getContext())
                .authorizeQrcode(LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId,
                        LinkCoreManager.getInstance().getAccountManager().getUserInfo().token,
                        qrCode,
                        (o, e) -> post(() -> onAuthLoginResult(o, e)));
    }

    @Override
    public void dismiss() {
        // Closing before a login has completed sends clearAuth for the pending QR code.
        if (!loginDone) {
            clearAuth();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // clearAuth is called here, and loginDone is set before dismiss(), so dismiss() does not send it a
        // second time.
        if (id == R.id.clear_auth_login || id == R.id.close_img) {
            clearAuth();
            loginDone = true;
            dismiss();
        } else if (id == R.id.auth_login) {
            startAuthLogin();
            // loginDone is set as soon as the request is sent, so a close while it is pending
            // skips clearAuth; a failed response clears it again.
            loginDone = true;
        }
    }

    public void setData(String data) {
        try {
            // extract the qrcode and game id from the scanned content
            int flagIndex = data.indexOf("ldScanLogin=");
            // When the marker is missing, indexOf returns -1, substring(-1) throws, and the catch
            // calls dismiss().
            data = data.substring(flagIndex);
            data = data.replace("ldScanLogin=", "");
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // The remainder must be a JSON object of strings; for example,
            // ldScanLogin={"qrcode":"abc","gameId":"7"} gives qrCode abc and gameId 7.
            Map<String, String> backupMap = gson.fromJson(data, type);

            if (backupMap != null) {
                qrCode = backupMap.get("qrcode");
                // qrCode is assigned first, because the check request sends it.
                checkAuthStatus();
                gameId = backupMap.get("gameId");
                // the default game id stands for the launcher itself
                if (gameId != null && gameId.equals("12345")) {
                    gameIconView.setVisibility(GONE);
                    gameNameView.setText(R.string.bralavan_apply_to_use);
                    ImageView avatarView = findViewById(R.id.avatar);
                    TextView userNameView = findViewById(R.id.name);
                    ImageLoader.loadWithPlaceholder(getContext(), avatarView, UserSession.getAvatarUrl(), R.drawable.default_head_portrait);
                    userNameView.setText(UserSession.getCurrentUser().getDisplayName());
                } else {
                    // A missing or non-numeric gameId makes parseInt throw, and the catch then
                    // calls dismiss().
                    fetchGameInfo(Integer.parseInt(gameId));
                }
            } else {
                // A JSON null yields a null map, which is reported as a recognition failure.
                ToastUtils3.show(getContext().getString(R.string.recognition_fail));
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

}
