package screen.capture;

import com.prinono.cloud.core.aircontrol.PhoneController;

import device.DeviceOrientationUtil;

import kotlin.Pair;

public final class ScreenSizeHelper {

  public static final ScreenSizeHelper instance = new ScreenSizeHelper();


  /**
   * Returns (width, height) for the current orientation: the shorter side first in portrait, the
   * longer side first otherwise. For example, a 1080x2400 screen gives (1080, 2400) in portrait
   * and (2400, 1080) in landscape.
   */
  public final Pair<Integer, Integer> getSizeRange() {

    if (PhoneController.isPortrait()) {
      return new Pair(
        Math.min(DeviceOrientationUtil.getScreenWidth(), DeviceOrientationUtil.getScreenHeight()),
        Math.max(DeviceOrientationUtil.getScreenWidth(), DeviceOrientationUtil.getScreenHeight()));

    } else {
      return new Pair(
        Math.max(DeviceOrientationUtil.getScreenWidth(), DeviceOrientationUtil.getScreenHeight()),
        Math.min(DeviceOrientationUtil.getScreenWidth(), DeviceOrientationUtil.getScreenHeight()));
    }
  }

  private ScreenSizeHelper() {

  }
}
