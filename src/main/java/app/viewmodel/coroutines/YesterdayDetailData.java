/*
 * Immutable details of one category's result for the previous day. It holds real and virtual usage
 * seconds, goal seconds, a goal-met flag, reward and punishment text, and whether each was
 * completed. The category name and both content strings are checked non-null, while the numbers
 * and flags are stored as given. equals, hashCode and toString cover all nine fields in
 * constructor order.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;

public final class YesterdayDetailData {
    public final String categoryName;
    public final int goalSeconds;
    /**
     * Passed in, not derived. Nothing here checks it against realUsageSeconds, virtualUsageSeconds
     * or goalSeconds, so keeping them consistent is the caller's job.
     */
    public final boolean goalMet;
    public final boolean punishmentCompleted;
    public final String punishmentContent;
    public final int realUsageSeconds;
    public final boolean rewardCompleted;
    public final String rewardContent;
    public final int virtualUsageSeconds;

    /**
     * A null categoryName, rewardContent or punishmentContent is rejected, in that order, before
     * any field is assigned. The second counts may be any int.
     */
    public YesterdayDetailData(int realUsageSeconds, int virtualUsageSeconds, int goalSeconds, String categoryName, boolean goalMet, String rewardContent, String punishmentContent, boolean rewardCompleted, boolean punishmentCompleted) {
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        ComposeScreensKt.checkParameterNotNull(rewardContent, "rewardContent");
        ComposeScreensKt.checkParameterNotNull(punishmentContent, "punishmentContent");
        this.realUsageSeconds = realUsageSeconds;
        this.virtualUsageSeconds = virtualUsageSeconds;
        this.goalSeconds = goalSeconds;
        this.categoryName = categoryName;
        this.goalMet = goalMet;
        this.rewardContent = rewardContent;
        this.punishmentContent = punishmentContent;
        this.rewardCompleted = rewardCompleted;
        this.punishmentCompleted = punishmentCompleted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YesterdayDetailData)) {
            return false;
        }
        YesterdayDetailData yesterdayDetailData = (YesterdayDetailData) obj;
        // The three strings are compared with equalsNullSafe and the other six fields with ==. The
        // first mismatch returns false.
        if (this.realUsageSeconds != yesterdayDetailData.realUsageSeconds || this.virtualUsageSeconds != yesterdayDetailData.virtualUsageSeconds || this.goalSeconds != yesterdayDetailData.goalSeconds || !ComposeScreensKt.equalsNullSafe(this.categoryName, yesterdayDetailData.categoryName) || this.goalMet != yesterdayDetailData.goalMet || !ComposeScreensKt.equalsNullSafe(this.rewardContent, yesterdayDetailData.rewardContent) || !ComposeScreensKt.equalsNullSafe(this.punishmentContent, yesterdayDetailData.punishmentContent) || this.rewardCompleted != yesterdayDetailData.rewardCompleted || this.punishmentCompleted != yesterdayDetailData.punishmentCompleted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds from Integer.hashCode(realUsageSeconds) * 31 through the seconds, the name,
        // goalMet and both content strings with multiplier 31, then adds
        // Boolean.hashCode(punishmentCompleted) last without a multiply.
        return Boolean.hashCode(this.punishmentCompleted) + ComposeHelpersExtra.combineBooleanHash(this.rewardCompleted, 31 * (this.punishmentContent.hashCode() + 31 * (this.rewardContent.hashCode() + ComposeHelpersExtra.combineBooleanHash(this.goalMet, 31 * (this.categoryName.hashCode() + IntHashing.combineIntHash(this.goalSeconds, IntHashing.combineIntHash(this.virtualUsageSeconds, Integer.hashCode(this.realUsageSeconds) * 31, 31), 31)), 31))), 31);
    }

    /**
     * Prints YesterdayDetailData(realUsageSeconds=..., ..., punishmentCompleted=...) in
     * constructor order, with the last flag and ')' passed to ComposeHelpersExtra.appendAndClose.
     */
    @Override
    public final String toString() {
        int realUsageSeconds = this.realUsageSeconds;
        int virtualUsageSeconds = this.virtualUsageSeconds;
        int goalSeconds = this.goalSeconds;
        String categoryName = this.categoryName;
        boolean goalMet = this.goalMet;
        String rewardContent = this.rewardContent;
        String punishmentContent = this.punishmentContent;
        boolean rewardCompleted = this.rewardCompleted;
        boolean punishmentCompleted = this.punishmentCompleted;
        StringBuilder sb = new StringBuilder("YesterdayDetailData(realUsageSeconds=");
        sb.append(realUsageSeconds);
        sb.append(", virtualUsageSeconds=");
        sb.append(virtualUsageSeconds);
        sb.append(", goalSeconds=");
        sb.append(goalSeconds);
        sb.append(", categoryName=");
        sb.append(categoryName);
        sb.append(", goalMet=");
        sb.append(goalMet);
        sb.append(", rewardContent=");
        sb.append(rewardContent);
        sb.append(", punishmentContent=");
        sb.append(punishmentContent);
        sb.append(", rewardCompleted=");
        sb.append(rewardCompleted);
        sb.append(", punishmentCompleted=");
        return ComposeHelpersExtra.appendAndClose(sb, punishmentCompleted, ')');
    }
}
