/*
 * Login screen that offers Google, Facebook and LINE sign-in, plus a password-login entry that is
 * shown only while the app's isGPing flag is set. Each provider returns a token, which goes into a
 * LoginInfo together with a loginmode string and is passed to the SDK login handler from
 * RetrofitFactory. A successful result finishes the screen, and a failure shows its message as a
 * toast. onCreate wires the clicks, binds and initialises LoginSdkHelper, and then sets up LINE
 * and the password-entry visibility. Provider results come back through onActivityResult, which
 * sends each one on to the right handler. Pressing back twice within three seconds closes every
 * activity.
 */
package com.bralavan.connect.login;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import loginsdk.LoginSdkHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.facebook.FacebookException;
import com.facebook.CallbackManager;
import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.obrinor.connect.R;
import com.obrinor.connect.databinding.ActivityOverseaLoginBinding;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfAppEventBus;

import java.util.Arrays;

import app.log.Logger2;
import app.upload2.RetrofitFactory;

import com.linecorp.linesdk.Scope;

public class OverseaLoginActivity extends LDActivity<ActivityOverseaLoginBinding> {
    public static final String LOG_TAG = "Login--OverseaLoginActivity:";

    /**
     * Created in initLineLogin. onActivityResult passes results to it only once it is non-null.
     */
    public LoginDelegate lineLoginDelegate;

    /**
     * Only a result with this code is sent to the Google handler in onActivityResult.
     */
    public static final int RC_SIGN_IN = 9001; // Custom request code
    /**
     * Stays null until loginWithFacebook creates it, and onActivityResult skips the Facebook step
     * while it is null.
     */
    public CallbackManager callbackManager = null;

    /**
     * Used by the Google path. Unlike the listener versions it does not call hideLoading, because
     * handleGoogleSignInResult hides loading itself as soon as startLogin returns.
     */
    private void handleLoginResult(Context context, Boolean success, String message) {
        if (success) {
            finish();
        } else {
            ToastUtils3.show(message);
        }
    }

    private void openPasswordLogin(View view) {
        startActivity(OverseaPWLoginActivity.class, new Bundle());
    }

    /**
     * The event value is ignored; visibility is recomputed from BaseApplication.isGPing, with the
     * same rule used in setupGpingViews.
     */
    private void updateGpingVisibility(Integer gpingType) {
        if (BaseApplication.getInstance().isGPing()) {
            binding.passwordLogin.setVisibility(View.VISIBLE);
        } else {
            binding.passwordLogin.setVisibility(View.GONE);
        }
    }

    private void signInWithGoogle(View v) {
        startGoogleSignIn();
    }

    public final void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult with ApiException.class throws when the sign-in task failed, so that kind
            // of failure goes to the catch block.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            if (task.isSuccessful()) {
                Logger2.formatInfo(LOG_TAG, "login google success(1)");
                String idToken = account.getIdToken();

                LoginInfo loginInfo = new LoginInfo();
                loginInfo.auth = idToken;
                loginInfo.loginmode = "google";
                RetrofitFactory.getInstance().getSdk().getLoginHandler().startLogin(this, loginInfo, (context, success, message) -> {
                    handleLoginResult(context, success, message);
                });
            } else {
                Logger2.formatInfo(LOG_TAG, "login google fail(1)");
                ToastUtils3.show(ResourceUtils.getString(R.string.login_fail));
            }
        } catch (ApiException e) {
            Logger2.formatInfo(LOG_TAG, "login google fail(2) ==> "+e);
            // A user cancel shows the plain cancel text, and any other status shows the
            // exception's localized message.
            if(e.getStatusCode()==GoogleSignInStatusCodes.SIGN_IN_CANCELLED){
                ToastUtils3.show(ResourceUtils.getString(R.string.cancel));
            }else{
                ToastUtils3.show(e.getLocalizedMessage());
            }
        }
        // Runs on every path, including right after startLogin is called and before its callback
        // may arrive.
        hideLoading();
    }

    public final void initThirdPartySdk() {
        LoginSdkHelper.init();
    }

    public final void initLoginHelper(){
        LoginSdkHelper.bindActivity(this);
    }

    public final void initLineLogin() {
        lineLoginDelegate = LoginDelegate.Factory.createInstance();
        binding.loginByLine.setChannelId("YOUR_LINE_CHANNEL_ID");
        binding.loginByLine.enableLineAppAuthentication(true);
        binding.loginByLine.setAuthenticationParams(
                new LineAuthenticationParams.Builder()
                        .scopes(Arrays.asList(Scope.PROFILE))
                        .build());
        // The same delegate must also get results in onActivityResult, or the listener below never
        // hears back from the LINE flow.
        binding.loginByLine.setLoginDelegate(lineLoginDelegate);

        LoginListener lineListener = new LoginListener() {
            // This copy hides loading before acting on the result, unlike the outer method used by
            // the Google path.
            private void handleLoginResult(Context context, Boolean success, String message) {
                hideLoading();
                if (success) {
                    finish();
                } else {
                    ToastUtils3.show(message);
                }
            }

            @Override
            public void onLoginSuccess(@androidx.annotation.NonNull LineLoginResult result) {
                Logger2.formatInfo(LOG_TAG, "onLoginSuccess: " + result);
                LoginInfo loginInfo = new LoginInfo();
                // The LINE access-token string is sent to the backend as auth, with loginmode
                // "line".
                loginInfo.auth = result.getLineCredential().getAccessToken().getTokenString();
                loginInfo.loginmode = "line";
                RetrofitFactory.getInstance().getSdk().getLoginHandler().startLogin(OverseaLoginActivity.this, loginInfo, (context, success, message) -> {
                    handleLoginResult(context, success, message);
                });
            }

            @Override
            public void onLoginFailure(@Nullable LineLoginResult result) {
                Logger2.formatInfo(LOG_TAG, "onLoginFailure: " + result);
                ToastUtils3.show(result.getErrorData().getMessage());
            }
        };
        binding.loginByLine.addLoginListener(lineListener);
    }

    public final void setupGpingViews() {
        // The click listener is attached even when the button starts hidden, so it works as soon
        // as the flag makes it visible.
        binding.passwordLogin.setOnClickListener(this::openPasswordLogin);
        if (BaseApplication.getInstance().isGPing()) {
            binding.passwordLogin.setVisibility(View.VISIBLE);
        } else {
            binding.passwordLogin.setVisibility(View.GONE);
        }
        // The observer is tied to this activity's lifecycle, and each change re-runs the
        // visibility rule.
        EventDefineOfAppEventBus.gpingChange().observe(this, integer -> {
            updateGpingVisibility(integer);
        });
    }

    public final void loginWithFacebook() {
        // The loading dialog shown here is hidden by every callback branch below.
        showLoading(ResourceUtils.getString(R.string.logining));

        // Create a CallbackManager to handle login responses
        callbackManager = CallbackManager.Factory.create();

        // Register callback with the Facebook login manager
        LoginSdkHelper.facebookLoginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            private void handleLoginResult(Context context, Boolean success, String message) {
                hideLoading();
                if (success) {
                    finish();
                } else {
                    ToastUtils3.show(message);
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Logger2.formatInfo(LOG_TAG, "initFB: onSuccess ");
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.auth = loginResult.getAccessToken().getToken();
                loginInfo.loginmode = "facebook";
                RetrofitFactory.getInstance().getSdk().getLoginHandler().startLogin(OverseaLoginActivity.this, loginInfo, (context, success, message) -> {
                    handleLoginResult(context, success, message);
                });
            }

            @Override
            public void onCancel() {
                Logger2.formatInfo(LOG_TAG, "initFB: onCancel ");
                ToastUtils3.show("Cancel");
                hideLoading();
            }

            @Override
            public void onError(FacebookException error) {
                Logger2.formatInfo(LOG_TAG, "initFB: onError " + error);
                ToastUtils3.show(error.getLocalizedMessage());
                hideLoading();
            }
        });

        // Open Facebook authentication
        LoginSdkHelper.facebookLoginManager.logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    public final void startGoogleSignIn() {
        showLoading(ResourceUtils.getString(R.string.logining));
        // Start the sign-in process
        Intent signInIntent = LoginSdkHelper.googleSignInClient.getSignInIntent();
        // The result comes back to onActivityResult with RC_SIGN_IN and then goes to
        // handleGoogleSignInResult.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public ActivityOverseaLoginBinding onCreateViewBinding(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return ActivityOverseaLoginBinding.inflate(layoutInflater);
    }

    public final void bindClickListeners() {
        // Only the Google button gets a click listener here; the LINE button runs its flow through
        // the delegate and listener set in initLineLogin.
        binding.loginByGoogle.setOnClickListener(this::signInWithGoogle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // facebook
        if (callbackManager != null) {
            // Each provider's handler is given the result in turn; Facebook and LINE get every
            // result, while Google gets only RC_SIGN_IN.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // line
        if (lineLoginDelegate != null) {
            lineLoginDelegate.onActivityResult(requestCode, resultCode, data);
        }

        // google
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    /**
     * Starts at 0, so the first back press always gives a gap over 3000 ms and shows the exit
     * hint.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // For example, a press at 10000 ms shows the hint and records 10000; a press at 12500 (gap
        // 2500) closes everything; a press at 14000 (gap 4000) would show the hint again and reset
        // the time.
        if (currentTime - lastBackPressTime > 3000) {
            lastBackPressTime = currentTime;
            ToastUtils3.show(getString(R.string.click_again_exit));
        } else {
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Click wiring comes first, then LoginSdkHelper is bound to this activity before its init
        // call; the Google and Facebook flows later use LoginSdkHelper.googleSignInClient and
        // facebookLoginManager.
        bindClickListeners();
        initLoginHelper();
        initThirdPartySdk();
        initLineLogin();
        setupGpingViews();
    }
}
