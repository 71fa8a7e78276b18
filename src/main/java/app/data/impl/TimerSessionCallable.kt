/*
 * Runs a bound Room query for timer-session data and shapes the cursor by variant. The result is
 * one of: a list of TimerSessionUserEntity, a single entity or null, a nullable Int from the first
 * column, or a list of nullable strings. call routes variants 0 to 2 and any unlisted value to
 * listTimerSessions, sends 3 and 4 to loadTimerSession, and reads variant 5 inline.
 * listTimerSessions switches on variant again, and its else branch is what unlisted values reach.
 * Every path closes the cursor in finally, and the query's arguments must be bound before call,
 * since nothing here binds them.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndex

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.TimerSessionUserEntity
import java.util.concurrent.Callable

/**
 * owner supplies only the database. Once handed in, query is released by this instance, either in
 * a finally block or, for variant 0, in finalize.
 */
class TimerSessionCallable(private val owner: TimerSessionDaoImpl, private val query: RoomSQLiteQuery, private val variant: Int) : Callable<Any?> {
  /**
   * The result is Any? because the variants return different shapes, and callers must cast to the
   * shape their variant yields. A variant outside 0 to 5 lands in the last arm and gets a list of
   * column-0 strings.
   */
  override fun call(): Any? = when (variant) {
    0 -> listTimerSessions()
    1 -> listTimerSessions()
    2 -> listTimerSessions()
    3 -> loadTimerSession()
    4 -> loadTimerSession()
    // Reads only column 0 of the first row. A first value of 42 gives 42; a NULL gives null, and
    // an empty result also gives null, so callers cannot tell those two apart.
    5 -> {
      val _cursor = query(owner.database, query, false, null)
      try {
        val _result: Int?
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null
          } else {
            _result = _cursor.getInt(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _cursor.close()
        // Both the close and query.release() sit in finally, so they run even if reading the value
        // throws.
        query.release()
      }
    }
    else -> listTimerSessions()
  }

  /**
   * Returns ArrayList<*> because variants 0, 1 and 2 build entities, while the else branch builds
   * nullable strings.
   */
  fun listTimerSessions(): ArrayList<*> {
    when (variant) {
      0 -> {
        val _cursor = query(owner.database, query, false, null)
        try {
          // Pre-sized from cursor.count, the number of rows returned, so an empty result gives an
          // empty list.
          val _result = ArrayList<TimerSessionUserEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: TimerSessionUserEntity
            val _tmpId: Int
            // Variants 0 and 1 read by position, so the SELECT must return the nine values in the
            // order taken below, 0 through 8.
            _tmpId = _cursor.getInt(0)
            val _tmpCatId: Int
            _tmpCatId = _cursor.getInt(1)
            val _tmpProgramName: String?
            if (_cursor.isNull(2)) {
              _tmpProgramName = null
            } else {
              _tmpProgramName = _cursor.getString(2)
            }
            val _tmpDate: String?
            if (_cursor.isNull(3)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(3)
            }
            val _tmpStartTime: Long
            _tmpStartTime = _cursor.getLong(4)
            val _tmpEndTime: Long
            _tmpEndTime = _cursor.getLong(5)
            val _tmpDurationSec: Int
            _tmpDurationSec = _cursor.getInt(6)
            val _tmpIsOffline: Int
            _tmpIsOffline = _cursor.getInt(7)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(8)
            // programName and date are forced non-null, so a NULL in either throws
            // NullPointerException and no partial list is returned.
            _item =
                TimerSessionUserEntity(_tmpId,_tmpCatId,_tmpProgramName!!,_tmpDate!!,_tmpStartTime,_tmpEndTime,_tmpDurationSec,_tmpIsOffline,_tmpUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Variant 0 closes only the cursor here and leaves query.release() to finalize.
          _cursor.close()
        }
      }
      // Reads the same columns as variant 0 but releases query after the first run. A variant 1
      // instance therefore serves one call, while a variant 0 instance can run again on its
      // still-live query.
      1 -> {
        val _cursor = query(owner.database, query, false, null)
        try {
          val _result = ArrayList<TimerSessionUserEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: TimerSessionUserEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(0)
            val _tmpCatId: Int
            _tmpCatId = _cursor.getInt(1)
            val _tmpProgramName: String?
            if (_cursor.isNull(2)) {
              _tmpProgramName = null
            } else {
              _tmpProgramName = _cursor.getString(2)
            }
            val _tmpDate: String?
            if (_cursor.isNull(3)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(3)
            }
            val _tmpStartTime: Long
            _tmpStartTime = _cursor.getLong(4)
            val _tmpEndTime: Long
            _tmpEndTime = _cursor.getLong(5)
            val _tmpDurationSec: Int
            _tmpDurationSec = _cursor.getInt(6)
            val _tmpIsOffline: Int
            _tmpIsOffline = _cursor.getInt(7)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(8)
            _item =
                TimerSessionUserEntity(_tmpId,_tmpCatId,_tmpProgramName!!,_tmpDate!!,_tmpStartTime,_tmpEndTime,_tmpDurationSec,_tmpIsOffline,_tmpUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      2 -> {
        val _cursor = query(owner.database, query, false, null)
        try {
          // getColumnIndex looks each column up by name once, before the loop. This variant
          // therefore does not depend on the SELECT's column order, and any extra columns are
          // never read.
          val _cursorIndexOfId = getColumnIndex(_cursor, "id")
          val _cursorIndexOfCatId = getColumnIndex(_cursor, "catId")
          val _cursorIndexOfProgramName = getColumnIndex(_cursor, "programName")
          val _cursorIndexOfDate = getColumnIndex(_cursor, "date")
          val _cursorIndexOfStartTime = getColumnIndex(_cursor, "startTime")
          val _cursorIndexOfEndTime = getColumnIndex(_cursor, "endTime")
          val _cursorIndexOfDurationSec = getColumnIndex(_cursor, "durationSec")
          val _cursorIndexOfIsOffline = getColumnIndex(_cursor, "isOffline")
          val _cursorIndexOfUpdateTime = getColumnIndex(_cursor, "updateTime")
          val _result = ArrayList<TimerSessionUserEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: TimerSessionUserEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpCatId: Int
            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId)
            val _tmpProgramName: String?
            if (_cursor.isNull(_cursorIndexOfProgramName)) {
              _tmpProgramName = null
            } else {
              _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpStartTime: Long
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
            val _tmpEndTime: Long
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
            val _tmpDurationSec: Int
            _tmpDurationSec = _cursor.getInt(_cursorIndexOfDurationSec)
            val _tmpIsOffline: Int
            _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            _item =
                TimerSessionUserEntity(_tmpId,_tmpCatId,_tmpProgramName!!,_tmpDate!!,_tmpStartTime,_tmpEndTime,_tmpDurationSec,_tmpIsOffline,_tmpUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      else -> {
        val _cursor = query(owner.database, query, false, null)
        try {
          // Each row contributes its first column, NULL included as a null entry, and duplicates
          // are kept, so the list has exactly one entry per row.
          val _result = ArrayList<String?>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getString(0)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
    }
  }

  /**
   * Reads at most the first row. moveToFirst is false for an empty result, which gives null, and
   * any further rows are never read.
   */
  fun loadTimerSession(): TimerSessionUserEntity? {
    when (variant) {
      3 -> {
        val _cursor = query(owner.database, query, false, null)
        try {
          // Indexes are resolved by name before moveToFirst, so they are found once whether or not
          // a row exists.
          val _cursorIndexOfId = getColumnIndex(_cursor, "id")
          val _cursorIndexOfCatId = getColumnIndex(_cursor, "catId")
          val _cursorIndexOfProgramName = getColumnIndex(_cursor, "programName")
          val _cursorIndexOfDate = getColumnIndex(_cursor, "date")
          val _cursorIndexOfStartTime = getColumnIndex(_cursor, "startTime")
          val _cursorIndexOfEndTime = getColumnIndex(_cursor, "endTime")
          val _cursorIndexOfDurationSec = getColumnIndex(_cursor, "durationSec")
          val _cursorIndexOfIsOffline = getColumnIndex(_cursor, "isOffline")
          val _cursorIndexOfUpdateTime = getColumnIndex(_cursor, "updateTime")
          val _result: TimerSessionUserEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpCatId: Int
            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId)
            val _tmpProgramName: String?
            if (_cursor.isNull(_cursorIndexOfProgramName)) {
              _tmpProgramName = null
            } else {
              _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpStartTime: Long
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
            val _tmpEndTime: Long
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
            val _tmpDurationSec: Int
            _tmpDurationSec = _cursor.getInt(_cursorIndexOfDurationSec)
            val _tmpIsOffline: Int
            _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            // A NULL programName or date throws here rather than yielding null; null comes back
            // only when there is no row.
            _result =
                TimerSessionUserEntity(_tmpId,_tmpCatId,_tmpProgramName!!,_tmpDate!!,_tmpStartTime,_tmpEndTime,_tmpDurationSec,_tmpIsOffline,_tmpUpdateTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      else -> {
        // Variant 4 reads exactly as variant 3 does; call routes only these two here.
        val _cursor = query(owner.database, query, false, null)
        try {
          val _cursorIndexOfId = getColumnIndex(_cursor, "id")
          val _cursorIndexOfCatId = getColumnIndex(_cursor, "catId")
          val _cursorIndexOfProgramName = getColumnIndex(_cursor, "programName")
          val _cursorIndexOfDate = getColumnIndex(_cursor, "date")
          val _cursorIndexOfStartTime = getColumnIndex(_cursor, "startTime")
          val _cursorIndexOfEndTime = getColumnIndex(_cursor, "endTime")
          val _cursorIndexOfDurationSec = getColumnIndex(_cursor, "durationSec")
          val _cursorIndexOfIsOffline = getColumnIndex(_cursor, "isOffline")
          val _cursorIndexOfUpdateTime = getColumnIndex(_cursor, "updateTime")
          val _result: TimerSessionUserEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpCatId: Int
            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId)
            val _tmpProgramName: String?
            if (_cursor.isNull(_cursorIndexOfProgramName)) {
              _tmpProgramName = null
            } else {
              _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpStartTime: Long
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
            val _tmpEndTime: Long
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
            val _tmpDurationSec: Int
            _tmpDurationSec = _cursor.getInt(_cursorIndexOfDurationSec)
            val _tmpIsOffline: Int
            _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            _result =
                TimerSessionUserEntity(_tmpId,_tmpCatId,_tmpProgramName!!,_tmpDate!!,_tmpStartTime,_tmpEndTime,_tmpDurationSec,_tmpIsOffline,_tmpUpdateTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
    }
  }

  /**
   * Only variant 0 calls query.release() here, because its finally block in listTimerSessions leaves it
   * out.
   */
  protected fun finalize() {
    when (variant) {
      // Because finalize depends on garbage collection, a variant 0 query may stay held long after
      // its last call.
      0 ->       query.release()
    }
  }
}
