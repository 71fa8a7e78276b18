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
import android.view.View

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo

import com.oblatia.app.R
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.ui.viewmodel.UpdateViewModel
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel
import com.oblatia.app.utils.HomeLayoutSpacing

import app.chart2.ChartEventLambda
import app.chart2.InteractionDefaults
import app.compose.CursorEffectLambda
import app.compose.TextInputState
import app.graphics.canvas.PaintBrush
import app.graphics.canvas.SolidPaintBrush
import app.layout.Arrangements
import app.layout.CardScope
import app.layout.PaddingSpec
import app.nav.OffsetTranslator
import app.nav.RetryLambda
import app.nav.TextFieldValueHolder
import app.nav.compose.PermissionActionLambda
import app.permission.UsagePermissionContent
import app.text.font.TextWeight
import app.text.style.TextAlignment
import app.textinput.CursorBlinkState
import app.ui.cards.CardColorDefaults
import app.ui.chart.ButtonCompose
import app.ui.chart.CardCompose
import app.ui.compose.ComposeInlines
import app.ui.composables.DurationChangeHandler
import app.ui.dispatch.DispatchDrawLambda
import app.ui.dispatch.DispatchLambda
import app.ui.home.HomeSections
import app.ui.layouts.SubcomposeLayouts
import app.ui.lazy.ListItemScope
import app.ui.lazy.SaveableStateLambda
import app.ui.lazylayout.LazyLayoutMeasure
import app.ui.lazylayout.LazyLayoutProvider
import app.ui.lazylayout.LazyLayoutState
import app.ui.lazylayout.PrefetchSchedulers
import app.ui.lazylayout.PrefetchWrapper
import app.ui.lazylayout.ViewPrefetchScheduler
import app.ui.misc.WidgetSettingsAction
import app.ui.modifier.UiModifier
import app.ui.screens.OffTimeComposeUtils
import app.ui.semantics.AccessibilityRole
import app.ui.semantics.SemanticsHelpers
import app.ui.subcompose.PrefetchHandle
import app.ui.text.SelectionRange
import app.ui.theme.AppTheme
import app.ui.update.UpdateActionLambda
import app.ui2.RadioButtonCompose
import app.viewmodel.coroutines.DownloadState
import app.viewmodel.coroutines.Empty
import app.viewmodel.coroutines.Idle
import app.viewmodel.coroutines.Loading
import app.viewmodel.coroutines.Success
import app.viewmodel.coroutines.UiState
import app.viewmodel.coroutines.UpdateAvailable
import app.viewmodel.coroutines.UpdateError
import app.viewmodel.coroutines.WidgetSettingsUiState

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/** Several composable lambdas merged into one class; [kind] selects the body that runs. */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class)
class ComposeLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

  /**
   * The meaning of first..fourth depends on kind. For 4 they are a dismiss callback, two States
   * and an UpdateViewModel; for every other kind, a preset list, a MutableState, a State and a
   * WidgetSettingsViewModel. A mismatch throws ClassCastException at the cast.
   */
  fun renderCard(cardScope: CardScope, composer: Composer, changed: Int) {
    val emptyModifier: UiModifier = Modifier
    when (kind) {
      4 -> {
        // Skips the whole body only when the bits under 0x51 equal exactly 16 and the composer
        // reports it may skip. Any other combination renders again.
        if (changed and 0x51 == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1959358334, changed, -1,
                "com.oblatia.app.ui.screen.UpdateDialog.<anonymous>.<anonymous> (UpdateDialog.kt:57)"
            )
          }

          val modifier = emptyModifier.fillMaxWidth().padding(Dp(24f))
          val alignment = Alignment.CenterHorizontally
          val onDismiss = first as Function0<*>
          val updateState = second as State<*>
          val downloadState = third as State<*>
          val updateViewModel = fourth as UpdateViewModel
          val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangements.top, alignment, composer, 48)
          val currentCompositeKeyHash = composer.compositeKeyHash
          val currentCompositionLocalMap = composer.currentCompositionLocalMap
          val materialized = ComposeBridge.materializeModifier(composer, modifier)
          val nodeConstructor = ComposeBridge.CONSTRUCTOR
          // Fails immediately when the composer's applier is not an Applier, before any node is
          // touched.
          if (composer.applier !is Applier<*>) {
            ComposeBridge.invalidApplier()
          }
          // Every node started here must be closed by a matching endNode after its children.
          // createNode runs only while inserting; later passes reuse the node and only update its
          // properties.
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
          // The key hash is written when inserting or when it differs from the remembered value,
          // so an unchanged node skips the write.
          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            updateCompositeKeyHash(
                currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash
            )
          }
          updater.set(materialized, ComposeBridge.SET_MODIFIER)

          // A null state, or any type not listed, falls into the else group and shows nothing;
          // Loading also renders nothing inside the column. Each branch has its own group key, so
          // a state change replaces the previous branch's slots instead of reusing them.
          when (val key = updateState.value as UiState?) {
            is Loading -> {
              composer.startReplaceableGroup(1685906460)
              composer.endReplaceableGroup()
            }

            is Idle -> {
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
              // downloadState is read only in this branch, so its value is not read in the other
              // states.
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

            is UpdateError -> {
              composer.startReplaceableGroup(1685907612)
              // The retry lambda is built from the view model, and the dismiss callback is passed
              // through as well.
              OffTimeComposeUtils.errorContent(key.message, RetryLambda(updateViewModel, 14), onDismiss, composer, 0)
              composer.endReplaceableGroup()
            }

            else -> {
              composer.startReplaceableGroup(1685907896)
              composer.endReplaceableGroup()
            }
          }

          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }

      else -> {
        // Inverse of the skip test. The render path returns before skipToGroupEnd, so only the
        // skip path reaches it.
        if (changed and 0x51 != 16 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
                493743810, changed, -1,
                "com.oblatia.app.ui.screens.WidgetSettingsScreen.<anonymous>.<anonymous>.<anonymous> (WidgetSettingsScreen.kt:84)"
            )
          }

          val modifier = SemanticsHelpers.semantics(
                  emptyModifier.fillMaxWidth(), false, InteractionDefaults.selectableGroup
              ).padding(Dp(16f))
          val presets = first as List<*>
          val customDialogState = second as MutableState<*>
          val uiState = third as State<*>
          val viewModel = fourth as WidgetSettingsViewModel
          val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangements.top, Alignment.Start, composer, 0)
          val currentCompositeKeyHash = composer.compositeKeyHash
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

          val title = ComposeBridge.stringResource(R.string.widget_preset_options, composer)
          val titleSize = spPacked(16)
          val titleWeight = TextWeight.medium
          val gap = 12f
          text(
              title, androidx.compose.foundation.layout.b_2.q(emptyModifier, 0f, 0f, 0f, gap, 7), 0L, titleSize,
              null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131028
          )
          // The whole preset loop sits in one group, so a change in the number of presets only
          // affects slots inside that group.
          composer.startReplaceableGroup(-1434393825)
          // One selectable row is emitted per preset, in list order. A row is selected when the
          // current days equal its days, and its click handler is built from those days and the
          // view model.
          val iterator = presets.iterator()
          while (iterator.hasNext()) {
            // Each preset is a (days, label) pair
            val preset = iterator.next() as Pair<*, *>
            // A preset whose first element is not a Number, or whose second is neither a String
            // nor null, fails here with ClassCastException.
            val days = (preset.first as Number).toInt()
            val label = preset.second as String?
            val rowModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.selection.b_2.b(
                    emptyModifier.fillMaxWidth(),
                    (uiState.value as WidgetSettingsUiState).days == days,
                    AccessibilityRole(3),
                    WidgetSettingsAction(days, 2, viewModel),
                    2
                ),
                0f, 8f, 1
            )
            val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangements.start, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compositeKeyHash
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
            RadioButtonCompose.radioButton(
                (uiState.value as WidgetSettingsUiState).days == days, null, null, false, null, null, composer, 48, 60
            )
            val labelModifier = androidx.compose.foundation.layout.b_2.q(emptyModifier, gap, 0f, 0f, 0f, 14)
            val labelSize = spPacked(16)
            text(
                label, labelModifier, 0L, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3120, 0, 131060
            )
            composer.endNode()
          }
          composer.endReplaceableGroup()

          // The custom row is selected when the current days match none of the presets
          val customModifier = emptyModifier.fillMaxWidth()
          // With an empty preset list nothing matches, so the custom row is always selected.
          // Example: presets 1, 7 and 30 with current days 14 give isPreset false, and the custom
          // row is selected and labelled with 14.
          val isPreset = presets.any {
            ((it as Pair<*, *>).first as Number).toInt() == (uiState.value as WidgetSettingsUiState).days
          }
          val customSelected = !isPreset
          val customRole = AccessibilityRole(3)
          composer.startReplaceableGroup(1917268329)
          // The custom click handler is rebuilt only when customDialogState compares as changed,
          // and the remembered one is reused otherwise.
          val stateChanged = composer.changed(customDialogState)
          val remembered = composer.rememberedValue()
          val onCustomClick = (if (stateChanged || remembered === Composer.Empty) {
            ComposeInlines.rememberAction(27, customDialogState, composer)
          } else {
            remembered
          }) as Function0<*>
          composer.endReplaceableGroup()
          val customRowModifier = androidx.compose.foundation.layout.b_2.p(
              androidx.compose.foundation.selection.b_2.b(customModifier, customSelected, customRole, onCustomClick, 2),
              0f, 8f, 1
          )
          val customPolicy = ComposeBridge.rowMeasurePolicy(Arrangements.start, Alignment.CenterVertically, composer, 48)
          val customKeyHash = composer.compositeKeyHash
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
          // Same match test as isPreset, so the radio's checked state matches the row's selected
          // state. Changing one of the three tests alone would show a checked radio on an
          // unselected row or the wrong label.
          val isPresetForRadio = presets.any {
            ((it as Pair<*, *>).first as Number).toInt() == (uiState.value as WidgetSettingsUiState).days
          }
          RadioButtonCompose.radioButton(!isPresetForRadio, null, null, false, null, null, composer, 48, 60)
          // Same test a third time. The label that includes the day count appears exactly when the
          // custom radio is checked.
          val isPresetForLabel = presets.any {
            ((it as Pair<*, *>).first as Number).toInt() == (uiState.value as WidgetSettingsUiState).days
          }
          val customLabel: String
          // Each label branch has its own group, so switching between a preset match and a custom
          // value swaps the slot content.
          if (!isPresetForLabel) {
            composer.startReplaceableGroup(-605010972)
            customLabel = ComposeBridge.stringResource(
                R.string.widget_custom_option_with_days,
                arrayOf<Any?>((uiState.value as WidgetSettingsUiState).days),
                composer
            )
            composer.endReplaceableGroup()
          } else {
            customLabel = ComposeInlines.groupedStringResource(
                composer, -605010820, R.string.widget_custom_option, composer
            )
          }
          text(
              customLabel, androidx.compose.foundation.layout.b_2.q(emptyModifier, gap, 0f, 0f, 0f, 14), 0L,
              spPacked(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
              3120, 0, 131060
          )
          // Closes the open row and column nodes and reports whether tracing is active
          if (ComposeInlines.endNodesAndCheckTrace(composer)) {
            traceEventEnd()
          }
          // Prevents the render path from also calling skipToGroupEnd below.
          return
        }
        composer.skipToGroupEnd()
      }
    }
  }

  /**
   * p2 is always the Composer and p3 the changed flags as a Number. The types of p1 and of
   * first..fourth depend on kind, and the result is Unit except for kind 2, which returns a
   * modifier.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val emptyModifier: UiModifier = Modifier
    return when (kind) {
      0 -> {
        val scope = p1 as VisibilityScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // When the caller has not reported whether scope changed (bits under 6 are clear), it is
        // compared here. Bit 8 chooses instance comparison over equality. The result stores 4 for
        // changed or 2 for unchanged, so the skip test below sees a defined value.
        if (changed and 6 == 0) {
          changed = changed or if (
            if (changed and 8 == 0) composer.changed(scope) else composer.changedInstance(scope)
          ) 4 else 2
        }

        if (changed and 0x13 == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -616195562, changed, -1,
                "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedContent.kt:793)"
            )
          }

          val toDraw = first as SnapshotStateList<*>
          // Uses non-short-circuit `or` so every `changed` call runs on every pass. Each call
          // reads or writes a slot, and skipping one would shift the slots the later calls use.
          val invalid = composer.changed(toDraw) or composer.changedInstance(second)
          val holder = third as TransitionHolder
          val invalidHolder = invalid or composer.changedInstance(holder)
          // The disposable effect is rebuilt when the list, the content key in second or the
          // holder changes, or on first composition.
          var effect = composer.rememberedValue()
          if (invalidHolder || effect === Composer.Empty) {
            effect = DispatchLambda(toDraw, second, holder, 2)
            composer.updateRememberedValue(effect)
          }
          DisposableEffect(
              scope, effect as DisposableEffectScope.() -> DisposableEffectResult, composer, changed and 0xe
          )
          val transitions = holder.contentTransitions
          // Written on every recomposition, so the holder maps this content key to the transition
          // of the current scope.
          transitions.put(second, (scope as VisibilityScopeImpl).transition)
          // Created once and never rebuilt, so the content always receives the same scope object.
          var contentScope = composer.rememberedValue()
          if (contentScope === Composer.Empty) {
            contentScope = ComposableScope()
            composer.updateRememberedValue(contentScope)
          }
          val item = contentScope as ComposableScope
          (fourth as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(item, second, composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }

        Unit
      }

      1 -> {
        val holder = p1 as SaveableStateHolder
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (isTraceInProgress()) {
          traceEventStart(
              -1488997347, changed, -1,
              "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:82)"
          )
        }

        val itemProvider = fourth as State<*>
        // Remembered without keys, so later changes to holder or itemProvider never rebuild the
        // factory. The factory captures the itemProvider state through SaveableStateLambda.
        var rememberedFactory = composer.rememberedValue()
        val companion = Composer.Companion
        if (rememberedFactory === app.viewmodel.coroutines.Empty) {
          rememberedFactory = LazyLayoutState(holder, SaveableStateLambda(itemProvider, 1))
          composer.updateRememberedValue(rememberedFactory)
        }
        val itemContentFactory = rememberedFactory as LazyLayoutState
        // Also created once. The prefetch handle keeps wrapping the same factory for as long as
        // this composition lives.
        var rememberedHandle = composer.rememberedValue()
        if (rememberedHandle === app.viewmodel.coroutines.Empty) {
          rememberedHandle = PrefetchHandle(PrefetchWrapper(itemContentFactory))
          composer.updateRememberedValue(rememberedHandle)
        }
        val subcomposeState = rememberedHandle as PrefetchHandle
        val prefetchState = first as LazyLayoutProvider?
        if (prefetchState != null) {
          composer.startReplaceGroup(205264983)
          composer.startReplaceGroup(6622915)
          if (isTraceInProgress()) {
            traceEventStart(
                1141871251, 0, -1,
                "androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:32)"
            )
          }

          // A preset scheduler wins; otherwise one is remembered per view
          var scheduler: Any? = PrefetchSchedulers.presetScheduler
          if (scheduler != null) {
            composer.startReplaceGroup(1213893039)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(1213931944)
            val view: View = composer.consume(LocalView)
            val viewChanged = composer.changed(view)
            var rememberedScheduler = composer.rememberedValue()
            // The scheduler is tied to the view: a different LocalView builds a new scheduler, and
            // the same view reuses the remembered one.
            if (viewChanged || rememberedScheduler === app.viewmodel.coroutines.Empty) {
              rememberedScheduler = ViewPrefetchScheduler(view)
              composer.updateRememberedValue(rememberedScheduler)
            }
            val viewScheduler = rememberedScheduler as ViewPrefetchScheduler
            composer.endReplaceGroup()
            scheduler = viewScheduler
          }

          if (isTraceInProgress()) {
            traceEventEnd()
          }

          composer.endReplaceGroup()
          // These four values key the disposable effect. A change in any of them disposes the old
          // effect and starts a new one.
          val keys = arrayOf(prefetchState, itemContentFactory, subcomposeState, scheduler)
          // Non-short-circuit `or` for the same reason: all four comparisons must run each time to
          // keep slot positions stable.
          val keysChanged = composer.changed(prefetchState) or composer.changedInstance(itemContentFactory) or
              composer.changedInstance(subcomposeState) or composer.changedInstance(scheduler)
          var effect = composer.rememberedValue()
          if (keysChanged || effect === app.viewmodel.coroutines.Empty) {
            effect = ChartEventLambda(prefetchState, itemContentFactory, subcomposeState, scheduler, 2)
            composer.updateRememberedValue(effect)
          }
          DisposableEffect(keys, effect as DisposableEffectScope.() -> DisposableEffectResult, composer, 0)
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(205858881)
          composer.endReplaceGroup()
        }

        // prefetchState may be null here and is passed on unchanged.
        val modifier = androidx.compose.foundation.lazy.layout.b_2.a(second as UiModifier, prefetchState)
        val factoryChanged = composer.changed(itemContentFactory)
        val measurePolicy = third as Function2<*, *, *>
        // The measure lambda is rebuilt when the item factory or the measure policy changes, and
        // kept otherwise.
        val invalid = factoryChanged or composer.changed(measurePolicy)
        var rememberedMeasure = composer.rememberedValue()
        if (invalid || rememberedMeasure === app.viewmodel.coroutines.Empty) {
          rememberedMeasure = LazyLayoutMeasure(1, itemContentFactory, measurePolicy)
          composer.updateRememberedValue(rememberedMeasure)
        }
        SubcomposeLayouts.layout(
            subcomposeState, modifier, rememberedMeasure as Function2<*, *, *>, composer, 8, 0
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }

        Unit
      }

      2 -> {
        val modifier = p1 as UiModifier
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // This body returns a modifier rather than Unit. It is wrapped in one group that opens
        // here and closes just before result is returned, and every path must reach that close.
        composer.startReplaceGroup(-84507373)
        if (isTraceInProgress()) {
          traceEventStart(
              -84507373, changed, -1,
              "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:45)"
          )
        }

        var rememberedBlink = composer.rememberedValue()
        val companion = Composer.Companion
        if (rememberedBlink === app.viewmodel.coroutines.Empty) {
          rememberedBlink = CursorBlinkState()
          composer.updateRememberedValue(rememberedBlink)
        }
        val cursorBlinkState = rememberedBlink as CursorBlinkState
        val brush = first as PaintBrush?
        // 16L is the unspecified color: a solid brush of it draws no cursor
        val drawCursor = !(brush is SolidPaintBrush && brush.color == 16L)
        var result = emptyModifier
        // A cursor is attached only when the window has focus, the field has focus, the selection
        // is collapsed and the brush is drawable. In every other case result stays the empty
        // modifier.
        if (composer.consume(LocalWindowInfo).isWindowFocused &&
            (second as TextInputState).hasFocus() &&
            SelectionRange.isCollapsed((third as TextFieldValueHolder).selection) &&
            drawCursor
        ) {
          val textState = second as TextInputState
          val value = third as TextFieldValueHolder
          composer.startReplaceGroup(808320157)
          val selection = SelectionRange(value.selection)
          val blinkChanged = composer.changedInstance(cursorBlinkState)
          var rememberedEffect = composer.rememberedValue()
          if (blinkChanged || rememberedEffect === app.viewmodel.coroutines.Empty) {
            rememberedEffect = CursorEffectLambda(cursorBlinkState, null)
            composer.updateRememberedValue(rememberedEffect)
          }
          val blinkEffect = rememberedEffect as Function2<*, *, *>
          // Keyed by the text and the selection, so every edit or caret move restarts this effect.
          LaunchedEffect(value.text, selection, blinkEffect as suspend CoroutineScope.() -> Unit, composer, 0)
          val blinkChangedAgain = composer.changedInstance(cursorBlinkState)
          val offsetTranslator = fourth as OffsetTranslator
          // The draw lambda captures all of these values. A new blink state, translator, value,
          // text state or brush rebuilds it.
          val invalid = blinkChangedAgain or composer.changedInstance(offsetTranslator) or
              composer.changed(value) or composer.changedInstance(textState) or composer.changed(brush)
          var rememberedDraw = composer.rememberedValue()
          if (invalid || rememberedDraw === app.viewmodel.coroutines.Empty) {
            rememberedDraw = DispatchDrawLambda(cursorBlinkState, offsetTranslator, value, textState, brush, 1)
            composer.updateRememberedValue(rememberedDraw)
          }
          result = androidx.compose.ui.draw.a_2.e(modifier, rememberedDraw as Function1<*, *>)
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(809534830)
          composer.endReplaceGroup()
        }

        if (isTraceInProgress()) {
          traceEventEnd()
        }

        composer.endReplaceGroup()
        result
      }

      3 -> {
        val innerPadding = p1 as PaddingSpec
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // When the caller has not reported whether innerPadding changed (bits under 0xe are
        // clear), it is compared here. The flags record 4 for changed or 2 for unchanged.
        if (changed and 0xe == 0) {
          changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }

        if (changed and 0x5b == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                6413583, changed, -1,
                "com.oblatia.app.ui.permissions.UsagePermissionScreen.<anonymous> (UsagePermissionScreen.kt:59)"
            )
          }

          val modifier = androidx.compose.foundation.a_2.m(
              Modifier.fillMaxSize().padding(innerPadding).padding(Dp(16f)),
              androidx.compose.foundation.a_2.j(composer)
          )
          val alignment = Alignment.CenterHorizontally
          val arrangement = Arrangements.spacedBy(24f)
          val onContinue = first as Function0<*>
          val onRecheck = second as Function0<*>
          val granted = third as MutableState<*>
          val context = fourth as Context
          val measurePolicy = ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, 54)
          val currentCompositeKeyHash = composer.compositeKeyHash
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

          // The same spacer height is used above and below the column content.
          val spacerHeight = 32f
          ComposeBridge.spacer(
              emptyModifier.height(Dp(spacerHeight)), composer, 6
          )
          icon(
              OffTimeComposeUtils.permissionIcon(), null,
              emptyModifier.size(Dp(80f)),
              AppTheme.colorScheme(composer).primary, composer, 432, 0
          )
          val headlineStyle = AppTheme.typography(composer).headlineSmall
          text(
              "\u9700\u8981\u5e94\u7528\u4f7f\u7528\u60c5\u51b5\u8bbf\u95ee\u6743\u9650", null, 0L, 0L, null,
              TextWeight.bold, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, headlineStyle, composer,
              196614, 0, 64990
          )
          CardCompose.card(
              emptyModifier.fillMaxWidth(), null,
              CardColorDefaults.cardColors(AppTheme.colorScheme(composer).primaryContainer, composer, 0),
              null, null, UsagePermissionContent.introCard, composer, 196614, 26
          )
          CardCompose.card(
              emptyModifier.fillMaxWidth(), null,
              CardColorDefaults.cardColors(AppTheme.colorScheme(composer).secondaryContainer, composer, 0),
              null, null, UsagePermissionContent.instructionsCard, composer, 196614, 26
          )
          // granted.value must be a Boolean, and a null value throws here. The granted branch
          // shows the granted card and the continue button; otherwise the settings and recheck
          // buttons show. Each branch has its own group.
          if (granted.value as Boolean) {
            composer.startReplaceableGroup(1049497561)
            CardCompose.card(
                emptyModifier.fillMaxWidth(), null,
                CardColorDefaults.cardColors(AppTheme.colorScheme(composer).tertiaryContainer, composer, 0),
                null, null, UsagePermissionContent.grantedCard, composer, 196614, 26
            )
            ButtonCompose.button(
                onContinue, emptyModifier.fillMaxWidth(), false,
                null, null, null, null, null, null,
                UsagePermissionContent.continueLabel, composer, 805306416, 508
            )
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(1049498871)
            ButtonCompose.button(
                PermissionActionLambda(context, 2), emptyModifier.fillMaxWidth(), false,
                null, null, null, null, null, null,
                UsagePermissionContent.openSettingsLabel, composer, 805306416, 508
            )
            ButtonCompose.outlinedButton(
                onRecheck, emptyModifier.fillMaxWidth(), false,
                null, null, null, null, null, null,
                UsagePermissionContent.recheckLabel, composer, 805306416, 508
            )
            composer.endReplaceableGroup()
          }

          ComposeBridge.spacer(
              emptyModifier.height(Dp(spacerHeight)), composer, 6
          )
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }

        Unit
      }

      4 -> {
        // Kind 4 and every kind not matched above share renderCard. renderCard branches on kind
        // again: 4 draws the update content, and all others draw the widget settings content.
        renderCard(p1 as CardScope, p2 as Composer, (p3 as Number).toInt())
        Unit
      }

      5 -> {
        val itemScope = p1 as ListItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (changed and 0x51 == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1737772094, changed, -1,
                "com.oblatia.app.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:188)"
            )
          }

          // Both state values may be null and are passed through unchanged.
          HomeSections.sectionHeader(
              (second as State<*>).value as List<*>?,
              (third as State<*>).value as AppCategoryEntity?,
              DurationChangeHandler(fourth as HomeViewModel, 1),
              composer,
              8
          )
          // The spacer height comes from the HomeLayoutSpacing passed in as first.
          ComposeBridge.spacer(
              emptyModifier.height(Dp((first as HomeLayoutSpacing).sectionSpacing)),
              composer,
              0
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }

        Unit
      }

      else -> {
        // Any unmatched kind, negative or above 5, ends up in renderCard's widget settings branch.
        renderCard(p1 as CardScope, p2 as Composer, (p3 as Number).toInt())
        Unit
      }
    }
  }
}
