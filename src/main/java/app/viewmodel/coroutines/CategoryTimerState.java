/*
 * Immutable snapshot of one category timer: run, pause and background flags, a clock split into
 * seconds, hours, minutes and secondsUnit, an optional session id, three long values (startTime,
 * pausedDuration, lastPauseTime) and the coroutine Job behind it. New states come from the
 * five-argument constructor, which fills all but four fields with defaults, or from copy$default,
 * which derives a state from an existing one under a bit mask. Both paths end in the
 * twelve-argument constructor, which stores every value as given. equals, hashCode and toString
 * each walk all twelve fields in constructor-parameter order.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;
import kotlinx.coroutines.Job;
import helpers.ComposeHelpersExtra;

public final class CategoryTimerState {
    public final boolean isInBackground;
    public final boolean isPaused;
    public final boolean isRunning;
    /**
     * May be null; equals and hashCode include it, with a null Job hashing to 0.
     */
    public final Job timerJob;
    public final int hours;
    public final int minutes;
    public final int secondsUnit;
    public final Integer sessionId;
    public final long startTime;
    public final long pausedDuration;
    public final long lastPauseTime;

    // A set bit in mask replaces the matching argument with its default value.
    public CategoryTimerState(boolean isRunning, Integer sessionId, long startTime, Job job, int mask) {
        // Only bits 1, 64, 128 and 1024 are read. isPaused, the four clock fields, pausedDuration,
        // lastPauseTime and isInBackground always start at false or 0. With mask 0 all four
        // arguments are kept. With mask 65, isRunning becomes false and sessionId null, while
        // startTime and job are kept.
        this((mask & 1) != 0 ? false : isRunning, false, 0, 0, 0, 0, (mask & 64) != 0 ? null : sessionId, (mask & 128) != 0 ? 0L : startTime, 0L, 0L, (mask & 1024) != 0 ? null : job, false);
    }

    // A set bit in mask keeps the current value of the matching field; other fields without an argument are reset.
    public static CategoryTimerState copy$default(CategoryTimerState state, boolean isPaused, int seconds, int hours, int minutes, int secondsUnit, long pausedDuration, long lastPauseTime, boolean isInBackground, int mask) {
        // Bit values run from 1 to 2048 in constructor-parameter order. isRunning, sessionId,
        // startTime and timerJob have no argument here. A caller that changes only isPaused passes
        // mask 4093, which is every bit but 2. With mask 0 those four fields become false, null, 0
        // and null, and every other field comes from the arguments.
        return new CategoryTimerState((mask & 1) != 0 ? state.isRunning : false, (mask & 2) != 0 ? state.isPaused : isPaused, (mask & 4) != 0 ? state.seconds : seconds, (mask & 8) != 0 ? state.hours : hours, (mask & 16) != 0 ? state.minutes : minutes, (mask & 32) != 0 ? state.secondsUnit : secondsUnit, (mask & 64) != 0 ? state.sessionId : null, (mask & 128) != 0 ? state.startTime : 0L, (mask & 256) != 0 ? state.pausedDuration : pausedDuration, (mask & 512) != 0 ? state.lastPauseTime : lastPauseTime, (mask & 1024) != 0 ? state.timerJob : null, (mask & 2048) != 0 ? state.isInBackground : isInBackground);
    }

    /**
     * The ten primitive fields are compared with ==. sessionId and timerJob, the two that may be
     * null, go through ComposeScreensKt.equalsNullSafe. The first mismatch ends the check with
     * false.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryTimerState)) {
            return false;
        }
        CategoryTimerState categoryTimerState = (CategoryTimerState) other;
        if (this.isRunning != categoryTimerState.isRunning || this.isPaused != categoryTimerState.isPaused || this.seconds != categoryTimerState.seconds || this.hours != categoryTimerState.hours || this.minutes != categoryTimerState.minutes || this.secondsUnit != categoryTimerState.secondsUnit || !ComposeScreensKt.equalsNullSafe(this.sessionId, categoryTimerState.sessionId) || this.startTime != categoryTimerState.startTime || this.pausedDuration != categoryTimerState.pausedDuration || this.lastPauseTime != categoryTimerState.lastPauseTime || !ComposeScreensKt.equalsNullSafe(this.timerJob, categoryTimerState.timerJob) || this.isInBackground != categoryTimerState.isInBackground) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31, starting from
     * Boolean.hashCode(isRunning) * 31 and ending by adding Boolean.hashCode(isInBackground)
     * without a further multiply. A null sessionId or timerJob contributes 0, which matches the
     * null-tolerant equals.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int combineIntHash = IntHashing.combineIntHash(this.secondsUnit, IntHashing.combineIntHash(this.minutes, IntHashing.combineIntHash(this.hours, IntHashing.combineIntHash(this.seconds, ComposeHelpersExtra.combineBooleanHash(this.isPaused, Boolean.hashCode(this.isRunning) * 31, 31), 31), 31), 31), 31);
        Integer num = this.sessionId;
        int hashCode = num == null ? 0 : num.hashCode();
        Job job = this.timerJob;
        return Boolean.hashCode(this.isInBackground) + (((job != null ? job.hashCode() : 0) + ComposeHelpersExtra.combineLongHash(this.lastPauseTime, ComposeHelpersExtra.combineLongHash(this.pausedDuration, ComposeHelpersExtra.combineLongHash(this.startTime, (combineIntHash + hashCode) * 31, 31), 31), 31)) * 31);
    }

    /**
     * Produces CategoryTimerState(isRunning=..., ..., isInBackground=...) with every field in
     * constructor order, and a null sessionId or timerJob prints as null. The last value and the
     * closing ')' are handed to ComposeHelpersExtra.appendAndClose.
     */
    @Override
    public final String toString() {
        boolean isRunning = this.isRunning;
        boolean isPaused = this.isPaused;
        int seconds = this.seconds;
        int hours = this.hours;
        int minutes = this.minutes;
        int secondsUnit = this.secondsUnit;
        Integer sessionId = this.sessionId;
        long startTime = this.startTime;
        long pausedDuration = this.pausedDuration;
        long lastPauseTime = this.lastPauseTime;
        Job timerJob = this.timerJob;
        boolean isInBackground = this.isInBackground;
        StringBuilder sb = new StringBuilder("CategoryTimerState(isRunning=");
        sb.append(isRunning);
        sb.append(", isPaused=");
        sb.append(isPaused);
        sb.append(", seconds=");
        sb.append(seconds);
        sb.append(", hours=");
        sb.append(hours);
        sb.append(", minutes=");
        sb.append(minutes);
        sb.append(", secondsUnit=");
        sb.append(secondsUnit);
        sb.append(", sessionId=");
        sb.append(sessionId);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", pausedDuration=");
        sb.append(pausedDuration);
        sb.append(", lastPauseTime=");
        sb.append(lastPauseTime);
        sb.append(", timerJob=");
        sb.append(timerJob);
        sb.append(", isInBackground=");
        return ComposeHelpersExtra.appendAndClose(sb, isInBackground, ')');
    }

    /**
     * Stores each argument without range or null checks, so hours, minutes and secondsUnit can
     * hold any int, and sessionId or timerJob may be null.
     */
    public CategoryTimerState(boolean isRunning, boolean isPaused, int seconds, int hours, int minutes, int secondsUnit, Integer sessionId, long startTime, long pausedDuration, long lastPauseTime, Job timerJob, boolean isInBackground) {
        this.isRunning = isRunning;
        this.isPaused = isPaused;
        this.seconds = seconds;
        this.hours = hours;
        this.minutes = minutes;
        this.secondsUnit = secondsUnit;
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.pausedDuration = pausedDuration;
        this.lastPauseTime = lastPauseTime;
        this.timerJob = timerJob;
        this.isInBackground = isInBackground;
    }

    /**
     * Declared after the constructor but passed third to it, between isPaused and hours, and
     * compared, hashed and printed in that position.
     */
    public final int seconds;
}
