/*
 * Immutable record of one category goal: category id and name, a daily goal in minutes, a
 * condition type code, and reward and punishment texts. Unlike the other value types here, equals
 * checks one field at a time and returns at the first difference, and hashCode builds its value
 * step by step in field order.
 */
package app.debug.consistency;

/**
 * 目标调试数据
 */
public final class GoalDebugData {

    public final int catId;
    public final String categoryName;
    public final int dailyGoalMin;
    public final int conditionType;
    public final String rewardContent;
    public final String punishmentContent;

    public GoalDebugData(int catId, String categoryName, int dailyGoalMin, int conditionType, String rewardContent, String punishmentContent) {
        this.catId = catId;
        this.categoryName = categoryName;
        this.dailyGoalMin = dailyGoalMin;
        this.conditionType = conditionType;
        this.rewardContent = rewardContent;
        this.punishmentContent = punishmentContent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GoalDebugData)) return false;
        GoalDebugData other = (GoalDebugData) obj;
        // Fields are compared in declaration order and the first mismatch returns false without
        // checking the rest. Only the three strings go through the null-tolerant Objects.equals.
        if (this.catId != other.catId) return false;
        if (!java.util.Objects.equals(this.categoryName, other.categoryName)) return false;
        if (this.dailyGoalMin != other.dailyGoalMin) return false;
        if (this.conditionType != other.conditionType) return false;
        if (!java.util.Objects.equals(this.rewardContent, other.rewardContent)) return false;
        return java.util.Objects.equals(this.punishmentContent, other.punishmentContent);
    }

    @Override
    public int hashCode() {
        // Starts from catId, which Integer.hashCode returns unchanged, then multiplies by 31
        // before adding each next field. catId 2 with a category hash of 5 gives 2 * 31 + 5 = 67
        // after the second step. A null categoryName, rewardContent or punishmentContent throws
        // NullPointerException.
        int result = Integer.hashCode(this.catId);
        result = result * 31 + this.categoryName.hashCode();
        result = result * 31 + this.dailyGoalMin;
        result = result * 31 + this.conditionType;
        result = result * 31 + this.rewardContent.hashCode();
        result = result * 31 + this.punishmentContent.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GoalDebugData(catId=" + this.catId + ", categoryName=" + this.categoryName + ", dailyGoalMin=" + this.dailyGoalMin + ", conditionType=" + this.conditionType + ", rewardContent=" + this.rewardContent + ", punishmentContent=" + this.punishmentContent + ')';
    }
}
