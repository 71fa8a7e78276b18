/*
 * Runs one prepared RoomSQLiteQuery against the Room database held by a
 * RewardPunishmentMonthUserDaoImpl and maps the cursor into RewardPunishmentMonthUserEntity
 * values. Selector 0 reads every row by fixed position into a list. Any other selector looks
 * columns up by name and returns the first row's entity or null. Both branches close the cursor
 * and then release the statement in finally, so the statement goes back to Room's pool and must
 * not be run again after call().
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import java.util.concurrent.Callable

class RewardPunishmentMonthLoader(
    private val database: RewardPunishmentMonthUserDaoImpl,
    private val statement: RoomSQLiteQuery,
    private val queryType: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (queryType) {
            0 -> {
                // The null CancellationSignal means this read cannot be cancelled once started.
                val cursor = query(database.database, statement, false, null)
                try {
                    // The list is sized to the row count; a query with no rows returns an empty
                    // list, not null.
                    val resultList = ArrayList<RewardPunishmentMonthUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Positions 0 to 7 are fixed, so the query must select columns in the
                        // order the entity constructor takes them; nothing checks names in this
                        // branch.
                        val idValue = if (cursor.isNull(0)) null else cursor.getString(0)
                        val monthValue = if (cursor.isNull(1)) null else cursor.getString(1)
                        val categoryId = cursor.getInt(2)
                        val totalRewards = cursor.getInt(3)
                        val totalPunishments = cursor.getInt(4)
                        val completedRewards = cursor.getInt(5)
                        val completedPunishments = cursor.getInt(6)
                        val timestamp = cursor.getLong(7)

                        // A NULL in column 0 or 1 makes !! throw NullPointerException; the finally
                        // block still closes the cursor and releases the statement.
                        resultList.add(
                            RewardPunishmentMonthUserEntity(
                                idValue!!, monthValue!!, categoryId, totalRewards,
                                totalPunishments, completedRewards, completedPunishments, timestamp
                            )
                        )
                    }
                    resultList
                } finally {
                    // Closed in finally before statement.release(), so the cursor is closed even when
                    // reading throws.
                    cursor.close()
                    statement.release()
                }
            }
            
            else -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    // Indexes are resolved by name before any row is read, so column order does
                    // not matter here. A missing column, however, throws IllegalArgumentException
                    // even when the query matches nothing.
                    val idColumn = getColumnIndexOrThrow(cursor, "id")
                    val monthColumn = getColumnIndexOrThrow(cursor, "yearMonth")
                    val catIdColumn = getColumnIndexOrThrow(cursor, "catId")
                    val totalRewardsColumn = getColumnIndexOrThrow(cursor, "totalRewardCount")
                    val totalPunishColumn = getColumnIndexOrThrow(cursor, "totalPunishCount")
                    val completedRewardsColumn = getColumnIndexOrThrow(cursor, "doneRewardCount")
                    val completedPunishColumn = getColumnIndexOrThrow(cursor, "donePunishCount")
                    val timestampColumn = getColumnIndexOrThrow(cursor, "updateTime")

                    var result: RewardPunishmentMonthUserEntity? = null
                    // Only the first row is mapped: extra rows are ignored, and an empty cursor
                    // leaves result null.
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
                            idValue!!, monthValue!!, categoryId, totalRewards,
                            totalPunishments, completedRewards, completedPunishments, timestamp
                        )
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
