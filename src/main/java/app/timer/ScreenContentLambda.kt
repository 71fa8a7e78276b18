/*
 * Draws one composable, chosen by index, with the held block used as its click handler. Most
 * indices draw a themed icon button with a fixed icon. Indices 5, 8, 12 and 13 draw text buttons.
 * Indices 2 and 4 draw a top bar whose navigation icon is this same class at another index.
 */
package app.timer

import androidx.compose.runtime.Composable
import app.permission.UsagePermissionText
import app.ui.chart.ButtonCompose
import app.ui.chart.themedIconButton
import app.ui.composables.*
import app.ui2.screenTopBar

// Top bar and dialog button contents of the screens, picked by index.
class ScreenContentLambda(private val block: (() -> Unit)?, private val index: Int) {
    @Composable
    operator fun invoke() {
        // Any index outside 0 to 14, including a negative one, falls through to the last icon
        // button.
        when (index) {
            0 -> themedIconButton(block, content = OrderedItem.navigationIcon)
            1 -> themedIconButton(block, content = UsagePermissionText.navigationIcon)
            // The nested instance at index 1 gets the same block, so the top bar's icon triggers
            // the same action as a plain index 1 button.
            2 -> screenTopBar(UsagePermissionText.title, navigationIcon = { ScreenContentLambda(block, 1)() })
            3 -> themedIconButton(block, content = ComposableLambdaSetC.navigationIcon)
            4 -> screenTopBar(ComposableLambdaSetC.title, navigationIcon = { ScreenContentLambda(block, 3)() })
            5 -> ButtonCompose.textButton(block, content = ComposableLambdaSetD.buttonText)
            6 -> themedIconButton(block, content = ComposableLambdaSetE.navigationIcon)
            7 -> themedIconButton(block, content = ComposableLambdaSetF.navigationIcon)
            8 -> ButtonCompose.textButton(block, content = ComposableLambdas2.buttonText)
            9 -> themedIconButton(block, content = ComposableLambdas2.navigationIcon)
            // Index 10 is the only case that checks the block; when it is null, nothing is drawn.
            10 -> if (block != null) {
                themedIconButton(block, content = ListComposables.navigationIcon)
            }
            11 -> themedIconButton(block, content = ToolbarComposables.navigationIcon)
            12 -> ButtonCompose.textButton(block, content = AppComposables.backupDialogButtonText)
            13 -> ButtonCompose.textButton(block, content = AppComposables.timePickerButtonText)
            14 -> themedIconButton(block, content = ComposableLambdaSetA.navigationIcon)
            else -> themedIconButton(block, content = ComposableLambdaSetB.navigationIcon)
        }
    }
}
