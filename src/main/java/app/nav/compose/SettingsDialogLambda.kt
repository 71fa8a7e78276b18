/*
 * Packs two unrelated callbacks into one class whose five untyped fields change meaning with the
 * variant. In variant 0 the fields are the back stack entry, the DialogNavigator, a
 * SaveableStateHolder, the dispose list and the destination, and p1 and p2 are a Composer and its
 * change bits. In the other variants the fields are the hour state, minute state, settings state,
 * the SettingsViewModel and the dialog visibility flag, and p1 and p2 are the picked hour and
 * minute.
 */
package app.nav.compose

import app.compose.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.ui.composables2.ComposeLambda
import app.ui.dispatch.DispatchLambda
import app.viewmodel.coroutines.BackupSettingsSaveCoroutine
import com.oblatia.app.data.entity.BackupSettingsEntity
import com.oblatia.app.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Variant 0 renders the content of a dialog back stack entry; every other variant stores the two
 * picked values in the backup settings and closes the dialog.
 */
class SettingsDialogLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val variant: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The body is skipped only when the low two bits of changed equal 2 and the composer can
        // skip. For example, changed 6 gives 6 and 3 equal to 2, so a skipping composer jumps to
        // the group end.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1129586364, changed, -1, "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous> (DialogHost.kt:55)")
            }
            val navBackStackEntry = first as NavBackStackEntry
            // The disposal callback is rebuilt only when the entry instance or the navigator
            // changed, or when nothing is remembered yet; otherwise the stored DispatchLambda is
            // reused across recompositions.
            val invalid = composer.changedInstance(navBackStackEntry) or composer.changed(second as DialogNavigator)
            val mutableList = fourth as SnapshotStateList<*>
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue == Composer.Empty) {
                rememberedValue = DispatchLambda(mutableList, navBackStackEntry, second as DialogNavigator, 18)
                composer.updateRememberedValue(rememberedValue)
            }
            ComposeBridge.DisposableEffect(navBackStackEntry, rememberedValue as (DisposableEffectScope) -> DisposableEffectResult, composer, 0)
            ComposeBridge.LocalOwnersProvider(navBackStackEntry, third as SaveableStateHolder, ComposeBridge.rememberComposableLambda(-497631156, true, ComposeLambda(9, fifth as DialogNavigator.Destination, navBackStackEntry), composer, 54), composer, 384)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
            }
            else -> {
        // Both values arrive as Number and are truncated to Int. They are written to the hour and
        // minute states before any save, so those states update even when no settings are loaded.
        val hour = (p1 as Number).toInt()
        val minute = (p2 as Number).toInt()
        (first as MutableState<Int>).value = hour
        (second as MutableState<Int>).value = minute
        val backupSettingsEntity = (third as State<BackupSettingsEntity?>).value
        // While the settings state is still null, nothing is saved, but the dialog is still closed
        // below.
        if (backupSettingsEntity != null) {
            val settingsViewModel = fourth as SettingsViewModel
            // copy keeps every other backup setting and replaces only hour and minute. For
            // example, picking 7 and 30 gives a copy with backupHour 7 and backupMinute 30.
            val safeCopy = backupSettingsEntity.copy(backupHour = hour, backupMinute = minute)
            // The save runs in the view model's scope, so it is not tied to this dialog and may
            // finish after the dialog has closed.
            settingsViewModel.viewModelScope.launch(block = BackupSettingsSaveCoroutine(settingsViewModel, safeCopy))
        }
        (fifth as MutableState<Boolean>).value = false
            }
        }
    }

}
