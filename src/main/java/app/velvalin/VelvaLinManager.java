package app.velvalin;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** Tracks the study guide (the guided tour of the preview screen) that other gestures must not interrupt. */
public final class VelvaLinManager {
    private static final VelvaLinManager INSTANCE = new VelvaLinManager();
    private boolean guideShowing;

    public static VelvaLinManager getInstance() {
        return INSTANCE;
    }

    public boolean isGuideShowing() {
        return guideShowing;
    }

    public void setGuideShowing(boolean showing) {
        guideShowing = showing;
    }

    /** Ends the guide and closes the guide page on top. */
    public void finishGuide() {
        guideShowing = false;
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) top.finish();
    }
}
