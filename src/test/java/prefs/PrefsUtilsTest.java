package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Point;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.util.AppContext;

/** Values put in the app's store come back with their type; a missing or other-typed key gives the default. */
@RunWith(RobolectricTestRunner.class)
public class PrefsUtilsTest {
    @Test
    public void roundTrips() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.appContext = context;
        PrefsUtils.put("flag", true);
        PrefsUtils.put("pos", new Point(3, 4));
        assertEquals(true, PrefsUtils.get("flag", false));
        assertEquals(7, (int) PrefsUtils.get("flag", 7));
        assertEquals(new Point(3, 4), PrefsUtils.get("pos", Point.class, null));
        PrefsUtils.putList(context, "accounts", Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), PrefsUtils.getStringList(context, "accounts"));
        PrefsUtils.remove(context, "accounts");
        List<String> gone = PrefsUtils.getStringList(context, "accounts");
        assertNull(gone);
    }
}
