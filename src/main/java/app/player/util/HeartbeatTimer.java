package app.player.util;

import app.util.Callbacks;

import bo.a0_2;
import bo.p_2;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class HeartbeatTimer {

    public Timer timer;

    public p_2 heartbeat;

    public Callbacks.Action1<String> callback;

    public a0_2 pendingTask;

    public String payload;

    public long timeoutMillis;

    /**
     * Reports payload to the timeout callback once, then stops the timer and the heartbeat.
     */
    private void onTimeout(a0_2 timeoutTask) throws Exception {
        callback.invoke(payload);
        stop();
    }

    public void scheduleTimeout() {
        // Cancels the previous pending task so only the latest timeout stays active.
        if (pendingTask != null) {
            pendingTask.cancel();
        }

        pendingTask = heartbeat.a(this::onTimeout, timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * callback1 runs every period on the Timer thread; callback2 is the timeout callback; payload2
     * is the timeout in ms. An earlier timer and heartbeat are torn down first, so repeated starts
     * do not stack.
     */
    public void start(String payload1, Callbacks.Action1<String> callback1, Callbacks.Action1<String> callback2, long initialDelay, long period, long payload2) {
        this.callback = callback2;
        this.payload = payload1;
        this.timeoutMillis = payload2;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (heartbeat != null) {
            heartbeat.stop();
            heartbeat = null;
        }

        timer = new Timer("timer-heartbeat");
        heartbeat = new p_2();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback1.invoke(payload1);
            }
        }, initialDelay, period);

        scheduleTimeout();
    }

    public void stop() {
        // Timer.cancel may be called repeatedly. timer is replaced on the next start.
        if (timer != null) {
            timer.cancel();
        }
        if (heartbeat != null) {
            heartbeat.stop();
            heartbeat = null;
        }
    }
}
