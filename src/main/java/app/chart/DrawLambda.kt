package app.chart

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import app.compose.packedOffset
import app.compose.packedSize
import kotlin.jvm.internal.Lambda

/**
 * info 0 places target at an offset. Every other value draws target with drawRect.
 */
class DrawLambda(
    val target: Any?,
    val targetSize: Long,
    val targetSize2: Long,
    val block: Any?,
    val info: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (info) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                val placeable = target as Placeable
                // The x parts come from the upper 32 bits of targetSize and targetSize2 and are
                // added, and so are the lower 32 bits, the y parts.
                val y = targetSize.toInt()
                val sumY = targetSize2.toInt() + y
                @Suppress("UNCHECKED_CAST")
                val layerBlock = block as (GraphicsLayerScope.() -> Unit)?
                val offset = IntOffset(
                    (targetSize2 shr 32).toInt() + (targetSize shr 32).toInt(),
                    sumY,
                )
                with(scope) { if (layerBlock == null) placeable.place(offset) else placeable.placeWithLayer(offset, 0.0f, layerBlock) }
                Unit
            }

            else -> {
                // Here target must be a Brush and block a DrawStyle, otherwise a ClassCastException
                // follows.
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawRect(target as Brush, packedOffset(targetSize), packedSize(targetSize2), style = block as DrawStyle)
                Unit
            }
        }
    }

}
