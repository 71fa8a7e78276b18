package app.data.impl

import app.ui.chart.CursorColumnHelper
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import d3.h0_2
import java.util.concurrent.Callable

/**
 * queryType 0 returns one entity or null. 1 returns a list read by column name, and every other
 * value returns a list read by column position.
 */
class RewardPunishmentUserQuery(
    val database: RewardPunishmentUserDaoImpl,
    val statement: h0_2,
    val queryType: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (queryType) {
            0 -> {
                // 具名字段 SELECT，按列名读取
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                // Type 0 reads only the first row, and an empty result gives null. The cursor is
                // closed before statement.w(), in finally, so both happen even when reading
                // throws.
                try {
                    val idIdx = CursorColumnHelper.getColumnIndex(cursor, "id")
                    val dateIdx = CursorColumnHelper.getColumnIndex(cursor, "date")
                    val categoryIdIdx = CursorColumnHelper.getColumnIndex(cursor, "catId")
                    // needRewardIdx holds the isGoalMet column, and the next two hold rewardDone
                    // and punishDone. The variable names do not match the columns.
                    val needRewardIdx = CursorColumnHelper.getColumnIndex(cursor, "isGoalMet")
                    val hasRewardedIdx = CursorColumnHelper.getColumnIndex(cursor, "rewardDone")
                    val hasPunishedIdx = CursorColumnHelper.getColumnIndex(cursor, "punishDone")
                    val rewardCompletionIdx = CursorColumnHelper.getColumnIndex(cursor, "rewardCompletionPercent")
                    val punishCompletionIdx = CursorColumnHelper.getColumnIndex(cursor, "punishCompletionPercent")
                    val updateTimeIdx = CursorColumnHelper.getColumnIndex(cursor, "updateTime")
                    return if (cursor.moveToFirst()) {
                        RewardPunishmentUserEntity(
                            id = if (cursor.isNull(idIdx)) null else cursor.getString(idIdx),
                            date = if (cursor.isNull(dateIdx)) null else cursor.getString(dateIdx),
                            categoryId = cursor.getInt(categoryIdIdx),
                            isGoalMet = cursor.getInt(needRewardIdx),
                            rewardDone = cursor.getInt(hasRewardedIdx),
                            punishDone = cursor.getInt(hasPunishedIdx),
                            rewardCompletionPercent = cursor.getInt(rewardCompletionIdx),
                            punishCompletionPercent = cursor.getInt(punishCompletionIdx),
                            updateTime = cursor.getLong(updateTimeIdx)
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
            1 -> return loadRewardPunishmentUsers()
            else -> return loadRewardPunishmentUsers()
        }
    }

    /**
     * call() routes every queryType except 0 here. Only 1 maps by name, and all other values take
     * the positional branch.
     */
    fun loadRewardPunishmentUsers(): ArrayList<RewardPunishmentUserEntity> {
        when (queryType) {
            1 -> {
                // 按列名读取
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                // Reading by name means the column order in this query does not matter.
                try {
                    val idIdx = CursorColumnHelper.getColumnIndex(cursor, "id")
                    val dateIdx = CursorColumnHelper.getColumnIndex(cursor, "date")
                    val categoryIdIdx = CursorColumnHelper.getColumnIndex(cursor, "catId")
                    val needRewardIdx = CursorColumnHelper.getColumnIndex(cursor, "isGoalMet")
                    val hasRewardedIdx = CursorColumnHelper.getColumnIndex(cursor, "rewardDone")
                    val hasPunishedIdx = CursorColumnHelper.getColumnIndex(cursor, "punishDone")
                    val rewardCompletionIdx = CursorColumnHelper.getColumnIndex(cursor, "rewardCompletionPercent")
                    val punishCompletionIdx = CursorColumnHelper.getColumnIndex(cursor, "punishCompletionPercent")
                    val updateTimeIdx = CursorColumnHelper.getColumnIndex(cursor, "updateTime")
                    val items = ArrayList<RewardPunishmentUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        items.add(RewardPunishmentUserEntity(
                            id = if (cursor.isNull(idIdx)) null else cursor.getString(idIdx),
                            date = if (cursor.isNull(dateIdx)) null else cursor.getString(dateIdx),
                            categoryId = cursor.getInt(categoryIdIdx),
                            isGoalMet = cursor.getInt(needRewardIdx),
                            rewardDone = cursor.getInt(hasRewardedIdx),
                            punishDone = cursor.getInt(hasPunishedIdx),
                            rewardCompletionPercent = cursor.getInt(rewardCompletionIdx),
                            punishCompletionPercent = cursor.getInt(punishCompletionIdx),
                            updateTime = cursor.getLong(updateTimeIdx)
                        ))
                    }
                    return items
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
            else -> {
                // 按列位置读取
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                // The positional read requires the SELECT to return id, date, catId, isGoalMet,
                // rewardDone, punishDone, rewardCompletionPercent, punishCompletionPercent,
                // updateTime in that order. Any other order misassigns fields without an error.
                try {
                    val items = ArrayList<RewardPunishmentUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        items.add(RewardPunishmentUserEntity(
                            id = if (cursor.isNull(0)) null else cursor.getString(0),
                            date = if (cursor.isNull(1)) null else cursor.getString(1),
                            categoryId = cursor.getInt(2),
                            isGoalMet = cursor.getInt(3),
                            rewardDone = cursor.getInt(4),
                            punishDone = cursor.getInt(5),
                            rewardCompletionPercent = cursor.getInt(6),
                            punishCompletionPercent = cursor.getInt(7),
                            updateTime = cursor.getLong(8)
                        ))
                    }
                    return items
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
        }
    }

}
