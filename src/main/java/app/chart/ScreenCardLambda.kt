/*
 * Renders one of three composable bodies chosen by kind, casting the four constructor values to
 * whatever that body needs. Kind 3 lays out the usage-permission screen and kind 4 the update
 * dialog body, driven by the update and download states. Any other kind draws the widget
 * display-days picker. invoke handles kind 3 itself and hands every other kind to renderCard. Each
 * body emits its layout nodes directly: it builds a measure policy, starts a reusable node, sets
 * the policy, locals, key hash and modifier through an Updater, emits the children and closes the
 * node in the same order it opened them.
 */
package app.chart

import app.compose.updateCompositeKeyHash
import androidx.compose.ui.Alignment
import app.compose.spPacked
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.icon
import app.compose.text
import app.compose.ComposeBridge
import android.content.Context
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.oblatia.app.R
import com.oblatia.app.ui.viewmodel.UpdateViewModel
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel
import app.layout.CardScope
import app.nav.compose.PermissionActionLambda
import app.permission.UsagePermissionContent
import app.ui.chart.ButtonCompose
import app.ui.chart.CardCompose
import app.ui.misc.WidgetSettingsAction
import app.ui.screens.OffTimeComposeUtils
import app.ui.screens.emptyContent
import app.ui.screens.errorContent
import app.ui.screens.idleContent
import app.ui.screens.permissionIcon
import app.ui.screens.successContent
import app.ui.screens.updateAvailableContent
import app.nav.RetryLambda
import app.ui.update.UpdateActionLambda
import app.viewmodel.coroutines.DownloadState
import app.viewmodel.coroutines.Empty
import app.viewmodel.coroutines.Loading
import app.viewmodel.coroutines.Success
import app.viewmodel.coroutines.UiState
import app.viewmodel.coroutines.UpdateAvailable
import app.viewmodel.coroutines.WidgetSettingsUiState
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.callComposable
import app.compose.asFunction
import app.compose.composed
import app.viewmodel.coroutines.Error2
import app.viewmodel.coroutines.Idle2

/** The screen bodies of [ComposeLambda] (kinds 3, 4 and above 5): usage permission, update dialog, widget settings. */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class)
class ScreenCardLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
  /**
   * Kind 4 draws the update dialog column and every other kind the display-days picker. changed
   * holds the caller's change flags for this scope.
   */
  fun renderCard(cardScope: CardScope, composer: Composer, changed: Int) {
    val emptyModifier = Modifier
    when (kind) {
      4 -> {
        // The body is skipped only when the composer is skipping and the masked flags equal 16;
        // any other combination recomposes the column.
        if (changed and 0x51 == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Trace calls come in pairs: started here only while tracing, and ended after endNode
          // under the same check.
          if (isTraceInProgress()) {
            traceEventStart(
                -1959358334, changed, -1,
                "com.oblatia.app.ui.screen.UpdateDialog.<anonymous>.<anonymous> (UpdateDialog.kt:57)"
            )
          }

          // A full-width column with 24 dp of padding on every side.
          val modifier = emptyModifier.fillMaxWidth().padding(Dp(24f))
          val alignment = Alignment.CenterHorizontally
          // For kind 4 the constructor values must be, in order, the dismiss callback, the update
          // state, the download state and the view model; any other order fails these casts.
          val onDismiss = first as () -> Unit
          val updateState = second as State<*>
          val downloadState = third as State<*>
          val updateViewModel = fourth as UpdateViewModel
          // Children stack from the top, centred horizontally.
          val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
          val currentCompositeKeyHash = composer.compoundKeyHash
          val currentCompositionLocalMap = composer.currentCompositionLocalMap
          val materialized = ComposeBridge.materializeModifier(composer, modifier)
          val nodeConstructor = ComposeBridge.CONSTRUCTOR
          if (composer.applier !is Applier<*>) {
            ComposeBridge.invalidApplier()
          }
          // startReusableNode must be matched by the endNode after the state branch. createNode
          // runs only while inserting, and later recompositions reuse the node through useNode.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          // The policy and locals are always set. The key hash is written only when inserting or
          // when the remembered hash differs, and the materialised modifier is set last.
          val updater = Updater<Any>(composer)
          updater.set(measurePolicy, ComposeBridge.SET_MEASURE_POLICY)
          updater.set(currentCompositionLocalMap, ComposeBridge.SET_LOCALS)
          val setCompositeKeyHash = ComposeBridge.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            updateCompositeKeyHash(
                currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash
            )
          }
          updater.set(materialized, ComposeBridge.SET_MODIFIER)

          // Each state opens a replaceable group with its own key, so switching states replaces
          // the children rather than reusing them. Loading and any unlisted state leave the group
          // empty.
          when (val key = updateState.value as UiState?) {
            is Loading -> {
              composer.startReplaceableGroup(1685906460)
              composer.endReplaceableGroup()
            }

            is Idle2 -> {
              composer.startReplaceableGroup(1685906595)
              OffTimeComposeUtils.idleContent(composer, 0)
              composer.endReplaceableGroup()
            }

            is Empty -> {
              composer.startReplaceableGroup(1685906740)
              OffTimeComposeUtils.emptyContent(onDismiss, composer, 0)
              composer.endReplaceableGroup()
            }

            is Success -> {
              composer.startReplaceableGroup(1685906904)
              OffTimeComposeUtils.successContent(onDismiss, composer, 0)
              composer.endReplaceableGroup()
            }

            is UpdateAvailable -> {
              composer.startReplaceableGroup(1685907075)
              // Both UpdateActionLambda callbacks carry the view model and the current state and
              // differ only by 0 and 1. The download state's value may be null.
              OffTimeComposeUtils.updateAvailableContent(
                  key.updateInfo,
                  downloadState.value as DownloadState?,
                  UpdateActionLambda(updateViewModel, key, 0),
                  UpdateActionLambda(updateViewModel, key, 1),
                  onDismiss,
                  composer,
                  0
              )
              composer.endReplaceableGroup()
            }

            is Error2 -> {
              composer.startReplaceableGroup(1685907612)
              // Retry runs RetryLambda with kind 14 on the same view model, while dismiss keeps
              // the caller's callback.
              OffTimeComposeUtils.errorContent(key.message, RetryLambda(updateViewModel, 14), onDismiss, composer, 0)
              composer.endReplaceableGroup()
            }

            else -> {
              composer.startReplaceableGroup(1685907896)
              composer.endReplaceableGroup()
            }
          }

          // Closes the column on every state branch, since each branch only opens and closes a
          // group.
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }

      else -> {
        // The reverse of the skip test: the body runs unless the composer is skipping and the
        // masked flags equal 16, in which case control falls through to skipToGroupEnd below.
        if (changed and 0x51 != 16 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
                493743810, changed, -1,
                "com.oblatia.app.ui.screens.WidgetSettingsScreen.<anonymous>.<anonymous>.<anonymous> (WidgetSettingsScreen.kt:84)"
            )
          }

          // selectableGroup marks the column as one group of radio choices for accessibility,
          // inside 16 dp of padding.
          val modifier = emptyModifier.fillMaxWidth().selectableGroup().padding(Dp(16f))
          // Here the constructor values are the presets list, the custom-dialog flag, the widget
          // UI state and the view model.
          val presets = first as List<*>
          val customDialogState = second as MutableState<*>
          val uiState = third as State<*>
          val viewModel = fourth as WidgetSettingsViewModel
          val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val currentCompositeKeyHash = composer.compoundKeyHash
          val currentCompositionLocalMap = composer.currentCompositionLocalMap
          val materialized = ComposeBridge.materializeModifier(composer, modifier)
          val nodeConstructor = ComposeBridge.CONSTRUCTOR
          if (composer.applier !is Applier<*>) {
            ComposeBridge.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          val updater = Updater<Any>(composer)
          updater.set(measurePolicy, ComposeBridge.SET_MEASURE_POLICY)
          updater.set(currentCompositionLocalMap, ComposeBridge.SET_LOCALS)
          val setCompositeKeyHash = ComposeBridge.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            updateCompositeKeyHash(
                currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash
            )
          }
          updater.set(materialized, ComposeBridge.SET_MODIFIER)

          // The title sits 12 dp above the options, and the same gap later indents each row's
          // label from its radio button.
          val title = ComposeBridge.stringResource(R.string.widget_preset_options, composer)
          val titleSize = spPacked(16)
          val titleWeight = FontWeight.Medium
          val gap = 12f
          text(
              title, emptyModifier.padding(bottom = Dp(gap)), 0L, titleSize,
              null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131028
          )
          // One replaceable group wraps the whole loop, so adding or removing presets changes only
          // the children inside it.
          composer.startReplaceableGroup(-1434393825)
          val iterator = presets.iterator()
          while (iterator.hasNext()) {
            // Each preset is a (days, label) pair
            val preset = iterator.next() as Pair<*, *>
            // Days may arrive as any Number; toInt makes, for example, 7L and 7 both compare equal
            // to widgetDisplayDays.
            val days = (preset.first as Number).toInt()
            val label = preset.second as String
            // A row is selected when its days equal the current widgetDisplayDays. The whole row
            // takes the click through WidgetSettingsAction with that preset's days, which is why
            // the radio button below gets a null onClick.
            val rowModifier = emptyModifier.fillMaxWidth().selectable(
                    (uiState.value as WidgetSettingsUiState).widgetDisplayDays == days,
                    role = Role.RadioButton,
                    onClick = WidgetSettingsAction(days, 2, viewModel) as () -> Unit
                ).padding(vertical = Dp(8f))
            // Each preset row is a horizontal node with vertically centred items, opened and
            // closed within one loop pass.
            val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = ComposeBridge.materializeModifier(composer, rowModifier)
            val rowConstructor = ComposeBridge.CONSTRUCTOR
            if (composer.applier !is Applier<*>) {
              ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(rowConstructor)
            } else {
              composer.useNode()
            }
            val rowUpdater = Updater<Any>(composer)
            rowUpdater.set(rowPolicy, ComposeBridge.SET_MEASURE_POLICY)
            rowUpdater.set(rowLocalMap, ComposeBridge.SET_LOCALS)
            val rowSetKeyHash = ComposeBridge.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
              updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
            }
            rowUpdater.set(rowMaterialized, ComposeBridge.SET_MODIFIER)
            // The radio button re-reads uiState, so it shows the same selection as the row's
            // selectable state.
            callComposable(composer) { RadioButton((uiState.value as WidgetSettingsUiState).widgetDisplayDays == days, null) }
            val labelModifier = emptyModifier.padding(start = Dp(gap))
            val labelSize = spPacked(16)
            text(
                label, labelModifier, 0L, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3120, 0, 131060
            )
            // Closes this preset's row while the column stays open for the custom row.
            composer.endNode()
          }
          composer.endReplaceableGroup()

          // The custom row is selected when the current days match none of the presets
          val customModifier = emptyModifier.fillMaxWidth()
          // For example, with presets of 7 and 30 days and widgetDisplayDays of 14, no preset
          // matches, so the custom row is selected and its label shows the 14 days.
          val isPreset = presets.any {
            ((it as Pair<*, *>).first as Number).toInt() == (uiState.value as WidgetSettingsUiState).widgetDisplayDays
          }
          val customSelected = !isPreset
          val customRole = Role.RadioButton
          composer.startReplaceableGroup(1917268329)
          // The click lambda is remembered and rebuilt only when customDialogState changes or
          // nothing has been remembered yet, so recompositions reuse one instance.
          val stateChanged = composer.changed(customDialogState)
          val remembered = composer.rememberedValue()
          // Clicking the custom row only sets the dialog flag to true; it does not change the days
          // here.
          val onCustomClick = (if (stateChanged || remembered === Composer.Empty) {
            { (customDialogState as MutableState<Boolean>).value = true }.also { composer.updateRememberedValue(it) }
          } else {
            remembered
          }) as Function0<*>
          composer.endReplaceableGroup()
          // Selection uses the same no-preset-matches test as the radio button and label, all read
          // from the same uiState.
          val customRowModifier = customModifier.selectable(customSelected, role = customRole, onClick = onCustomClick as () -> Unit)
              .padding(vertical = Dp(8f))
          val customPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
          val customKeyHash = composer.compoundKeyHash
          val customLocalMap = composer.currentCompositionLocalMap
          val customMaterialized = ComposeBridge.materializeModifier(composer, customRowModifier)
          val customConstructor = ComposeBridge.CONSTRUCTOR
          if (composer.applier !is Applier<*>) {
            ComposeBridge.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(customConstructor)
          } else {
            composer.useNode()
          }
          val customUpdater = Updater<Any>(composer)
          customUpdater.set(customPolicy, ComposeBridge.SET_MEASURE_POLICY)
          customUpdater.set(customLocalMap, ComposeBridge.SET_LOCALS)
          val customSetKeyHash = ComposeBridge.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != customKeyHash) {
            updateCompositeKeyHash(customKeyHash, composer, customKeyHash, customSetKeyHash)
          }
          customUpdater.set(customMaterialized, ComposeBridge.SET_MODIFIER)
          // The match test is computed again for the radio button and again for the label. All
          // three read uiState in the same pass, so they agree.
          val isPresetForRadio = presets.any {
            ((it as Pair<*, *>).first as Number).toInt() == (uiState.value as WidgetSettingsUiState).widgetDisplayDays
          }
          callComposable(composer) { RadioButton(!isPresetForRadio, null) }
          val isPresetForLabel = presets.any {
            ((it as Pair<*, *>).first as Number).toInt() == (uiState.value as WidgetSettingsUiState).widgetDisplayDays
          }
          val customLabel: String
          // The label includes the current days only when they match no preset; otherwise the
          // plain custom label is shown. Each branch has its own group key.
          if (!isPresetForLabel) {
            composer.startReplaceableGroup(-605010972)
            customLabel = ComposeBridge.stringResource(
                R.string.widget_custom_option_with_days,
                arrayOf<Any?>((uiState.value as WidgetSettingsUiState).widgetDisplayDays),
                composer
            )
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(-605010820)
            customLabel = ComposeBridge.stringResource(R.string.widget_custom_option, composer)
            composer.endReplaceableGroup()
          }
          text(
              customLabel, emptyModifier.padding(start = Dp(gap)), 0L,
              spPacked(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
              3120, 0, 131060
          )
          // Closes the open row and column nodes and reports whether tracing is active
          composer.endNode()
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
          // Returns early so that skipToGroupEnd below runs only on the skip path.
          return
        }
        composer.skipToGroupEnd()
      }
    }
  }

  /**
   * For kind 3 the slots are the inner padding, the composer and the change flags. Every other
   * kind passes a card scope, the composer and the flags to renderCard. Both branches return Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val emptyModifier = Modifier
    return when (kind) {
      3 -> {
        val innerPadding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // If the caller left the padding's flag bits unset, they are filled from composer.changed:
        // 4 when the padding differs from last time, 2 when it is the same.
        if (changed and 0xe == 0) {
          changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }

        // When the bits were filled with 4 just above, the masked value cannot equal 18, so a
        // changed padding recomposes the screen.
        if (changed and 0x5b == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                6413583, changed, -1,
                "com.oblatia.app.ui.permissions.UsagePermissionScreen.<anonymous> (UsagePermissionScreen.kt:59)"
            )
          }

          // Fills the size, applies the scaffold's inner padding and then 16 dp more, and scrolls
          // vertically with a scroll state from rememberScrollState.
          val modifier = Modifier.fillMaxSize().padding(innerPadding).padding(Dp(16f)).verticalScroll(
              composed(composer) { rememberScrollState() }
          )
          val alignment = Alignment.CenterHorizontally
          // Children are spaced 24 dp apart and centred horizontally.
          val arrangement = Arrangement.spacedBy(Dp(24f))
          // For kind 3 the constructor values are the continue and recheck callbacks, the granted
          // flag and a Context, in that order.
          val onContinue = first as () -> Unit
          val onRecheck = second as () -> Unit
          val granted = third as MutableState<*>
          val context = fourth as Context
          val measurePolicy = ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, 54)
          val currentCompositeKeyHash = composer.compoundKeyHash
          val currentCompositionLocalMap = composer.currentCompositionLocalMap
          val materialized = ComposeBridge.materializeModifier(composer, modifier)
          val nodeConstructor = ComposeBridge.CONSTRUCTOR
          if (composer.applier !is Applier<*>) {
            ComposeBridge.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          val updater = Updater<Any>(composer)
          updater.set(measurePolicy, ComposeBridge.SET_MEASURE_POLICY)
          updater.set(currentCompositionLocalMap, ComposeBridge.SET_LOCALS)
          val setCompositeKeyHash = ComposeBridge.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            updateCompositeKeyHash(
                currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash
            )
          }
          updater.set(materialized, ComposeBridge.SET_MODIFIER)

          // The same 32 dp spacer opens and closes the column.
          val spacerHeight = 32f
          ComposeBridge.spacer(
              emptyModifier.height(Dp(spacerHeight)), composer, 6
          )
          // An 80 dp icon tinted with the theme's primary colour.
          icon(
              OffTimeComposeUtils.permissionIcon(), null,
              emptyModifier.size(Dp(80f)),
              ComposeBridge.colorScheme(composer).primary.value.toLong(), composer, 432, 0
          )
          val headlineStyle = ComposeBridge.typography(composer).headlineSmall
          // A bold, centred headline in the theme's headlineSmall style.
          text(
              "\u9700\u8981\u5e94\u7528\u4f7f\u7528\u60c5\u51b5\u8bbf\u95ee\u6743\u9650", null, 0L, 0L, null,
              FontWeight.Bold, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, headlineStyle, composer,
              196614, 0, 64990
          )
          // The intro and instruction cards are shown whether or not the permission is granted, on
          // the primary and secondary container colours.
          CardCompose.card(
              emptyModifier.fillMaxWidth(), null,
              composed(composer) { CardDefaults.cardColors(MaterialTheme.colorScheme.primaryContainer) },
              null, null, asFunction(UsagePermissionContent.introCard), composer, 196614, 26
          )
          CardCompose.card(
              emptyModifier.fillMaxWidth(), null,
              composed(composer) { CardDefaults.cardColors(MaterialTheme.colorScheme.secondaryContainer) },
              null, null, asFunction(UsagePermissionContent.instructionsCard), composer, 196614, 26
          )
          // When granted, a tertiary card and a continue button follow. Otherwise a button
          // labelled by openSettingsLabel runs PermissionActionLambda with the context, followed
          // by an outlined recheck button. The two sides have separate group keys, so flipping the
          // flag swaps them.
          if (granted.value as Boolean) {
            composer.startReplaceableGroup(1049497561)
            CardCompose.card(
                emptyModifier.fillMaxWidth(), null,
                composed(composer) { CardDefaults.cardColors(MaterialTheme.colorScheme.tertiaryContainer) },
                null, null, asFunction(UsagePermissionContent.grantedCard), composer, 196614, 26
            )
            ButtonCompose.button(
                onContinue, emptyModifier.fillMaxWidth(), false,
                null, null, null, null, null, null,
                asFunction(UsagePermissionContent.continueLabel), composer, 805306416, 508
            )
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(1049498871)
            ButtonCompose.button(
                PermissionActionLambda(context, 2) as () -> Unit, emptyModifier.fillMaxWidth(), false,
                null, null, null, null, null, null,
                asFunction(UsagePermissionContent.openSettingsLabel), composer, 805306416, 508
            )
            ButtonCompose.outlinedButton(
                onRecheck, emptyModifier.fillMaxWidth(), false,
                null, null, null, null, null, null,
                asFunction(UsagePermissionContent.recheckLabel), composer, 805306416, 508
            )
            composer.endReplaceableGroup()
          }

          ComposeBridge.spacer(
              emptyModifier.height(Dp(spacerHeight)), composer, 6
          )
          // Closes the column, and traceEventEnd pairs with the start above.
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }

        Unit
      }


      else -> {
        // Every other kind is handed to renderCard with the first slot cast to CardScope, so a
        // padding argument here would fail that cast.
        renderCard(p1 as CardScope, p2 as Composer, (p3 as Number).toInt())
        Unit
      }
    }
  }
}
