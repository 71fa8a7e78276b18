/*
 * A modifier node that claims its ListEmitter on attach and releases it on detach. It keeps its
 * latest layout coordinates in observable Compose state.
 */
package app.textinput

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import app.ui.misc.InputSessionConfig
import app.compose.TextFieldState
import app.layout.NodeCoordinates
import app.layout.PositionAwareNode
import app.layout.LayoutAwareNode
import app.modifier.ModifierNodeBase

class TextInputModifierNode(
    var service: ListEmitter,
    var state: TextFieldState,
    var config: InputSessionConfig,
) : ModifierNodeBase(), PlatformTextInputModifierNode, PositionAwareNode, LayoutAwareNode, InputSessionNode {
    /**
     * Compose snapshot state, so code that reads the coordinates sees each new value stored here.
     */
    val coordinatesState: MutableState<NodeCoordinates?> = mutableStateOf(null)

    override fun storeCoordinates(coordinates: NodeCoordinates) {
        coordinatesState.value = coordinates
    }

    override fun onAttach() {
        // Only one node may be attached to a service at a time; a second attach throws
        // IllegalStateException.
        check(service.textInputModifierNode == null) { "Expected textInputModifierNode to be null" }
        service.textInputModifierNode = this
    }

    override fun onDetach() {
        service.unregisterNode(this)
    }
}
