package app.ui.composables

import androidx.compose.runtime.MutableState

import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity

// Mode 0 forwards an int, any other mode an updated goal; both then hide the dialog.
class DismissAfterCallbackLambda(
    val mode: Int,
    val showDialog: MutableState<Boolean>,
    val callback: (Any?) -> Unit
) : (Any?) -> Unit {
    /**
     * The callback runs before the dialog is hidden. If the cast or the callback throws,
     * showDialog stays true.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                callback.invoke((value as Number).toInt())
                showDialog.value = false
            }
            else -> {
                val updatedGoal = value as GoalRewardPunishmentUserEntity
                callback.invoke(updatedGoal)
                showDialog.value = false
            }
        }
    }
}
