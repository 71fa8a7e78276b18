/*
 * Composable lambda that renders one language row by calling LanguageSelectionItem with the
 * captured language, selection state and handler, plus the current composer and 0 as explicit
 * trailing arguments.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class LocaleOptionComposable(
    private val language: com.oblatia.app.utils.LocaleUtils.Language,
    private val selected: Boolean,
    private val onSelect: () -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() = LanguageSettingsScreenKt.LanguageSelectionItem(language, selected, onSelect, currentComposer, 0)
}
