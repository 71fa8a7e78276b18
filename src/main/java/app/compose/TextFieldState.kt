/*
 * Keeps the per-field state of a text field: the input session, the latest layout, the edit
 * processor, and Compose state values for focus, selection mode, handles, cursor and magnifier.
 * update receives fresh parameters. It stores the callbacks and keyboard settings, then keeps or
 * replaces the cached layout input and raises needsUpdate when the input was replaced. Edit and
 * IME actions are exposed as callback objects bound to this instance.
 */
package app.compose

import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chart2.NoOpCallback
import app.collections.EmptyValue
import app.focus.FocusManager
import app.graphics.canvas.Colors
import app.input.EditProcessor
import app.input.InputSession
import app.input.TextFieldValueModel
import app.layout.TextLayoutResult
import app.text.AnnotatedString
import app.text.TextRange
import app.text.TextStyle
import app.text.font.FontFamilyResolver
import app.unit.Density
import app.unit.Dp

class TextFieldState(
    var layoutCache: TextLayoutInput,
    val recomposeScope: RecomposeScope,
    val softwareKeyboard: SoftwareKeyboardController?
) {
    var inputSession: InputSession? = null
    var layoutResult: TextLayoutResult? = null
    var textValue: AnnotatedString? = null

    val editProcessor = EditProcessor()
    val focusedState = mutableStateOf(false)
    val mode: SelectionMode get() = modeState.value
    val modeState = mutableStateOf(SelectionMode.None)
    val isFocused: Boolean get() = focusedState.value
    /**
     * Null when there is no layout or when the layout is no longer attached.
     */
    val attachedLayout: TextLayoutResult? get() = layoutResult?.takeIf { it.isAttached() }
    val selection: SelectionLayout? get() = selectionState.value
    val selectionState = mutableStateOf<SelectionLayout?>(null)
    /**
     * True when either handle range is not collapsed.
     */
    val isScrolled: Boolean
        get() = !TextRange.isCollapsed(handleStartState.value.packedValue) ||
            !TextRange.isCollapsed(handleEndState.value.packedValue)

    /**
     * update only ever sets this to true, and does so whenever it swaps in a new layout input.
     */
    var needsUpdate = true
    val keyboardHelper = TextFieldValueHolder(softwareKeyboard)
    var onValueChange: (TextFieldValueModel) -> Unit = NoOpCallback.EMPTY
    val onEditCommand = TextFieldStateCallback(this, 4)
    val onImeAction = TextFieldStateCallback(this, 3)
    var lastScrollPosition: Long = Colors.UNSPECIFIED
    val handleStartState = mutableStateOf(TextRange(TextRange.ZERO))
    val handleEndState = mutableStateOf(TextRange(TextRange.ZERO))

    fun update(
        text: AnnotatedString,
        value: AnnotatedString,
        style: TextStyle,
        singleLine: Boolean,
        density: Density,
        fontFamilyResolver: FontFamilyResolver,
        onValueChangeCallback: (TextFieldValueModel) -> Unit,
        keyboardActions: KeyboardActions,
        focusManager: FocusManager,
        scrollPosition: Long
    ) {
        onValueChange = onValueChangeCallback
        lastScrollPosition = scrollPosition
        with(keyboardHelper) {
            this.keyboardActions = keyboardActions
            this.focusManager = focusManager
        }
        // The raw text is stored as given, while the layout input below is built from value.
        textValue = text
        val currentLayout = layoutCache

        // Reuse the cached layout input unless one of its parameters changed.
        val newLayout: TextLayoutInput = if (currentLayout.text == value &&
            currentLayout.style == style &&
            currentLayout.singleLine == singleLine &&
            currentLayout.overflow == 1 &&
            currentLayout.maxLines == Int.MAX_VALUE &&
            currentLayout.minLines == 1 &&
            currentLayout.density == density &&
            currentLayout.placeholders == EmptyValue.INSTANCE &&
            currentLayout.fontFamilyResolver === fontFamilyResolver
        ) {
            currentLayout
        } else {
            TextLayoutInput(
                value,
                style,
                Int.MAX_VALUE,
                1,
                singleLine,
                1,
                density,
                fontFamilyResolver,
                EmptyValue.INSTANCE
            )
        }

        // This is an identity comparison: only a freshly built input raises the flag, even if it
        // is equal to the old one.
        if (layoutCache !== newLayout) {
            needsUpdate = true
        }

        layoutCache = newLayout
    }
    val dragState = mutableStateOf(Dp(0f))
    val lockedState = mutableStateOf(false)
    val cursorVisibleState = mutableStateOf(false)
    val isHandleDragging = mutableStateOf(false)
    val showMagnifier = mutableStateOf(false)
    val cursorBlinkState = mutableStateOf(true)
    val drawPath = Path()
}
