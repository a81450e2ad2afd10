package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Rx scheduler of the main thread.
 */
public class MainScheduler {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
