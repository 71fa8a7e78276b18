/*
 * Builds an exposed dropdown: a read-only text field showing the shared selected value, then a
 * menu listing every option. renderMenuBox picks the label and an item variant, then builds a
 * second instance with the same state holders and calls renderMenuItems for the menu body. Both
 * instances share expandedState and selectedValue, so item clicks and dismissal change the same
 * state the field reads.
 */
package app.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Merged lambdas for the goal edit dialog dropdowns. */
@OptIn(ExperimentalMaterial3Api::class)
class GoalEditDropdownLambda(
    private val expandedState: MutableState<Boolean>,
    private val selectedValue: MutableState<String>,
    private val options: List<String>,
    private val variant: Int
) {
    @Composable
    fun renderMenuBox(scope: ExposedDropdownMenuBoxScope) {
        // Box variant maps to item variant: 1 to 0, 3 to 2, and any other to 4, which
        // renderMenuItems handles in its else branch.
        when (variant) {
            1 -> {
                // Edits are ignored and the field is read-only, so its text changes only through
                // selectedValue. Only this top variant is single-line.
                OutlinedTextField(
                    selectedValue.value, {}, modifier = with(scope) { Modifier.menuAnchor() },
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp),
                    label = AppStyles.topDropdownLabel, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
                    singleLine = true)
                // Dismissal is remembered per expandedState holder, so recompositions reuse the
                // same lambda. It only closes the menu and leaves the selection unchanged.
                scope.ExposedDropdownMenu(
                    expanded = expandedState.value, onDismissRequest = remember(expandedState) { { expandedState.value = false } }) {
                    GoalEditDropdownLambda(expandedState, selectedValue, options, 0).renderMenuItems(this)
                }
            }

            // Variant 3 uses the middle label and item variant 2, which gives
            // OptionTextLambda(option, 6) and OptionSelectAction with variant 1.
            3 -> {
                OutlinedTextField(
                    selectedValue.value, {}, modifier = with(scope) { Modifier.menuAnchor() },
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp),
                    label = AppStyles.middleDropdownLabel, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) })
                scope.ExposedDropdownMenu(
                    expanded = expandedState.value, onDismissRequest = remember(expandedState) { { expandedState.value = false } }) {
                    GoalEditDropdownLambda(expandedState, selectedValue, options, 2).renderMenuItems(this)
                }
            }

            else -> {
                // Bottom dropdown, used for any variant other than 1 or 3.
                OutlinedTextField(
                    selectedValue.value, {}, modifier = with(scope) { Modifier.menuAnchor() },
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp),
                    label = AppStyles.bottomDropdownLabel, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) })
                scope.ExposedDropdownMenu(
                    expanded = expandedState.value, onDismissRequest = remember(expandedState) { { expandedState.value = false } }) {
                    GoalEditDropdownLambda(expandedState, selectedValue, options, 4).renderMenuItems(this)
                }
            }
        }
    }
    @Composable
    fun renderMenuItems(scope: ColumnScope) {
        // Each item variant passes fixed numbers to its helpers: 0 passes 5 and 0, 2 passes 6 and
        // 1, and any other passes 7 and 2.
        when (variant) {
            0 -> {
                // Each click action is remembered with both state holders and the option as keys,
                // so an option keeps one action object until a key changes. An empty list gives an
                // empty menu.
                options.forEach { option ->
                    DropdownMenuItem(text = OptionTextLambda(option, 5),
                        onClick = remember(
                            selectedValue,
                            option,
                            expandedState
                        ) { OptionSelectAction(option, selectedValue, expandedState, 0) })
                }
            }

            2 -> {
                options.forEach { option ->
                    DropdownMenuItem(text = OptionTextLambda(option, 6),
                        onClick = remember(
                            selectedValue,
                            option,
                            expandedState
                        ) { OptionSelectAction(option, selectedValue, expandedState, 1) })
                }
            }

            else -> {
                options.forEach { option ->
                    DropdownMenuItem(text = OptionTextLambda(option, 7),
                        onClick = remember(
                            selectedValue,
                            option,
                            expandedState
                        ) { OptionSelectAction(option, selectedValue, expandedState, 2) })
                }
            }
        }
    }
}
