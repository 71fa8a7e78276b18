/*
 * Draws one string through a composable chosen by mode: OffsetUtils.LabelText for 0,
 * SimpleChartsKt.ChartLabel for 1, and CommonUi.FeatureItem otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.chart.SimpleChartsKt
import common.CommonUi
import offsets.OffsetUtils

class TextComposable(val text: String, val index: Int, val mode: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Here index itself becomes the changed flags after bit 0 is set, and the text is
            // passed after the composer.
            0 -> OffsetUtils.LabelText(composer, updateChangedFlags(index or 1), text)
            1 -> SimpleChartsKt.ChartLabel(composer, updateChangedFlags(index or 1), text)
            else -> CommonUi.FeatureItem(composer, updateChangedFlags(index or 1), text)
        }
    }
}
