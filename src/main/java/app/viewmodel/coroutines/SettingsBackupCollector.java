/*
 * Flow collector that writes each emitted value into one of two state flows on a
 * SettingsViewModel, chosen by the kind given at construction.
 */
package app.viewmodel.coroutines;

import com.oblatia.app.data.entity.BackupSettingsEntity;
import com.oblatia.app.data.entity.UserEntity;
import com.oblatia.app.ui.viewmodel.SettingsViewModel;

import app.debug.ui.ComposeScreensKt;
import kotlin.coroutines.Continuation;

public final class SettingsBackupCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsBackupCollector(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    /**
     * emit never suspends, because both branches set a flow value and return Unit. Each cast
     * throws ClassCastException if the flow emits a value of another type, while a null passes the
     * cast.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        SettingsViewModel settingsViewModel = this.viewModel;
        // Kind 0 collects backup settings; any other kind collects the signed-in user.
        switch (kind) {
            case 0:
                BackupSettingsEntity backupSettingsEntity = (BackupSettingsEntity) obj;
                settingsViewModel.getBackupSettingsFlow().setValue(backupSettingsEntity);
                return unit;
            default:
                UserEntity userEntity = (UserEntity) obj;
                settingsViewModel.getCurrentUserFlow().setValue(userEntity);
                // Only a non-null user launches SettingsBackupLoadAction in the view model's
                // viewModelScope. A null user just stores null in the current-user flow.
                if (userEntity != null) {
                    ComposeScreensKt.startCoroutineDefaults(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), null, 0, new SettingsBackupLoadAction(settingsViewModel), 3);
                }
                return unit;
        }
    }
}
