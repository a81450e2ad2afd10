// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; it signs in the device's LINE account.
package com.linecorp.linesdk.widget;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain button: a tap signs in the device's first LINE account (AccountManager, type
 * ACCOUNT_TYPE) with an access token that names it, or reports cancelled when there is none.
 */
public class LoginButton extends TextView {
    public static final String ACCOUNT_TYPE = "jp.naver.line.android";
    public static final String CANCELLED = "LINE login cancelled";
    private final List<LoginListener> listeners = new ArrayList<>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            Account[] accounts = AccountManager.get(getContext()).getAccountsByType(ACCOUNT_TYPE);
            for (LoginListener l : listeners) {
                if (accounts.length == 0) {
                    l.onLoginFailure(new LineLoginResult(null, new LineApiError(CANCELLED)));
                } else {
                    l.onLoginSuccess(new LineLoginResult(new LineCredential(new LineAccessToken("line:" + accounts[0].name)), null));
                }
            }
        });
    }

    public void setChannelId(String channelId) {
    }

    public void enableLineAppAuthentication(boolean enable) {
    }

    public void setAuthenticationParams(LineAuthenticationParams params) {
    }

    public void setLoginDelegate(LoginDelegate delegate) {
    }

    public void addLoginListener(LoginListener listener) {
        listeners.add(listener);
    }
}
