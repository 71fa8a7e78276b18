/*
 * Passes all seven arguments, unchanged and in order, to ViewModelScopes.DetailSection, and adds
 * no state or layout of its own.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import com.oblatia.app.ui.composables.DisplayOptions
import scheduler.ViewModelScopes

@Composable
private fun DetailSectionContent(
    contentItem: DisplayOptions,
    title: String,
    subtitle: String,
    enabled: Boolean,
    onClick: () -> Unit,
    options: List<String>,
    settings: List<String>
) { ViewModelScopes.DetailSection(contentItem, title, subtitle, enabled, onClick, options, settings) }
