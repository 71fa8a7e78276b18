/*
 * Draws a full-width line whose stroke is radius dp converted to pixels, placed at half that
 * thickness so the stroke's top edge meets y = 0. For example, 2 dp at density 2 gives a 4 px
 * stroke centered at y = 2.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class ShadowDrawer(val radius: Float, val color: Long) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val tag = with(p1) { Dp(radius).toPx() }
        val strokeWidth = tag
        val value = 2f
        val tag2 = with(p1) { Dp(radius).toPx() }
        val y = tag2 / value
        val start = Offset(0.0f, y)
        val x = p1.size.width
        val tag3 = with(p1) { Dp(radius).toPx() } / value
        val end = Offset(x, tag3)
        p1.drawLine(Color(color.toULong()), start, end, strokeWidth)
    }
}
