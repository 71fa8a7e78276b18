/*
 * Runs SQL through Room against one RoomDatabase: blocking reads and inserts on the dependency,
 * workname and Preference tables, and suspending or Flow-based reads of AppCategory_Defaults. Each
 * blocking read acquires a pooled RoomSQLiteQuery and binds its one argument. It then checks that
 * no suspending transaction is open, walks the cursor, and closes the cursor and releases the
 * statement in finally, so both are freed even when reading throws. The suspending and Flow
 * methods pass an AppCategoryDefaultQuery or DaoTask, each given this instance, to CoroutinesRoom,
 * and those classes do the row work.
 */
package app.data.impl

import androidx.room.util.query

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow

import android.os.CancellationSignal
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.Preference
import androidx.work.impl.model.WorkName
import app.data.dao.DaoTask
import com.oblatia.app.data.dao.AppCategoryDefaultDao
import com.oblatia.app.data.entity.AppCategoryDefaultEntity
import java.util.ArrayList

/**
 * One class backs AppCategoryDefaultDao; e, h, i, l, d, a, b and f are WorkManager's
 * dependency, preference and work-name queries merged into it. The insert methods a, b and f all go through the single
 * insertionAdapter set in the constructor.
 */
class AppCategoryDefaultDaoImpl : AppCategoryDefaultDao {
    val database: RoomDatabase
    val insertionAdapter: EntityInsertAdapter

    constructor(database: RoomDatabase) {
        this.database = database
        insertionAdapter = EntityInsertAdapter(this, database, 8)
        EntityUpdateAdapter(this, database, 2)
        AppCategoryDefaultsQuery(database, 0)
        AppCategoryDefaultsQuery(database, 1)
        AppCategoryDefaultsQuery(database, 2)
    }

    /**
     * Builds only the insertion adapter, and picks its number from id: id 1 gives 1, id 2 gives 3,
     * and any other id, such as 0 or 5, gives 0.
     */
    constructor(database: RoomDatabase, id: Int) {
        this.database = database
        insertionAdapter = when (id) {
            1 -> EntityInsertAdapter(this, database, 1)
            2 -> EntityInsertAdapter(this, database, 3)
            else -> EntityInsertAdapter(this, database, 0)
        }
    }

    fun e(workSpecId: String?): Boolean {
        // True only when no dependency row of this work spec names a prerequisite that has a
        // workspec row whose state is not 2. With two prerequisites in states 2 and 0, COUNT is 1
        // and the result is false. A prerequisite with no workspec row is not counted. A null id
        // binds NULL, which no = comparison matches, so the count is 0 and the result is true.
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1)
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        // Room throws here if a suspending transaction is active, which keeps this blocking read
        // out of one.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val result = if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun h(workSpecId: String?): Boolean {
        // True when at least one dependency row has this id as prerequisite_id; a null id matches
        // nothing and gives false.
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?", 1)
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val result = if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun i(workSpecId: String?): ArrayList<String?> {
        // Collects the work_spec_id of every dependency row whose prerequisite is the given id; no
        // match gives an empty list, never null.
        val statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // Sized from cursor.count before filling; a NULL value is kept as a null entry rather
            // than skipped.
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                val item = if (cursor.isNull(0)) null else cursor.getString(0)
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun l(workSpecId: String?): ArrayList<String?> {
        // Same read pattern as i, returning every name in workname for the given work_spec_id.
        val statement = RoomSQLiteQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1)
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                val item = if (cursor.isNull(0)) null else cursor.getString(0)
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun d(key: String): Long? {
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // Both a missing row and a NULL long_value come back as null, so callers cannot tell
            // them apart; key is non-null and is bound with no null branch.
            val result = if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) null else cursor.getLong(0)
            } else {
                null
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun a(workName: WorkName) {
        database.assertNotSuspendingTransaction()
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back; on success it commits. b and f follow the same sequence.
        database.beginTransaction()
        try {
            insertionAdapter.insert(workName)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun b(dependency: Dependency) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(dependency)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun f(preference: Preference) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAllCategoryDefaults(): Flow<List<AppCategoryDefaultEntity>> {
        val statement = RoomSQLiteQuery.acquire("SELECT `AppCategory_Defaults`.`id` AS `id`, `AppCategory_Defaults`.`name` AS `name`, `AppCategory_Defaults`.`displayOrder` AS `displayOrder`, `AppCategory_Defaults`.`isDefault` AS `isDefault`, `AppCategory_Defaults`.`isLocked` AS `isLocked`, `AppCategory_Defaults`.`targetType` AS `targetType`, `AppCategory_Defaults`.`createdAt` AS `createdAt`, `AppCategory_Defaults`.`updatedAt` AS `updatedAt` FROM AppCategory_Defaults ORDER BY displayOrder ASC", 0)
        // Room reruns the query and emits a fresh list whenever AppCategory_Defaults is
        // invalidated by a write. Rows come in ascending displayOrder, with no set order among
        // equal values.
        return CoroutinesRoom.createFlow(database, false, arrayOf("AppCategory_Defaults"),
            AppCategoryDefaultQuery(this, statement, 0)
        ) as Flow<List<AppCategoryDefaultEntity>>
    }

    override suspend fun insertAllDependencies(entities: List<AppCategoryDefaultEntity>) {
         // Runs DaoTask with the entity list inside a transaction and suspends until it returns;
         // the writes happen in DaoTask.
         CoroutinesRoom.execute(database, true, DaoTask(2, this, entities)
        )
    }

    override suspend fun fetchAllCategoryDefaults(): List<AppCategoryDefaultEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT `AppCategory_Defaults`.`id` AS `id`, `AppCategory_Defaults`.`name` AS `name`, `AppCategory_Defaults`.`displayOrder` AS `displayOrder`, `AppCategory_Defaults`.`isDefault` AS `isDefault`, `AppCategory_Defaults`.`isLocked` AS `isLocked`, `AppCategory_Defaults`.`targetType` AS `targetType`, `AppCategory_Defaults`.`createdAt` AS `createdAt`, `AppCategory_Defaults`.`updatedAt` AS `updatedAt` FROM AppCategory_Defaults ORDER BY displayOrder ASC", 0)
        // One-shot form of the Flow query above; the CancellationSignal lets Room stop the query
        // if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            AppCategoryDefaultQuery(this, statement, 1)
        ) as List<AppCategoryDefaultEntity>
    }

    override suspend fun countCategoryDefaults(): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AppCategory_Defaults", 0)
        // The aggregate returns one row, so an empty table yields 0.
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            AppCategoryDefaultQuery(this, statement, 2)
        ) as Int
    }
}
