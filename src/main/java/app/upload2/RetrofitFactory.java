package app.upload2;

import com.bralavan.connect.login.GlobalLogin;
import com.ld.sdk.LoginInterface;

/**
 * Holds the app's LoginInterface (the Application may register one; else GlobalLogin).
 * AccountManager sets its handler; the login screens reach that handler through getSdk().
 */
public class RetrofitFactory {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    private LoginInterface loginInterface;

    public static RetrofitFactory getInstance() {
        return INSTANCE;
    }

    /** A replacement keeps the handler AccountManager gave the one before it. */
    public void setLoginInterface(LoginInterface loginInterface) {
        if (this.loginInterface != null && loginInterface.getHandler() == null) {
            loginInterface.setHandler(this.loginInterface.getHandler());
        }
        this.loginInterface = loginInterface;
    }

    public synchronized LoginInterface createLoginInterface() {
        if (loginInterface == null) {
            loginInterface = new GlobalLogin();
        }
        return loginInterface;
    }

    public RetrofitFactory getSdk() {
        return this;
    }

    public LoginInterface.LoginHandler getLoginHandler() {
        return createLoginInterface().getHandler();
    }
}
