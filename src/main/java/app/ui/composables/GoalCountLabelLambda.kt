/*
 * Renders one bold count label inside a column, choosing by variant between the entity's reward
 * number and its punishment number.
 */
package app.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity

/** Merged lambdas for Goal/Reward/Punishment screens. */
class GoalCountLabelLambda(
    private val userEntity: GoalRewardPunishmentUserEntity,
    private val variant: Int
) {
    @Composable
    fun renderCard(scope: ColumnScope) {
        // Only variant 0 shows the reward number; every other value, negatives included, shows the
        // punishment number.
        when (variant) {
            0 -> {
                // Green label; padding, size and weight match the punishment branch, so only the
                // colour and the field shown differ.
                Text("${userEntity.rewardNumber}", modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = Color(0xFF4CAF50), fontSize = 16.sp, fontWeight = FontWeight.Bold) }

            else -> {
                Text("${userEntity.punishNumber}", modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = Color(0xFFFF5722), fontSize = 16.sp, fontWeight = FontWeight.Bold) }
        }
    }
}
