/*
 * One class serves as three one-argument functions, and the mode picked by each secondary
 * constructor decides which branch of invoke runs. The constructors store their arguments in the
 * shared fields payload, state, packedRange and extra, and each branch casts those fields back to
 * the types its constructor took. Mode 0 draws an image after translating the canvas. Mode 1
 * writes four floats per character into a caller-owned array and advances shared refs, so calls
 * made paragraph by paragraph append boxes and stack heights. Mode 2 hands its fields to
 * hourlyBarChart.
 */
package app.chart3

import app.compose.spPacked
import android.graphics.Paint
import android.text.Layout
import android.util.Log
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Several one-argument lambdas sharing one class; [mode] selects the body that runs.
 */
class HourlyChartRenderer private constructor(
    @JvmField val payload: Any?,
    @JvmField val state: Any?,
    @JvmField val packedRange: Long,
    @JvmField val mode: Int,
    @JvmField val extra: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Mode 1: the boxes go into array, arrayStart is the write cursor, and height is the running
     * vertical offset; each call reads and updates both refs.
     */
    constructor(packedRange: Long, array: FloatArray, arrayStart: Ref.IntRef, height: Ref.FloatRef) :
        this(array, arrayStart, packedRange, 1, height)

    /**
     * Mode 2 keeps hourlyTask in extra and color in packedRange, so invoke passes label,
     * hourlyAppTime, hourlyTask and color to hourlyBarChart in that order.
     */
    constructor(label: String, hourlyAppTime: List<*>, hourlyTask: List<*>, color: Long) :
        this(label, hourlyAppTime, color, 2, hourlyTask)

    /**
     * Mode 0: the image is read from imageRef.element when invoke runs, not when the lambda is
     * built.
     */
    constructor(origin: q0.d_2, imageRef: Ref.ObjectRef<*>, size: Long, drawOption: r0.n_2) :
        this(origin, imageRef, size, 0, drawOption)

    override fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> {
                val drawScope = scope as h1.h0_2
                drawScope.a()
                val origin = payload as q0.d_2
                val x = origin.a
                val imageRef = state as Ref.ObjectRef<*>
                val size = packedRange
                val drawOption = extra as r0.n_2
                val canvasScope = drawScope.a
                val transform = canvasScope.b.a
                val y = origin.b
                // 平移到起点后绘制，结束时移回
                transform.e(x, y)
                // The finally block moves the shared transform back by -x and -y even if drawing
                // throws, so later drawing on the same canvas does not start out shifted.
                try {
                    t0.f_2.o(drawScope, imageRef.element as r0.g_2, 0L, size, 0L, 0.0f, drawOption, 0, 890)
                } finally {
                    canvasScope.b.a.e(-x, -y)
                }
                return Unit
            }
            1 -> {
                val paragraphInfo = scope as m1.p_2
                val array = payload as FloatArray
                val arrayStartRef = state as Ref.IntRef
                val heightRef = extra as Ref.FloatRef
                // start is the larger of paragraphInfo.b and g0_2.f(packedRange), and end is the
                // smaller of paragraphInfo.c and g0_2.e(packedRange), which limits the requested
                // range to this paragraph.
                val start = if (paragraphInfo.b > m1.g0_2.f(packedRange)) paragraphInfo.b else m1.g0_2.f(packedRange)
                val rangeEnd = m1.g0_2.e(packedRange)
                val paragraphEnd = paragraphInfo.c
                val end = if (paragraphEnd >= rangeEnd) m1.g0_2.e(packedRange) else paragraphEnd
                val localRange = e7.g0_2.g(paragraphInfo.b(start), paragraphInfo.b(end))
                var arrayStart = arrayStartRef.element
                val paragraph = paragraphInfo.a as m1.a_2
                val startOffset = m1.g0_2.f(localRange)
                val endOffset = m1.g0_2.e(localRange)
                val textLayout = paragraph.d
                val length = textLayout.j().length
                require(startOffset >= 0) { "startOffset must be > 0" }
                require(startOffset < length) { "startOffset must be less than text length" }
                require(endOffset > startOffset) { "endOffset must be greater than startOffset" }
                require(endOffset <= length) { "endOffset must be smaller or equal to text length" }
                // Each character needs four slots, so a range of 3 characters needs at least 12
                // free entries from arrayStart onward.
                require(array.size - arrayStart >= (endOffset - startOffset) * 4) {
                    "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4"
                }
                val firstLine = textLayout.f(startOffset)
                val lastLine = textLayout.f(endOffset - 1)
                val positions = n1.k_2(textLayout)
                // Lines run from firstLine to lastLine inclusive, and each line handles only its
                // own part of the range.
                if (firstLine <= lastLine) {
                    var line = firstLine
                    while (true) {
                        val layout = textLayout.f
                        val lineStart = layout.getLineStart(line)
                        val lineEnd = textLayout.e(line)
                        var offset = Math.max(startOffset, lineStart)
                        val lineLimit = Math.min(endOffset, lineEnd)
                        val top = textLayout.g(line)
                        val bottom = textLayout.d(line)
                        val isLtr = layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
                        val isRtl = !isLtr
                        // 每个字符写入 left, top, right, bottom 四个值
                        while (offset < lineLimit) {
                            val isRtlChar = layout.isRtlCharAt(offset)
                            val left: Float
                            val right: Float
                            // The last argument is true when the character's direction matches the
                            // paragraph's. For an RTL character, right is taken at offset and left
                            // at offset + 1.
                            if (isLtr && !isRtlChar) {
                                left = positions.a(offset, false, false, true)
                                right = positions.a(offset + 1, true, true, true)
                            } else if (isLtr && isRtlChar) {
                                right = positions.a(offset, false, false, false)
                                left = positions.a(offset + 1, true, true, false)
                            } else if (isRtl && isRtlChar) {
                                right = positions.a(offset, false, false, true)
                                left = positions.a(offset + 1, true, true, true)
                            } else {
                                left = positions.a(offset, false, false, false)
                                right = positions.a(offset + 1, true, true, false)
                            }
                            array[arrayStart] = left
                            array[arrayStart + 1] = top
                            array[arrayStart + 2] = right
                            array[arrayStart + 3] = bottom
                            arrayStart += 4
                            offset++
                        }
                        if (line == lastLine) {
                            break
                        }
                        line++
                    }
                }
                // 按已累计的段落高度下移纵坐标
                val arrayEnd = m1.g0_2.d(localRange) * 4 + arrayStartRef.element
                var index = arrayStartRef.element
                while (index < arrayEnd) {
                    val topIndex = index + 1
                    val shift = heightRef.element
                    array[topIndex] = array[topIndex] + shift
                    array[index + 3] += shift
                    index += 4
                }
                // Moving the cursor to arrayEnd makes the next paragraph write after these
                // entries. Adding paragraph.b() to the offset shifts the next paragraph's boxes
                // down by the running total.
                arrayStartRef.element = arrayEnd
                val previousHeight = heightRef.element
                heightRef.element = paragraph.b() + previousHeight
                return Unit
            }
            else -> {
                (scope as androidx.compose.ui.graphics.drawscope.DrawScope).hourlyBarChart(payload, state, extra, packedRange)
                return Unit
            }
        }
    }
}
