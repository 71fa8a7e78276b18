/*
 * Implements the backup settings DAO on Room around one row of backup_settings, always addressed
 * as id = 1; if that row is missing, the reads match nothing. Reads come as a Flow or as a
 * one-shot suspend call through BackupSettingsQuery. Writes run in write transactions.
 * updateLastBackup goes through BackupResultUpdateCallable, which reads this object's database and
 * backupResultUpdateQuery fields. updateSettings goes through DaoTask.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.oblatia.app.data.dao.BackupSettingsDao;
import com.oblatia.app.data.entity.BackupSettingsEntity;


import app.data.dao.DaoTask;

import kotlin.coroutines.Continuation;

public final class BackupSettingsDao_Impl implements BackupSettingsDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    /**
     * The kind 2 statement, which records a backup result and increments totalBackupsCount in the
     * same UPDATE.
     */
    public final BackupSettingsQuery2 backupResultUpdateQuery;

    public BackupSettingsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertAdapter(this, roomDatabase, 14);
        new BackupSettingsQuery2(roomDatabase, 0);
        new BackupSettingsQuery2(roomDatabase, 1);
        this.backupResultUpdateQuery = new BackupSettingsQuery2(roomDatabase, 2);
        new BackupSettingsQuery2(roomDatabase, 3);
        new BackupSettingsQuery2(roomDatabase, 4);
    }

    /**
     * Emits again each time Room sees backup_settings change; the selector 0 here versus 1 in
     * getSettings is the only difference between the two reads.
     */
    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final Flow getSettingsFlow() {
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"backup_settings"}, new BackupSettingsQuery(this, RoomSQLiteQuery.acquire("SELECT `backup_settings`.`id` AS `id`, `backup_settings`.`backupEnabled` AS `backupEnabled`, `backup_settings`.`backupTimeHour` AS `backupTimeHour`, `backup_settings`.`backupTimeMinute` AS `backupTimeMinute`, `backup_settings`.`lastBackupDate` AS `lastBackupDate`, `backup_settings`.`totalBackupsCount` AS `totalBackupsCount`, `backup_settings`.`lastBackupResult` AS `lastBackupResult`, `backup_settings`.`lastBackupError` AS `lastBackupError`, `backup_settings`.`wifiOnlyBackup` AS `wifiOnlyBackup`, `backup_settings`.`autoDeleteOldBackups` AS `autoDeleteOldBackups`, `backup_settings`.`maxBackupDays` AS `maxBackupDays`, `backup_settings`.`createdAt` AS `createdAt`, `backup_settings`.`updatedAt` AS `updatedAt` FROM backup_settings WHERE id = 1", 0), 0));
    }

    /**
     * Runs the same id = 1 query once, and can be cancelled through its CancellationSignal if the
     * calling coroutine is cancelled.
     */
    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final Object getSettings(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BackupSettingsQuery(this, RoomSQLiteQuery.acquire("SELECT `backup_settings`.`id` AS `id`, `backup_settings`.`backupEnabled` AS `backupEnabled`, `backup_settings`.`backupTimeHour` AS `backupTimeHour`, `backup_settings`.`backupTimeMinute` AS `backupTimeMinute`, `backup_settings`.`lastBackupDate` AS `lastBackupDate`, `backup_settings`.`totalBackupsCount` AS `totalBackupsCount`, `backup_settings`.`lastBackupResult` AS `lastBackupResult`, `backup_settings`.`lastBackupError` AS `lastBackupError`, `backup_settings`.`wifiOnlyBackup` AS `wifiOnlyBackup`, `backup_settings`.`autoDeleteOldBackups` AS `autoDeleteOldBackups`, `backup_settings`.`maxBackupDays` AS `maxBackupDays`, `backup_settings`.`createdAt` AS `createdAt`, `backup_settings`.`updatedAt` AS `updatedAt` FROM backup_settings WHERE id = 1", 0), 1), continuation);
    }

    /**
     * The arguments map in order to lastBackupDate, lastBackupResult, lastBackupError and
     * updatedAt; nulls clear the matching columns, and each run adds one to totalBackupsCount.
     */
    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final Object updateLastBackup(String str, String str2, String str3, long j, Continuation backupTask) {
        return CoroutinesRoom.execute(this.database, true, new BackupResultUpdateCallable(this, str, str2, str3, j), backupTask);
    }

    /**
     * Hands the whole entity to DaoTask with selector 11 and this DAO as owner, inside a write
     * transaction.
     */
    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final Object updateSettings(BackupSettingsEntity backupSettingsEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoTask(11, this, backupSettingsEntity), continuation);
    }
}
