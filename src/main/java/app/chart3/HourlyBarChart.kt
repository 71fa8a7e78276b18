/*
 * Draws a 24-hour stacked bar chart of minutes per hour into the DrawScope. It sums the two lists
 * hour by hour to size the Y axis, then draws the axes, the Y ticks with gridlines, the even-hour
 * labels and the bars. Each bar stacks app-use minutes in the packedRange color, with task minutes
 * above them at half alpha. payload must be a String and state and extra lists of Int?, or the
 * casts throw.
 */
package app.chart3

import android.graphics.Paint
import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * HourlyChartRenderer's hourly bar chart (its mode 2, moved here: its other modes are library
 * code): payload is the label, state and extra the minutes of app use and of tasks per hour,
 * packedRange the bar color.
 */
fun DrawScope.hourlyBarChart(payload: Any?, state: Any?, extra: Any?, packedRange: Long) {
    // 图表区域：左侧50dp，右侧10dp，顶部5dp，底部30dp
    val chartWidth = size.width - 60.dp.toPx()
    // The plot area leaves 50dp on the left for Y labels, 10dp on the right, 5dp at the top and
    // 30dp at the bottom for hour labels.
    val chartHeight = size.height - 35.dp.toPx()
    val leftSpace = 50.dp.toPx()
    val topSpace = 5.dp.toPx()
    val baseline = topSpace + chartHeight
    val rightEdge = leftSpace + chartWidth
    @Suppress("UNCHECKED_CAST")
    val hourlyAppTime = state as List<Int?>
    @Suppress("UNCHECKED_CAST")
    val hourlyTask = extra as List<Int?>
    // Missing or null hours count as zero, so there are always 24 slots, and all-empty input gives
    // a maxValue of 0.
    val hourlyTotals = (0 until 24).map { hour ->
        (hourlyAppTime.getOrNull(hour) ?: 0) + (hourlyTask.getOrNull(hour) ?: 0)
    }
    val maxValue = hourlyTotals.maxOrNull() ?: 0
    val label = payload as String
    val hourlyEntries = hourlyTotals.withIndex()
        .filter { it.value > 0 }
        .map { "${it.index}h:${it.value}min" }
    Log.d("HourlyBarChart", "[$label] 每小时数据: $hourlyEntries")
    Log.d("HourlyBarChart", "[$label] 数据最大值: ${maxValue}分钟")
    // 取不小于最大值1.2倍的刻度上限，超出列表时按整小时向上取整
    val yMax = if (maxValue != 0) {
        val target = (maxValue * 1.2f).toInt()
        listOf(15, 30, 45, 60, 90, 120, 150, 180, 240, 300, 360, 480, 600, 720, 900, 1200, 1440)
            .firstOrNull { it >= target } ?: ((maxValue + 59) / 60 * 60)
    } else {
        60
    }
    Log.d("HourlyBarChart", "[$label] Y轴最大值: ${yMax}分钟 (数据最大值: ${maxValue}分钟)")

    // 绘制坐标轴
    drawLine(Color.Black, Offset(leftSpace, topSpace), Offset(leftSpace, baseline), 2.dp.toPx())
    drawLine(Color.Black, Offset(leftSpace, baseline), Offset(rightEdge, baseline), 2.dp.toPx())

    // Y轴刻度、网格线和标签（5段）
    for (step in 0..5) {
        // This uses integer division, so a yMax of 90 labels the ticks 0, 18, 36, 54, 72 and 90.
        val tickValue = yMax * step / 5
        val y = baseline - step * chartHeight / 5f
        drawLine(Color.Black, Offset(leftSpace - 5.dp.toPx(), y), Offset(leftSpace, y), 1.dp.toPx())
        if (step > 0) {
            drawLine(Color.Gray, Offset(leftSpace, y), Offset(rightEdge, y), 0.5.dp.toPx())
        }
        val canvas = drawContext.canvas.nativeCanvas
        val paint = Paint().apply {
            color = android.graphics.Color.GRAY
            textSize = 16.sp.toPx()
            textAlign = Paint.Align.RIGHT
        }
        canvas.drawText(tickValue.toString(), leftSpace - 10.dp.toPx(), 4.dp.toPx() + y, paint)
    }

    // 柱状图：应用使用在下，任务叠加在上
    val slotWidth = chartWidth / 24.0f
    val barWidth = 0.6f * slotWidth
    for (hour in 0 until 24) {
        // The bar takes 0.6 of the slot, and the rest is split evenly, so the bar starts 0.2 slot
        // widths in and is centered.
        val barLeft = (slotWidth - barWidth) / 2f + (hour * slotWidth + leftSpace)
        if (hour % 2 == 0) {
            val centerX = barWidth / 2f + barLeft
            drawLine(Color.Black, Offset(centerX, baseline), Offset(centerX, 5.dp.toPx() + baseline), 1.dp.toPx())
            val canvas = drawContext.canvas.nativeCanvas
            val paint = Paint().apply {
                color = android.graphics.Color.GRAY
                textSize = 16.sp.toPx()
                textAlign = Paint.Align.CENTER
            }
            canvas.drawText(hour.toString(), centerX, 20.dp.toPx() + baseline, paint)
            // Hour 0 gets a tick and a label but no vertical gridline.
            if (hour > 0) {
                drawLine(Color.Gray, Offset(centerX, topSpace), Offset(centerX, baseline), 0.5.dp.toPx())
            }
        }
        val actualHourUsage = hourlyAppTime.getOrNull(hour) ?: 0
        val actualHourTask = hourlyTask.getOrNull(hour) ?: 0
        if (actualHourUsage + actualHourTask > 0) {
            val scale = yMax.toFloat()
            val usageHeight = actualHourUsage / scale * chartHeight
            val taskHeight = actualHourTask / scale * chartHeight
            if (actualHourUsage > 0) {
                drawRect(Color(packedRange.toULong()), Offset(barLeft, baseline - usageHeight), Size(barWidth, usageHeight))
            }
            if (actualHourTask > 0) {
                // The task segment starts where the usage segment ends, or at the baseline when
                // there is no usage.
                drawRect(Color(packedRange.toULong()).copy(alpha = 0.5f), Offset(barLeft, baseline - usageHeight - taskHeight), Size(barWidth, taskHeight))
            }
        }
    }
}
