/*
 * Arguments are passed by position, so the field names don't match the AlertDialog parameters they
 * fill. The nullable Modifier, Shape and DialogProperties fields fall back to Modifier,
 * AlertDialogDefaults.shape and DialogProperties(). The four Long fields become Colors from their
 * packed bits, and shadowElevation becomes a Dp.
 */
package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import app.compose.callComposable

/**
 * Calls AlertDialog again with the captured arguments (recomposition of the dialog).
 */
class ComposableBlock(val onClick: Function0<Unit>, val leadingContent: Function2<Composer, Int, Unit>?, val shape: Modifier?, val trailingContent: Function2<Composer, Int, Unit>?, val content: Function2<Composer, Int, Unit>?, val headlineContent: Function2<Composer, Int, Unit>?, val supportingContent: Function2<Composer, Int, Unit>?, val colors: Shape?, val containerColor: Long, val contentColor: Long, val borderColor: Long, val disabledColor: Long, val shadowElevation: Float, val border: DialogProperties?, val changed: Int, val changed1: Int, val defaults: Int) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        callComposable(p1) {
            // leadingContent must be non-null, because casting null to this non-null composable
            // type throws; the other lambdas may be null.
            AlertDialog(onClick, leadingContent as @Composable () -> Unit, shape ?: Modifier, trailingContent as (@Composable () -> Unit)?,
                content as (@Composable () -> Unit)?, headlineContent as (@Composable () -> Unit)?, supportingContent as (@Composable () -> Unit)?,
                colors ?: AlertDialogDefaults.shape, Color(containerColor.toULong()), Color(contentColor.toULong()), Color(borderColor.toULong()),
                Color(disabledColor.toULong()), Dp(shadowElevation), border ?: DialogProperties())
        }
    }
}
