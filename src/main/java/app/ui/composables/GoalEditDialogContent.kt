/*
 * Renders a save button that builds an updated goal entity from the dialog's input states and
 * hands it to onSave. On click, the existing goalEntity is copied with each edited field
 * overwritten from its state. Numeric fields are parsed leniently. Reward type, punishment type
 * and punishment amount go through DefaultValueLocalizer.localize, while labels, notes and the
 * reward amount are copied as they are. Nothing reaches onSave until the button is pressed.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.chart.ButtonCompose
import com.oblatia.app.R
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.utils.DefaultValueLocalizer

@Composable
fun GoalEditDialogContent(

    goalMinInput: MutableState<String>,
    goalMaxInput: MutableState<String>,
    streakInput: MutableState<String>,
    rewardTypeInput: MutableState<String>,
    rewardAmountInput: MutableState<Int>,
    rewardLabelInput: MutableState<String>,
    rewardNoteInput: MutableState<String>,
    punishmentTypeInput: MutableState<String>,
    punishmentLabelInput: MutableState<String>,
    punishmentNoteInput: MutableState<String>,
    punishmentAmountInput: MutableState<String>,
    goalEntity: GoalRewardPunishmentUserEntity,           // Haupt-Entity als Parameter
    onSave: (GoalRewardPunishmentUserEntity) -> Unit      // Callback als Parameter
) {

    // The parse fallbacks differ. An unparsable minimum such as "abc" keeps the entity's current
    // dailyGoalMin, while an unparsable maximum or streak, such as an empty field, becomes 0.
    ButtonCompose(
        onClick = {
            val updatedGoalEntity = goalEntity.copy(
                dailyGoalMin = goalMinInput.value.toIntOrNull()
                    ?: goalEntity.dailyGoalMin,
                dailyGoalMax = goalMaxInput.value.toIntOrNull() ?: 0,
                rewardType = DefaultValueLocalizer.localize(
                    rewardTypeInput.value
                ),
                rewardAmount = rewardAmountInput.value,
                rewardLabel = rewardLabelInput.value,
                rewardNote = rewardNoteInput.value,
                punishmentType = DefaultValueLocalizer.localize(
                    punishmentTypeInput.value
                ), punishmentAmount = DefaultValueLocalizer.localize(
                    punishmentAmountInput.value
                ),
                punishmentLabel = punishmentLabelInput.value,
                punishmentNote = punishmentNoteInput.value,
                streakDays = streakInput.value.toIntOrNull() ?: 0
            )
            onSave(updatedGoalEntity)
        }
    ) {
        Text(stringResource(R.string.action_save))
    }
}
