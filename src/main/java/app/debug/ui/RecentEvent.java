/*
 * Value type for one event: a package name, an app name, an event type, a long timestamp and an
 * isChrome flag. equals checks all five fields and hashCode folds them in the same order. toString
 * lists them, with the last field and the closing parenthesis added by a helper.
 */
package app.debug.ui;

import helpers.ComposeHelpersExtra;
import scheduler.SchedulerUtils;

public final class RecentEvent {
    public final String packageName;
    public final String appName;
    public final String eventType;
    public final long timestamp;
    public final boolean isChrome;

    public RecentEvent(String packageName, String appName, String eventType, long timestamp, boolean isChrome) {
        // Only eventType goes through the parameter check; packageName and appName are stored
        // without one.
        Checks.checkParameter(eventType, "eventType");
        this.packageName = packageName;
        this.appName = appName;
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.isChrome = isChrome;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentEvent)) {
            return false;
        }
        RecentEvent recentEvent = (RecentEvent) other;
        // Stops at the first differing field; timestamp and isChrome are compared as primitives.
        if (!Checks.areEqual((Object) this.packageName, (Object) recentEvent.packageName) || !Checks.areEqual((Object) this.appName, (Object) recentEvent.appName) || !Checks.areEqual((Object) this.eventType, (Object) recentEvent.eventType) || this.timestamp != recentEvent.timestamp || this.isChrome != recentEvent.isChrome) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the hash of packageName times 31 and folds in appName, eventType and
        // timestamp with factor 31 through the SchedulerUtils and ComposeHelpersExtra helpers. It
        // then adds the hash of isChrome.
        return Boolean.hashCode(this.isChrome) + ComposeHelpersExtra.combineLongHash(this.timestamp, SchedulerUtils.combineStringHash(this.eventType, SchedulerUtils.combineStringHash(this.appName, this.packageName.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RecentEvent(packageName=");
        sb.append(this.packageName);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", eventType=");
        sb.append(this.eventType);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", isChrome=");
        return ComposeHelpersExtra.appendClosing(sb, this.isChrome, ')');
    }
}
