package com.prinono.cloud.core.control.record;

import java.io.Serializable;

/**
 * Run settings of one recording. loopType 0 runs loopTimes times, 1 runs for loopDuration ms, 2 until
 * stopped; loopInterval (ms) between runs; accelerateTimesEx is the speed factor; rebootTiming (ms,
 * 0 = off) reboots and replays; playOnBoot starts it when the phone boots.
 */
public class RecordInfo implements Serializable {
    public int loopType;
    public int loopTimes;
    public int loopDuration;
    public int loopInterval;
    public double accelerateTimesEx = 1;
    public int rebootTiming;
    public boolean playOnBoot;

    public static void copy(RecordInfo from, RecordInfo to) {
        if (from == null || to == null) return;
        to.loopType = from.loopType;
        to.loopTimes = from.loopTimes;
        to.loopDuration = from.loopDuration;
        to.loopInterval = from.loopInterval;
        to.accelerateTimesEx = from.accelerateTimesEx;
        to.rebootTiming = from.rebootTiming;
        to.playOnBoot = from.playOnBoot;
    }

    public boolean isChange(RecordInfo other) {
        return other == null || loopType != other.loopType || loopTimes != other.loopTimes
                || loopDuration != other.loopDuration || loopInterval != other.loopInterval
                || Math.abs(accelerateTimesEx - other.accelerateTimesEx) > 0.0001
                || rebootTiming != other.rebootTiming || playOnBoot != other.playOnBoot;
    }

    /** A duration split into hours, minutes and seconds. */
    public static class TimeSpan {
        public int hours;
        public int minutes;
        public int seconds;

        public static TimeSpan of(int totalSeconds) {
            TimeSpan span = new TimeSpan();
            span.hours = totalSeconds / 3600;
            span.minutes = totalSeconds % 3600 / 60;
            span.seconds = totalSeconds % 60;
            return span;
        }

        public static TimeSpan fromMillis(int millis) {
            return of(millis / 1000);
        }

        public int totalSeconds() {
            return hours * 3600 + minutes * 60 + seconds;
        }
    }
}
