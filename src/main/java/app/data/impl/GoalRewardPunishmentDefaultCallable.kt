/*
 * Turns every row of a Room cursor into a GoalRewardPunishmentDefaultEntity and returns them as a
 * list in cursor order. call hands off to loadGoalRewardDefaults, which opens the cursor through
 * owner.database, reads thirteen values by fixed position and closes the cursor in finally
 * whatever happens. The instance keeps the bound query, the owning DAO and the variant, and binds
 * nothing itself, so the query's arguments must be bound before call runs.
 */
package app.data.impl

import androidx.room.util.query

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.GoalRewardPunishmentDefaultEntity
import java.util.concurrent.Callable

/**
 * Reads GoalRewardPunishmentDefaultEntity rows from query. Both branches read the same way;
 * variant only decides whether query.release() runs when the read ends or later in finalize.
 */
class GoalRewardPunishmentDefaultCallable(private val owner: GoalRewardPunishmentDefaultDaoImpl, private val query: RoomSQLiteQuery, private val variant: Int) :
  Callable<Any> {
  /**
   * Both arms return the same ArrayList, typed as Any to fit Callable<Any>. The variant is checked
   * again inside loadGoalRewardDefaults, and only that inner check changes anything.
   */
  override fun call(): Any = when (variant) {
    0 -> loadGoalRewardDefaults()
    else -> loadGoalRewardDefaults()
  }

  /**
   * Returns an empty list when the cursor has no rows. With variant 0 the query is still
   * unreleased after return, so the same instance can run call again on the same bound query. With
   * any other variant the query is released at the end of the first run and should not be run
   * again.
   */
  fun loadGoalRewardDefaults(): ArrayList<GoalRewardPunishmentDefaultEntity> {
    when (variant) {
      0 -> {
        val _cursor = query(owner.database, query, false, null)
        try {
          // The list is pre-sized from cursor.count, the number of rows the query returned.
          val _result = ArrayList<GoalRewardPunishmentDefaultEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: GoalRewardPunishmentDefaultEntity
            val _tmpCatId: Int
            // Values are read by position, so the SELECT behind query must return its thirteen
            // columns in exactly the order the reads below take them, 0 through 12. Moving one
            // column shifts every later read; for example, getInt(3) always reads whatever column
            // sits fourth.
            _tmpCatId = _cursor.getInt(0)
            val _tmpDailyGoalMin: Int
            _tmpDailyGoalMin = _cursor.getInt(1)
            // Text columns are read as nullable after an isNull check. Integer and long columns
            // get no such check, and Android's SQLite cursor reads a NULL there as 0.
            val _tmpRewardDailyText: String?
            if (_cursor.isNull(2)) {
              _tmpRewardDailyText = null
            } else {
              _tmpRewardDailyText = _cursor.getString(2)
            }
            val _tmpRewardThresholdPercent: Int
            _tmpRewardThresholdPercent = _cursor.getInt(3)
            val _tmpRewardThresholdText: String?
            if (_cursor.isNull(4)) {
              _tmpRewardThresholdText = null
            } else {
              _tmpRewardThresholdText = _cursor.getString(4)
            }
            val _tmpPunishTimePerMin: Int
            _tmpPunishTimePerMin = _cursor.getInt(5)
            val _tmpPunishDailyText: String?
            if (_cursor.isNull(6)) {
              _tmpPunishDailyText = null
            } else {
              _tmpPunishDailyText = _cursor.getString(6)
            }
            val _tmpPunishThresholdText: String?
            if (_cursor.isNull(7)) {
              _tmpPunishThresholdText = null
            } else {
              _tmpPunishThresholdText = _cursor.getString(7)
            }
            val _tmpTimerPrompt: String?
            if (_cursor.isNull(8)) {
              _tmpTimerPrompt = null
            } else {
              _tmpTimerPrompt = _cursor.getString(8)
            }
            val _tmpLockMode: Int
            _tmpLockMode = _cursor.getInt(9)
            val _tmpId: String?
            if (_cursor.isNull(10)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(10)
            }
            val _tmpDate: String?
            if (_cursor.isNull(11)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(11)
            }
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(12)
            // Every text value is forced non-null with !! here. A NULL in any of the seven text
            // columns therefore throws NullPointerException and ends the read, and no partial list
            // is returned.
            _item =
                GoalRewardPunishmentDefaultEntity(_tmpCatId,_tmpDailyGoalMin,_tmpRewardDailyText!!,_tmpRewardThresholdPercent,_tmpRewardThresholdText!!,_tmpPunishTimePerMin,_tmpPunishDailyText!!,_tmpPunishThresholdText!!,_tmpTimerPrompt!!,_tmpLockMode,_tmpId!!,_tmpDate!!,_tmpUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when a read or the entity constructor throws.
          _cursor.close()
        }
      }
      else -> {
        // Reads exactly as the variant 0 branch does, but each branch keeps its own copy of the
        // column positions, so a column added or moved must be changed in both.
        val _cursor = query(owner.database, query, false, null)
        try {
          val _result = ArrayList<GoalRewardPunishmentDefaultEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: GoalRewardPunishmentDefaultEntity
            val _tmpCatId: Int
            _tmpCatId = _cursor.getInt(0)
            val _tmpDailyGoalMin: Int
            _tmpDailyGoalMin = _cursor.getInt(1)
            val _tmpRewardDailyText: String?
            if (_cursor.isNull(2)) {
              _tmpRewardDailyText = null
            } else {
              _tmpRewardDailyText = _cursor.getString(2)
            }
            val _tmpRewardThresholdPercent: Int
            _tmpRewardThresholdPercent = _cursor.getInt(3)
            val _tmpRewardThresholdText: String?
            if (_cursor.isNull(4)) {
              _tmpRewardThresholdText = null
            } else {
              _tmpRewardThresholdText = _cursor.getString(4)
            }
            val _tmpPunishTimePerMin: Int
            _tmpPunishTimePerMin = _cursor.getInt(5)
            val _tmpPunishDailyText: String?
            if (_cursor.isNull(6)) {
              _tmpPunishDailyText = null
            } else {
              _tmpPunishDailyText = _cursor.getString(6)
            }
            val _tmpPunishThresholdText: String?
            if (_cursor.isNull(7)) {
              _tmpPunishThresholdText = null
            } else {
              _tmpPunishThresholdText = _cursor.getString(7)
            }
            val _tmpTimerPrompt: String?
            if (_cursor.isNull(8)) {
              _tmpTimerPrompt = null
            } else {
              _tmpTimerPrompt = _cursor.getString(8)
            }
            val _tmpLockMode: Int
            _tmpLockMode = _cursor.getInt(9)
            val _tmpId: String?
            if (_cursor.isNull(10)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(10)
            }
            val _tmpDate: String?
            if (_cursor.isNull(11)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(11)
            }
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(12)
            _item =
                GoalRewardPunishmentDefaultEntity(_tmpCatId,_tmpDailyGoalMin,_tmpRewardDailyText!!,_tmpRewardThresholdPercent,_tmpRewardThresholdText!!,_tmpPunishTimePerMin,_tmpPunishDailyText!!,_tmpPunishThresholdText!!,_tmpTimerPrompt!!,_tmpLockMode,_tmpId!!,_tmpDate!!,_tmpUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike variant 0, this path calls query.release() as soon as the cursor is closed, on
          // success or on a throw.
          query.release()
        }
      }
    }
  }

  /**
   * Only variant 0 calls query.release() here, and it is the one branch whose finally leaves it out, so
   * no variant reaches query.release() from both places.
   */
  protected fun finalize() {
    when (variant) {
      // finalize runs only if and when the garbage collector reclaims the instance, so with
      // variant 0 the query stays held for an unknown time after the last call.
      0 ->       query.release()
    }
  }
}
