package app.data.impl

import app.ui.chart.CursorColumnHelper
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import d3.h0_2
import kotlin.jvm.internal.l_2
import java.util.concurrent.Callable

/**
 * Runs one monthly reward and punishment query. Type 0 returns every row as a list; any other type
 * returns the first row or null.
 */
class RewardPunishmentMonthLoader(
    private val database: RewardPunishmentMonthUserDaoImpl,
    private val statement: h0_2,
    private val queryType: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (queryType) {
            0 -> {
                val cursor = l_2.i0(database.database, statement)
                try {
                    // Presized to the row count; an empty result gives an empty list, never null.
                    val resultList = ArrayList<RewardPunishmentMonthUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Read by position, so the query must return id, yearMonth, catId,
                        // totalRewardCount, totalPunishCount, doneRewardCount, donePunishCount and
                        // updateTime at 0 to 7, the same columns the other branch looks up by
                        // name.
                        val idValue = if (cursor.isNull(0)) null else cursor.getString(0)
                        val monthValue = if (cursor.isNull(1)) null else cursor.getString(1)
                        val categoryId = cursor.getInt(2)
                        val totalRewards = cursor.getInt(3)
                        val totalPunishments = cursor.getInt(4)
                        val completedRewards = cursor.getInt(5)
                        val completedPunishments = cursor.getInt(6)
                        val timestamp = cursor.getLong(7)

                        // Arguments are positional; the four Int counts would compile in any
                        // order, so keep total rewards, total punishments, done rewards, done
                        // punishments.
                        resultList.add(
                            RewardPunishmentMonthUserEntity(
                                idValue, monthValue, categoryId, totalRewards,
                                totalPunishments, completedRewards, completedPunishments, timestamp
                            )
                        )
                    }
                    resultList
                } finally {
                    // Closed in finally before statement.w(), so the cursor is closed even when
                    // reading throws.
                    cursor.close()
                    statement.w()
                }
            }
            
            else -> {
                val cursor = l_2.i0(database.database, statement)
                try {
                    // Column names differ from the Kotlin names: catId fills categoryId, the done
                    // counts fill the completed values and updateTime fills timestamp.
                    val idColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "id")
                    val monthColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "yearMonth")
                    val catIdColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "catId")
                    val totalRewardsColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "totalRewardCount")
                    val totalPunishColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "totalPunishCount")
                    val completedRewardsColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "doneRewardCount")
                    val completedPunishColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "donePunishCount")
                    val timestampColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "updateTime")

                    // Only the first row is mapped; further rows are ignored and no row gives
                    // null.
                    var result: RewardPunishmentMonthUserEntity? = null
                    if (cursor.moveToFirst()) {
                        val idValue = if (cursor.isNull(idColumn)) null else cursor.getString(idColumn)
                        val monthValue = if (cursor.isNull(monthColumn)) null else cursor.getString(monthColumn)
                        val categoryId = cursor.getInt(catIdColumn)
                        val totalRewards = cursor.getInt(totalRewardsColumn)
                        val totalPunishments = cursor.getInt(totalPunishColumn)
                        val completedRewards = cursor.getInt(completedRewardsColumn)
                        val completedPunishments = cursor.getInt(completedPunishColumn)
                        val timestamp = cursor.getLong(timestampColumn)

                        result = RewardPunishmentMonthUserEntity(
                            idValue, monthValue, categoryId, totalRewards,
                            totalPunishments, completedRewards, completedPunishments, timestamp
                        )
                    }
                    result
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
        }
    }
}
