/*
 * Immutable value pairing a category with its count of completed goals out of a total, plus an
 * emoji and color for display. Equality and hashing use category, completedGoals, totalGoals,
 * emoji and color.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import app.chart2.IntHashing;

import com.oblatia.app.data.entity.AppCategoryEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;



public final class CategoryGoalCompletionData {
    @NotNull
    public final AppCategoryEntity category;
    public final int completedGoals;
    @NotNull
    public final String emoji;
    public final long color;
    public final int totalGoals;

    /**
     * Only emoji is null-checked. The counts are stored unchecked, so a negative count or
     * completedGoals above totalGoals is kept as given.
     */
    public CategoryGoalCompletionData(@NotNull AppCategoryEntity category, int completedGoals, int totalGoals, @NotNull String emoji, long color) {
        ComposeScreensKt.checkParameterNotNull(emoji, "emoji");
        this.category = category;
        this.completedGoals = completedGoals;
        this.totalGoals = totalGoals;
        this.emoji = emoji;
        this.color = color;
    }

    /**
     * Returns false at the first differing field, checked in the order category, completedGoals,
     * totalGoals, emoji, color.
     */
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryGoalCompletionData)) {
            return false;
        }
        CategoryGoalCompletionData it = (CategoryGoalCompletionData) other;
        if (!ComposeScreensKt.equalsNullSafe(this.category, it.category)) {
            return false;
        }
        if (this.completedGoals != it.completedGoals) {
            return false;
        }
        if (this.totalGoals != it.totalGoals) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.emoji, it.emoji)) {
            return false;
        }
        if (this.color != it.color) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iHashCode = this.category.hashCode();
        // Nested form of the usual fold: the category hash times 31, then completedGoals and
        // totalGoals through combineIntHash, then emoji with a multiply by 31, and finally
        // Long.hashCode(color) added.
        return Long.hashCode(this.color) + 31 * (this.emoji.hashCode() + IntHashing.combineIntHash(this.totalGoals, IntHashing.combineIntHash(this.completedGoals, iHashCode * 31, 31), 31));
    }

    @NotNull
    public final String toString() {
        // color prints unsigned, e.g. -1L appears as 18446744073709551615.
        return "CategoryGoalCompletionData(category=" + this.category + ", completedGoals=" + this.completedGoals + ", totalGoals=" + this.totalGoals + ", emoji=" + this.emoji + ", color=" + Long.toUnsignedString(this.color) + ')';
    }
}
