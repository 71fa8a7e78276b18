package app.data.impl;

import android.os.CancellationSignal;

import com.oblatia.app.data.dao.BackupSettingsDao;
import com.oblatia.app.data.entity.BackupSettingsEntity;

import app.backup.BackupTask;

import app.data.dao.DaoTask;

import kotlin.coroutines.Continuation;

/**
 * Every read filters on id = 1, so this DAO only ever sees one settings row. If that row is
 * absent, the reads return no row.
 */
public final class BackupSettingsDao_Impl implements BackupSettingsDao {
    public final d3.d0 database;
    public final w3.a_2 insertAdapter;
    public final BackupSettingsQuery2 backupResultUpdateQuery;

    public BackupSettingsDao_Impl(d3.d0 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new w3.a_2(this, roomDatabase, 14);
        new BackupSettingsQuery2(roomDatabase, 0);
        new BackupSettingsQuery2(roomDatabase, 1);
        // Only kind 2 is kept in a field. BackupResultUpdateCallable reads it through owner, so
        // changing this kind changes what updateLastBackup writes.
        this.backupResultUpdateQuery = new BackupSettingsQuery2(roomDatabase, 2);
        new BackupSettingsQuery2(roomDatabase, 3);
        new BackupSettingsQuery2(roomDatabase, 4);
    }

    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final s3.g_2 getSettingsFlow() {
        // This variant lists backup_settings as its table. It shares its column list with
        // getSettings, so the two SQL strings must change together when columns change.
        return j4.b_2.J(this.database, new String[]{"backup_settings"}, new BackupSettingsQuery(this, d3.h0_2.a(0, "SELECT `backup_settings`.`id` AS `id`, `backup_settings`.`backupEnabled` AS `backupEnabled`, `backup_settings`.`backupTimeHour` AS `backupTimeHour`, `backup_settings`.`backupTimeMinute` AS `backupTimeMinute`, `backup_settings`.`lastBackupDate` AS `lastBackupDate`, `backup_settings`.`totalBackupsCount` AS `totalBackupsCount`, `backup_settings`.`lastBackupResult` AS `lastBackupResult`, `backup_settings`.`lastBackupError` AS `lastBackupError`, `backup_settings`.`wifiOnlyBackup` AS `wifiOnlyBackup`, `backup_settings`.`autoDeleteOldBackups` AS `autoDeleteOldBackups`, `backup_settings`.`maxBackupDays` AS `maxBackupDays`, `backup_settings`.`createdAt` AS `createdAt`, `backup_settings`.`updatedAt` AS `updatedAt` FROM backup_settings WHERE id = 1"), 0));
    }

    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final Object getSettings(Continuation continuation) {
        return j4.b_2.K(this.database, new CancellationSignal(), new BackupSettingsQuery(this, d3.h0_2.a(0, "SELECT `backup_settings`.`id` AS `id`, `backup_settings`.`backupEnabled` AS `backupEnabled`, `backup_settings`.`backupTimeHour` AS `backupTimeHour`, `backup_settings`.`backupTimeMinute` AS `backupTimeMinute`, `backup_settings`.`lastBackupDate` AS `lastBackupDate`, `backup_settings`.`totalBackupsCount` AS `totalBackupsCount`, `backup_settings`.`lastBackupResult` AS `lastBackupResult`, `backup_settings`.`lastBackupError` AS `lastBackupError`, `backup_settings`.`wifiOnlyBackup` AS `wifiOnlyBackup`, `backup_settings`.`autoDeleteOldBackups` AS `autoDeleteOldBackups`, `backup_settings`.`maxBackupDays` AS `maxBackupDays`, `backup_settings`.`createdAt` AS `createdAt`, `backup_settings`.`updatedAt` AS `updatedAt` FROM backup_settings WHERE id = 1"), 1), continuation);
    }

    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final Object updateLastBackup(String str, String str2, String str3, long j, BackupTask backupTask) {
        // Arguments pass through in order: date, result, error, time. Any of the three strings may
        // be null.
        return j4.b_2.L(this.database, new BackupResultUpdateCallable(this, str, str2, str3, j), backupTask);
    }

    @Override // com.oblatia.app.data.dao.BackupSettingsDao
    public final Object updateSettings(BackupSettingsEntity backupSettingsEntity, Continuation continuation) {
        // Whole-entity updates go through DaoTask selector 11, not through the kind-0 or kind-1
        // field statements.
        return j4.b_2.L(this.database, new DaoTask(11, this, backupSettingsEntity), continuation);
    }
}
