package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.reminderSettingItem
import x0.e_2

class TimerItemContent(
    private val options: e_2,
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
        // This reuses the stored changed flags with bit 1 set and ignores the incoming
        // changedFlags. All other arguments are the captured values.
        reminderSettingItem(this.options, this.icon, this.label, this.pauseIcon, this.playIcon, this.themeColor, this.sectionLabel, this.immediate, this.buttonColor, composer, updateChangedFlags(this.changed or 1))
    }
}
