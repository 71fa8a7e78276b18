/*
 * Packs two unrelated composable behaviors behind one class, with the mode field choosing at
 * invoke time between building a selectable Modifier and emitting a label plus detail Text pair.
 * Each public constructor fixes the mode and stores its arguments in the shared flag, secondFlag,
 * value and extra slots, which invoke then casts back to the types that constructor accepted.
 * Calls must come from a composition because both branches read composition locals or emit UI.
 */
package app.ui.selectable

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * For mode 0 flag is selected, secondFlag enabled, value the Role and extra the click lambda; for
 * mode 1 flag is selected, secondFlag enabled, value the label and extra the detail text.
 */
class SelectableComposable private constructor(
	val mode: Int,
	val flag: Boolean,
	val secondFlag: Boolean,
	val value: Any?,
	val extra: Any?,
) {
	// Tab button content: a label above or beside a detail line
	constructor(selected: Boolean, label: String, enabled: Boolean, detail: String) :
		this(1, selected, enabled, label, detail)

	// Factory of the composed selectable modifier
	constructor(selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit) :
		this(0, selected, enabled, role, onClick)

	@Composable
	operator fun invoke(receiver: Any?): Any? {
		// Only the two public constructors can set mode, to 0 or 1, so the else branch is the tab
		// content case.
		when (mode) {
			0 -> {
				val indication = LocalIndication.current
				// Node-based indications track interactions themselves
				val interactionSource = if (indication is IndicationNodeFactory) {
					null
				} else {
					// remember keeps one interaction source across recompositions so press and
					// hover state is not lost.
					remember { MutableInteractionSource() }
				}
				// These casts hold because only the modifier constructor sets mode 0.
				@Suppress("UNCHECKED_CAST")
				return Modifier.selectable(
					flag,
					interactionSource,
					indication,
					secondFlag,
					value as Role?,
					extra as () -> Unit
				)
			}
			else -> {
				val label = value as String
				val detail = extra as String
				// Selected content stacks the detail under the label at 11sp on one line;
				// unselected content puts it beside the label at 13sp.
				if (flag) {
					Column(
						verticalArrangement = Arrangement.spacedBy(2.dp),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						Text(text = label, fontSize = 14.sp)
						Text(
							text = detail,
							color = if (secondFlag) Color.White else Color(0xFF666666),
							fontSize = 11.sp,
							fontWeight = if (secondFlag) FontWeight.Bold else FontWeight.Normal,
							maxLines = 1
						)
					}
				} else {
					Row(
						horizontalArrangement = Arrangement.spacedBy(4.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						Text(text = label, fontSize = 14.sp)
						Text(
							text = detail,
							color = if (secondFlag) Color.White else Color(0xFF666666),
							fontSize = 13.sp,
							fontWeight = if (secondFlag) FontWeight.Bold else FontWeight.Normal
						)
					}
				}
				// Returns Unit so the content branch still fits the Any? result shared with the
				// modifier branch.
				return Unit
			}
		}
	}
}
