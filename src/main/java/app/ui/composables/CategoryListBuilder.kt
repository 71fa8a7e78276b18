/*
 * Fills a lazy list with one locale option per supported language, marking the one whose code
 * equals currentLanguage as selected and sending a tapped option's code to onLanguageSelected.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.oblatia.app.utils.LocaleUtils

class CategoryListBuilder(
    val currentLanguage: String,
    val onLanguageSelected: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val languages = LocaleUtils.supportedLanguages
        scope.items(languages) { language ->
            LocaleOptionComposable(language, language.code == currentLanguage) { onLanguageSelected(language.code) }()
        }
    }
}
