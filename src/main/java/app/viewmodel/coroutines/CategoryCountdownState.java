/*
 * Holds one category's countdown timer as an immutable snapshot: run and pause flags, three timing
 * longs, an optional session id and coroutine Job, initial and remaining seconds, an hours,
 * minutes and seconds split, and a background flag. The single-argument constructor builds the
 * starting state, and copy derives each later state from an earlier one by bit mask, which lets a
 * running Job be carried forward unchanged. equals, hashCode and toString cover all thirteen
 * fields in the same declaration order.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;
import kotlinx.coroutines.Job;

public final class CategoryCountdownState {
    public final boolean isRunning;
    public final boolean isPaused;
    public final long startTime;
    public final long pausedDuration;
    public final long lastPauseTime;
    /**
     * Nullable; equals and hashCode both treat a null session id as a value of its own, hashing it
     * as 0.
     */
    public final Integer sessionId;
    /**
     * Nullable and shared by reference: copying with bit 64 set hands the same Job object to the
     * new state, so both snapshots point at one coroutine.
     */
    public final Job job;
    public final int initialSeconds;
    /**
     * Nothing ties remainingSeconds to initialSeconds or to the hours, minutes and seconds fields;
     * each is stored exactly as passed.
     */
    public final int remainingSeconds;
    public final int hours;
    public final int minutes;
    public final int seconds;
    public final boolean isInBackground;

    public CategoryCountdownState(boolean isRunning, boolean isPaused, long startTime, long pausedDuration,
                                  long lastPauseTime, Integer sessionId, Job job, int initialSeconds,
                                  int remainingSeconds, int hours, int minutes, int seconds,
                                  boolean isInBackground) {
        this.isRunning = isRunning;
        this.isPaused = isPaused;
        this.startTime = startTime;
        this.pausedDuration = pausedDuration;
        this.lastPauseTime = lastPauseTime;
        this.sessionId = sessionId;
        this.job = job;
        this.initialSeconds = initialSeconds;
        this.remainingSeconds = remainingSeconds;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.isInBackground = isInBackground;
    }

    /**
     * Builds the idle state: not running, not paused, all three timing longs 0, no session id and
     * no job, with remainingSeconds equal to initialSeconds.
     */
    public CategoryCountdownState(int initialSeconds) {
        this(false, false, 0L, 0L, 0L, null, null, initialSeconds, initialSeconds, 0, initialSeconds / 60, 0, false);
    }

    /**
     * A set mask bit keeps the source's field, and a clear bit takes the argument. The bits run
     * from 1 for isRunning to 4096 for isInBackground in declaration order, with 64 for job. Bit 64
     * keeps the existing job. No null
     * check runs on the source: with mask 0 it is never read.
     */
    public static CategoryCountdownState copy(CategoryCountdownState categoryCountdownState,
                                              boolean isRunning, boolean isPaused, long startTime,
                                              long pausedDuration, long lastPauseTime,
                                              Integer sessionId, Job job, int initialSeconds,
                                              int remainingSeconds, int hours, int minutes,
                                              int seconds, boolean isInBackground, int mask) {
        // To change one field, set every other bit: with 13 fields the full mask is 8191, so 8191
        // - 256 = 7935 takes only remainingSeconds from the arguments, while 8191 alone returns a
        // field-for-field copy; arguments whose bit is set are ignored, so any placeholder may be
        // passed for them.
        return new CategoryCountdownState(
                (mask & 1) != 0 ? categoryCountdownState.isRunning : isRunning,
                (mask & 2) != 0 ? categoryCountdownState.isPaused : isPaused,
                (mask & 4) != 0 ? categoryCountdownState.startTime : startTime,
                (mask & 8) != 0 ? categoryCountdownState.pausedDuration : pausedDuration,
                (mask & 16) != 0 ? categoryCountdownState.lastPauseTime : lastPauseTime,
                (mask & 32) != 0 ? categoryCountdownState.sessionId : sessionId,
                (mask & 64) != 0 ? categoryCountdownState.job : job,
                (mask & 128) != 0 ? categoryCountdownState.initialSeconds : initialSeconds,
                (mask & 256) != 0 ? categoryCountdownState.remainingSeconds : remainingSeconds,
                (mask & 512) != 0 ? categoryCountdownState.hours : hours,
                (mask & 1024) != 0 ? categoryCountdownState.minutes : minutes,
                (mask & 2048) != 0 ? categoryCountdownState.seconds : seconds,
                (mask & 4096) != 0 ? categoryCountdownState.isInBackground : isInBackground);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryCountdownState)) {
            return false;
        }
        CategoryCountdownState categoryCountdownState = (CategoryCountdownState) obj;
        // Fields are compared in declaration order and the first mismatch returns false; sessionId
        // and job go through equalsNullSafe, the rest through ==.
        if (this.isRunning != categoryCountdownState.isRunning) {
            return false;
        }
        if (this.isPaused != categoryCountdownState.isPaused) {
            return false;
        }
        if (this.startTime != categoryCountdownState.startTime) {
            return false;
        }
        if (this.pausedDuration != categoryCountdownState.pausedDuration) {
            return false;
        }
        if (this.lastPauseTime != categoryCountdownState.lastPauseTime) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.sessionId, categoryCountdownState.sessionId)) {
            return false;
        }
        // The Job takes part in equality, so two snapshots with the same timer values but
        // different jobs are unequal.
        if (!ComposeScreensKt.equalsNullSafe(this.job, categoryCountdownState.job)) {
            return false;
        }
        if (this.initialSeconds != categoryCountdownState.initialSeconds) {
            return false;
        }
        if (this.remainingSeconds != categoryCountdownState.remainingSeconds) {
            return false;
        }
        if (this.hours != categoryCountdownState.hours) {
            return false;
        }
        if (this.minutes != categoryCountdownState.minutes) {
            return false;
        }
        if (this.seconds != categoryCountdownState.seconds) {
            return false;
        }
        return this.isInBackground == categoryCountdownState.isInBackground;
    }

    @Override
    public final int hashCode() {
        // Starts from isRunning and folds in each field with multiplier 31 in declaration order;
        // the two nullable references contribute 0 when null, matching how equals treats them.
        int hashCode = Boolean.hashCode(this.isRunning) * 31;
        int combineBooleanHash = ComposeHelpersExtra.combineBooleanHash(this.isPaused, hashCode, 31);
        int combineLongHash = (ComposeHelpersExtra.combineLongHash(this.lastPauseTime, ComposeHelpersExtra.combineLongHash(this.pausedDuration,
                ComposeHelpersExtra.combineLongHash(this.startTime, combineBooleanHash, 31), 31), 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31;
        Job jobHandle = this.job;
        return Boolean.hashCode(this.isInBackground) + IntHashing.combineIntHash(this.seconds, IntHashing.combineIntHash(this.minutes,
                IntHashing.combineIntHash(this.hours, IntHashing.combineIntHash(this.remainingSeconds,
                        IntHashing.combineIntHash(this.initialSeconds, (combineLongHash + (jobHandle != null ? jobHandle.hashCode() : 0)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryCountdownState(isRunning=");
        // Each field is appended in declaration order; sessionId and job print as null when
        // absent, and the Job appears through its own toString.
        sb.append(this.isRunning);
        sb.append(", isPaused=");
        sb.append(this.isPaused);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", pausedDuration=");
        sb.append(this.pausedDuration);
        sb.append(", lastPauseTime=");
        sb.append(this.lastPauseTime);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", job=");
        sb.append(this.job);
        sb.append(", initialSeconds=");
        sb.append(this.initialSeconds);
        sb.append(", remainingSeconds=");
        sb.append(this.remainingSeconds);
        sb.append(", hours=");
        sb.append(this.hours);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", seconds=");
        sb.append(this.seconds);
        sb.append(", isInBackground=");
        return ComposeHelpersExtra.closeWithBoolean(sb, this.isInBackground, ')');
    }
}
