/*
 * Holds a fixed set of dialog settings and callbacks and, when invoked from composition, forwards
 * each of them by name to ViewModelScopes.CountdownTimerDialog. It adds no logic of its own. All
 * values are set at construction, so showing a different time or state needs a new instance.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CountdownDialogContent(
    private val showStart: Boolean,
    private val showReset: Boolean,
    private val showCancel: Boolean,
    private val showLabels: Boolean,
    private val hours: Int,
    private val minutes: Int,
    private val seconds: Int,
    private val enabled: Boolean,
    private val paused: Boolean,
    private val compact: Boolean,
    private val darkTheme: Boolean,
    private val titleStyle: Int,
    private val iconSize: Int,
    private val padding: Int,
    private val startContent: Function0<Unit>,
    private val pauseContent: Function0<Unit>,
    private val stopContent: Function0<Unit>,
    private val modifier: Modifier,
) {
    @Composable fun invoke() = ViewModelScopes.CountdownTimerDialog(
        showStart = showStart,
        showReset = showReset,
        showCancel = showCancel,
        showLabels = showLabels,
        hours = hours,
        minutes = minutes,
        seconds = seconds,
        enabled = enabled,
        paused = paused,
        compact = compact,
        darkTheme = darkTheme,
        titleStyle = titleStyle,
        iconSize = iconSize,
        padding = padding,
        startContent = startContent,
        pauseContent = pauseContent,
        stopContent = stopContent,
        modifier = modifier,
    )
}
