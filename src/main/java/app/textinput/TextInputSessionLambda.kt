/*
 * When invoked on a coroutine scope, opens a platform text input session on the held node and runs
 * the block inside it, which returns Nothing.
 */
package app.textinput

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession
import kotlinx.coroutines.CoroutineScope

class TextInputSessionLambda(val modifierNode: PlatformTextInputModifierNode, val block: suspend PlatformTextInputSessionScope.() -> Nothing) {
    suspend fun CoroutineScope.invoke() {
        modifierNode.establishTextInputSession(block)
    }
}
