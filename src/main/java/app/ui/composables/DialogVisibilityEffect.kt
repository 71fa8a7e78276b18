/*
 * Invokes onLaunch when the current UiState value has needsRestart set, and otherwise does
 * nothing.
 */
package app.ui.composables

import androidx.compose.runtime.State

suspend fun DialogVisibilityEffect(
    onLaunch: () -> Unit,
    visibilityState: State<UiState>
) {

    if (visibilityState.value.needsRestart) {
        onLaunch()
    }
}
