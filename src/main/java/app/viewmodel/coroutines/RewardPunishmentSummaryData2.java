/*
 * Immutable summary of rewards and punishments for one category over a period: expected and actual
 * counts for each side, plus content and total text. All six strings are checked non-null at
 * construction, and the four counts are stored as given. equals, hashCode and toString cover all
 * ten fields in constructor order, and toString prints the class name without its trailing 2.
 */
package app.viewmodel.coroutines;

import helpers.ComposeHelpersExtra;
import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;

public final class RewardPunishmentSummaryData2 {
    public final String categoryName;
    /**
     * Nothing here relates the expected counts to the actual ones, so punishCount may exceed
     * expectedPunishCount (and likewise for rewards), and any count may be negative.
     */
    public final int expectedPunishCount;
    public final int expectedRewardCount;
    public final String period;
    public final String punishContent;
    public final int punishCount;
    /**
     * Both totals are strings, so this class does no arithmetic on them. They are compared and
     * hashed as text.
     */
    public final String punishTotal;
    public final String rewardContent;
    public final int rewardCount;
    public final String rewardTotal;

    /**
     * The six string checks run in parameter order, and the first null stops construction before
     * any field is set.
     */
    public RewardPunishmentSummaryData2(String period, String categoryName, int expectedRewardCount, int rewardCount, String rewardContent, String rewardTotal, int expectedPunishCount, int punishCount, String punishContent, String punishTotal) {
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
        if (!(obj instanceof RewardPunishmentSummaryData2)) {
            return false;
        }
        RewardPunishmentSummaryData2 rewardPunishmentSummaryData2 = (RewardPunishmentSummaryData2) obj;
        // Returns true only when all ten fields match, with counts compared by == and strings by
        // equalsNullSafe. The && chain stops at the first mismatch and falls through to false.
        if (ComposeScreensKt.equalsNullSafe(this.period, rewardPunishmentSummaryData2.period) && ComposeScreensKt.equalsNullSafe(this.categoryName, rewardPunishmentSummaryData2.categoryName) && this.expectedRewardCount == rewardPunishmentSummaryData2.expectedRewardCount && this.rewardCount == rewardPunishmentSummaryData2.rewardCount && ComposeScreensKt.equalsNullSafe(this.rewardContent, rewardPunishmentSummaryData2.rewardContent) && ComposeScreensKt.equalsNullSafe(this.rewardTotal, rewardPunishmentSummaryData2.rewardTotal) && this.expectedPunishCount == rewardPunishmentSummaryData2.expectedPunishCount && this.punishCount == rewardPunishmentSummaryData2.punishCount && ComposeScreensKt.equalsNullSafe(this.punishContent, rewardPunishmentSummaryData2.punishContent) && ComposeScreensKt.equalsNullSafe(this.punishTotal, rewardPunishmentSummaryData2.punishTotal)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The innermost term is period.hashCode() * 31 plus categoryName. Each later field is
        // folded in with multiplier 31, up to punishTotal, which is added last without a multiply.
        // The direct hashCode() calls rely on the constructor's non-null checks.
        return this.punishTotal.hashCode() + 31 * (this.punishContent.hashCode() + IntHashing.combineIntHash(this.punishCount, IntHashing.combineIntHash(this.expectedPunishCount, 31 * (this.rewardTotal.hashCode() + 31 * (this.rewardContent.hashCode() + IntHashing.combineIntHash(this.rewardCount, IntHashing.combineIntHash(this.expectedRewardCount, 31 * (this.categoryName.hashCode() + this.period.hashCode() * 31), 31), 31))), 31), 31));
    }

    @Override
    public final String toString() {
        String period = this.period;
        String categoryName = this.categoryName;
        int expectedRewardCount = this.expectedRewardCount;
        int rewardCount = this.rewardCount;
        String rewardContent = this.rewardContent;
        String rewardTotal = this.rewardTotal;
        int expectedPunishCount = this.expectedPunishCount;
        int punishCount = this.punishCount;
        String punishContent = this.punishContent;
        String punishTotal = this.punishTotal;
        // Uses the label RewardPunishmentSummaryData, so printed output does not show the 2 in the
        // class name. Fields follow in constructor order, and punishTotal and ')' go to
        // ComposeHelpersExtra.appendAndClose.
        StringBuilder sb = new StringBuilder("RewardPunishmentSummaryData(period=");
        sb.append(period);
        sb.append(", categoryName=");
        sb.append(categoryName);
        sb.append(", expectedRewardCount=");
        sb.append(expectedRewardCount);
        sb.append(", rewardCount=");
        sb.append(rewardCount);
        sb.append(", rewardContent=");
        sb.append(rewardContent);
        sb.append(", rewardTotal=");
        sb.append(rewardTotal);
        sb.append(", expectedPunishCount=");
        sb.append(expectedPunishCount);
        sb.append(", punishCount=");
        sb.append(punishCount);
        sb.append(", punishContent=");
        sb.append(punishContent);
        sb.append(", punishTotal=");
        return ComposeHelpersExtra.appendAndClose(sb, punishTotal, ')');
    }
}
