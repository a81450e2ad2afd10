package com.ld.growing.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gameevent.GameEvent;

/**
 * Package added/removed broadcasts for the offerwall: an added package becomes an "installed"
 * event (status 1), a removed one "not installed" (status 0); a replace is neither.
 */
public class ApkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return;
        String pkg = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            LDGameHelper.INSTANCE.sendGameEvent(new GameEvent(pkg, 1));
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            LDGameHelper.INSTANCE.sendGameEvent(new GameEvent(pkg, 0));
        }
    }
}
