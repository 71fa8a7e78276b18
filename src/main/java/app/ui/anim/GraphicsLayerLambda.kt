/*
 * Applies a shared float to a graphics layer, shifting it horizontally and, only when animating
 * while the owner is hidden, shrinking it with an eased scale.
 */
package app.ui.anim

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.animation.core.LinearOutSlowInEasing

internal class GraphicsLayerLambda(
  private val index: Int,
  private val animate: Boolean,
  private val owner: AnimatedToggleState,
  private val maxScale: Float,
  private val valueState: MutableState<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Translation is the value minus index, so value 3 with index 1 moves the layer 2 px
        // right.
        val offset = valueState.value - (index)
        graphicsLayer.translationX = offset
        val scale = if (animate && !owner.isVisible()) {
            val progress = valueState.value
            // The floor of 1 keeps the divisor at least 1; value 2 with maxScale 4 eases 0.5, and
            // the result is clamped to 0..1.
            val denominator = if (maxScale < 1f) 1f else maxScale
            val coerceIn = LinearOutSlowInEasing.transform(progress / denominator).coerceIn(0f, 1f)
            coerceIn
        } else {
            1f
        }
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
