/*
 * Routes every login request to OverseaLoginActivity and closes the other activities on the stack
 * first. The login type, parameter bundle and callback passed to login are not read. cancel logs
 * out through LoginSdkHelper. The handler given to setHandler is only stored and returned.
 * finishActivitiesExcept is a standalone static helper for trimming the activity stack.
 */
package com.bralavan.connect.login;

import app.util.AppContext;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.sdk.LoginInterface;

import java.util.List;

import app.log.Logger2;

import loginsdk.LoginSdkHelper;

public class GlobalLogin implements LoginInterface {
    public static final String LOG_TAG = "Login--GlobalLogin:";
    /**
     * Is only stored by setHandler and returned by getHandler; login never uses it.
     */
    public LoginHandler loginCallback;

    @Override
    public void cancel() {
        LoginSdkHelper.logout();
    }

    @Override
    public void login(Activity activity, LoginType type, Bundle parameter, LoginCallback callback) {
        // When no activity is passed, ActivityUtils.getTopActivity() supplies one. If that is also null, the login screen
        // is still started, through the else branch.
        Activity targetActivity = (activity != null) ? activity : ActivityUtils.getTopActivity();

        if (targetActivity != null) {
            Logger2.formatInfo(LOG_TAG, "gotoLoginActivity activity: " + targetActivity);
            // Keeps activities of the target's class and finishes every other one, so only the
            // target and the new login screen are left.
            ActivityUtils.finishOtherActivities(targetActivity.getClass());
            // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the application
            // context rather than an Activity.
            AppContext.appContext.startActivity(new Intent().setComponent(new ComponentName(BaseApplication.getInstance().getPackageName(), OverseaLoginActivity.class.getName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // If the target is already the login screen it stays open; any other target is
            // finished so the freshly started login screen is the only one left.
            if (!"OverseaLoginActivity".equals(targetActivity.getClass().getSimpleName())) {
                targetActivity.finish();
            }
        } else {
            Logger2.formatInfo(LOG_TAG, "gotoLoginActivity activity is null");
            ActivityUtils.finishOtherActivities(null);
            AppContext.appContext.startActivity(new Intent().setComponent(new ComponentName(BaseApplication.getInstance().getPackageName(), OverseaLoginActivity.class.getName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void setHandler(LoginHandler loginHandler) {
        loginCallback = loginHandler;
    }

    @Override
    public LoginHandler getHandler() {
        return loginCallback;
    }

    /**
     * Activities are matched by fully qualified class name (getName, not getSimpleName). Every
     * activity from ActivityUtils.getActivityList() not in the list goes to ActivityUtils.finishActivity.
     */
    public static void finishActivitiesExcept(@NonNull List<String> exceptActivityClassNames) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (!exceptActivityClassNames.contains(activity.getClass().getName())) {
                ActivityUtils.finishActivity(activity);
            }
        }
    }
}
