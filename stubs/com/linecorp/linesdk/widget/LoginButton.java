// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;
import java.util.List;

/** A plain button: a tap tells the listeners that LINE sign-in is not available. */
public class LoginButton extends TextView {
    private final List<LoginListener> listeners = new ArrayList<>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            for (LoginListener l : listeners) l.onLoginFailure(new LineLoginResult(new LineApiError("LINE sign-in is not available")));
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
