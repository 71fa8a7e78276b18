package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** Recomposes a labeled value row with its captured arguments. */
internal class TextComposableLambda(
    private val title: String,
    private val value: String,
    private val icon: ImageVector,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // The changed values are not read. The row is rebuilt only from the captured icon, title
        // and value.
        LabeledValueRow(icon, title, value)
    }
}

/** Recomposes an icon text row with its captured arguments. */
internal class TextComposableLambda2(
    private val icon: ImageVector,
    private val text1: String,
    private val text2: String,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // text1 and text2 are passed in captured order, so swapping them at construction swaps
        // what IconTextRow shows.
        IconTextRow(icon, text1, text2)
    }
}
