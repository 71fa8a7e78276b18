/*
 * Gives one Comparator over untyped objects whose rule is picked by the kind code fixed at
 * construction. Each case casts both arguments to the type that kind expects, so a mismatched list
 * throws ClassCastException. Kinds 0 to 3 and 5 to 12 put larger values first by passing the
 * second argument before the first to compareValues. Kind 4 orders by a system-app flag. Any other
 * kind, negative ones included, treats both arguments as strings and compares them from index 4
 * onward.
 */
package app.viewmodel.coroutines

import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity

// Sort orders chosen by kind; most of them sort descending by a time or usage value.
class EntityComparator(@JvmField val kind: Int) : Comparator<Any> {
    override fun compare(o: Any?, o1: Any?): Int {
        when (kind) {
            // With updateTime 100 as o and 200 as o1, compareValues(200, 100) is positive, so the
            // newer entry sorts first.
            0 -> {
                return compareValues(
                    (o1 as SummaryUsageMonthUserEntity).updateTime,
                    (o as SummaryUsageMonthUserEntity).updateTime
                )
            }
            1 -> {
                return compareValues(
                    (o1 as RewardPunishmentWeekUserEntity).updateTime,
                    (o as RewardPunishmentWeekUserEntity).updateTime
                )
            }
            2 -> {
                return compareValues(
                    (o1 as RewardPunishmentMonthUserEntity).updateTime,
                    (o as RewardPunishmentMonthUserEntity).updateTime
                )
            }
            3 -> {
                return compareValues(
                    (o1 as RewardPunishmentUserEntity).updateTime,
                    (o as RewardPunishmentUserEntity).updateTime
                )
            }
            4 -> {
                // Negating the flag puts system apps first, because false sorts below true: a
                // system o against a non-system o1 gives -1.
                return compareValues(!(o as AppInfoEntity).isSystemApp, !(o1 as AppInfoEntity).isSystemApp)
            }
            5, 6, 7, 8 -> {
                return compareValues(
                    (o1 as AppDetailItem).totalUsageSeconds,
                    (o as AppDetailItem).totalUsageSeconds
                )
            }
            9 -> {
                return compareValues(
                    (o1 as AppDailyUsageRankingData).avgDailyMinutes,
                    (o as AppDailyUsageRankingData).avgDailyMinutes
                )
            }
            10 -> {
                // Uses the size of the change and ignores its sign, so a change of -30 sorts ahead
                // of +20.
                return compareValues(
                    kotlin.math.abs((o1 as AppUsageChangeData).changeMinutes),
                    kotlin.math.abs((o as AppUsageChangeData).changeMinutes)
                )
            }
            11, 12 -> {
                return compareValues(
                    (o1 as CategoryUsageData).usageMinutes,
                    (o as CategoryUsageData).usageMinutes
                )
            }
            else -> {
                // Compares the strings character by character, skipping the first four characters
                val item1 = o as String
                val item2 = o1 as String
                // When either string has four characters or fewer, the range is empty and only the
                // lengths decide the result.
                val lengthRange = 4 until minOf(item1.length, item2.length)

                for (i in lengthRange) {
                    val char1 = item1[i]
                    val char2 = item2[i]
                    if (char1 != char2) {
                        // Returns only -1 or 1, never the character difference. For example,
                        // "abcdA" before "wxyzB" because 'A' < 'B', even though their first
                        // characters would order them the other way.
                        return if (char1.compareTo(char2) >= 0) 1 else -1
                    }
                }

                val lengthDiff = item1.length.compareTo(item2.length)
                // If every compared character matches, the shorter string comes first. "abcdef"
                // against "abcdefg" gives -1, and equal lengths give 0.
                return if (0 == lengthDiff) 0 else if (item1.length >= item2.length) 1 else -1
            }
        }
    }
}
