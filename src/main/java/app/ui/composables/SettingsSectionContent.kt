/*
 * Composable settings section body that draws one TextButton chosen by sectionId. Each button gets
 * fixed content from SettingsButtonContents. Each button also gets a PermissionActionLambda built
 * from the same context and settingsVisible state, so every button can change that shared
 * visibility state.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.debug.ui.PermissionActionLambda

internal class SettingsSectionContent(
    private val context: Context,
    private val settingsVisible: MutableState<Any?>,
    private val sectionId: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // For ids 0 to 3 the action code is sectionId plus 2, so id 1 gives code 3. Any other id,
        // including a negative one, gets the fifth button with code 6.
        when (sectionId) {
            0 -> TextButton(
                onClick = PermissionActionLambda(context, settingsVisible, 2),
                content = SettingsButtonContents.firstButtonContent
            )
            1 -> TextButton(
                onClick = PermissionActionLambda(context, settingsVisible, 3),
                content = SettingsButtonContents.secondButtonContent
            )
            2 -> TextButton(
                onClick = PermissionActionLambda(context, settingsVisible, 4),
                content = SettingsButtonContents.thirdButtonContent
            )
            3 -> TextButton(
                onClick = PermissionActionLambda(context, settingsVisible, 5),
                content = SettingsButtonContents.fourthButtonContent
            )
            else -> TextButton(
                onClick = PermissionActionLambda(context, settingsVisible, 6),
                content = SettingsButtonContents.fifthButtonContent
            )
        }
    }
}
