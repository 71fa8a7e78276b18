package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Calls t4.c_2.e again with the captured arguments. Bit 1 is set on the changed flags so the call
 * runs rather than skips.
 */
class CardWrapperContent(val modifier: k0.n_2, val thickness: Float, val containerColor: Long, val changed: Int, val defaultFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        t4.c_2.e(modifier, thickness, containerColor, p1, updateChangedFlags(changed or 1), defaultFlags)
    }
}
