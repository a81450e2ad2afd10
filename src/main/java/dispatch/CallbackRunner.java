package dispatch;

import com.ld.smile.internal.LDCallback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delivers a result and error to a callback when run (e.g. posted to the main thread).
 */
public class CallbackRunner<T1, T2> implements Function0<Unit>, Runnable {
    private final LDCallback2<T1, T2> callback;
    private final T1 result;
    private final T2 error;

    public CallbackRunner(LDCallback2<T1, T2> callback, T1 result, T2 error) {
        this.callback = callback;
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.done(result, error);
        }
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
