/*
 * Holds the morning and evening reminder settings as an immutable value: an enabled flag, an hour
 * and a minute for each. The constructor takes the four time ints before the two flags. The
 * fields, copy's mask bits, equals, hashCode and toString all follow declaration order, with each
 * flag ahead of its hour and minute.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import helpers.ComposeHelpersExtra;

public final class TaskReminderUiState {
    public final boolean morningReminderEnabled;
    /**
     * Hours and minutes are stored without range checks, so values such as 25 or -1 are kept and
     * compared as given.
     */
    public final int morningReminderHour;
    public final int morningReminderMinute;
    /**
     * A disabled reminder still keeps its hour and minute, and those still take part in equality.
     */
    public final boolean eveningReminderEnabled;
    public final int eveningReminderHour;
    public final int eveningReminderMinute;

    /**
     * Argument order differs from field order; the boolean flags cannot be swapped with ints by
     * mistake, but the four ints are easy to transpose, such as a morning minute passed as an
     * evening hour.
     */
    public TaskReminderUiState(int morningReminderHour, int morningReminderMinute, int eveningReminderHour,
                               int eveningReminderMinute, boolean morningReminderEnabled,
                               boolean eveningReminderEnabled) {
        this.morningReminderEnabled = morningReminderEnabled;
        this.morningReminderHour = morningReminderHour;
        this.morningReminderMinute = morningReminderMinute;
        this.eveningReminderEnabled = eveningReminderEnabled;
        this.eveningReminderHour = eveningReminderHour;
        this.eveningReminderMinute = eveningReminderMinute;
    }

    public static TaskReminderUiState copy(TaskReminderUiState taskReminderUiState,
                                           boolean morningReminderEnabled, int morningReminderHour,
                                           int morningReminderMinute, boolean eveningReminderEnabled,
                                           int eveningReminderHour, int eveningReminderMinute,
                                           int mask) {
        // Bits run 1 morningReminderEnabled, 2 its hour, 4 its minute, 8 eveningReminderEnabled,
        // 16 its hour and 32 its minute, and a set bit keeps the source's value. To change only
        // eveningReminderHour use 63 - 16 = 47; mask 63 returns a copy.
        if ((mask & 1) != 0) {
            morningReminderEnabled = taskReminderUiState.morningReminderEnabled;
        }

        if ((mask & 2) != 0) {
            morningReminderHour = taskReminderUiState.morningReminderHour;
        }

        if ((mask & 4) != 0) {
            morningReminderMinute = taskReminderUiState.morningReminderMinute;
        }

        if ((mask & 8) != 0) {
            eveningReminderEnabled = taskReminderUiState.eveningReminderEnabled;
        }

        if ((mask & 16) != 0) {
            eveningReminderHour = taskReminderUiState.eveningReminderHour;
        }

        if ((mask & 32) != 0) {
            eveningReminderMinute = taskReminderUiState.eveningReminderMinute;
        }

        // The source is dereferenced whatever the mask, so a null source throws
        // NullPointerException even with mask 0.
        taskReminderUiState.getClass();
        // The merged values are reordered here into the constructor's time-first parameter order.
        return new TaskReminderUiState(morningReminderHour, morningReminderMinute, eveningReminderHour,
                eveningReminderMinute, morningReminderEnabled, eveningReminderEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TaskReminderUiState)) {
            return false;
        }

        TaskReminderUiState taskReminderUiState = (TaskReminderUiState) obj;
        boolean morningReminderEnabled = taskReminderUiState.morningReminderEnabled;
        // The first mismatch in declaration order returns false; all six fields are primitives
        // compared with ==.
        if (this.morningReminderEnabled != morningReminderEnabled) {
            return false;
        }

        if (this.morningReminderHour != taskReminderUiState.morningReminderHour) {
            return false;
        }

        if (this.morningReminderMinute != taskReminderUiState.morningReminderMinute) {
            return false;
        }

        if (this.eveningReminderEnabled != taskReminderUiState.eveningReminderEnabled) {
            return false;
        }

        if (this.eveningReminderHour != taskReminderUiState.eveningReminderHour) {
            return false;
        }

        return this.eveningReminderMinute == taskReminderUiState.eveningReminderMinute;
    }

    @Override
    public final int hashCode() {
        // Starts from morningReminderEnabled and folds the fields in declaration order with
        // multiplier 31, adding eveningReminderMinute unmultiplied at the end.
        return Integer.hashCode(this.eveningReminderMinute) +
                IntHashing.combineIntHash(this.eveningReminderHour,
                        ComposeHelpersExtra.combineBooleanHash(this.eveningReminderEnabled,
                                IntHashing.combineIntHash(this.morningReminderMinute,
                                        IntHashing.combineIntHash(this.morningReminderHour,
                                                Boolean.hashCode(this.morningReminderEnabled) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TaskReminderUiState(morningReminderEnabled=");
        sb.append(this.morningReminderEnabled);
        sb.append(", morningReminderHour=");
        sb.append(this.morningReminderHour);
        sb.append(", morningReminderMinute=");
        sb.append(this.morningReminderMinute);
        sb.append(", eveningReminderEnabled=");
        sb.append(this.eveningReminderEnabled);
        sb.append(", eveningReminderHour=");
        sb.append(this.eveningReminderHour);
        sb.append(", eveningReminderMinute=");
        return ComposeHelpersExtra.appendAndClose(sb, this.eveningReminderMinute, ')');
    }
}
