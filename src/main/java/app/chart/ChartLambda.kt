/*
 * Serves as a one-argument callback whose job depends on info. Values 0 to 4 place every Placeable
 * in items at the origin of a PlacementScope, 5 passes the list to a lazy-list scope, and 6 draws
 * a 24-hour stacked bar chart of CategoryHourlyItem minutes. Every other value reads one element
 * by index and returns null. invoke casts its argument to the type the chosen branch needs, so
 * callers must pair info with a matching argument, and every path only reads items.
 */
package app.chart

import androidx.compose.ui.layout.Placeable
import app.compose.spPacked
import android.graphics.Paint
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.ItemContentFactory
import app.ui.composables3.ListItemContent
import app.viewmodel.coroutines.CategoryHourlyItem
import kotlin.jvm.internal.Lambda

class ChartLambda(
    val items: List<*>,
    val info: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Each value from 0 to 16 has its own branch, written as Long literals converted to Int,
        // so branch order has no effect; 17 and above reach else.
        return when (info) {
            9L.toInt() -> ignoreItem((p1 as Number).toInt())
            1L.toInt() -> drawItems(p1 as Placeable.PlacementScope)
            5L.toInt() -> {
                items.LazyListItemContent(p1 as r.w_2)
            }
            3L.toInt() -> drawItems(p1 as Placeable.PlacementScope)

            15L.toInt() -> ignoreItem((p1 as Number).toInt())
            8L.toInt() -> ignoreItem((p1 as Number).toInt())
            14L.toInt() -> ignoreItem((p1 as Number).toInt())
            11L.toInt() -> ignoreItem((p1 as Number).toInt())

            10L.toInt() -> ignoreItem((p1 as Number).toInt())
            16L.toInt() -> ignoreItem((p1 as Number).toInt())
            12L.toInt() -> ignoreItem((p1 as Number).toInt())
            6L.toInt() -> drawHourlyChart(p1 as t0.f_2)
            4L.toInt() -> drawItems(p1 as Placeable.PlacementScope)
            2L.toInt() -> drawItems(p1 as Placeable.PlacementScope)
            13L.toInt() -> ignoreItem((p1 as Number).toInt())
            7L.toInt() -> ignoreItem((p1 as Number).toInt())
            0L.toInt() -> drawItems(p1 as Placeable.PlacementScope)
            else -> ignoreItem((p1 as Number).toInt())
        }
    }

    // Only reads the element; the content type is always null.
    fun ignoreItem(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside 0 until items.size,
        // although the element is discarded.
        items[index]
        return null
    }

    /**
     * Branches 0 and 1 use place, which ignores layout direction. Branch 3 and the else branch,
     * reached from invoke with info 4, use placeRelative, which mirrors for right-to-left layouts.
     * Branch 2 hands each element to f1.x0_2.g.
     */
    fun drawItems(scope: Placeable.PlacementScope) {
        when (info) {
            0 -> {
                for (i in 0 until items.size) {
                    with(scope) { (items[i] as Placeable).place(0, 0) }
                }
            }
            1 -> {
                for (i in 0 until items.size) {
                    with(scope) { (items[i] as Placeable).place(0, 0) }
                }
            }
            2 -> {
                for (i in 0 until items.size) {
                    f1.x0_2.g(scope, items[i] as Placeable, 0, 0)
                }
            }
            3 -> {
                for (i in 0 until items.size) {
                    with(scope) { (items[i] as Placeable).placeRelative(0, 0) }
                }
            }
            else -> {
                val lastIndex = j4.a_2.b0(items)
                // The loop places indices 0 through lastIndex inclusive and returns after the last
                // one; a negative lastIndex places nothing.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        with(scope) { (items[i] as Placeable).placeRelative(0, 0) }
                        if (i == lastIndex) {
                            return
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * The scope is cast to r.i_2 and handed the list size, an ItemContentFactory over this list,
     * and a composable lambda wrapping ListItemContent for the same list.
     */
    private fun List<*>.LazyListItemContent(scope: r.w_2) {
        val contentType = d3.a_2.s
        val size = this.size
        val list = this
        val factory = ItemContentFactory(contentType, list, 0)
        val content = composableLambdaInstance(-632812321, true, ListItemContent(list, 0))
        (scope as r.i_2).B0(size, factory, content)
    }

    // Draws a stacked bar chart with one bar per hour of the day.
    private fun drawHourlyChart(scope: t0.f_2) {
        // Margins go through scope.z: across, the plot runs from left = z(50) to left + width -
        // z(60); down, it runs from top = z(5) to top + height - z(35).
        val width = q0.f_2.d(scope.e())
        var scaleMax = 60
        val chartWidth = width - scope.z(60f)
        val chartHeight = q0.f_2.b(scope.e()) - scope.z(35f)
        val left = scope.z(50f)
        val gridSteps = 5f
        val top = scope.z(gridSteps)
        val bottom = top + chartHeight
        val right = left + chartWidth

        // totals[hour] adds the primary and secondary minutes of every item for that hour,
        // counting an hour that getOrNull cannot find as 0.
        val totals = Array(24) { 0 }
        for (hour in 0 until 24) {
            var sum = 0
            for (element in items) {
                val item = element as CategoryHourlyItem
                val primary = item.primaryMinutes.getOrNull(hour) as Int?
                val first = primary ?: 0
                val secondary = item.secondaryMinutes.getOrNull(hour) as Int?
                sum = first + (secondary ?: 0) + sum
            }
            totals[hour] = sum
        }

        var busiest: Int? = null
        if (totals.isNotEmpty()) {
            var largest = totals[0]
            for (index in 1..totals.size - 1) {
                val candidate = totals[index]
                if (largest.compareTo(candidate) < 0) {
                    largest = candidate
                }
            }
            busiest = largest
        }
        if (busiest != null) {
            var peak: Int = busiest
            // A peak of 0 keeps the default scaleMax of 60.
            if (peak != 0) {
                // Smallest scale step leaving 20% headroom, else the next full hour.
                val steps = j4.a_2.o0(
                    arrayOf(15, 30, 45, 60, 90, 120, 150, 180, 240, 300, 360, 480, 600, 720, 900, 1200, 1440)
                ) as Iterable<*>
                // Example, taking the steps in the listed order: peak 100 needs 120, so scaleMax
                // becomes 120. Peak 1300 needs 1560, which is above every step, so the else branch
                // gives 60 * (1359 / 60) = 1320.
                val needed = (peak * 1.2f).toInt()
                var match: Any? = null
                for (step in steps) {
                    if ((step as Number).toInt() >= needed) {
                        match = step
                        break
                    }
                }
                val stepValue = match as Int?
                if (stepValue != null) {
                    scaleMax = stepValue
                } else {
                    peak += 59
                    scaleMax = 60 * (peak / 60)
                }
            }
        }

        val black = r0.v_2.b
        val axisStart = e7.g0_2.e(left, top)
        val axisEnd = e7.g0_2.e(left, bottom)
        val two = 2f
        t0.f_2.w(scope, black, axisStart, axisEnd, scope.z(two), 0, null, 496)
        t0.f_2.w(scope, black, e7.g0_2.e(left, bottom), e7.g0_2.e(right, bottom), scope.z(two), 0, null, 496)

        val thinLine = 1f
        // There are six grid rows, 0 through 5. Row r sits at bottom - r * chartHeight / 5 and is
        // labelled scaleMax * r / 5 in integer arithmetic, so scaleMax 90 yields labels 0, 18, 36,
        // 54, 72 and 90. Row 0 lies on bottom and skips the thin grid call.
        var row = 0
        while (true) {
            val label = scaleMax * row / 5
            val y = bottom - row * chartHeight / gridSteps
            val tickStart = e7.g0_2.e(left - scope.z(gridSteps), y)
            val tickEnd = e7.g0_2.e(left, y)
            t0.f_2.w(scope, r0.v_2.b, tickStart, tickEnd, scope.z(thinLine), 0, null, 496)
            if (row > 0) {
                t0.f_2.w(scope, r0.v_2.d, e7.g0_2.e(left, y), e7.g0_2.e(right, y), scope.z(0.5f), 0, null, 496)
            }
            val canvas = r0.d_2.a(scope.F().a())
            val text = label.toString()
            val textX = left - scope.z(10f)
            val textY = scope.z(4f) + y
            // A new Paint is built for each label; right alignment makes the text end z(10) left
            // of left, and z(4) is added to y for the baseline.
            val paint = Paint()
            paint.color = -7829368
            paint.textSize = scope.b0(spPacked(16))
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(text, textX, textY, paint)
            if (row == 5) {
                break
            }
            row++
        }

        // Each hour gets a slot of chartWidth / 24, with a bar of 60% of it centred inside; with
        // chartWidth 480 the slot is 20, the bar is 12, and hour 3's bar starts at left + 64.
        val slot = chartWidth / 24.0f
        val barWidth = 0.6f * slot
        for (hour in 0 until 24) {
            val barLeft = (slot - barWidth) / two + (hour * slot + left)
            // Only even hours get a tick below bottom, an hour label z(20) below bottom, and, from
            // hour 2 on, a thin vertical call from top to bottom at the bar centre.
            if (hour % 2 == 0) {
                val center = barWidth / two + barLeft
                t0.f_2.w(
                    scope, r0.v_2.b, e7.g0_2.e(center, bottom),
                    e7.g0_2.e(center, scope.z(gridSteps) + bottom), scope.z(thinLine), 0, null, 496
                )
                val canvas = r0.d_2.a(scope.F().a())
                val text = hour.toString()
                val textY = scope.z(20f) + bottom
                val paint = Paint()
                paint.color = -7829368
                paint.textSize = scope.b0(spPacked(16))
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(text, center, textY, paint)
                if (hour > 0) {
                    t0.f_2.w(
                        scope, r0.v_2.d, e7.g0_2.e(center, top), e7.g0_2.e(center, bottom),
                        scope.z(0.5f), 0, null, 496
                    )
                }
            }
            // Segments stack upward from bottom: each item's primary minutes in item.color, then
            // its secondary minutes in r0.v_2.b(item.color, 0.5f). Height is minutes / scaleMax *
            // chartHeight, so 30 minutes at scaleMax 60 fills half the plot, and counts of 0 or
            // less add nothing.
            var barTop = bottom
            for (element in items) {
                val item = element as CategoryHourlyItem
                val primary = (item.primaryMinutes.getOrNull(hour) as Int?) ?: 0
                val secondary = (item.secondaryMinutes.getOrNull(hour) as Int?) ?: 0
                if (primary > 0) {
                    val height = primary.toFloat() / scaleMax * chartHeight
                    val color = item.color
                    barTop -= height
                    t0.f_2.N(scope, color, e7.g0_2.e(barLeft, barTop), j4.b_2.l(barWidth, height), 120)
                }
                if (secondary > 0) {
                    val height = secondary.toFloat() / scaleMax * chartHeight
                    val color = r0.v_2.b(item.color, 0.5f)
                    barTop -= height
                    t0.f_2.N(scope, color, e7.g0_2.e(barLeft, barTop), j4.b_2.l(barWidth, height), 120)
                }
            }
        }
    }

}
