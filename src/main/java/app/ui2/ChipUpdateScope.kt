/*
 * Restart callback for a category chip: it holds the arguments of one CategoryChip call and
 * composes the chip again with them when invoked.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeBridge
import app.ui.composables3.CategoryChipKt
import com.oblatia.app.data.entity.AppCategoryEntity

/** Restart of a category chip: composes it again with the same arguments. */
class ChipUpdateScope(private val category: AppCategoryEntity, private val selected: Boolean, private val onClick: () -> Unit,
                      private val modifier: Modifier, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. Changed is or-ed with 1 and passed through
     * updateChangedFlags, and defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) =
        CategoryChipKt.CategoryChip(category, selected, onClick, modifier, composer, ComposeBridge.updateChangedFlags(changed or 1), defaults)
}
