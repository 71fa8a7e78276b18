/*
 * Bundles three booleans, four integer sizes, an int callback and seven no-argument actions for
 * one later composable call. When invoked, it hands them all to b in the stored order, followed by
 * the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ParamsComposable(
        val isActive: Boolean,
        val isSelected: Boolean,
        val isExpanded: Boolean,
        val width: Int,
        val height: Int,
        val padding: Int,
        val spacing: Int,
        val onChange: (Int) -> Unit,
        val leadingAction: () -> Unit,
        val trailingAction: () -> Unit,
        val dismissAction: () -> Unit,
        val confirmAction: () -> Unit,
        val cancelAction: () -> Unit,
        val extraAction: () -> Unit,
        val footerAction: () -> Unit,
        val changedFlags: Int,
        val changedFlagsExtra: Int,
        val stateFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Three flag words follow the composer. The first has bit 0 set before updateChangedFlags,
        // the second goes through updateChangedFlags as it is, and stateFlags passes untouched.
        // The changed argument of invoke is never read.
        kotlin.jvm.internal.l_2.b(
                isActive,
                isSelected,
                isExpanded,
                width,
                height,
                padding,
                spacing,
                onChange,
                leadingAction,
                trailingAction,
                dismissAction,
                confirmAction,
                cancelAction,
                extraAction,
                footerAction,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedFlagsExtra),
                stateFlags
        )
    }
}
