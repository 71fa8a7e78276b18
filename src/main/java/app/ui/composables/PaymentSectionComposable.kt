/*
 * Composable lambda that shows TimePickerDialog, handing it the stored hour, minute, content slot
 * and onClick in that order.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.debug.ui.TimePickerDialog

class PaymentSectionComposable(
    private val hour: Int,
    private val minute: Int,
    private val content: @Composable () -> Unit,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() = TimePickerDialog(hour, minute, content, onClick)
}
