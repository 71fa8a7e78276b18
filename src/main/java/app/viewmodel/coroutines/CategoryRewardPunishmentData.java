/*
 * Immutable value carrying a category's reward and punishment completion rates as floats, with an
 * emoji and color for display. equals and hashCode use the same five fields in the same order.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import com.oblatia.app.data.entity.AppCategoryEntity;

import helpers.ComposeHelpersExtra;

import org.jetbrains.annotations.NotNull;



/**
 * 分类奖惩完成数据
 */
public final class CategoryRewardPunishmentData {
    @NotNull
    public final AppCategoryEntity category;
    /**
     * Any float is accepted, including NaN or values outside a 0 to 1 or 0 to 100 range. Nothing
     * here fixes the scale.
     */
    public final float rewardCompletionRate;
    public final float punishmentCompletionRate;
    @NotNull
    public final String emoji;
    public final long color;

    /**
     * Only emoji is null-checked. category and the rates are stored as given.
     */
    public CategoryRewardPunishmentData(@NotNull AppCategoryEntity category, float rewardCompletionRate, float punishmentCompletionRate, @NotNull String emoji, long color) {
        ComposeScreensKt.checkParameterNotNull(emoji, "emoji");
        this.category = category;
        this.rewardCompletionRate = rewardCompletionRate;
        this.punishmentCompletionRate = punishmentCompletionRate;
        this.emoji = emoji;
        this.color = color;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryRewardPunishmentData) {
                CategoryRewardPunishmentData other = (CategoryRewardPunishmentData) obj;
                if (!ComposeScreensKt.equalsNullSafe(this.category, other.category)) {
                    return false;
                } else if (Float.compare(this.rewardCompletionRate, other.rewardCompletionRate) != 0) {
                    return false;
                } else if (Float.compare(this.punishmentCompletionRate, other.punishmentCompletionRate) != 0) {
                    return false;
                } else if (!ComposeScreensKt.equalsNullSafe(this.emoji, other.emoji)) {
                    return false;
                } else return this.color == other.color;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Starts from the category hash times 31 and folds in both rates through combineFloatHash.
     * emoji is then added and multiplied by 31, and Long.hashCode(color) is added last.
     */
    public int hashCode() {
        int result = this.category.hashCode() * 31;
        result = ComposeHelpersExtra.combineFloatHash(this.rewardCompletionRate, result, 31);
        result = ComposeHelpersExtra.combineFloatHash(this.punishmentCompletionRate, result, 31);
        result = 31 * (this.emoji.hashCode() + result);
        return Long.hashCode(this.color) + result;
    }

    @NotNull
    public String toString() {
        // The rates print in Java's float form, e.g. 0.75 as 0.75 and 1.0E-5 in exponent notation.
        return "CategoryRewardPunishmentData(category=" + this.category + ", rewardCompletionRate=" + this.rewardCompletionRate + ", punishmentCompletionRate=" + this.punishmentCompletionRate + ", emoji=" + this.emoji + ", color=" + Long.toUnsignedString(this.color) + ")";
    }
}
