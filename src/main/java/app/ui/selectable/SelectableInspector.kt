/*
 * Fills debug inspector metadata for a selectable modifier by naming the InspectorInfo entry and
 * recording the four constructor arguments as its properties when invoked.
 */
package app.ui.selectable

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role

// fun(InspectorInfo) -> Unit
class SelectableInspector(
	val selected: Boolean,
	val enabled: Boolean,
	val role: Role?,
	val onClick: () -> Unit
) : (InspectorInfo) -> Unit {

	override operator fun invoke(receiver: InspectorInfo) {
		receiver.name = "selectable"
		receiver.properties["selected"] = selected
		receiver.properties["enabled"] = enabled
		receiver.properties["role"] = role
		receiver.properties["onClick"] = onClick
	}
}
