/*
 * Holds a scroll offset in Compose state and moves it so that a given rectangle stays inside the
 * viewport. updateOffset sets the scroll limit from the content and container sizes. It adjusts
 * the offset only when the rectangle's left or top changed since the last call, and it always
 * clamps the result to the scroll range. The saver stores and restores the state through a list.
 */
package app.compose

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.structuralEqualityPolicy
import app.geometry.Rect2
import app.gestures.Orientation
import app.state.SaveFunctions
import app.text.TextRange

class ScrollOffsetState(offsetLimit: Orientation, initialOffset: Float) {
    val offsetValue: Float get() = offsetState.floatValue
    val offsetState = mutableFloatStateOf(initialOffset)
    val offsetLimitState = mutableFloatStateOf(0.0f)
    var visibleRange: Rect2 = Rect2.ZERO
    var lastValue: Long = TextRange.ZERO
    val orientationState = mutableStateOf(offsetLimit, structuralEqualityPolicy())

    fun updateOffset(direction: Orientation, visible: Rect2, containerSize: Int, contentSize: Int) {
        // Content must be at least as large as the container, because a negative maxScroll makes
        // the final coerceIn throw IllegalArgumentException.
        val maxScroll = contentSize - containerSize
        offsetLimitState.floatValue = maxScroll.toFloat()
        val rangeChanged =
            visible.left != visibleRange.left || visible.top != visibleRange.top
        if (rangeChanged) {
            val isVertical = direction == Orientation.Vertical
            val itemEnd = if (isVertical) visible.top else visible.left
            val cursorEnd = if (isVertical) visible.bottom else visible.right
            val currentOffset = offsetValue
            // Scroll by the least amount that brings the visible rect into the viewport.
            val delta = when {
                // With container 100 and offset 50, a rect from 120 to 170 ends past 150, so the
                // offset moves by 20 to 70. A rect that starts before the offset and is longer
                // than the container lines up its end instead. One that starts before the offset
                // and fits lines up its start.
                cursorEnd > currentOffset + containerSize.toFloat() -> {
                    cursorEnd - (currentOffset + containerSize.toFloat())
                }

                itemEnd < currentOffset && cursorEnd - itemEnd > containerSize.toFloat() -> {
                    cursorEnd - (currentOffset + containerSize.toFloat())
                }

                itemEnd < currentOffset && cursorEnd - itemEnd <= containerSize.toFloat() -> {
                    itemEnd - currentOffset
                }

                else -> 0.0f
            }
            offsetState.floatValue = offsetValue + delta
            // The rect is recorded only when it changed, so repeated calls with the same rect skip
            // the adjustment and only clamp.
            visibleRange = visible
        }
        offsetState.floatValue = offsetValue.coerceIn(
            0.0f,
            maxScroll.toFloat()
        )
    }

    companion object {
        val saver: Saver<ScrollOffsetState, *> = listSaver(
            SaveFunctions.SCROLL_OFFSET,
            RestoreFunctions.SCROLL_OFFSET
        )
    }
}
