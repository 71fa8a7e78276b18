/*
 * Draws the body of one goal category card: a header with the category icon and localized name, a
 * row of controls, and then either the goal's details or a no-goal prompt. Each control reports
 * back through a constructor callback together with goalItem. The only state written here is the
 * caller-owned expanded flag. The name, chip and switch colors all derive from style.color.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.utils.CategoryUtils
import com.oblatia.app.utils.DateLocalizer
import app.viewmodel.coroutines.GoalCategoryItem

/**
 * enabled drives the chip's selected state and checked drives the switch; they are separate inputs
 * and may disagree.
 */
internal class GoalCategoryCardContent(
    private val goalItem: GoalCategoryItem,
    private val onEdit: (GoalRewardPunishmentUserEntity) -> Unit,
    private val onDelete: (GoalCategoryItem) -> Unit,
    private val style: CategoryUtils.CategoryStyle,
    private val enabled: Boolean,
    private val onToggle: (GoalCategoryItem) -> Unit,
    private val checked: Boolean,
    private val onCheckedChange: (GoalCategoryItem, Boolean) -> Unit,
    private val expanded: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // The ColumnScope receiver is not used; the content is laid out in a new padded Column
        // instead.
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = style.icon, fontSize = 24.sp)
                    Spacer(modifier = Modifier.width(8.dp))
                    val context = LocalContext.current
                    // The category name is passed through DateLocalizer.format with the current
                    // context before display, so the shown text may differ from
                    // goalItem.category.name.
                    val localizedCategoryName = DateLocalizer.format(context, goalItem.category.name)
                    Text(text = localizedCategoryName, color = style.color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The chip only turns on: a click calls onToggle only while enabled is false,
                    // so tapping an already selected chip does nothing.
                    FilterChip(
                        selected = enabled,
                        onClick = { if (!enabled) onToggle(goalItem) },
                        label = GoalCardLambdas.chipLabel,
                        modifier = Modifier.height(32.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = style.color.copy(alpha = 0.2f),
                            selectedLabelColor = style.color
                        )
                    )
                    // The switch shows checked as given and passes each new value with goalItem to
                    // onCheckedChange. It does not update checked itself, so the caller must
                    // supply the new value on the next composition.
                    Switch(
                        checked = checked,
                        onCheckedChange = { isChecked -> onCheckedChange(goalItem, isChecked) },
                        modifier = Modifier.scale(0.8f),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = style.color,
                            checkedTrackColor = style.color.copy(alpha = 0.5f)
                        )
                    )
                    // Writing to expanded, a MutableState owned by the caller, recomposes whatever
                    // reads it.
                    IconButton(
                        onClick = { expanded.value = !expanded.value },
                        content = GoalCardLambdas.menuIcon
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            val goal = goalItem.goal
            // A null goal shows NoGoalDisplay, whose setup action forwards goalItem to onDelete,
            // not onEdit; a non-null goal goes to GoalInfoDisplay with onEdit.
            if (goal != null) {
                GoalInfoDisplay(goal, onEdit = onEdit)
            } else {
                NoGoalDisplay(onSetupGoal = { onDelete(goalItem) })
            }
        }
    }
}
