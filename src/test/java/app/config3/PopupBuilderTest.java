package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.popup.PopupDismissListener;

/** The loading popup from the builder shows over the activity, and dismissing it removes it and tells the listener. */
@RunWith(RobolectricTestRunner.class)
public class PopupBuilderTest {
    @Test
    public void showsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] dismissed = {0};
        BasePopupView popup = new PopupBuilder.Builder(activity).setDismissOnTouchOutside(false)
                .setPopupDismissListener(new PopupDismissListener() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        dismissed[0]++;
                    }
                }).setTitle("Loading").show();
        assertTrue(popup.isShow());
        assertEquals(popup, content.getChildAt(content.getChildCount() - 1));
        popup.dismiss();
        assertFalse(popup.isShow());
        assertEquals(1, dismissed[0]);
    }
}
