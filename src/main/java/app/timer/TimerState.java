/*
 * Immutable snapshot of one timer session: its id, category name, start time, elapsed seconds and
 * running flag. equals, hashCode and toString each cover all five fields in the same order.
 */
package app.timer;

import app.debug.ui.ComposeScreensKt;

import app.chart2.IntHashing;
import helpers.ComposeHelpersExtra;

public final class TimerState
{
    public final String categoryName;
    public final int currentDurationSec;
    public final boolean isRunning;
    public final int sessionId;
    public final long startTime;

    /**
     * Only the category name is null-checked; the numeric fields are stored as given.
     */
    public TimerState(int sessionId, String categoryName, long startTime, int currentDurationSec, boolean isRunning)
    {
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        this.sessionId = sessionId;
        this.categoryName = categoryName;
        this.startTime = startTime;
        this.currentDurationSec = currentDurationSec;
        this.isRunning = isRunning;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof TimerState))
            return false;

        TimerState timerState = (TimerState) obj;
        if (this.sessionId != timerState.sessionId)
            return false;

        // The name is compared with a null-safe equality even though the constructor rejects null.
        if (!ComposeScreensKt.equalsNullSafe(this.categoryName, timerState.categoryName))
            return false;

        // Start time and duration are compared exactly, so two states a second apart are unequal.
        if (this.startTime != timerState.startTime)
            return false;

        if (this.currentDurationSec != timerState.currentDurationSec)
            return false;

        return this.isRunning == timerState.isRunning;
    }

    public final int hashCode()
    {
        // The hash is built in field order, each step passing the running hash and 31 to the next
        // helper.
        int hashCode = Integer.hashCode(this.sessionId) * 31;
        int combineStringHash = 31 * (this.categoryName.hashCode() + hashCode);
        int combineLongHash = ComposeHelpersExtra.combineLongHash(this.startTime, combineStringHash, 31);
        int combineIntHash = IntHashing.combineIntHash(this.currentDurationSec, combineLongHash, 31);
        // The running flag's hash is added last to the combined value.
        return Boolean.hashCode(this.isRunning) + combineIntHash;
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder("TimerState(sessionId=");
        sb.append(this.sessionId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", currentDurationSec=");
        sb.append(this.currentDurationSec);
        sb.append(", isRunning=");
        // The running flag is appended followed by the closing ')'.
        return ComposeHelpersExtra.appendClose(sb, this.isRunning, ')');
    }
}
