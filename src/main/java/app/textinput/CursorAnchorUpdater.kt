/*
 * Builds a CursorAnchorInfo from the stored field value, layout result, offset mapping and bounds,
 * and sends it to the input method manager for the target view. Callers set the nullable state
 * fields and the four include flags first, then call sendCursorAnchorInfo. The transform writes
 * into a reused 4x4 value array, which is then shifted so coordinates are relative to the editor's
 * top-left corner. The info holds the selection, an optional insertion marker and optional
 * per-character composing bounds, plus editor bounds and visible lines on newer API levels. The
 * builder, value array and Matrix are reused across calls rather than allocated per send.
 */
package app.textinput

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import app.graphics.canvas.Matrix4
import app.nav.OffsetMapping
import app.nav.TextFieldValueHolder
import app.core.OffsetUtils
import app.text.TextLayoutResultHolder
import app.text.TextRange
import app.geometry.Rect2
import app.style.LayoutDirection

class CursorAnchorUpdater(val transform: MatrixTransform, val platform: InputViewTarget) {

    var hasPendingUpdate = false
    /**
     * Cleared only after a send completes; an early return in sendCursorAnchorInfo leaves it
     * unchanged.
     */
    var updateScheduled = false
    var showInsertionMarker = false
    var showComposingText = false
    var includeEditorBounds = false
    var includeVisibleLines = false
    /**
     * All five state fields must be non-null for a send to happen.
     */
    var textFieldValue: TextFieldValueHolder? = null
    var textLayoutResult: TextLayoutResultHolder? = null
    var offsetMapping: OffsetMapping? = null
    var visibleBounds: Rect2? = null
    var editorBounds: Rect2? = null
    val lock = Any()
    val infoBuilder = CursorAnchorInfo.Builder()
    val matrixValues = Matrix4.newIdentity()
    val matrix = Matrix()

    fun sendCursorAnchorInfo() {
        val inputViewTarget = platform as InputMethodViewTarget
        // The fields are copied to locals so the null checks below can smart-cast them, since
        // Kotlin cannot smart-cast mutable properties.
        val localTextFieldValue = textFieldValue
        val localOffsetMapping = offsetMapping
        val localTextLayoutResult = textLayoutResult
        val localVisibleBounds = visibleBounds
        val localEditorBounds = editorBounds
        val inputMethodManager = inputViewTarget.inputMethodManager()
        // Nothing is sent if the manager is not active for the view or any required state is
        // missing.
        if(!inputMethodManager.isActive(inputViewTarget.view) || localTextFieldValue == null || localOffsetMapping == null || localTextLayoutResult == null || localVisibleBounds == null) return
        if(localEditorBounds == null) return
        val matrixValues = matrixValues
        // The array is reused across calls, so it is reset before the transform writes into it;
        // otherwise the previous call's values would remain.
        Matrix4.resetToIdentity(matrixValues)
        val composeMatrix: Matrix4 = Matrix4(matrixValues)
        this.transform.invoke(composeMatrix)
        // Make the coordinates relative to the editor's origin
        Matrix4.translate(matrixValues, -localEditorBounds.left, -localEditorBounds.top, 0.0f)
        val matrix = matrix
        androidx.compose.ui.graphics.a_2.r(matrixValues, matrix)
        val insertionMarker = showInsertionMarker
        val composingText =  showComposingText
        val editorBoundsEnabled =  includeEditorBounds
        val visibleLinesEnabled =  includeVisibleLines
        val builder = infoBuilder
        // Clears everything set by the previous send, because the same builder is reused.
        builder.reset()
        builder.setMatrix(matrix)
        val selection = localTextFieldValue.selection
        // Using min and max means a reversed selection, such as start 7 and end 3, is reported as
        // 3 to 7.
        val selectionStart = TextRange.min(selection)
        val selectionEnd = TextRange.max(selection)
        builder.setSelectionRange(selectionStart, selectionEnd)
        val rtl = LayoutDirection.Rtl
        if (insertionMarker && selectionStart >= 0) {
            // Layout works on transformed text, so the original selection offset is mapped before
            // the cursor rect is read.
            val cursorOffset = localOffsetMapping.originalToTransformed(selectionStart)
            val cursorRect = localTextLayoutResult.cursorRect(cursorOffset)
            // The layout width is the upper 32 bits of the packed size.
            val layoutWidth = (localTextLayoutResult.size shr 32).toInt().toFloat()
            val runLeft = kotlin.jvm.internal.l_2.J(cursorRect.left, 0.0f, layoutWidth)
            val topVisible = androidx.compose.foundation.text.input.internal.a_2.d(localVisibleBounds, runLeft, cursorRect.top)
            val bottomVisible = androidx.compose.foundation.text.input.internal.a_2.d(localVisibleBounds, runLeft, cursorRect.bottom)
            val isRtl = localTextLayoutResult.directionAt(cursorOffset) === rtl
            // If both ends pass, only the visible flag is set; if one passes, both flags are set;
            // if neither passes, only the invisible flag is set.
            var flags = 0
            if (topVisible || bottomVisible) flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
            if (!topVisible || !bottomVisible) flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            if (isRtl) flags = flags or CursorAnchorInfo.FLAG_IS_RTL
            // The cursor bottom is passed as both the baseline and the bottom.
            builder.setInsertionMarkerLocation(runLeft, cursorRect.top, cursorRect.bottom, cursorRect.bottom, flags)
        }
        if (composingText) {
            val composition = localTextFieldValue.composition
            // Without a composition, both ends are -1, and the block below is skipped; an empty
            // composition where start equals end is skipped too.
            var compStart = if (composition != null) TextRange.min(composition.packedValue) else -1
            var compEnd = if (composition != null) TextRange.max(composition.packedValue) else -1
            if (compStart >= 0 && compStart < compEnd) {
                // The composing text and its start use original offsets, not transformed ones.
                builder.setComposingText(compStart, localTextFieldValue.annotatedString.text.subSequence(compStart, compEnd))
                val transformedStart = localOffsetMapping.originalToTransformed(compStart)
                val transformedEnd = localOffsetMapping.originalToTransformed(compEnd)
                // Four values (left, top, right, bottom) per character
                val bounds = FloatArray((transformedEnd - transformedStart) * 4)
                // The array size comes from the transformed range, e.g. transformed 5 to 8 gives 3
                // characters and 12 floats.
                localTextLayoutResult.paragraphs.fillBoundingBoxes(OffsetUtils.rangeOf(transformedStart, transformedEnd), bounds)
                for (originalOffset in compStart until compEnd) {
                    val transformedOffset = localOffsetMapping.originalToTransformed(originalOffset)
                    // Example: transformedOffset 6 with transformedStart 5 reads the box at index
                    // 4.
                    val index = (transformedOffset - transformedStart)*4
                    val left = bounds[index]
                    val top = bounds[index + 1]
                    val right = bounds[index + 2]
                    val bottom = bounds[index + 3]
                    var flags = 0
                    // The visible flag is set when the box overlaps the visible bounds at all;
                    // touching edges do not count.
                    if (!(localVisibleBounds.right <= left || right <= localVisibleBounds.left || localVisibleBounds.bottom <= top || bottom <= localVisibleBounds.top)) {
                        flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    }
                    // The invisible flag is set when the check fails for either the top-left or
                    // the bottom-right corner, so a partly clipped box gets both flags.
                    if (!androidx.compose.foundation.text.input.internal.a_2.d(localVisibleBounds, left, top) || !androidx.compose.foundation.text.input.internal.a_2.d(localVisibleBounds, right, bottom)) {
                        flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (localTextLayoutResult.directionAt(transformedOffset) === rtl) {
                        flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                    }
                    // Bounds are reported under the original offset, even though they were
                    // measured at the transformed one.
                    builder.addCharacterBounds(originalOffset, left, top, right, bottom, flags)
                }
            }
        }
        val sdkInt = Build.VERSION.SDK_INT
        // Editor bounds need API 33, and visible line bounds below need API 34.
        if (sdkInt >= 33) {
            if (editorBoundsEnabled) {
                EditorBoundsCompat.setEditorBounds(builder, localEditorBounds)
            }
        }
        if (sdkInt >= 34) {
            if (visibleLinesEnabled) {
                VisibleLinesCompat.addVisibleLineBounds(builder, localTextLayoutResult, localVisibleBounds)
            }
        }
        val info = builder.build()
        inputViewTarget.inputMethodManager().updateCursorAnchorInfo(inputViewTarget.view, info)
        // Marks the pending update as done only after the info has reached the manager.
        updateScheduled = false
    }

}
