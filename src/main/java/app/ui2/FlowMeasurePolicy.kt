package app.ui2

import androidx.compose.ui.layout.Placeable
import app.ui2.e_2
import kotlin.math.max

// 重排流式布局：按行宽向下换行，横纵间距分别控制。
class FlowMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float
) : f1.j0_2 {
    /**
     * Rows wrap once a child would pass y1.a_2.i(constraints). With a limit of 100, spacing 8 and
     * children 40 wide: 40, then 40+8+40 = 88 fits, then 88+8+40 = 136 wraps.
     */
    override fun e(scope: f1.l0_2, measurables: List<*>, constraints: Long): f1.k0_2 {
        val rows = arrayListOf<Any?>()
        val rowHeights = arrayListOf<Int>()
        val rowTops = arrayListOf<Int>()
        var maxWidth = 0
        var totalHeight = 0

        val row = arrayListOf<Placeable>()
        var rowWidth = 0
        var rowHeight = 0

        // 结束当前行：新行插在最前面，行顶位置按顺序追加。
        fun finishRow() {
            // Vertical spacing goes only between rows, never above the first.
            if (rows.isNotEmpty()) {
                totalHeight += scope.L(verticalSpacing)
            }
            // Rows are inserted at index 0 while rowTops is appended, so rows ends up bottom-first
            // while rowTops stays top-first.
            rows.add(0, n6.v_2.n1(row))
            rowHeights.add(rowHeight)
            rowTops.add(totalHeight)
            totalHeight += rowHeight
            maxWidth = max(maxWidth, rowWidth)
            row.clear()
            rowWidth = 0
            rowHeight = 0
        }

        measurables.forEach { measurable ->
            // 向下换行：如果当前行放不下，就另起一行。
            val placeable = (measurable as f1.i0_2).c(constraints)
            val needWidth = rowWidth + if (row.isEmpty()) 0 else scope.L(horizontalSpacing)
            // A row always takes its first child, even one wider than the limit.
            if (row.isNotEmpty() && needWidth + placeable.a > y1.a_2.i(constraints)) {
                finishRow()
            }
            if (row.isNotEmpty()) {
                rowWidth += scope.L(horizontalSpacing)
            }
            row.add(placeable)
            rowWidth += placeable.a
            rowHeight = max(rowHeight, placeable.b)
        }
        if (row.isNotEmpty()) {
            finishRow()
        }

        // The result is never smaller than y1.a_2.k and y1.a_2.j of the constraints.
        val width = max(maxWidth, y1.a_2.k(constraints))
        val height = max(totalHeight, y1.a_2.j(constraints))
        return scope.d0(width, height, n6.y_2.a, e_2(rows, scope, horizontalSpacing, width, rowTops))
    }
}
