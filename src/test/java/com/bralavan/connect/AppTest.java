package com.bralavan.connect;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;

/** Base of the tests that run the app: the stand-in server is up before the app starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startServer() {
        server.StandInServer.start();
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric leaves that to the test. */
    @Before
    public void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            ContentProviderController.of(Class.forName(p.name).asSubclass(ContentProvider.class).getDeclaredConstructor().newInstance()).create(p);
        }
    }

    @After
    public void closeScreens() {
        AppRun.close();
    }
}
