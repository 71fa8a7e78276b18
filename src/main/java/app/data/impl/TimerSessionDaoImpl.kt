package app.data.impl

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoTask
import com.oblatia.app.data.dao.TimerSessionDefaultDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.entity.TimerSessionUserEntity

/**
 * timer_sessions_users: reads through TimerSessionCallable, inserts and updates through
 * TimerSessionUserCallable, the date cut-off delete through DaoTask.
 */
@Suppress("UNCHECKED_CAST")
class TimerSessionDaoImpl(@JvmField val database: RoomDatabase) : TimerSessionUserDao, TimerSessionDefaultDao {
    @JvmField val insertAdapter = EntityInsertAdapter(this, database, 21)
    @JvmField val updateAdapter = EntityUpdateAdapter(this, database, 21)
    @JvmField val deleteStatement = TimerSessionsUsersSql(database, 3)

    override suspend fun insert(session: TimerSessionUserEntity): Long =
        CoroutinesRoom.execute(database, true, TimerSessionUserCallable(this, session, 0)) as Long

    override suspend fun update(session: TimerSessionUserEntity) {
        CoroutinesRoom.execute(database, true, TimerSessionUserCallable(this, session, 1))
    }

    override suspend fun findRecent(catId: Int, date: String): TimerSessionUserEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timer_sessions_users WHERE catId = ? AND date = ? ORDER BY endTime DESC LIMIT 1", 2)
        query.bindLong(1, catId.toLong())
        query.bindString(2, date)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), TimerSessionCallable(this, query, 3)) as TimerSessionUserEntity?
    }

    override suspend fun findActive(catId: Int): TimerSessionUserEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timer_sessions_users WHERE catId = ? ORDER BY startTime DESC LIMIT 1", 1)
        query.bindLong(1, catId.toLong())
        return CoroutinesRoom.execute(database, false, CancellationSignal(), TimerSessionCallable(this, query, 4)) as TimerSessionUserEntity?
    }

    override suspend fun getAll(): List<TimerSessionUserEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timer_sessions_users ORDER BY startTime DESC", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), TimerSessionCallable(this, query, 2)) as List<TimerSessionUserEntity>
    }

    override suspend fun deleteBefore(date: String) {
        CoroutinesRoom.execute(database, true, DaoTask(-1, this, date))
    }
}
