package com.bralavan.connect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the app from its launcher intent and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println(AppRun.screenText(AppRun.launch()));
    }
}
