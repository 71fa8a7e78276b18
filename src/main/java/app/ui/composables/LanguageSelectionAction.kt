/*
 * Callback bound to one Language that reports that language's code to onLanguageChanged when
 * invoked.
 */
package app.ui.composables

import com.oblatia.app.utils.LocaleUtils.Language

class LanguageSelectionAction(
    private val onLanguageChanged: (String) -> Unit,
    private val language: Language
) : () -> Unit {
    override fun invoke() = onLanguageChanged(language.code)
}
