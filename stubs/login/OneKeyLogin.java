// Stand-in for the carrier one-key login SDK of the domestic build (not available here): one-key
// login is never possible, so it opens the app's own phone (SMS code) or password login screen.
package login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.ld.mine.activity.LoginActivity;
import com.ld.mine.activity.PhoneLoginActivity;
import com.ld.sdk.LoginInterface;

import app.util.AppContext;

public class OneKeyLogin implements LoginInterface {
    private LoginHandler handler;

    @Override
    public void login(Activity activity, LoginType type, Bundle data, LoginCallback callback) {
        if (type == LoginType.ONK_KEY_NEXT) return;
        if (activity instanceof PhoneLoginActivity || activity instanceof LoginActivity) {
            Toast.makeText(AppContext.appContext, "One-key login is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        Class<? extends Activity> screen = type == LoginType.PW ? LoginActivity.class : PhoneLoginActivity.class;
        AppContext.appContext.startActivity(new Intent(AppContext.appContext, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ActivityUtils.finishOtherActivities(screen);
        if (activity != null) activity.finish();
    }

    @Override
    public void restoreState(Bundle data) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public LoginHandler getHandler() {
        return handler;
    }

    @Override
    public void setHandler(LoginHandler handler) {
        this.handler = handler;
    }
}
