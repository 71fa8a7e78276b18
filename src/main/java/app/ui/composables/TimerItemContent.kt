/*
 * Stores the arguments for one reminderSettingItem call so it can be drawn again through a
 * (Composer, Int) function. The color travels as a Long and is rebuilt with
 * Color(buttonColor.toULong()), so the Long must hold Compose's packed color value, not an ARGB
 * Int.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.callComposable
import app.ui.screens.reminderSettingItem
import androidx.compose.ui.graphics.vector.ImageVector

class TimerItemContent(
    private val options: ImageVector,
    private val icon: String,
    private val label: String,
    private val pauseIcon: Boolean,
    private val playIcon: Function1<Any?, Unit>,
    private val themeColor: Int,
    private val sectionLabel: Int,
    private val immediate: Function0<Unit>,
    private val buttonColor: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Recomposes the item with the captured values; the incoming changedFlags is ignored.
        callComposable(composer) { reminderSettingItem(this.options, this.icon, this.label, this.pauseIcon, this.playIcon, this.themeColor, this.sectionLabel, this.immediate, Color(this.buttonColor.toULong())) }
    }
}
