package screen.capture;

import android.annotation.TargetApi;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.view.View;

import app.log.Logger2;

import com.prinono.cloud.core.aircontrol.PhoneController;
import com.prinono.cloud.core.aircontrol.screencapture.ScreenCaptureService;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCaptureController extends CustomCaptureHandler {

  public final ScreenCaptureService screenCaptureService;
  /**
   * Volatile so values written by the reset methods are visible to other threads that read them.
   */
  public volatile int captureWidth;
  public volatile int captureHeight;
  public volatile int fps;
  public final CaptureEncoder encoder;


  public ScreenCaptureController(final ScreenCaptureService screenCaptureService, final MediaProjection mediaProjection, final int captureWidth, final int captureHeight, final int fps) {

    this.captureWidth = captureWidth;
    this.captureHeight = captureHeight;
    this.screenCaptureService = screenCaptureService;
    this.fps = fps;

    // The encoder gets the initial values here; later changes reach it only through
    // resetCaptureSize and resetFps2.
    encoder = new CaptureEncoder(screenCaptureService, mediaProjection, this.captureWidth, this.captureHeight, this.fps);
  }

  @Override
  public void onClick(View v) {

  }


  public void startCapture() {

    encoder.allocateAndStart(null);
    // Audio capture starts only on API 29 and above, where Android supports capturing playback
    // audio.
    if (Build.VERSION.SDK_INT >= 29) {
      screenCaptureService.startAudioCapture();
    }

    Logger2.formatAndLog(PhoneController.Companion.getTag(), "doStartCapture(),mCaptureWidth = %d , mCaptureHeight = %d , mFps = %d", this.captureWidth, this.captureHeight, this.fps);

  }

  public void stopCapture() {

    encoder.stopAndDeAllocate();
    screenCaptureService.stopRecording();
    Logger2.formatAndLog(PhoneController.Companion.getTag(), "doStopCapture");
  }


  /**
   * The fields are updated before the encoder call, so the log line reports the new size.
   */
  public void resetCaptureSize(int width, int height) {

    this.captureWidth = width;
    this.captureHeight = height;
    this.encoder.setCaptureResolution(captureWidth, captureHeight);
    Logger2.formatAndLog(PhoneController.Companion.getTag(), "resetCaptureWidthHeight(),mCaptureWidth = %d , mCaptureHeight = %d , mFps = %d", this.captureWidth, this.captureHeight, this.fps);

  }


  public void resetFps2(int fps) {


    this.fps = fps;

    this.encoder.setFps(this.fps);
    Logger2.formatAndLog(PhoneController.Companion.getTag(), "resetFps(),mCaptureWidth = %d , mCaptureHeight = %d , mFps = %d", this.captureWidth, this.captureHeight, this.fps);

  }


  /**
   * The channel argument is ignored, so a start or stop on any channel drives the same capture.
   */
  @Override
  public void onStart(ZegoPublishChannel channel) {

    startCapture();
  }

  @Override
  public void onStop(ZegoPublishChannel channel) {

    stopCapture();
  }
}
