/*
 * Runs a repeating heartbeat on a java.util.Timer and a separate timeout on a Netty
 * HashedWheelTimer. start must come first: it replaces any earlier timer and wheel, schedules the
 * repeating send and arms the timeout. Callers re-arm the timeout with scheduleTimeout to push the
 * deadline back. If it fires, the stored callback receives the payload and both timers are shut
 * down.
 */
package app.player.util;

import app.util.Callbacks;

import io.netty.util.Timeout;
import io.netty.util.HashedWheelTimer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class HeartbeatTimer {

    public Timer timer;

    public HashedWheelTimer heartbeat;

    /**
     * Receives payload when the timeout fires; set by start from its third argument.
     */
    public Callbacks.Action1<String> callback;

    public Timeout pendingTask;

    public String payload;

    /**
     * Timeout length in milliseconds, taken from start's last argument and reused by each
     * scheduleTimeout.
     */
    public long timeoutMillis;

    private void onTimeout(Timeout timeoutTask) throws Exception {
        callback.invoke(payload);
        // The wheel timer cannot be stopped from its own worker thread, so it is stopped from another thread.
        if (timer != null) {
            timer.cancel();
        }
        if (heartbeat == timeoutTask.timer()) {
            heartbeat = null;
        }
        new Thread(timeoutTask.timer()::stop, "heartbeat-stop").start();
    }

    /**
     * Keeps at most one pending timeout. heartbeat must be non-null, so this works only between
     * start and either stop or a fired timeout.
     */
    public void scheduleTimeout() {
        if (pendingTask != null) {
            pendingTask.cancel();
        }

        pendingTask = heartbeat.newTimeout(this::onTimeout, timeoutMillis, TimeUnit.MILLISECONDS);
    }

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
        heartbeat = new HashedWheelTimer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback1.invoke(payload1);
            }
        }, initialDelay, period);

        scheduleTimeout();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
        if (heartbeat != null) {
            heartbeat.stop();
            heartbeat = null;
        }
    }
}
