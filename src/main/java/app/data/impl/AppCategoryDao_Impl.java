package app.data.impl;

import android.os.CancellationSignal;

import com.oblatia.app.data.dao.AppCategoryDao;

import java.util.List;

import app.backup.BackupTask;

import app.data.dao.DaoTask;

import app.data.repository.CategoryLoadContinuation;
import app.data.repository.ListRepoHContinuation;

import kotlin.coroutines.Continuation;

/**
 * DAO over AppCategory_Users. The list reads sort by displayOrder ascending.
 */
public final class AppCategoryDao_Impl implements AppCategoryDao {
    public final d3.d0 database;
    public final w3.a_2 insertAdapter;
    public final AppCategoryUserUpdateQuery deleteQuery;

    public AppCategoryDao_Impl(d3.d0 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new w3.a_2(this, roomDatabase, 7);
        new w3.h_2(this, roomDatabase, 1);
        // deleteQuery is kind 0, which removes only unlocked rows, so deleteCategory on a locked
        // id leaves the row in place.
        this.deleteQuery = new AppCategoryUserUpdateQuery(roomDatabase, 0);
        new AppCategoryUserUpdateQuery(roomDatabase, 1);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object deleteCategory(int i, CategoryLoadContinuation categoryLoadContinuation) {
        // TransactionRunner kind 0 is the AppCategoryDao_Impl arm. The id is passed first, then
        // the kind.
        return j4.b_2.L(this.database, new TransactionRunner(i, 0, this), categoryLoadContinuation);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getAllCategories(Continuation continuation) {
        return j4.b_2.K(this.database, new CancellationSignal(), new AppCategoryQuery(this, d3.h0_2.a(0, "SELECT `AppCategory_Users`.`id` AS `id`, `AppCategory_Users`.`name` AS `name`, `AppCategory_Users`.`displayOrder` AS `displayOrder`, `AppCategory_Users`.`isDefault` AS `isDefault`, `AppCategory_Users`.`isLocked` AS `isLocked`, `AppCategory_Users`.`targetType` AS `targetType`, `AppCategory_Users`.`createdAt` AS `createdAt`, `AppCategory_Users`.`updatedAt` AS `updatedAt` FROM AppCategory_Users ORDER BY displayOrder ASC"), 1), continuation);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final s3.g_2 getAllCategoriesFlow() {
        return j4.b_2.J(this.database, new String[]{"AppCategory_Users"}, new AppCategoryQuery(this, d3.h0_2.a(0, "SELECT `AppCategory_Users`.`id` AS `id`, `AppCategory_Users`.`name` AS `name`, `AppCategory_Users`.`displayOrder` AS `displayOrder`, `AppCategory_Users`.`isDefault` AS `isDefault`, `AppCategory_Users`.`isLocked` AS `isLocked`, `AppCategory_Users`.`targetType` AS `targetType`, `AppCategory_Users`.`createdAt` AS `createdAt`, `AppCategory_Users`.`updatedAt` AS `updatedAt` FROM AppCategory_Users ORDER BY displayOrder ASC"), 0));
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getCategoriesByDate(String str, BackupTask backupTask) {
        // createdAt and updatedAt are divided by 1000 before 'unixepoch', so they are held in
        // milliseconds. For example, 86400000 becomes 86400 seconds. date() gives UTC text as
        // YYYY-MM-DD, which str must match exactly.
        d3.h0_2 roomSqlQueryAcquire = d3.h0_2.a(2, "\n        SELECT * FROM AppCategory_Users \n        WHERE date(createdAt/1000, 'unixepoch') = ? \n           OR date(updatedAt/1000, 'unixepoch') = ?\n        ORDER BY displayOrder ASC\n    ");
        // The same str fills both ? marks. When it is null, both comparisons give NULL, so no row
        // is returned.
        if (str == null) {
            roomSqlQueryAcquire.x(1);
        } else {
            roomSqlQueryAcquire.n(1, str);
        }
        if (str == null) {
            roomSqlQueryAcquire.x(2);
        } else {
            roomSqlQueryAcquire.n(2, str);
        }
        return j4.b_2.K(this.database, new CancellationSignal(), new AppCategoryQuery(this, roomSqlQueryAcquire, 4), backupTask);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getCategoryById(int i, Continuation continuation) {
        // The 1 matches the single ? that takes the id.
        d3.h0_2 roomSqlQueryAcquire = d3.h0_2.a(1, "SELECT * FROM AppCategory_Users WHERE id = ?");
        roomSqlQueryAcquire.D(i, 1);
        return j4.b_2.K(this.database, new CancellationSignal(), new AppCategoryQuery(this, roomSqlQueryAcquire, 2), continuation);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object getCount(Continuation continuation) {
        // Selector 3 reads a single count. No ? marks, hence the 0.
        return j4.b_2.K(this.database, new CancellationSignal(), new AppCategoryQuery(this, d3.h0_2.a(0, "SELECT COUNT(*) FROM AppCategory_Users"), 3), continuation);
    }

    @Override // com.oblatia.app.data.dao.AppCategoryDao
    public final Object updateCategories(List list, ListRepoHContinuation listRepoHContinuation) {
        // The whole list goes to DaoTask selector 1, which runs as one task.
        return j4.b_2.L(this.database, new DaoTask(1, this, list), listRepoHContinuation);
    }
}
