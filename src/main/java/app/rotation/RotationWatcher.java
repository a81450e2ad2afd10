/*
 * Receives display rotation changes over Binder, updates the portrait flag, posts the rotation as
 * a configuration-change event, then logs it.
 */
package app.rotation;

import android.os.IBinder;
import android.view.IRotationWatcher;
import android.view.Surface;

import com.prinono.cloud.core.aircontrol.PhoneController;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfPublishStream;

import app.log.Logger2;

public class RotationWatcher extends IRotationWatcher.Stub {
    @Override
    public void onRotationChanged(int rotation) {
        // Only the 0 and 180 degree rotations count as portrait; the other two values set the flag
        // false.
        PhoneController.setPortrait(rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180);
        EventDefineOfPublishStream.onConfigurationChanged().post(String.valueOf(rotation));
        Logger2.warnTagged("RotationWatcher", "onRotationChanged = " + rotation);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
