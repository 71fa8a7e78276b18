/*
 * One function object serves four callbacks chosen by tag, with tag3 carrying each case's payload
 * and tag2 its number. Tag 0 places a Placeable moved up by tag2 pixels. Tag 1 stores and returns
 * the result of androidx.compose.ui.focus.a_2.F. Tag 2 filters numeric text into a MutableState.
 * Any other tag draws a usage pie chart against the limit tag2.
 */
package app.ui2

import androidx.compose.ui.layout.Placeable
import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.MutableState
import app.usage.Slice

class ChartLambda(
    val tag2: Int,
    val tag: Int,
    val tag3: Any
) : (Any?) -> Any {

    /**
     * Builds the text-filter variant (tag 2) around the state that receives accepted text.
     */
    constructor(tag2: Int, wrapHeight: MutableState<*>) : this(tag2, 2, wrapHeight)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (tag) {
            0 -> {
                with(p1 as Placeable.PlacementScope) { (tag3 as Placeable).place(0, -tag2) }
                return Unit
            }
            1 -> {
                val ref = tag3 as kotlin.jvm.internal.Ref.ObjectRef<Boolean?>
                val result = androidx.compose.ui.focus.a_2.F(p1 as p0.u_2, tag2)
                ref.element = result
                // A null result stays null in ref but is reported to the caller as false.
                return result ?: false
            }
            2 -> {
                val newValue = p1 as String
                // Accept only digits, at most one more than the digits of the limit.
                val maxLength = tag2.toString().length + 1
                // For example, tag2 = 120 gives maxLength 4. An empty string passes both checks,
                // so the field can be cleared, and a rejected edit leaves the state unchanged.
                if (newValue.length <= maxLength) {
                    if (newValue.all { Character.isDigit(it) }) {
                        (tag3 as MutableState<String>).value = newValue
                    }
                }
                return Unit
            }
            else -> {
                val drawScope = p1 as DrawScope
                val width = drawScope.size.width
                val half = 2f
                val center = Offset(width / half, drawScope.size.height / half)
                // The radius is 80% of half the shorter side: a 400×300 canvas gives center (200,
                // 150) and radius 120.
                val radius = Math.min(drawScope.size.width, drawScope.size.height) / half * 0.8f
                Log.d("PieChart", "Canvas\u7ed8\u5236: center=" + center.toString() + ", radius=" + radius)
                val slices = tag3 as List<Slice>
                var total = 0
                for (slice in slices) {
                    total += slice.realUsageSec + slice.virtualUsageSec
                }
                // With no usage at all, a plain gray disc is drawn instead of slices.
                if (total == 0) {
                    drawScope.drawCircle(Color.Gray, radius, center)
                } else {
                    // Unused part of the limit, drawn in gray after the slices.
                    var remaining = 0
                    val diff = tag2 - total
                    if (diff >= 0) {
                        remaining = diff
                    }
                    // sum is the larger of total and tag2, so usage over the limit fills the whole
                    // circle and leaves no gray part.
                    val sum = total + remaining
                    // Arcs start at the top and run clockwise, each slice drawing its real part
                    // and then its half-alpha virtual part. For example, tag2 = 3600 with one
                    // slice of 1200 real and 600 virtual seconds gives arcs of 120°, 60° and 180°
                    // gray.
                    var startAngle = -90.0f
                    for (slice in slices) {
                        val realUsage = slice.realUsageSec
                        if (realUsage > 0) {
                            val sweep = realUsage * 360.0f / sum
                            val color = slice.color
                            val diameter = radius * half
                            val size = Size(diameter, diameter)
                            // useCenter true makes each arc a wedge, inside a square of side 2 ×
                            // radius centered on center.
                            drawScope.drawArc(color, startAngle, sweep, true, Offset(center.x - radius, center.y - radius), size)
                            startAngle += sweep
                        }
                        val virtualUsage = slice.virtualUsageSec
                        if (virtualUsage > 0) {
                            val sweep = virtualUsage * 360.0f / sum
                            val color = slice.color.copy(alpha = 0.5f)
                            val diameter = radius * half
                            val size = Size(diameter, diameter)
                            drawScope.drawArc(color, startAngle, sweep, true, Offset(center.x - radius, center.y - radius), size)
                            startAngle += sweep
                        }
                    }
                    if (remaining > 0) {
                        val color = Color.Gray
                        val diameter = half * radius
                        val size = Size(diameter, diameter)
                        drawScope.drawArc(color, startAngle, remaining * 360.0f / sum, true, Offset(center.x - radius, center.y - radius), size)
                    }
                }
                return Unit
            }
        }
    }
}
