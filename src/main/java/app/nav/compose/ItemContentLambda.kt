/*
 * Renders one piece of composable content per call and chooses what to draw by kind. Kind 0 draws
 * a navigation back stack entry inside an animated container, while every other kind draws one
 * lazy-list row taken from the list in first. The three untyped fields are cast per kind, so the
 * values passed in must match the layout that kind expects. Row kinds share one preamble that
 * folds change checks into a bitmask and may skip the row before building it.
 */
package app.nav.compose

import app.compose.ComposeBridge
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import app.timer.StartTimerAction
import app.timer.StopTimerAction
import app.timer.TimerState
import app.ui.compose.CategoryStats
import app.ui.compose.SelectItemAction
import app.ui.composables.LanguageSelectionAction
import app.ui.composables.LanguageSettingsScreenKt
import app.ui.lambdas.EntryContentLambda
import app.ui.offline.CategoryTimerItem
import app.ui.screens.OffTimeComposeUtils
import app.ui.widgets.ContentListSingle
import app.ui.widgets.TimerCards
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import com.oblatia.app.utils.LocaleUtils

class ItemContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Function4<Any?, Any?, Composer, Int, Unit> {

    /**
     * Builds a kind 2 ranking row. The category state goes into third and the text state into
     * second, the reverse of the parameter order, and itemContent reads them in that layout.
     */
    constructor(
        data: List<*>,
        category: State<*>,
        text: State<*>
    ) : this(data, text, category, 2)

    override fun invoke(
        item: Any?,
        index: Any?,
        composer: Composer,
        param3: Int
    ) {
        // Kind 0 receives the animated scope and the back stack entry through the item and index
        // slots. Every other kind expects a LazyItemScope and a numeric index.
        when (kind) {
            // Navigation host content: shows the entry only while it is still visible.
            0 -> {
                val contentScope = item as AnimatedContentScope
                val current = index as NavBackStackEntry?
                var entry = current
                if (isTraceInProgress()) {
                    traceEventStart(820763100, param3, -1,
                        "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:680)")
                }
                // When the flag in second is true, the passed entry is used unchanged. When it is
                // false, the entry is replaced by the last equal entry in the visible list, or by
                // null if that list no longer holds it.
                if (!(second as MutableState<Boolean>).value) {
                    val visibleEntries = (third as State<List<NavBackStackEntry>>).value
                    entry = visibleEntries.lastOrNull { current == it }
                }
                // A null entry draws nothing. Otherwise the entry's owners are provided, with the
                // SaveableStateHolder from first, around remembered content built from the entry
                // and the animated scope.
                if (entry != null) {
                    ComposeBridge.LocalOwnersProvider(
                        entry,
                        first as SaveableStateHolder,
                        ComposeBridge.rememberComposableLambda(-1263531443, true,
                            EntryContentLambda(11, entry, contentScope), composer, 54),
                        composer,
                        384
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> itemContent(item as LazyItemScope, (index as Number).toInt(), composer, param3)
        }
    }

    private fun itemContent(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        param3: Int
    ) {
        var bitmask = param3
        // A change check runs only for an argument whose bits the caller left at zero. The item
        // scope adds 4 if changed and 2 if not; the index adds 32 if changed and 16 if not.
        if ((param3 and 6) == 0) {
            bitmask = bitmask or if (composer.changed(item)) 4 else 2
        }
        if ((param3 and 0x30) == 0) {
            bitmask = bitmask or if (composer.changed(index)) 32 else 16
        }
        when (kind) {
            1 -> {
                // The row is skipped only when the masked bits equal 0x92 while the composer is
                // skipping. With param3 at 0 and both arguments unchanged, the bitmask is 18,
                // which masks to 0x12, so the row still composes unless the caller set bit 0x80.
                if ((bitmask and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(-632812321, bitmask, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                }
                // first holds the category list, indexed by row position. A row is marked selected
                // when the entity in second has the same id, and a null selection marks no row.
                val category = (first as List<*>)[index] as AppCategoryEntity
                val selected = second as AppCategoryEntity?
                val isSelected = selected != null && selected.id == category.id
                composer.startReplaceableGroup(-1878279723)
                val onSelect = third as Function1<*, *>
                val invalid = composer.changedInstance(onSelect) or composer.changed(category)
                var onClickAction = composer.rememberedValue()
                // The click action is rebuilt when the callback instance or the category changes,
                // or on first composition when nothing is remembered yet. Otherwise the stored
                // action is reused.
                if (invalid || onClickAction === Composer.Empty) {
                    onClickAction = SelectItemAction(onSelect, category, 0)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceableGroup()
                CategoryStats.CategoryRow(category, isSelected, onClickAction as () -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> {
                if ((bitmask and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(-1091073711, bitmask, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
                }
                val entity = (first as List<*>)[index] as AppSessionUserEntity
                // The category whose id matches the session's catId is looked up in the state held
                // in third. project is null when no category matches.
                val project = (third as State<List<AppCategoryEntity>>).value.firstOrNull { it.id == entity.catId }
                val catId = entity.catId
                // Colour picked by category id
                val colors = listOf(
                    Color(0xFF2196F3), Color(0xFF4CAF50), Color(0xFFFF9800), Color(0xFF9C27B0),
                    Color(0xFFF44336), Color(0xFF00BCD4), Color(0xFFFFEB3B), Color(0xFF795548),
                    Color(0xFF607D8B), Color(0xFFE91E63)
                )
                OffTimeComposeUtils.SessionRankItem(
                    entity,
                    project,
                    colors[catId % colors.size],
                    index + 1,
                    (second as State<List<*>>).value,
                    composer,
                    0x8000
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            3 -> {
                if ((bitmask and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(-632812321, bitmask, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                }
                val timerItem = (first as List<*>)[index] as CategoryTimerItem
                val category = timerItem.category
                val primaryValue = timerItem.primaryValue
                val secondaryValue = timerItem.secondaryValue
                val model = second as OfflineTimerViewModel
                val id = category.id
                // Timer state is looked up by category id in the view model's current map, and a
                // missing entry counts as not running. The same map is read again below for the
                // card's state argument.
                val timerState = (model.timerStates.value as Map<*, *>)[id] as TimerState?
                val isRunning = timerState != null && timerState.isRunning
                val currentId = timerItem.category.id
                val context = third as Context
                TimerCards.CategoryTimerCard(
                    category,
                    primaryValue,
                    secondaryValue,
                    isRunning,
                    (model.timerStates.value as Map<*, *>)[currentId] as TimerState?,
                    StartTimerAction(model, timerItem, context),
                    StopTimerAction(model, timerItem, context),
                    model,
                    composer,
                    16777216
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                if ((bitmask and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(-632812321, bitmask, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                }
                val lang = (first as List<*>)[index] as LocaleUtils.Language
                // first holds the languages and second the selected code. A row is selected when
                // its code equals that string.
                val isSelected = (second as String?) == lang.code
                composer.startReplaceableGroup(922184386)
                val onSelect = third as Function1<*, *>
                val invalid = composer.changedInstance(onSelect) or composer.changed(lang)
                var onClickAction = composer.rememberedValue()
                // As with categories, the action is remembered and rebuilt only when the callback
                // instance or the language changes.
                if (invalid || onClickAction === Composer.Empty) {
                    onClickAction = LanguageSelectionAction(onSelect, lang)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceableGroup()
                LanguageSettingsScreenKt.LanguageItem(lang, isSelected, onClickAction as () -> Unit, composer, 0)
                // Divider between entries, none after the last language
                if (lang != LocaleUtils.supportedLanguages.last()) {
                    ContentListSingle.divider(null, 0f, 0L, composer, 0, 7)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
