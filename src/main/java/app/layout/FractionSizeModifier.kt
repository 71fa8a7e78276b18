/*
 * Layout node that scales the incoming maximum width and/or height by fraction, measures the child
 * at exactly that size, then reports the child's own size and places it at the origin.
 */
package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * 按比例修改约束的 Modifier。
 */
class FractionSizeModifier(
    var sizeMode: Int,  // 0 = 宽高都按比例; 1 = 仅高度按比例; 2 = 仅宽度按比例
    var fraction: Float
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Width is fixed only when bounded and sizeMode is not 1; e.g. maxWidth 400 and fraction
        // 0.5 give 200, and clamping means a fraction above 1 never exceeds maxWidth.
        val (minWidth, maxWidth) = if (constraints.hasBoundedWidth && sizeMode != 1) {
            val w = Math.round(constraints.maxWidth * fraction).coerceIn(constraints.minWidth, constraints.maxWidth)
            w to w
        } else {
            // Unbounded or excluded axes keep the original range.
            constraints.minWidth to constraints.maxWidth
        }
        // Mirrors the width logic; sizeMode 2 leaves height free.
        val (minHeight, maxHeight) = if (constraints.hasBoundedHeight && sizeMode != 2) {
            val h = Math.round(constraints.maxHeight * fraction).coerceIn(constraints.minHeight, constraints.maxHeight)
            h to h
        } else {
            constraints.minHeight to constraints.maxHeight
        }
        val p = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return layout(p.width, p.height) {
            p.place(0, 0)
        }
    }
}
