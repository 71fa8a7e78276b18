/*
 * Replaces the field's selected text with a given annotated string and reports whether it did so.
 * With an active input session, the change goes through the edit processor as a selection command
 * followed by an insert command. The result is then pushed both to the session and to the field's
 * edit callback. Without a session, the new value is built directly.
 */
package app.compose

import app.input.InputLambda
import app.input.SetSelection
import app.input.TextFieldValueModel
import app.session.Scope
import app.text.AnnotatedString
import app.text.TextRange
import app.util.OffsetUtils
import kotlin.jvm.internal.Lambda

class ReplaceTextAction(
    val isSingleLineEnabled: Boolean,
    val isReadOnly: Boolean,
    val state: TextFieldState,
    scope: Scope,
    val originalText: TextFieldValueModel
) : Lambda<Boolean>(1), (AnnotatedString) -> Boolean {

    override fun invoke(replacement: AnnotatedString): Boolean {
        // Both flags must be in this combination; otherwise nothing changes and false is returned.
        if (!isSingleLineEnabled && isReadOnly) {
            state.inputSession?.let {
                val session = it
                val command = InputLambda(replacement, 1)
                val editCommands = listOf(SetSelection(), command)
                val edited = state.editProcessor.apply(editCommands)
                session.updateState(null, edited)
                state.onEditCommand(edited)
            } ?: run {
                // Without an input session, splice the replacement into the current value
                // and put the cursor right after it.
                val textValue = originalText.text.text
                val selection = originalText.selection
                // Selection is a packed Long whose upper 32 bits hold the start. For text hello,
                // selection 1 to 3 and replacement XY, the result is hXYlo with the cursor
                // collapsed at 3.
                val start = (selection shr 32).toInt()
                val end = TextRange.end(selection)
                if (end < start) {
                    throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
                }
                val newText = StringBuilder()
                    .append(textValue, 0, start)
                    .append(replacement)
                    .append(textValue, end, textValue.length)
                    .toString()
                val newStart = start + replacement.length
                state.onEditCommand(TextFieldValueModel(newText, OffsetUtils.packRange(newStart, newStart), 4))
            }
            return true
        }
        return false
    }
}
