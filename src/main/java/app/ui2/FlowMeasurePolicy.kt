/*
 * Lays out children left to right in rows and starts a new row when the next child plus horizontal
 * spacing would exceed constraints.maxWidth. measure gathers placeables per row, records each
 * row's height and top offset, and tracks the widest row. It then hands rows, the scope, the
 * spacing, the final width and the tops to e_2 for placement. Each child is measured with the
 * incoming constraints unchanged.
 */
package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.ui2.e_2
import kotlin.math.max

// 重排流式布局：按行宽向下换行，横纵间距分别控制。
class FlowMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float
) : MeasurePolicy {
    /**
     * Example with maxWidth 100, spacing 8 px and widths 40, 40, 40. The second child needs 48 +
     * 40 = 88 and fits. The third needs 96 + 40 = 136 and starts row two. maxWidth ends at 88.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val scope = this
        val rows = arrayListOf<Any?>()
        val rowHeights = arrayListOf<Int>()
        val rowTops = arrayListOf<Int>()
        var maxWidth = 0
        var totalHeight = 0

        val row = arrayListOf<Placeable>()
        var rowWidth = 0
        var rowHeight = 0

        // 结束当前行：新行追加在末尾，行顶位置按顺序追加。
        fun finishRow() {
            if (rows.isNotEmpty()) {
                // Vertical spacing is added only between rows, so the first row's top is 0 and n
                // rows add n − 1 gaps.
                totalHeight += scope.run { Dp(verticalSpacing).roundToPx() }
            }
            // Rows are appended like rowTops, so both stay top-first
            // and line up index by index.
            rows.add(row.toList())
            rowHeights.add(rowHeight)
            rowTops.add(totalHeight)
            totalHeight += rowHeight
            maxWidth = max(maxWidth, rowWidth)
            // rows holds the toList copy taken above, so clearing row does not empty the stored
            // row.
            row.clear()
            rowWidth = 0
            rowHeight = 0
        }

        measurables.forEach { measurable ->
            // 向下换行：如果当前行放不下，就另起一行。
            val placeable = measurable.measure(constraints)
            val needWidth = rowWidth + if (row.isEmpty()) 0 else scope.run { Dp(horizontalSpacing).roundToPx() }
            // The isNotEmpty check puts a child wider than maxWidth on its own row, so no empty
            // row is ever finished here.
            if (row.isNotEmpty() && needWidth + placeable.width > constraints.maxWidth) {
                finishRow()
            }
            // Spacing is added only before a child that is not the first in its row.
            if (row.isNotEmpty()) {
                rowWidth += scope.run { Dp(horizontalSpacing).roundToPx() }
            }
            row.add(placeable)
            rowWidth += placeable.width
            rowHeight = max(rowHeight, placeable.height)
        }
        // Flushes the last row. With no children no row is added and totalHeight stays 0.
        if (row.isNotEmpty()) {
            finishRow()
        }

        // The result is never smaller than the minimum width and height of the constraints.
        val width = max(maxWidth, constraints.minWidth)
        val height = max(totalHeight, constraints.minHeight)
        return scope.layout(width, height, emptyMap(), e_2(rows, scope, horizontalSpacing, width, rowTops))
    }
}
