package com.bralavan.connect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class LauncherTest extends AppTest {
    @Test
    public void launcherActivityResolvesAndStarts() {
        Activity first = AppRun.start(AppRun.launcherIntent());
        assertEquals("com.bralavan.connect.main.SplashActivity", first.getClass().getName());
    }
}
