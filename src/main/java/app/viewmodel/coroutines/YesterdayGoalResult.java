/*
 * Pair of flags for the previous day's goal, recording whether any data exists and whether the
 * goal was completed, with field-wise equals, hashCode and toString.
 */
package app.viewmodel.coroutines;

import helpers.ComposeHelpersExtra;

public final class YesterdayGoalResult {
    public final boolean goalCompleted;
    public final boolean hasData;

    public YesterdayGoalResult(boolean hasData, boolean goalCompleted) {
        this.hasData = hasData;
        this.goalCompleted = goalCompleted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YesterdayGoalResult)) {
            return false;
        }
        YesterdayGoalResult yesterdayGoalResult = (YesterdayGoalResult) obj;
        if (this.hasData != yesterdayGoalResult.hasData || this.goalCompleted != yesterdayGoalResult.goalCompleted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With hasData true and goalCompleted false, the hash is 1231 * 31 + 1237 = 39398, using
        // Boolean.hashCode values 1231 for true and 1237 for false.
        return Boolean.hashCode(this.goalCompleted) + (Boolean.hashCode(this.hasData) * 31);
    }

    /**
     * Prints, for example, YesterdayGoalResult(hasData=true, goalCompleted=false).
     */
    @Override
    public final String toString() {
        return ComposeHelpersExtra.appendAndClose(new StringBuilder("YesterdayGoalResult(hasData=").append(this.hasData).append(", goalCompleted="), this.goalCompleted, ')');
    }
}
