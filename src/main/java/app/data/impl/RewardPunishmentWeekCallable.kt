/*
 * Turns the rows of a prepared weekly reward-punishment query into RewardPunishmentWeekUserEntity
 * objects, running the statement on the owner DAO's database. Kind 0 walks every row and reads
 * columns by fixed position, so its SQL must select them in the constructor's order. Any other
 * kind resolves columns by name and maps only the first row, or returns null when there is none.
 * Both paths close the cursor and release the statement in finally, so call() must not be repeated
 * on the same instance.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import java.util.concurrent.Callable

/**
 * 周奖惩记录查询：kind 为 0 时按列序读取全部行，否则按列名读取首行。
 */
class RewardPunishmentWeekCallable(
    val owner: RewardPunishmentWeekUserDao_Impl,
    val statement: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Passing false tells Room not to copy the cursor into memory first, and the null
                // signal means this read cannot be cancelled.
                val cursor = query(owner.database, statement, false, null)
                try {
                    // Presizing with cursor.count avoids regrowth; an empty result yields an empty
                    // list.
                    val entities = ArrayList<RewardPunishmentWeekUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id: String?
                        if (cursor.isNull(0)) {
                            id = null
                        } else {
                            id = cursor.getString(0)
                        }
                        val weekStart: String?
                        if (cursor.isNull(1)) {
                            weekStart = null
                        } else {
                            weekStart = cursor.getString(1)
                        }
                        val weekEnd: String?
                        if (cursor.isNull(2)) {
                            weekEnd = null
                        } else {
                            weekEnd = cursor.getString(2)
                        }
                        // Positions 3 to 8 must hold catId, the four counts and updateTime in that
                        // order; a SELECT that lists them differently feeds wrong values into the
                        // entity without any error.
                        val catId = cursor.getInt(3)
                        val totalRewardCount = cursor.getInt(4)
                        val totalPunishCount = cursor.getInt(5)
                        val doneRewardCount = cursor.getInt(6)
                        val donePunishCount = cursor.getInt(7)
                        val updateTime = cursor.getLong(8)
                        // A NULL id, weekStart or weekEnd makes the !! throw NullPointerException,
                        // which abandons the list built so far; the finally block still closes the
                        // cursor.
                        entities.add(
                            RewardPunishmentWeekUserEntity(
                                id!!,
                                weekStart!!,
                                weekEnd!!,
                                catId,
                                totalRewardCount,
                                totalPunishCount,
                                doneRewardCount,
                                donePunishCount,
                                updateTime
                            )
                        )
                    }
                    return entities
                } finally {
                    cursor.close()
                    // Release hands the query back to Room's shared pool, so it must come after
                    // the cursor is done, and nothing may touch the statement afterwards.
                    statement.release()
                }
            }
            else -> {
                val cursor = query(owner.database, statement, false, null)
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for any absent column
                    // before a row is read; name lookup makes this path independent of column
                    // order, for example with SELECT *.
                    val indexId = getColumnIndexOrThrow(cursor, "id")
                    val indexWeekStart = getColumnIndexOrThrow(cursor, "weekStart")
                    val indexWeekEnd = getColumnIndexOrThrow(cursor, "weekEnd")
                    val indexCatId = getColumnIndexOrThrow(cursor, "catId")
                    val indexTotalRewardCount = getColumnIndexOrThrow(cursor, "totalRewardCount")
                    val indexTotalPunishCount = getColumnIndexOrThrow(cursor, "totalPunishCount")
                    val indexDoneRewardCount = getColumnIndexOrThrow(cursor, "doneRewardCount")
                    val indexDonePunishCount = getColumnIndexOrThrow(cursor, "donePunishCount")
                    val indexUpdateTime = getColumnIndexOrThrow(cursor, "updateTime")
                    // Only the first row is mapped, and any further rows are ignored.
                    return if (cursor.moveToFirst()) {
                        val id: String?
                        if (cursor.isNull(indexId)) {
                            id = null
                        } else {
                            id = cursor.getString(indexId)
                        }
                        val weekStart: String?
                        if (cursor.isNull(indexWeekStart)) {
                            weekStart = null
                        } else {
                            weekStart = cursor.getString(indexWeekStart)
                        }
                        val weekEnd: String?
                        if (cursor.isNull(indexWeekEnd)) {
                            weekEnd = null
                        } else {
                            weekEnd = cursor.getString(indexWeekEnd)
                        }
                        // The same three non-null requirements apply here as on the list path.
                        RewardPunishmentWeekUserEntity(
                            id!!,
                            weekStart!!,
                            weekEnd!!,
                            cursor.getInt(indexCatId),
                            cursor.getInt(indexTotalRewardCount),
                            cursor.getInt(indexTotalPunishCount),
                            cursor.getInt(indexDoneRewardCount),
                            cursor.getInt(indexDonePunishCount),
                            cursor.getLong(indexUpdateTime)
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
