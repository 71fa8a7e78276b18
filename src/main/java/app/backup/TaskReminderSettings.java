/*
 * Stores the morning and evening reminder settings, each as an on/off flag plus an hour and a
 * minute. The constructor takes the four time values first and the two flags last, while the
 * fields declare each flag before its time. Callers must therefore follow the parameter order, not
 * the field order. equals, hashCode and toString all follow the field order.
 */
package app.backup;

/**
 * 任务提醒设置数据类
 */
public final class TaskReminderSettings {
    public final boolean morningReminderEnabled;  // 早间提醒是否开启
    public final int morningReminderHour;         // 早间提醒时间 - 小时
    public final int morningReminderMinute;       // 早间提醒时间 - 分钟
    public final boolean eveningReminderEnabled;   // 晚间提醒是否开启
    public final int eveningReminderHour;        // 晚间提醒时间 - 小时
    public final int eveningReminderMinute;      // 晚间提醒时间 - 分钟

    /**
     * Hours and minutes are stored without range checks, so a value such as hour 25 or minute 60
     * is kept as passed. A disabled reminder still keeps its time.
     */
    public TaskReminderSettings(int morningReminderHour, int morningReminderMinute,
                                 int eveningReminderHour, int eveningReminderMinute,
                                 boolean morningReminderEnabled, boolean eveningReminderEnabled) {
        this.morningReminderEnabled = morningReminderEnabled;
        this.morningReminderHour = morningReminderHour;
        this.morningReminderMinute = morningReminderMinute;
        this.eveningReminderEnabled = eveningReminderEnabled;
        this.eveningReminderHour = eveningReminderHour;
        this.eveningReminderMinute = eveningReminderMinute;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TaskReminderSettings)) return false;
        TaskReminderSettings that = (TaskReminderSettings) other;
        if (this.morningReminderEnabled != that.morningReminderEnabled) return false;
        if (this.morningReminderHour != that.morningReminderHour) return false;
        if (this.morningReminderMinute != that.morningReminderMinute) return false;
        if (this.eveningReminderEnabled != that.eveningReminderEnabled) return false;
        if (this.eveningReminderHour != that.eveningReminderHour) return false;
        // Two settings that differ only in a disabled reminder's time are still unequal, because
        // every field is compared regardless of the flags.
        return this.eveningReminderMinute == that.eveningReminderMinute;
    }

    @Override
    public int hashCode() {
        var result = 0;
        // For example, morning on at 8:00 and evening off at 21:30 starts at 1231, then 31*1231+8
        // = 38169, then 31*38169+0 = 1183239, and continues with 1237, 21 and 30.
        result = 31 * result + Boolean.hashCode(morningReminderEnabled);
        result = 31 * result + Integer.hashCode(morningReminderHour);
        result = 31 * result + Integer.hashCode(morningReminderMinute);
        result = 31 * result + Boolean.hashCode(eveningReminderEnabled);
        result = 31 * result + Integer.hashCode(eveningReminderHour);
        result = 31 * result + Integer.hashCode(eveningReminderMinute);
        return result;
    }

    @Override
    public String toString() {
        return "TaskReminderSettings(morningReminderEnabled=" +
                morningReminderEnabled +
                ", morningReminderHour=" +
                morningReminderHour +
                ", morningReminderMinute=" +
                morningReminderMinute +
                ", eveningReminderEnabled=" +
                eveningReminderEnabled +
                ", eveningReminderHour=" +
                eveningReminderHour +
                ", eveningReminderMinute=" +
                eveningReminderMinute +
                ')';
    }
}
