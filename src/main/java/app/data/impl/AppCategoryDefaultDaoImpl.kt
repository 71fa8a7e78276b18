package app.data.impl

import adapter.EntityAdapter
import android.os.CancellationSignal
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao
import app.data.dao.DaoTask
import app.goal.FlowCollectorWrapper
import app.ui.screens.AppUiUtils
import com.oblatia.app.data.dao.AppCategoryDefaultDao
import d3.d0
import java.util.ArrayList
import kotlin.jvm.internal.l_2
import roomdb.RoomSqlQuery
import workdb.a_2

/**
 * One class backs four DAO interfaces. The insert methods a, b and f all go through the single
 * insertionAdapter set in the constructor.
 */
class AppCategoryDefaultDaoImpl : AppCategoryDefaultDao, DependencyDao, PreferenceDao, WorkNameDao {
    val database: d0
    val insertionAdapter: a_2

    constructor(database: d0) {
        this.database = database
        insertionAdapter = a_2(this, database, 8)
        EntityAdapter(this, database, 2)
        CategoryDefaultSqlStatement(database, 0)
        CategoryDefaultSqlStatement(database, 1)
        CategoryDefaultSqlStatement(database, 2)
    }

    constructor(database: d0, id: Int) {
        this.database = database
        // Maps id to an adapter kind: 1 gives 1, 2 gives 3, and any other value, 0 or negative
        // included, gives 0.
        insertionAdapter = when (id) {
            1 -> a_2(this, database, 1)
            2 -> a_2(this, database, 3)
            else -> a_2(this, database, 0)
        }
    }

    /**
     * Returns true when no dependency of this work spec has a prerequisite in a state other than
     * 2. A null id binds NULL, and work_spec_id=NULL matches no row, so the count is 0 and the
     * result is true.
     */
    override fun e(workSpecId: String?): Boolean {
        val statement = RoomSqlQuery.acquire(
            1,
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
        )
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.b()
        val cursor = l_2.i0(database, statement)
        try {
            // COUNT always yields exactly one row, so the false branch is only a fallback.
            val result = if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * A null id binds NULL, which matches no row, so the result is false.
     */
    override fun h(workSpecId: String?): Boolean {
        val statement = RoomSqlQuery.acquire(1, "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.b()
        val cursor = l_2.i0(database, statement)
        try {
            val result = if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Lists the specs that name workSpecId as a prerequisite. A null id gives an empty list.
     */
    override fun i(workSpecId: String?): ArrayList<String?> {
        val statement = RoomSqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.b()
        val cursor = l_2.i0(database, statement)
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

    override fun l(workSpecId: String?): ArrayList<String?> {
        val statement = RoomSqlQuery.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?")
        if (workSpecId == null) statement.bindNull(1) else statement.bindString(1, workSpecId)
        database.b()
        val cursor = l_2.i0(database, statement)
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

    /**
     * Returns null both when no row has the key and when its long_value is NULL, so a caller
     * cannot tell the two apart.
     */
    override fun d(key: String): Long? {
        val statement = RoomSqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        database.b()
        val cursor = l_2.i0(database, statement)
        try {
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

    override fun a(workName: WorkName) {
        database.b()
        database.c()
        try {
            // p() is reached only if the insert did not throw, while k() runs either way.
            insertionAdapter.f(workName)
            database.p()
        } finally {
            database.k()
        }
    }

    override fun b(dependency: Dependency) {
        database.b()
        database.c()
        try {
            insertionAdapter.f(dependency)
            database.p()
        } finally {
            database.k()
        }
    }

    override fun f(preference: Preference) {
        database.b()
        database.c()
        try {
            insertionAdapter.f(preference)
            database.p()
        } finally {
            database.k()
        }
    }

    override fun getAllCategoryDefaults(): FlowCollectorWrapper {
        val statement = RoomSqlQuery.acquire(
            0,
            "SELECT `AppCategory_Defaults`.`id` AS `id`, `AppCategory_Defaults`.`name` AS `name`, `AppCategory_Defaults`.`displayOrder` AS `displayOrder`, `AppCategory_Defaults`.`isDefault` AS `isDefault`, `AppCategory_Defaults`.`isLocked` AS `isLocked`, `AppCategory_Defaults`.`targetType` AS `targetType`, `AppCategory_Defaults`.`createdAt` AS `createdAt`, `AppCategory_Defaults`.`updatedAt` AS `updatedAt` FROM AppCategory_Defaults ORDER BY displayOrder ASC"
        )
        // The flow is tied only to AppCategory_Defaults. The statement is handed to the callable
        // and not released here.
        return AppUiUtils.createRxFlow(
            database,
            arrayOf("AppCategory_Defaults"),
            CategoryDefaultQueryCallable(this, statement, 0)
        )
    }

    override suspend fun insertAllDependencies(entities: List<*>): Any? {
        return AppUiUtils.executeSuspend(
            database,
            DaoTask(2, this, entities)
        )
    }

    /**
     * Runs the same query as getAllCategoryDefaults once instead of observing it. Rows come in
     * ascending displayOrder.
     */
    override suspend fun fetchAllCategoryDefaults(): Any? {
        val statement = RoomSqlQuery.acquire(
            0,
            "SELECT `AppCategory_Defaults`.`id` AS `id`, `AppCategory_Defaults`.`name` AS `name`, `AppCategory_Defaults`.`displayOrder` AS `displayOrder`, `AppCategory_Defaults`.`isDefault` AS `isDefault`, `AppCategory_Defaults`.`isLocked` AS `isLocked`, `AppCategory_Defaults`.`targetType` AS `targetType`, `AppCategory_Defaults`.`createdAt` AS `createdAt`, `AppCategory_Defaults`.`updatedAt` AS `updatedAt` FROM AppCategory_Defaults ORDER BY displayOrder ASC"
        )
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            CategoryDefaultQueryCallable(this, statement, 1)
        )
    }

    override suspend fun countCategoryDefaults(): Int {
        val statement = RoomSqlQuery.acquire(0, "SELECT COUNT(*) FROM AppCategory_Defaults")
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            CategoryDefaultQueryCallable(this, statement, 2)
        )
    }
}
