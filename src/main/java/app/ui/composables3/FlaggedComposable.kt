/*
 * Captures two indices, a count, a limit, an enabled flag and a three-int callback, then passes
 * them on unchanged when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class FlaggedComposable(
        val startIndex: Int,
        val endIndex: Int,
        val count: Int,
        val limit: Int,
        val enabled: Boolean,
        val onSelect: (Int, Int, Int) -> Unit,
        val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the stored changedFlags, with bit 0 set and run through updateChangedFlags, reach
        // w; the changed argument is ignored.
        kotlin.jvm.internal.l_2.w(startIndex, endIndex, count, limit, enabled, onSelect, composer, updateChangedFlags(changedFlags or 1))
    }
}
