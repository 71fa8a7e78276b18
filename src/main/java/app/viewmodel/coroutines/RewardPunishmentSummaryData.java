/*
 * Holds a reward and punishment summary for one category over one period as an immutable value:
 * expected and actual counts for rewards and for punishments, plus content and total text for
 * each. All six strings go through checkParameterNotNull in the constructor, while the four counts
 * are stored as given. equals, hashCode and toString each visit the ten fields in declaration
 * order, reward fields before punishment fields.
 */
package app.viewmodel.coroutines;

import helpers.ComposeHelpersExtra;
import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;

public final class RewardPunishmentSummaryData {
    /**
     * Kept as text; nothing in this class parses or validates the period.
     */
    public final String period;
    public final String categoryName;
    public final int expectedRewardCount;
    /**
     * No relation between expected and actual counts is enforced: rewardCount may exceed
     * expectedRewardCount, and either may be negative; the punishment counts are handled the same
     * way.
     */
    public final int rewardCount;
    public final String rewardContent;
    /**
     * A String, so totals compare as text: "10" and "10.0" are different values to equals.
     */
    public final String rewardTotal;
    public final int expectedPunishCount;
    public final int punishCount;
    public final String punishContent;
    public final String punishTotal;

    public RewardPunishmentSummaryData(String period, String categoryName, int expectedRewardCount,
                                       int rewardCount, String rewardContent, String rewardTotal,
                                       int expectedPunishCount, int punishCount, String punishContent,
                                       String punishTotal) {
        ComposeScreensKt.checkParameterNotNull(period, "period");
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        ComposeScreensKt.checkParameterNotNull(rewardContent, "rewardContent");
        ComposeScreensKt.checkParameterNotNull(rewardTotal, "rewardTotal");
        ComposeScreensKt.checkParameterNotNull(punishContent, "punishContent");
        ComposeScreensKt.checkParameterNotNull(punishTotal, "punishTotal");
        this.period = period;
        this.categoryName = categoryName;
        this.expectedRewardCount = expectedRewardCount;
        this.rewardCount = rewardCount;
        // rewardContent and rewardTotal are independent strings; nothing keeps the total in step
        // with the content or the count.
        this.rewardContent = rewardContent;
        this.rewardTotal = rewardTotal;
        this.expectedPunishCount = expectedPunishCount;
        this.punishCount = punishCount;
        this.punishContent = punishContent;
        this.punishTotal = punishTotal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RewardPunishmentSummaryData)) {
            return false;
        }

        RewardPunishmentSummaryData rewardPunishmentSummaryData =
                (RewardPunishmentSummaryData) obj;
        String otherPeriod = rewardPunishmentSummaryData.period;
        // Strings go through equalsNullSafe and counts through ==; the first mismatch returns
        // false, so period and categoryName are checked before any count.
        if (!ComposeScreensKt.equalsNullSafe(this.period, otherPeriod)) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.categoryName, rewardPunishmentSummaryData.categoryName)) {
            return false;
        }

        if (this.expectedRewardCount != rewardPunishmentSummaryData.expectedRewardCount) {
            return false;
        }

        if (this.rewardCount != rewardPunishmentSummaryData.rewardCount) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.rewardContent,
                rewardPunishmentSummaryData.rewardContent)) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.rewardTotal,
                rewardPunishmentSummaryData.rewardTotal)) {
            return false;
        }

        if (this.expectedPunishCount != rewardPunishmentSummaryData.expectedPunishCount) {
            return false;
        }

        if (this.punishCount != rewardPunishmentSummaryData.punishCount) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.punishContent,
                rewardPunishmentSummaryData.punishContent)) {
            return false;
        }

        return ComposeScreensKt.equalsNullSafe(this.punishTotal,
                rewardPunishmentSummaryData.punishTotal);
    }

    @Override
    public final int hashCode() {
        // Each field folds in with multiplier 31, starting from period; every string is
        // dereferenced directly, relying on the constructor's checks.
        int hashCode = this.period.hashCode() * 31;
        // punishTotal is added unmultiplied as the last term, so two summaries differing only in
        // punishTotal hash apart by exactly the difference of the two string hashes.
        return this.punishTotal.hashCode() +
                31 * (this.punishContent.hashCode() + IntHashing.combineIntHash(this.punishCount,
                                IntHashing.combineIntHash(this.expectedPunishCount,
                                        31 * (this.rewardTotal.hashCode() + 31 * (this.rewardContent.hashCode() + IntHashing.combineIntHash(this.rewardCount,
                                                                IntHashing.combineIntHash(this.expectedRewardCount,
                                                                        31 * (this.categoryName.hashCode() + hashCode), 31), 31))), 31), 31));
    }

    @Override
    public final String toString() {
        // Prints all ten fields in declaration order, with the totals shown as their stored text.
        StringBuilder sb = new StringBuilder("RewardPunishmentSummaryData(period=");
        sb.append(this.period);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", expectedRewardCount=");
        sb.append(this.expectedRewardCount);
        sb.append(", rewardCount=");
        sb.append(this.rewardCount);
        sb.append(", rewardContent=");
        sb.append(this.rewardContent);
        sb.append(", rewardTotal=");
        sb.append(this.rewardTotal);
        sb.append(", expectedPunishCount=");
        sb.append(this.expectedPunishCount);
        sb.append(", punishCount=");
        sb.append(this.punishCount);
        sb.append(", punishContent=");
        sb.append(this.punishContent);
        sb.append(", punishTotal=");
        return ComposeHelpersExtra.appendAndClose(sb, this.punishTotal, ')');
    }
}
