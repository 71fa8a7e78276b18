/*
 * Exposes Compose APIs in shapes that Java code for the language settings screen can call. Colours
 * travel as raw Long bits and Dp as Float, and composable bodies are FunctionN objects that take
 * an explicit Composer and changed int. Colours are rebuilt with Color(value.toULong()), which
 * keeps every bit, so a Long from primary can go straight into cardColors or withAlpha.
 */
@file:JvmName("LanguageJoins")

package app.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.oblatia.app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.composables.DialogVisibilityEffect
import app.ui.composables.LanguageSettingsContent
import app.ui.composables.CategoryListBuilder
import app.ui.composables.LanguageSettingsScreenKt
import app.ui.composables.UiState
import com.oblatia.app.ui.screens.LanguageSettingsViewModel
import kotlinx.coroutines.CoroutineScope

// Joins for LanguageSettingsScreenKt.java: Compose members whose JVM names Java can't call.
fun primary(s: ColorScheme): Long = s.primary.value.toLong()
fun primaryContainer(s: ColorScheme): Long = s.primaryContainer.value.toLong()
fun onSurface(s: ColorScheme): Long = s.onSurface.value.toLong()
fun surfaceVariant(s: ColorScheme): Long = s.surfaceVariant.value.toLong()
fun onSurfaceVariant(s: ColorScheme): Long = s.onSurfaceVariant.value.toLong()
/**
 * Rebuilds the colour from its bits, replaces only alpha and packs it again; for example,
 * withAlpha(primary(s), 0.5f) keeps primary's red, green, blue and colour space at half opacity.
 */
fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * Only the container colour is overridden, and CardDefaults supplies the others, which is why this
 * has to run in composition.
 */
@Composable
fun cardColors(container: Long): CardColors = CardDefaults.cardColors(containerColor = Color(container.toULong()))

@Composable
fun cardElevation(elevation: Float): CardElevation = CardDefaults.cardElevation(defaultElevation = Dp(elevation))

/**
 * topBar is cast without checking its shape, and content is adapted by invoking it with the
 * scaffold's inner padding, the current composer and a changed value of 0.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun scaffold(topBar: Any, content: ComposableLambda) =
    Scaffold(topBar = topBar as @Composable () -> Unit, content = { p -> content.invoke(p, currentComposer, 0) })

fun fillMaxWidth(): Modifier = Modifier.fillMaxWidth()
/**
 * selectable comes before padding, so the click and selection area spans the full width including
 * the padding; 8f pads every side by 8.dp.
 */
fun selectableRow(selected: Boolean, onClick: () -> Unit, padding: Float): Modifier =
    Modifier.fillMaxWidth().selectable(selected, onClick = onClick).padding(Dp(padding))
fun weight(scope: RowScope, weight: Float): Modifier = with(scope) { Modifier.weight(weight) }
fun setModifier(composer: Composer, modifier: Modifier, setter: Any.(Modifier) -> Unit) = Updater<Any>(composer).set(modifier, setter)

/**
 * The suspend block is returned as Any so a Java caller can store and pass it without spelling the
 * suspend function type; it does nothing until it is launched.
 */
fun restartEffect(onRestart: () -> Unit, state: State<UiState>): Any {
    val block: suspend CoroutineScope.() -> Unit = { DialogVisibilityEffect(onRestart, state) }
    return block
}

/**
 * The restart function calls LanguageSettingsScreen again with the same callbacks and view model,
 * forces bit 0 of changed before updateChangedFlags and ignores its own Int argument.
 */
fun screenUpdate(changed: Int, defaults: Int, onBack: () -> Unit, onRestart: () -> Unit, vm: LanguageSettingsViewModel): (Composer, Int) -> Unit =
    { c, _ -> LanguageSettingsScreenKt.LanguageSettingsScreen(onBack, onRestart, vm, c, ComposeBridge.updateChangedFlags(changed or 1), defaults) }

fun topBar(context: Context, onBack: () -> Unit): @Composable () -> Unit = { LanguageSettingsContent(context, onBack) }

/**
 * Has the three-argument shape that Scaffold content takes. state.value is read during
 * composition, so changes to currentLanguage or needsRestart recompose the column; the restart
 * card appears only while needsRestart is true. A selected code that is not a String makes the
 * cast throw.
 */
fun body(state: State<UiState>, vm: LanguageSettingsViewModel): Any = object : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = callComposable(composer) { Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        LanguageSettingsScreenKt.InfoCard(currentComposer, 0)
        LanguageSettingsScreenKt.LanguageSelectionList(state.value.currentLanguage, { code: Any? -> vm.onLanguageChanged(code as String) }, currentComposer, 0)
        if (state.value.needsRestart) LanguageSettingsScreenKt.RestartNotificationCard(currentComposer, 0)
    } }
}

fun languageList(selected: String, onSelect: (String) -> Unit): Any = object : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = callComposable(composer) { LazyColumn(content = CategoryListBuilder(selected, onSelect)) }
}

private fun cardText(id: Int): @Composable ColumnScope.() -> Unit = {
    Text(stringResource(id), Modifier.padding(16.dp), fontSize = 14.sp)
}

@JvmField val infoContent: @Composable ColumnScope.() -> Unit = cardText(R.string.language_info)

@JvmField val restartContent: @Composable ColumnScope.() -> Unit = cardText(R.string.language_restart_required)

/**
 * Forwards to the full text join with zeros and nulls, but a parameter whose bit is set in
 * defaults ignores what is passed here; for example, with bit 13 set, maxLines becomes
 * Int.MAX_VALUE rather than 0.
 */
fun text(text: String, color: Long, fontSize: Long, fontWeight: FontWeight?, composer: Composer, changed: Int, defaults: Int) =
    text(text, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed, 0, defaults)
