package app.viewmodel.coroutines;

import com.oblatia.app.data.entity.BackupSettingsEntity;
import com.oblatia.app.data.entity.UserEntity;
import com.oblatia.app.ui.viewmodel.SettingsViewModel;

import app.debug.ui.ComposeScreensKt;
import kotlin.coroutines.Continuation;
import scheduler.ViewModelScopes;

/**
 * Forwards each emitted value into one of two view-model flows, chosen once by kind at
 * construction.
 */
public final class SettingsBackupCollector implements h7.h_2 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsBackupCollector(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        m6.x_2 unit = m6.x_2.a;
        int kind = this.kind;
        SettingsViewModel settingsViewModel = this.viewModel;
        // Kind 0 collects backup settings; any other kind collects the signed-in user.
        switch (kind) {
            case 0:
                BackupSettingsEntity backupSettingsEntity = (BackupSettingsEntity) obj;
                settingsViewModel.backupSettingsFlow.i(backupSettingsEntity);
                return unit;
            default:
                UserEntity userEntity = (UserEntity) obj;
                settingsViewModel.currentUserFlow.i(userEntity);
                // A null user is still forwarded to the flow, but no load starts.
                if (userEntity != null) {
                    // Every non-null emission launches another load in the view model scope.
                    ComposeScreensKt.startCoroutineDefaults(ViewModelScopes.viewModelScope(settingsViewModel), null, 0, new SettingsBackupLoadAction(settingsViewModel, null), 3);
                }
                return unit;
        }
    }
}
