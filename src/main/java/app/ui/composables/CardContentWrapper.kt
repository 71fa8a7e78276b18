/*
 * Stores a card's enabled flag, progress, label and content lambda so that a later composable
 * invoke can pass them unchanged to ViewModelScopes.ProgressCard.
 */
package app.ui.composables

import scheduler.ViewModelScopes

/**
 * 以保存的参数重新调用 ProgressCard。
 */
class CardContentWrapper(
    private val enabled: Boolean,
    private val progress: Float,
    private val label: String,
    private val content: () -> Unit
) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        ViewModelScopes.ProgressCard(
            enabled = enabled,
            progress = progress,
            label = label,
            content = content
        )
    }
}
