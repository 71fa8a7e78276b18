/*
 * Implements the app-category DAO on Room over the AppCategory_Users table, offering one-shot
 * suspend reads, a Flow read and transactional writes. Each read builds a pooled RoomSQLiteQuery
 * and binds its arguments by 1-based position. It then passes the query, with a
 * CancellationSignal, to AppCategoryQuery on Room's coroutine executor. Deletion goes through
 * TransactionRunner, which reads this object's database and deleteQuery fields when it runs, so
 * the constructor must set both before any call. List updates go through DaoTask, which also
 * receives this object as its owner.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.oblatia.app.data.dao.AppCategoryDao;

import java.util.List;


import app.data.dao.DaoTask;


import kotlin.coroutines.Continuation;

public final class AppCategoryDao_Impl implements AppCategoryDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    /**
     * Kind 0 statement, so a delete through it only matches rows whose isLocked is 0.
     */
    public final AppCategoryUserUpdateQuery deleteQuery;

    public AppCategoryDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertAdapter(this, roomDatabase, 7);
        new EntityUpdateAdapter(this, roomDatabase, 1);
        this.deleteQuery = new AppCategoryUserUpdateQuery(roomDatabase, 0);
        new AppCategoryUserUpdateQuery(roomDatabase, 1);
    }

    /**
     * Runs TransactionRunner with kind 0 and this DAO as owner inside a write transaction; a
     * locked or missing id deletes nothing and raises no error.
     */
    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object deleteCategory(int i, Continuation categoryLoadContinuation) {
        return CoroutinesRoom.execute(this.database, true, new TransactionRunner(i, 0, this), categoryLoadContinuation);
    }

    /**
     * Uses the same SQL as the Flow variant below; only the trailing selector passed to
     * AppCategoryQuery differs. Rows come back sorted by displayOrder ascending.
     */
    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getAllCategories(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AppCategoryQuery(this, RoomSQLiteQuery.acquire("SELECT `AppCategory_Users`.`id` AS `id`, `AppCategory_Users`.`name` AS `name`, `AppCategory_Users`.`displayOrder` AS `displayOrder`, `AppCategory_Users`.`isDefault` AS `isDefault`, `AppCategory_Users`.`isLocked` AS `isLocked`, `AppCategory_Users`.`targetType` AS `targetType`, `AppCategory_Users`.`createdAt` AS `createdAt`, `AppCategory_Users`.`updatedAt` AS `updatedAt` FROM AppCategory_Users ORDER BY displayOrder ASC", 0), 1), continuation);
    }

    /**
     * The Flow runs the query again whenever Room reports a change to AppCategory_Users, so a
     * write to that table through any DAO emits a fresh list.
     */
    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Flow getAllCategoriesFlow() {
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"AppCategory_Users"}, new AppCategoryQuery(this, RoomSQLiteQuery.acquire("SELECT `AppCategory_Users`.`id` AS `id`, `AppCategory_Users`.`name` AS `name`, `AppCategory_Users`.`displayOrder` AS `displayOrder`, `AppCategory_Users`.`isDefault` AS `isDefault`, `AppCategory_Users`.`isLocked` AS `isLocked`, `AppCategory_Users`.`targetType` AS `targetType`, `AppCategory_Users`.`createdAt` AS `createdAt`, `AppCategory_Users`.`updatedAt` AS `updatedAt` FROM AppCategory_Users ORDER BY displayOrder ASC", 0), 0));
    }

    /**
     * Compares the calendar day of either timestamp with the argument. The timestamps are read as
     * milliseconds: 86400000 becomes 86400 seconds, and date(..., 'unixepoch') gives 1970-01-02 in
     * UTC, which is the text format the argument must use.
     */
    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getCategoriesByDate(String str, Continuation backupTask) {
        RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM AppCategory_Users \n        WHERE date(createdAt/1000, 'unixepoch') = ? \n           OR date(updatedAt/1000, 'unixepoch') = ?\n        ORDER BY displayOrder ASC\n    ", 2);
        // The same value fills both placeholders; a null binds NULL, and because NULL never equals
        // anything in SQL the result is then empty.
        if (str == null) {
            roomSqlQueryAcquire.bindNull(1);
        } else {
            roomSqlQueryAcquire.bindString(1, str);
        }
        if (str == null) {
            roomSqlQueryAcquire.bindNull(2);
        } else {
            roomSqlQueryAcquire.bindString(2, str);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AppCategoryQuery(this, roomSqlQueryAcquire, 4), backupTask);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getCategoryById(int i, Continuation continuation) {
        RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM AppCategory_Users WHERE id = ?", 1);
        // The int id widens to long for SQLite's integer binding.
        roomSqlQueryAcquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AppCategoryQuery(this, roomSqlQueryAcquire, 2), continuation);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getCount(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AppCategoryQuery(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AppCategory_Users", 0), 3), continuation);
    }

    /**
     * Hands the list to DaoTask with selector 1 and this DAO as owner, inside a write transaction.
     */
    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object updateCategories(List list, Continuation listRepoHContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoTask(1, this, list), listRepoHContinuation);
    }
}
