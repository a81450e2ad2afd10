package com.bralavan.connect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherActivityResolvesAndStarts() {
        Activity first = AppRun.start(AppRun.launcherIntent());
        assertEquals("com.bralavan.connect.main.SplashActivity", first.getClass().getName());
    }
}
