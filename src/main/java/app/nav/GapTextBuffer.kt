/*
 * Edits stay in segment while they fall inside the window [gapStart, gapEnd) of text that it
 * replaces; length and toString splice the text before the window, then the segment, then the text
 * after it.
 */
package app.nav

import app.textinput.p_2

/**
 * Text that keeps edits in a gap buffer covering only the region around them; an edit outside
 * that region flattens the text and starts a new buffer.
 */
class GapTextBuffer(
    var text: String,
) {
    var segment: p_2? = null
    /**
     * Both are -1 while segment is null.
     */
    var gapStart = -1
    var gapEnd = -1

    fun length(): Int {
        return when (segment) {
            null -> text.length
            else -> text.length - (gapEnd - gapStart) + segment!!.e()
        }
    }

    fun replace(start: Int, end: Int, str: String) {
        require(start <= end)
        { "start index must be less than or equal to end index: $start > $end" }
        require(start >= 0) { "start must be non-negative, but was $start" }
        when (segment) {
            null -> {
                // Example: for 1000 chars of text, replace(500, 510, "ab") takes a 255-char
                // buffer, copies text[436, 500) to its start and text[510, 574) to its end, writes
                // "ab" at 64, and sets the window to [436, 574).
                val gapBufferLength = Math.max(255, str.length + 128)
                val newSegment = CharArray(gapBufferLength)
                val gapStart = Math.min(start, 64)
                val gapSuffixStart = Math.min(text.length - end, 64)
                text.toCharArray(newSegment, 0, start - gapStart, start)
                text.toCharArray(
                    newSegment,
                    gapBufferLength - gapSuffixStart, end, end + gapSuffixStart)
                str.toCharArray(newSegment, gapStart, 0, str.length)
                segment = p_2(
                    newSegment, gapStart + str.length,
                    gapBufferLength - gapSuffixStart, 1)
                this.gapStart = start - gapStart
                gapEnd = end + gapSuffixStart
            }
            else -> {
                // Indices become window-relative; an edit before the window or past segment.e()
                // flattens everything, clears the window and retries through the null branch.
                val bufferStart = start - gapStart
                val bufferEnd = end - gapStart
                if (bufferStart < 0 || bufferEnd > segment!!.e()) {
                    text = toString()
                    segment = null
                    gapStart = -1
                    gapEnd = -1
                    replace(start, end, str)
                    return
                }
                // f gets the net growth, for example 2 when 3 chars become 5; then str is written
                // from d, and d advances past it.
                val lenDiff = str.length - (bufferEnd - bufferStart)
                segment!!.f(lenDiff)
                segment!!.b(bufferStart, bufferEnd)
                val capacity = segment!!.c
                val gapStart = segment!!.d
                str.toCharArray(
                    capacity, gapStart, 0, str.length)
                segment!!.d = gapStart + str.length
            }
        }
    }

    override fun toString(): String {
        val segment = segment
        return when {
            segment == null -> text
            else -> StringBuilder().apply {
                append(text, 0, gapStart)
                segment.a(this)
                append(text, gapEnd, text.length)
            }.toString()
        }
    }
}
