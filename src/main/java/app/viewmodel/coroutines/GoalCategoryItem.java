/*
 * Pairs a category with an optional goal record, where goal may be null. Equality compares both
 * parts null-safely.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import com.oblatia.app.data.entity.AppCategoryEntity;
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分类及其目标数据类
 */
public final class GoalCategoryItem {
    @NotNull
    public final AppCategoryEntity category;
    @Nullable
    public final GoalRewardPunishmentUserEntity goal;

    /**
     * Neither argument is checked. A null goal is allowed and stored as is.
     */
    public GoalCategoryItem(@NotNull AppCategoryEntity category, @Nullable GoalRewardPunishmentUserEntity goal) {
        this.category = category;
        this.goal = goal;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoalCategoryItem) {
                GoalCategoryItem other = (GoalCategoryItem) obj;
                if (!ComposeScreensKt.equalsNullSafe(this.category, other.category)) {
                    return false;
                } else {
                    return ComposeScreensKt.equalsNullSafe(this.goal, other.goal);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * category hash times 31 plus the goal hash, or plus 0 when goal is null. An item without a
     * goal therefore hashes to 31 times the category hash.
     */
    public int hashCode() {
        int result = this.category.hashCode();
        result = result * 31 + (this.goal != null ? this.goal.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "GoalCategoryItem(category=" + this.category + ", goal=" + this.goal + ")";
    }
}
