/*
 * Runs one prepared Room query and maps its cursor to reward/punishment entities in the form
 * selected by queryType. call returns a single entity or null for type 0. For every other type it
 * returns the list built by loadRewardPunishmentUsers, which switches on queryType again: it finds
 * columns by name for type 1 and by fixed position otherwise. Every path closes the cursor and
 * then releases statement in a finally block.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndex

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import java.util.concurrent.Callable

class RewardPunishmentUserQuery(
    val database: RewardPunishmentUserDaoImpl,
    val statement: RoomSQLiteQuery,
    val queryType: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (queryType) {
            0 -> {
                // 具名字段 SELECT，按列名读取
                val cursor = query(database.database, statement, false, null)
                // Type 0 reads only the first row, and an empty result gives null. The cursor is
                // closed before statement.release(), in finally, so both happen even when reading
                // throws.
                try {
                    // Each index variable gets its column from the getColumnIndex argument, not
                    // from its own name: needRewardIdx holds isGoalMet, hasRewardedIdx holds
                    // rewardDone and hasPunishedIdx holds punishDone.
                    val idIdx = getColumnIndex(cursor, "id")
                    val dateIdx = getColumnIndex(cursor, "date")
                    val categoryIdIdx = getColumnIndex(cursor, "catId")
                    val needRewardIdx = getColumnIndex(cursor, "isGoalMet")
                    val hasRewardedIdx = getColumnIndex(cursor, "rewardDone")
                    val hasPunishedIdx = getColumnIndex(cursor, "punishDone")
                    val rewardCompletionIdx = getColumnIndex(cursor, "rewardCompletionPercent")
                    val punishCompletionIdx = getColumnIndex(cursor, "punishCompletionPercent")
                    val updateTimeIdx = getColumnIndex(cursor, "updateTime")
                    return if (cursor.moveToFirst()) {
                        RewardPunishmentUserEntity(
                            id = cursor.getString(idIdx),
                            date = cursor.getString(dateIdx),
                            catId = cursor.getInt(categoryIdIdx),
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
                    statement.release()
                }
            }
            // Type 1 and every other value both go to loadRewardPunishmentUsers, which tells them
            // apart itself: 1 reads by column name, and anything else, such as 2, reads by
            // position.
            1 -> return loadRewardPunishmentUsers()
            else -> return loadRewardPunishmentUsers()
        }
    }

    /**
     * Returns every row as an entity in a list presized to cursor.count, and an empty result
     * yields an empty list. If it is called directly with type 0, it takes the positional branch,
     * because only type 1 selects name lookup.
     */
    fun loadRewardPunishmentUsers(): ArrayList<RewardPunishmentUserEntity> {
        when (queryType) {
            1 -> {
                // 按列名读取
                val cursor = query(database.database, statement, false, null)
                try {
                    // Name lookup happens once per query, so the nine columns may come back in any
                    // order as long as their names match.
                    val idIdx = getColumnIndex(cursor, "id")
                    val dateIdx = getColumnIndex(cursor, "date")
                    val categoryIdIdx = getColumnIndex(cursor, "catId")
                    val needRewardIdx = getColumnIndex(cursor, "isGoalMet")
                    val hasRewardedIdx = getColumnIndex(cursor, "rewardDone")
                    val hasPunishedIdx = getColumnIndex(cursor, "punishDone")
                    val rewardCompletionIdx = getColumnIndex(cursor, "rewardCompletionPercent")
                    val punishCompletionIdx = getColumnIndex(cursor, "punishCompletionPercent")
                    val updateTimeIdx = getColumnIndex(cursor, "updateTime")
                    val items = ArrayList<RewardPunishmentUserEntity>(cursor.count)
                    // A fresh cursor starts before the first row, so moveToNext visits every row,
                    // including the first.
                    while (cursor.moveToNext()) {
                        items.add(RewardPunishmentUserEntity(
                            id = cursor.getString(idIdx),
                            date = cursor.getString(dateIdx),
                            catId = cursor.getInt(categoryIdIdx),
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
                    statement.release()
                }
            }
            else -> {
                // 按列位置读取
                val cursor = query(database.database, statement, false, null)
                try {
                    // Positional mapping: the SELECT must yield id, date, catId, isGoalMet,
                    // rewardDone, punishDone, rewardCompletionPercent, punishCompletionPercent and
                    // updateTime as columns 0 to 8. For example, a query whose first column is
                    // catId would fill id from catId.
                    val items = ArrayList<RewardPunishmentUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        items.add(RewardPunishmentUserEntity(
                            id = cursor.getString(0),
                            date = cursor.getString(1),
                            catId = cursor.getInt(2),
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
                    statement.release()
                }
            }
        }
    }

}
