package app.chart3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import app.compose.packedOffset
import app.compose.packedSize
import kotlin.jvm.internal.Lambda

/**
 * Draws the content and then the shape with [brush]: filled, filled inside the inset clip,
 * or with [stroke] between [start] and [end], depending on [isFull] and [threshold].
 */
class RectDrawLambda(
    @JvmField val isFull: Boolean,
    @JvmField val brush: Brush,
    @JvmField val color: Long,
    @JvmField val threshold: Float,
    @JvmField val inset: Float,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val stroke: Stroke
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val drawScope = obj as ContentDrawScope
        drawScope.drawContent()
        // color holds the packed corner radius.
        val radius = packedOffset(color).let { CornerRadius(it.x, it.y) }
        // A full fill ignores threshold and inset.
        if (isFull) {
            drawScope.drawRoundRect(brush, cornerRadius = radius)
        } else {
            // A corner smaller than threshold: the fill is clipped away inside the inset.
            if (radius.x < threshold) {
                drawScope.clipRect(inset, inset, drawScope.size.width - inset, drawScope.size.height - inset, ClipOp.Difference) {
                    drawRoundRect(brush, cornerRadius = radius)
                }
            } else {
                // At or above the threshold, the stroke is drawn between start and end.
                val shrunk = CornerRadius((radius.x - threshold).coerceAtLeast(0f), (radius.y - threshold).coerceAtLeast(0f))
                drawScope.drawRoundRect(brush, packedOffset(start), packedSize(end), shrunk, style = stroke)
            }
        }
    }
}
