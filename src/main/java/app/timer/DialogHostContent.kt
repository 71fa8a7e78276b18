/*
 * Passes title, message, confirm flag, callback and modifier unchanged to TabButton, adding no
 * logic of its own.
 */
package app.timer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.chart.TabButton

@Composable
fun DialogHostContent(title: String, message: String, confirmEnabled: Boolean, onConfirm: () -> Unit, modifier: Modifier) {
    TabButton(title, message, confirmEnabled, onConfirm, modifier)
}
