package eventbus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.event.LiveEvent;

/** A plain observer sees only later posts, a sticky one the last earlier post too; null is dropped on a non-null event. */
@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {
    @Test
    public void deliversByRule() {
        LiveEvent<String> event = EventCenter.INSTANCE.get("test$$event", String.class, false, false);
        List<String> plain = new ArrayList<>();
        List<String> sticky = new ArrayList<>();
        event.post("before");
        event.observeForever(plain::add);
        event.observeSticky(sticky::add);
        event.post(null);
        event.post("after");
        assertEquals(List.of("after"), plain);
        assertEquals(List.of("before", "after"), sticky);
    }
}
