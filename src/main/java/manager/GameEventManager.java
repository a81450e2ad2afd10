/*
 * Observes the helper's event list for the owner's lifetime and passes each event not yet seen by
 * this manager to the listener.
 */
package manager;

import androidx.lifecycle.LifecycleOwner;

import com.ld.growing.event.LDGameHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import gameevent.GameEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands each new offerwall game event (LDGameHelper's event list) to one listener, once. */
public final class GameEventManager {
    /**
     * Compares by identity, not equals: a distinct but equal event counts as new, and one already
     * delivered is skipped even for another observe call's listener.
     */
    private final Set<GameEvent> delivered = Collections.newSetFromMap(new IdentityHashMap<>());

    public void observe(LifecycleOwner owner, Function1<? super GameEvent, Unit> listener) {
        LDGameHelper.INSTANCE.getMGameEventLiveData().observe(owner, events -> {
            for (GameEvent e : new ArrayList<>(events)) {
                if (delivered.add(e)) listener.invoke(e);
            }
        });
    }
}
