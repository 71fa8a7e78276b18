/*
 * Paints a line chart into a Compose DrawScope, and because it implements (DrawScope) -> Unit, an
 * instance can be passed wherever such a drawing block is taken. Layers are drawn in order (axes,
 * horizontal then vertical grid, label ticks, segments, and finally points), so later layers sit
 * on top. Each x spaces the values evenly across the width, and each point's y comes from value *
 * height / max, clamped to the canvas. Per-index flags in enabledSegments choose colour and dash
 * style, and a missing flag counts as enabled.
 */
package app.ui.composables3

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.ResponsiveDimensions

/**
 * Draws a line chart: axes, grid, label ticks, segments (dashed where disabled) and points.
 */
class ChartCanvasDrawer(
    private val spec: ResponsiveDimensions,
    private val normalizedValues: List<Float>,
    private val labels: List<String>,
    private val max: Float,
    private val enabledSegments: List<Boolean>,
    private val enabledColor: Color
) : (DrawScope) -> Unit {
    /**
     * Canvas y grows downward, so the y axis runs down the left edge and the x axis lies along the
     * bottom.
     */
    override fun invoke(drawArgs: DrawScope) {
        with(drawArgs) {
            val drawWidth = size.width
            val drawHeight = size.height
            val axisColor = Color.Black
            val gridColor = Color.Gray
            drawLine(
                color = axisColor,
                start = Offset(0f, 0f),
                end = Offset(0f, drawHeight),
                strokeWidth = spec.chartAxisStrokeWidth.toPx()
            )
            drawLine(
                color = axisColor,
                start = Offset(0f, drawHeight),
                end = Offset(drawWidth, drawHeight),
                strokeWidth = spec.chartAxisStrokeWidth.toPx()
            )
            val divisions = 4
            val gridWidth = spec.chartGridStrokeWidth
            for (i in 1..<divisions + 1) {
                // With 4 divisions, i runs 1..4, giving y = 0.75h, 0.5h, 0.25h and 0; the bottom
                // is skipped because the x axis already covers it.
                val y = (1 - i / divisions.toFloat()) * drawHeight
                drawLine(
                    color = gridColor,
                    start = Offset(0f, y),
                    end = Offset(drawWidth, y),
                    strokeWidth = gridWidth.toPx()
                )
            }
            if (normalizedValues.size > 1) {
                val steps = normalizedValues.size
                // Starting at 1 keeps a line off the y axis; 5 values give lines at w/4, w/2, 3w/4
                // and w.
                for (i in 1..<steps) {
                    val x = drawWidth * i / (steps - 1)
                    drawLine(
                        color = gridColor,
                        start = Offset(x, 0f),
                        end = Offset(x, drawHeight),
                        strokeWidth = gridWidth.toPx()
                    )
                }
            }
            val labelCount = labels.size
            val labelIndices = if (labelCount <= 4) {
                (0..<labelCount).toList()
            } else {
                // Above four labels, only four ticks are drawn; 10 labels give indices 0, 3, 6 and
                // 9.
                listOf(0, labelCount / 3, (labelCount * 2) / 3, labelCount - 1)
            }
            // Each tick reaches 6dp below the bottom edge and is placed by the label index on the
            // value spacing, or centred when there is a single value; its 4f stroke width is in
            // pixels.
            labelIndices.forEach { idx ->
                val x = if (normalizedValues.size == 1) drawWidth / 2 else drawWidth * idx / (normalizedValues.size - 1)
                drawLine(
                    color = axisColor,
                    start = Offset(x, drawHeight),
                    end = Offset(x, drawHeight + 6.dp.toPx()),
                    strokeWidth = 4f
                )
            }
            // With fewer than two values, no segments or points are drawn.
            if (normalizedValues.size > 1) {
                for (idx in 0..<normalizedValues.size - 1) {
                    val x0 = drawWidth * idx / (normalizedValues.size - 1)
                    // Clamping keeps points on the canvas: values above max pin to the top and
                    // values below zero to the bottom; height 200, max 10 and value 5 give y0 =
                    // 100.
                    val y0 = drawHeight - (normalizedValues[idx] * drawHeight / max).coerceIn(0f, drawHeight)
                    val x1 = drawWidth * (idx + 1) / (normalizedValues.size - 1)
                    val y1 = drawHeight - (normalizedValues[idx + 1] * drawHeight / max).coerceIn(0f, drawHeight)

                    val segmentEnabled = if (idx in 0..enabledSegments.lastIndex) enabledSegments[idx] else true
                    val nextEnabled = if (idx + 1 in 0..enabledSegments.lastIndex) enabledSegments[idx + 1] else true

                    val segmentStart = Offset(x0, y0)
                    val segmentEnd = Offset(x1, y1)

                    // Both ends enabled draw a solid line, both disabled draw a gray 5dp dash, and
                    // a mix draws a 3dp dash coloured by the start point's flag.
                    if (segmentEnabled && nextEnabled) {
                        drawLine(
                            color = enabledColor,
                            start = segmentStart,
                            end = segmentEnd,
                            strokeWidth = 2.dp.toPx()
                        )
                    } else if (!segmentEnabled && !nextEnabled) {
                        drawLine(
                            color = gridColor,
                            start = segmentStart,
                            end = segmentEnd,
                            strokeWidth = 2.dp.toPx(),
                            pathEffect = DashPathEffect(floatArrayOf(5.dp.toPx(), 5.dp.toPx()), 0f)
                                .toComposePathEffect()
                        )
                    } else {
                        val activeColor = if (segmentEnabled) enabledColor else gridColor
                        drawLine(
                            color = activeColor,
                            start = segmentStart,
                            end = segmentEnd,
                            strokeWidth = 2.dp.toPx(),
                            pathEffect = DashPathEffect(floatArrayOf(3.dp.toPx(), 3.dp.toPx()), 0f)
                                .toComposePathEffect()
                        )
                    }
                }
                // Points are drawn after all segments, so each circle covers the line joints.
                normalizedValues.forEachIndexed { idx, value ->
                    val cx = drawWidth * idx / (normalizedValues.size - 1)
                    val cy = drawHeight - (value * drawHeight / max).coerceIn(0f, drawHeight)
                    val pointEnabled = if (idx in 0..enabledSegments.lastIndex) enabledSegments[idx] else true
                    val pointColor = if (pointEnabled) enabledColor else gridColor
                    drawCircle(
                        color = pointColor,
                        radius = 3.dp.toPx(),
                        center = Offset(cx, cy)
                    )
                }
            }
        }
    }
}
