/*
 * Runs one of several composable bodies chosen by kind, each reading its captured values from the
 * four untyped fields and taking a scope or modifier, the Composer and a changed-bits integer as
 * its three arguments. Kind 0 hosts one animated-content entry, registering its transition in a
 * shared holder before calling the content lambda. Kind 1 sets up a lazy layout with a remembered
 * item factory, optional prefetch scheduling and a subcompose layout. Kind 2 builds a
 * blinking-cursor draw modifier, and kind 5 draws a home section header and spacer. Kinds 3, 4 and
 * any other value go to ScreenCardLambda with the same fields. Every branch relies on Compose's
 * positional memory, so the order of remember, changed and group calls within a branch must stay
 * the same across recompositions.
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
   * p1, p2 and p3 are cast per branch, so arguments that do not match the kind fail with
   * ClassCastException; kinds 0, 1 and 5 return Unit while kind 2 returns a modifier.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // The bare Modifier is the starting point for kind 2's result and for kind 5's spacer.
    val emptyModifier: UiModifier = Modifier
    return when (kind) {
      0 -> {
        // The scope is later cast to VisibilityScopeImpl, so any other implementation fails at
        // that point.
        val scope = p1 as VisibilityScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // When the caller has not settled whether the scope changed (the bits under mask 6 are
        // zero), it is compared here: bit 8 picks identity comparison over equals, and the outcome
        // sets 4 for changed or 2 for unchanged.
        if (changed and 6 == 0) {
          changed = changed or if (
            if (changed and 8 == 0) composer.changed(scope) else composer.changedInstance(scope)
          ) 4 else 2
        }

        // The body is skipped only when the bits under 0x13 equal 18 (scope unchanged, low force
        // bit clear) and the composer allows skipping; a forced or changed call always runs it.
        if (changed and 0x13 == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -616195562, changed, -1,
                "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedContent.kt:793)"
            )
          }

          // first is the snapshot list handed to the effect, and second is the key this entry is
          // shown for.
          val toDraw = first as SnapshotStateList<*>
          // The effect lambda is rebuilt whenever the list, the key or the holder changes, so it
          // always captures the current values.
          val invalid = composer.changed(toDraw) or composer.changedInstance(second)
          val holder = third as TransitionHolder
          val invalidHolder = invalid or composer.changedInstance(holder)
          var effect = composer.rememberedValue()
          if (invalidHolder || effect === Composer.Empty) {
            effect = DispatchLambda(toDraw, second, holder, 2)
            composer.updateRememberedValue(effect)
          }
          // The effect is keyed on the scope alone, so it is disposed and restarted only when a
          // different scope arrives; the scope's change bits under mask 0xe are passed along.
          DisposableEffect(
              scope, effect as DisposableEffectScope.() -> DisposableEffectResult, composer, changed and 0xe
          )
          val transitions = holder.contentTransitions
          // Records this scope's transition under the key in second, replacing any earlier entry
          // for the same key on each recomposition.
          transitions.put(second, (scope as VisibilityScopeImpl).transition)
          var contentScope = composer.rememberedValue()
          // Only the empty check guards this slot, so one ComposableScope is created and the
          // content receives that same instance on every recomposition.
          if (contentScope === Composer.Empty) {
            contentScope = ComposableScope()
            composer.updateRememberedValue(contentScope)
          }
          // The content lambda gets the scope, the key, the composer and a changed value of 0,
          // which leaves it to compare its arguments itself.
          val item = contentScope as ComposableScope
          (fourth as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(item, second, composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }

        Unit
      }

      1 -> {
        // fourth holds the item provider as a State, which SaveableStateLambda reads through the
        // State rather than capturing a fixed value.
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
        var rememberedFactory = composer.rememberedValue()
        val companion = Composer.Companion
        // Only the empty check guards this slot, so the factory is built once and later changes to
        // the holder or provider do not replace it.
        if (rememberedFactory === Composer.Empty) {
          rememberedFactory = LazyLayoutState(holder, SaveableStateLambda(itemProvider, 1))
          composer.updateRememberedValue(rememberedFactory)
        }
        val itemContentFactory = rememberedFactory as LazyLayoutState
        var rememberedHandle = composer.rememberedValue()
        // The same once-only rule applies: the subcompose handle wraps the factory created above
        // and keeps pointing at it.
        if (rememberedHandle === Composer.Empty) {
          rememberedHandle = PrefetchHandle(PrefetchWrapper(itemContentFactory))
          composer.updateRememberedValue(rememberedHandle)
        }
        val subcomposeState = rememberedHandle as PrefetchHandle
        // A null prefetch state skips prefetching but still opens and closes a group, so the slots
        // after this point line up the same way on both paths.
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
          // The preset path remembers nothing while the view path uses one slot; separate replace
          // groups keep the two slot layouts from colliding when a preset appears or goes away.
          if (scheduler != null) {
            composer.startReplaceGroup(1213893039)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(1213931944)
            val view: View = composer.consume(LocalView)
            val viewChanged = composer.changed(view)
            var rememberedScheduler = composer.rememberedValue()
            // The scheduler is rebuilt when LocalView yields a different view, so it stays tied to
            // the current view.
            if (viewChanged || rememberedScheduler === Composer.Empty) {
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
          // The effect restarts when any of the four keys changes; prefetchState is compared with
          // equals, the other three by identity.
          val keys = arrayOf(prefetchState, itemContentFactory, subcomposeState, scheduler)
          val keysChanged = composer.changed(prefetchState) or composer.changedInstance(itemContentFactory) or
              composer.changedInstance(subcomposeState) or composer.changedInstance(scheduler)
          var effect = composer.rememberedValue()
          if (keysChanged || effect === Composer.Empty) {
            effect = ChartEventLambda(prefetchState, itemContentFactory, subcomposeState, scheduler, 2)
            composer.updateRememberedValue(effect)
          }
          DisposableEffect(keys, effect as DisposableEffectScope.() -> DisposableEffectResult, composer, 0)
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(205858881)
          composer.endReplaceGroup()
        }

        val modifier = androidx.compose.foundation.lazy.layout.b_2.a(second as UiModifier, prefetchState)
        val factoryChanged = composer.changed(itemContentFactory)
        val measurePolicy = third as Function2<*, *, *>
        val invalid = factoryChanged or composer.changed(measurePolicy)
        var rememberedMeasure = composer.rememberedValue()
        // The measure lambda captures the factory and the measure policy from third, so it is
        // rebuilt when either of them changes.
        if (invalid || rememberedMeasure === Composer.Empty) {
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
        // result starts as the bare Modifier and is replaced by a drawing modifier built on p1
        // only when every focus, selection and brush check passes.
        val modifier = p1 as UiModifier
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The whole body sits in one replace group so the conditional groups inside stay balanced
        // when the cursor turns on or off.
        composer.startReplaceGroup(-84507373)
        if (isTraceInProgress()) {
          traceEventStart(
              -84507373, changed, -1,
              "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:45)"
          )
        }

        var rememberedBlink = composer.rememberedValue()
        val companion = Composer.Companion
        // The blink state is created once and shared by the launched effect and the draw lambda,
        // which both capture it.
        if (rememberedBlink === Composer.Empty) {
          rememberedBlink = CursorBlinkState()
          composer.updateRememberedValue(rememberedBlink)
        }
        val cursorBlinkState = rememberedBlink as CursorBlinkState
        val brush = first as PaintBrush?
        // 16L is the unspecified color: a solid brush of it draws no cursor
        val drawCursor = !(brush is SolidPaintBrush && brush.color == 16L)
        var result = emptyModifier
        // Example: with a selection of 3..3 in a focused window and field and a non-unspecified
        // brush, the cursor modifier is built; a selection of 3..5 or a lost window focus returns
        // the bare Modifier. A null brush still counts as drawable.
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
          if (blinkChanged || rememberedEffect === Composer.Empty) {
            rememberedEffect = CursorEffectLambda(cursorBlinkState, null)
            composer.updateRememberedValue(rememberedEffect)
          }
          val blinkEffect = rememberedEffect as Function2<*, *, *>
          // Keyed on the text and the selection, so the blink effect is cancelled and relaunched
          // each time the text or the caret position changes.
          LaunchedEffect(value.text, selection, blinkEffect as suspend CoroutineScope.() -> Unit, composer, 0)
          // Each changed call compares against its own slot, so the blink state is checked a
          // second time for the draw lambda's keys.
          val blinkChangedAgain = composer.changedInstance(cursorBlinkState)
          val offsetTranslator = fourth as OffsetTranslator
          val invalid = blinkChangedAgain or composer.changedInstance(offsetTranslator) or
              composer.changed(value) or composer.changedInstance(textState) or composer.changed(brush)
          var rememberedDraw = composer.rememberedValue()
          // The draw lambda is rebuilt when the blink state, translator, field value, input state
          // or brush changes, so drawing always uses current values.
          if (invalid || rememberedDraw === Composer.Empty) {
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

      // Kinds 3, 4 and any unlisted kind build a ScreenCardLambda from the same captured values
      // and kind and return whatever it returns.
      3 -> ScreenCardLambda(first, second, third, fourth, kind).invoke(p1, p2, p3)
      4 -> {
        ScreenCardLambda(first, second, third, fourth, kind).invoke(p1, p2, p3)
      }

      5 -> {
        // Draws a section header from the current values of the two States, with a change handler
        // bound to the view model, followed by a spacer whose height comes from the spacing in
        // first.
        val itemScope = p1 as ListItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when the bits under 0x51 equal 16 and the composer allows
        // skipping; the State values below are read only when the body runs.
        if (changed and 0x51 == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1737772094, changed, -1,
                "com.oblatia.app.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:188)"
            )
          }

          // Reading the State values during composition makes a change in either State recompose
          // this body; a null list or category is passed on as is.
          HomeSections.sectionHeader(
              (second as State<*>).value as List<*>?,
              (third as State<*>).value as AppCategoryEntity?,
              DurationChangeHandler(fourth as HomeViewModel, 1),
              composer,
              8
          )
          // sectionSpacing is wrapped in Dp directly, so it must already be a value in dp.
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
        ScreenCardLambda(first, second, third, fourth, kind).invoke(p1, p2, p3)
      }
    }
  }
}
