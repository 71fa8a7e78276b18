/*
 * Renders a text and callback by mode: 0 as a language selection list with text as the language, 1
 * as a button, any other value as a text button.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.components.goalRewardButton
import app.ui.components.goalRewardTextButton

class TextActionCall(
    val text: String,
    val action: (String) -> Unit,
    val mode: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> LanguageSelectionList(lang = text, onClick = action)
            1 -> goalRewardButton(text = text, onClick = action)
            else -> goalRewardTextButton(text = text, onClick = action)
        }
    }
}
