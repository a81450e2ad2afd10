/*
 * Keeps the shared Facebook login manager and a Google sign-in client. init must run before the
 * Facebook manager exists and bindActivity before the Google client exists; logout signs out of
 * whichever of the two is set.
 */
package loginsdk;

import android.app.Activity;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Holds the third-party sign-in clients the overseas login screen uses (Google, Facebook). */
public class LoginSdkHelper {
    public static GoogleSignInClient googleSignInClient;
    public static LoginManager facebookLoginManager;

    public static void init() {
        facebookLoginManager = LoginManager.getInstance();
    }

    public static void bindActivity(Activity activity) {
        // The client asks for the user's email on top of the default sign-in and is tied to the
        // given activity.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(null).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public static void logout() {
        if (googleSignInClient != null) googleSignInClient.signOut();
        if (facebookLoginManager != null) facebookLoginManager.logOut();
    }
}
