/*
 * Draws a circular progress arc, optionally tipped with a triangular arrow head, from observable
 * states, so state changes cause redraws. onDraw rotates the canvas, strokes an arc whose start
 * and sweep come from progress and rotation fractions, then, when visible, builds a triangle in a
 * reused path and rotates it to the arc's end. Each canvas save is paired with a restore, and the
 * draw size is put back afterwards.
 */
package app.ui.anim

import android.graphics.Matrix
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.callbacks.ComposeNodeFactory
import app.graphics.canvas.AndroidPath
import app.graphics.canvas.Colors

internal class SpinnerPainter : Painter() {

    private val colorState: MutableState<Colors> = mutableStateOf(Colors(Colors.DEFAULT))
    private val alphaState: MutableState<Float> = mutableStateOf(1f)

    private val startOffsetState: MutableState<Dp> = mutableStateOf(0.dp)
    private val dotSizeState: MutableState<Dp> = mutableStateOf(5.dp)
    private val visibleState: MutableState<Boolean> = mutableStateOf(false)
    private val arcStartState: MutableState<Dp> = mutableStateOf(0.dp)
    private val arcEndState: MutableState<Dp> = mutableStateOf(0.dp)
    private val scaleState: MutableState<Float> = mutableStateOf(1f)

    /**
     * Created lazily on the first getPath call; onDraw casts it to AndroidPath, so any other Path
     * type throws ClassCastException.
     */
    private val pathState = lazy<Path>(ComposeNodeFactory.INSTANCE)

    private val progressState: MutableState<Float> = mutableStateOf(0f)
    private val rotationState: MutableState<Float> = mutableStateOf(0f)
    private val sweepState: MutableState<Float> = mutableStateOf(0f)

    /**
     * Returning true tells Painter that alpha is handled here, so it is passed to drawArc and
     * drawPath instead of being applied through a layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.value = alpha
        return true
    }

    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        // The sweep state is used twice: as a canvas rotation in degrees around the center, and as
        // a fraction added to both arc angles.
        val startAngle = sweepState.value
        val size = this.size.center
        val canvasSize = drawContext.size

        drawContext.canvas.save()
        drawContext.transform.rotate(startAngle, size)
        val positionInPx = startOffsetState.value.toPx()
        val dotSizeInPx = dotSizeState.value.toPx()
        val halfDotSizeInPx = dotSizeInPx / 2f

        // The square's half side is startOffset plus half the dot, so the stroke, which is
        // centered on that circle, starts at startOffset; 10 px offset and 5 px dot give a 25×25
        // square.
        val startValue = positionInPx + halfDotSizeInPx
        val left = size.x - startValue
        val top = size.y - startValue
        val right = size.x + startValue
        val bottom = size.y + startValue
        val rectTopLeftOffset = Offset(left, top)
        val rectSize = Size(width = right - left, height = bottom - top)

        val degrees = 360f
        // Fractions become degrees, and startAngle cancels in the sweep: progress 0.1 and rotation
        // 0.6 give a 180° arc starting at 36° plus 360 × startAngle.
        val arcOffset = (progressState.value + startAngle) * degrees
        val rotation = (rotationState.value + startAngle) * degrees
        val sweep = rotation - arcOffset
        val alpha = alphaState.value
        drawArc(
            color = Color(colorState.value.value.toULong()),
            startAngle = arcOffset,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = rectTopLeftOffset,
            size = rectSize,
            alpha = alpha,
            style = Stroke(width = dotSizeState.value.toPx(), cap = StrokeCap.Square)
        )
        if (visibleState.value) {
            // Rebuilt each frame after reset: a triangle with base arcStart × scale on the x axis
            // and its apex arcEnd × scale below the base's middle.
            val path = getPath() as AndroidPath
            path.apply {
                reset()
                internalPath.moveTo(0f, 0f)
                val scale = getScale()
                internalPath.lineTo(arcStartState.value.toPx() * scale, 0f)
                internalPath.lineTo(arcStartState.value.toPx() * scale / 2, arcEndState.value.toPx() * scale)
            }
            val radius = minOf(rectSize.width, rectSize.height) / 2f
            val width = arcStartState.value.toPx() * getScale() / 2f
            // Radius equals startValue, so the triangle's base is centered on the circle's
            // rightmost point, at angle 0, and shifted down by half the dot size.
            val arcOffsetX = ((rectSize.width / 2f + rectTopLeftOffset.x) + radius - width)
            val arcOffsetY = ((rectSize.height / 2f + rectTopLeftOffset.y))

            val position = Offset(x = arcOffsetX, y = arcOffsetY + dotSizeState.value.toPx() / 2f)
            val (translateX, translateY) = position
            // Move the arrow head to the end of the arc.
            val matrix = path.matrix
            // The matrix is created once and reset on later frames before the translation is set.
            if (matrix == null) {
                path.matrix = Matrix()
            } else {
                matrix.reset()
            }
            path.matrix!!.setTranslate(translateX, translateY)
            path.internalPath.transform(path.matrix!!)

            path.internalPath.close()

            val pathCanvasSize = drawContext.size
            drawContext.canvas.save()
            // Rotating by the arc's end angle carries the head from angle 0 to the arc's end; the
            // inner save and restore keep this rotation away from later drawing.
            drawContext.transform.rotate(degrees = arcOffset + sweep, pivot = size)
            drawPath(path = getPath(), color = Color(colorState.value.value.toULong()), alpha = alpha)
            drawContext.canvas.restore()
            drawContext.size = pathCanvasSize
        }
        drawContext.canvas.restore()
        drawContext.size = canvasSize
    }

    fun getPath(): Path {
        return pathState.value
    }

    fun getScale(): Float {
        return scaleState.value
    }
}
