/*
 * Keeps one process-wide Canvas and unwraps a GraphicsCanvas, which must be an
 * AndroidCanvasWrapper, to its Canvas.
 */
package app.graphics.canvas

import android.graphics.Canvas

val sharedCanvas = Canvas()

fun GraphicsCanvas.toNativeCanvas(): Canvas =
    (this as AndroidCanvasWrapper).canvas
