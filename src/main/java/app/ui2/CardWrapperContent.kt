package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.callComposable

/**
 * Calls HorizontalDivider again with the captured arguments. Bit 1 is set on the changed flags so the call
 * runs rather than skips.
 */
class CardWrapperContent(val modifier: Modifier, val thickness: Float, val containerColor: Long, val changed: Int, val defaultFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        callComposable(p1) { HorizontalDivider(modifier, Dp(thickness), Color(containerColor.toULong())) }
    }
}
