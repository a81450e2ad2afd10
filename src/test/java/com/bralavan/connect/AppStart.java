package com.bralavan.connect;

import org.junit.Test;

/** The README's start command: starts the app from its launcher intent and prints the screen it reaches. */
public class AppStart extends AppTest {
    @Test
    public void start() {
        System.out.println(AppRun.screenText(AppRun.launch()));
    }
}
