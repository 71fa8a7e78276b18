/*
 * Packs many small composable bodies and one text-span callback into a single three-argument
 * function object, and its integer kind picks which body runs on each call. Callers build it with
 * a kind and two captured values. invoke casts the three call arguments and forwards them to
 * createModifier, composeContent or composeTopBar; kinds 5 and 11 run inline instead. The captured
 * values mean something different for each kind, so a kind has to be paired with values of the
 * types its branch casts to. The composable bodies share one pattern: remember values in the
 * composer's slots keyed on changed inputs, emit layout nodes, and skip work when the caller's
 * change mask allows it.
 */
package app.chart3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.ComposeBridge
import app.compose.icon
import app.compose.initNode
import app.compose.spPacked
import app.compose.text
import app.compose.updateCompositeKeyHash
import kotlin.jvm.internal.Intrinsics
import app.debug.ui.InfoCardContent
import app.debug.ui.a4_2
import app.debug.ui.b4_2
import app.debug.ui.d4_2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.oblatia.app.R
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel

import app.ui2.r3_2
import app.ui2.u5_2
import app.ui2.v5_2
import app.ui2.x4_2

import java.util.Arrays

import kotlin.coroutines.EmptyCoroutineContext

/**
 * One class for several composable lambdas; [kind] selects which body runs.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    firstArg: Any?,
    secondArg: Any?,
) : kotlin.jvm.internal.Lambda<Any>(3), v6.f_2<Any?, Any?, Any?, Any> {

    /**
     * First captured value, cast to a different type in each branch, for example c1_2 for kind 0,
     * a click callback for kind 2 and a d4_2 event for kind 7. A value of the wrong type fails at
     * that cast with ClassCastException.
     */
    @JvmField
    val firstArg: Any? = firstArg

    /**
     * Second captured value, cast per kind like firstArg. For kind 10 it is a State<Boolean> whose
     * true value disables the refresh button.
     */
    @JvmField
    val secondArg: Any? = secondArg

    /**
     * Builds a Modifier for kinds 0 and 2, and through the else branch for kind 3. Each branch
     * opens a replace group with its own fixed key and closes it before returning, so the
     * positional rememberedValue reads inside stay aligned between passes. The mask i is only
     * passed on to tracing here.
     */
    fun createModifier(modifier: Modifier, composer: Composer, i: Int): Modifier {
        return when (kind) {
            0 -> {
                composer.startReplaceGroup(-353972293)
                if (isTraceInProgress()) {
                    traceEventStart(-353972293, i, -1, "androidx.compose.foundation.indication.<anonymous> (Indication.kt:182)")
                }
                val indication = firstArg as c1_2
                val interactionSource = secondArg as p.k_2
                // The node is rebuilt only when the object returned here compares unequal to the
                // last pass. Otherwise the remembered node is reused, so the resulting modifier
                // keeps its identity.
                val instance = indication.b(interactionSource, composer)
                val changed = composer.changed(instance)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, so the first
                // composition always builds the node even when nothing reports a change.
                if (changed || remembered == Composer.Empty) {
                    remembered = f1_2(instance)
                    composer.updateRememberedValue(remembered)
                }
                val node = remembered as f1_2
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                node
            }
            2 -> {
                composer.startReplaceGroup(-102778667)
                if (isTraceInProgress()) {
                    traceEventStart(-102778667, i, -1, "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)")
                }
                // The coroutine scope is remembered once, with no keys. Wrapping it in
                // CompositionScopedCoroutineScopeCanceller ties its cancellation to this slot
                // leaving the composition.
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder == Composer.Empty) {
                    val scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                    composer.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                // Unkeyed nullable state, created once and starting as null. It is passed to both
                // the dispose effect and the gesture lambda below, so both refer to the same
                // holder.
                var rememberedState = composer.rememberedValue()
                if (rememberedState == Composer.Empty) {
                    rememberedState = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(rememberedState)
                }
                val state = rememberedState as MutableState<Any?>
                val onTap = firstArg as Function1<Any?, Any?>
                // rememberUpdatedState keeps one State that always holds the latest onTap. Its
                // identity stays the same, so a new callback does not mark the gesture lambda's
                // keys as changed.
                val updatedOnTap = ComposeBridge.rememberUpdatedState(onTap, composer, 0)
                val interactionSource = secondArg as p.l_2
                // The dispose-effect object is recreated when the interaction source changes, and
                // DisposableEffect is keyed on that same source. Switching sources therefore
                // disposes the old effect before the new one starts.
                val changed = composer.changed(interactionSource)
                var rememberedEffect = composer.rememberedValue()
                if (changed || rememberedEffect == Composer.Empty) {
                    rememberedEffect = v_2(9, state, interactionSource)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val disposeEffect = rememberedEffect as Function1<Any?, Any?>
                ComposeBridge.DisposableEffect(interactionSource, disposeEffect, composer, 0)
                val modifierCompanion = Modifier
                val scopeChanged = composer.changedInstance(coroutineScope)
                val sourceChanged = composer.changed(interactionSource)
                val onTapChanged = composer.changed(updatedOnTap)
                var rememberedGesture = composer.rememberedValue()
                // The non-short-circuit or makes all three changed calls run on every pass. Each
                // call reads and writes a slot, and skipping one would shift every later
                // remembered read.
                if ((scopeChanged or sourceChanged or onTapChanged) || rememberedGesture == Composer.Empty) {
                    rememberedGesture = w.u1_2(coroutineScope, state, interactionSource, updatedOnTap, null)
                    composer.updateRememberedValue(rememberedGesture)
                }
                val pressModifier = c1.b0_2.a(modifierCompanion, interactionSource, rememberedGesture as Function2<Any?, Any?, Any?>)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                pressModifier
            }
            else -> {
                // Serves kind 3. It feeds positionProvider into an animatable and passes a
                // provider of the animated value to the factory function held in secondArg.
                composer.startReplaceGroup(759876635)
                if (isTraceInProgress()) {
                    traceEventStart(759876635, i, -1, "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:65)")
                }
                val positionProvider = firstArg as Function0<q0.c_2>
                val platformMagnifierFactory = a0.i0_2.a
                // A nested trace section opens here and is closed by the first traceEventEnd after
                // the effect. The outer section closes just before endReplaceGroup, so the two
                // ends must stay in this order.
                if (isTraceInProgress()) {
                    traceEventStart(-1589795249, 0, -1, "androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:76)")
                }
                var rememberedTarget = composer.rememberedValue()
                if (rememberedTarget == Composer.Empty) {
                    // derivedStateOf is remembered without keys, so the provider captured on first
                    // composition keeps feeding this state on later passes.
                    rememberedTarget = derivedStateOf(positionProvider)
                    composer.updateRememberedValue(rememberedTarget)
                }
                val state = rememberedTarget as State<q0.c_2>
                // The animatable is created once, starting from the derived position read at that
                // moment, with a threshold value built from a shared constant. After that it is
                // reused unchanged.
                var rememberedAnimatable = composer.rememberedValue()
                if (rememberedAnimatable == Composer.Empty) {
                    val initialPosition = q0.c_2(state.value.a)
                    val converter = a0.i0_2.b
                    val threshold = a0.i0_2.c
                    val visibilityThreshold = q0.c_2(threshold)
                    rememberedAnimatable = l.d_2(initialPosition, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as l.d_2
                val unit = Unit
                val animatableChanged = composer.changedInstance(animatable)
                var rememberedEffect = composer.rememberedValue()
                if (animatableChanged || rememberedEffect == Composer.Empty) {
                    rememberedEffect = a0.h0_2(state, animatable, null)
                    composer.updateRememberedValue(rememberedEffect)
                }
                // LaunchedEffect keyed on Unit starts its coroutine once and keeps it for as long
                // as this call stays in composition. The block it runs was built from the derived
                // state and the animatable.
                ComposeBridge.LaunchedEffect(unit, rememberedEffect as Function2<Any?, Any?, Any?>, composer, 6)
                val animatedPosition = animatable.c
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val magnifierFactory = secondArg as Function1<Any?, Any?>
                val positionChanged = composer.changed(animatedPosition)
                var rememberedCenter = composer.rememberedValue()
                // The centre provider is rebuilt only when the value read from animatable.c
                // compares unequal to the previous one. This keeps the factory's input stable when
                // nothing moved.
                if (positionChanged || rememberedCenter == Composer.Empty) {
                    rememberedCenter = r.o_2(animatedPosition, 3)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val magnifierModifier = magnifierFactory.invoke(rememberedCenter as Function0<q0.c_2>) as Modifier
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                magnifierModifier
            }
        }
    }

    /**
     * Emits column-scope content for kinds 1, 4, 7, 8, 12 and, through else, 13. Each skippable
     * branch skips to its group end only when the masked bits of i equal 16 and the composer
     * reports skipping. For example, with mask 0x11, i = 0x10 gives 16 and may skip, while i =
     * 0x11 gives 17 and always composes. With mask 0x51, i = 0x50 gives 0x50 and composes.
     */
    fun composeContent(columnScope: q.r_2, composer: Composer, i: Int) {
        val verticalAlignment = Alignment.CenterVertically
        val horizontalAlignment = Alignment.Start
        val modifierCompanion = Modifier
        when (kind) {
            1 -> {
                if (!((i and 0x11) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1156688164, i, -1, "androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous>.<anonymous> (ContextMenuUi.android.kt:128)")
                    }
                    // The n.i_2 scope object is remembered once. Its a collection is cleared on
                    // every pass before the builder block runs, so the block fills it from empty
                    // each time rather than adding to the previous pass's contents.
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = n.i_2()
                        composer.updateRememberedValue(remembered)
                    }
                    val menuScope = remembered as n.i_2
                    val contextMenuBuilderBlock = firstArg as Function1<n.i_2, Any?>
                    val state = secondArg as n.c_2
                    menuScope.a.clear()
                    contextMenuBuilderBlock.invoke(menuScope)
                    // Runs only after the builder block, so it works against this pass's entries
                    // together with the state taken from secondArg.
                    menuScope.a(state, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (!((i and 0x11) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1540996038, i, -1, "androidx.compose.material3.Tab.<anonymous> (Tab.kt:122)")
                    }
                    val text = firstArg as Function2<Any?, Any?, Any?>
                    val icon = secondArg as Function2<Any?, Any?, Any?>
                    x4_2.d(text, icon, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (!((i and 0x51) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1529497250, i, -1, "com.oblatia.app.ui.debug.EventItem.<anonymous> (DebugDataCollectionScreen.kt:308)")
                    }
                    // Kind 7 lays out a 12 dp padded column. It holds a full-width row with title
                    // and detail text, an optional highlight caption, and a final data line.
                    val paddedModifier = modifierCompanion.padding(Dp(12f))
                    val event = firstArg as d4_2
                    val text = secondArg as String
                    val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 0)
                    val currentCompositeKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifierMaterialize = ComposeBridge.materializeModifier(composer, paddedModifier)
                    val nodeFactory = ComposeBridge.CONSTRUCTOR
                    val applier = composer.applier
                    // The node factory needs an Applier; any other applier aborts through
                    // invalidApplier before a node is started.
                    if (applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    // On first composition a new node is created. On recomposition the existing
                    // node is reused and only the setters below can change it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = composer
                    val setMeasurePolicy = ComposeBridge.SET_MEASURE_POLICY
                    // Updater.set applies its setter when inserting or when the value differs from
                    // the stored one, so unchanged policies, locals and modifiers do no work on
                    // recomposition.
                    Updater<Any>(columnComposer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeBridge.SET_LOCALS
                    Updater<Any>(columnComposer).set(currentCompositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeBridge.SET_KEY_HASH
                    // The key-hash setter runs only when inserting or when the remembered hash no
                    // longer matches the current composite key hash.
                    if (columnComposer.inserting || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeBridge.SET_MODIFIER
                    Updater<Any>(columnComposer).set(modifierMaterialize, setModifier)
                    val rowModifier = modifierCompanion.fillMaxWidth()
                    val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.SpaceBetween, verticalAlignment, composer, 54)
                    val currentCompositeKeyHash2 = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifierMaterialize2 = ComposeBridge.materializeModifier(composer, rowModifier)
                    val applier2 = composer.applier
                    if (applier2 !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // initNode receives the row's measure policy and locals together with their
                    // setters, and returns the composer used for the remaining row setters.
                    val rowComposer = initNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap)
                    if (rowComposer.inserting || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        updateCompositeKeyHash(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, setKeyHash)
                    }
                    Updater<Any>(rowComposer).set(modifierMaterialize2, setModifier)
                    val eventTitle = event.b
                    val titleStyle = ComposeBridge.typography(composer).bodyMedium
                    // The colour choice reads a composition local in only one branch, so it gets
                    // its own replaceable group. That way either outcome leaves the following
                    // slots in place.
                    composer.startReplaceableGroup(-148715313)
                    val highlighted = event.e
                    // A highlighted event uses a fixed colour; any other event uses the theme's
                    // onSurface colour.
                    val color = if (highlighted) Color(4279858898L).value.toLong() else ComposeBridge.colorScheme(composer).onSurface.value.toLong()
                    composer.endReplaceableGroup()
                    text(eventTitle, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                    val eventDetail = event.c
                    // Joins the event's c value and the text from secondArg with a single space.
                    // For example, "12:00" and "(3)" give "12:00 (3)".
                    val str = "$eventDetail $text"
                    val subCaption = ComposeBridge.typography(composer).bodySmall
                    text(str, null, ComposeBridge.colorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subCaption, composer, 0, 0, 65530)
                    // Closes the row; everything emitted after this goes directly into the column.
                    composer.endNode()
                    // The highlight caption exists only when highlighted is true. The surrounding
                    // replaceable group stops that conditional emission from shifting the slots of
                    // the data text after it.
                    composer.startReplaceableGroup(2030298386)
                    if (highlighted) {
                        val subCaption2 = ComposeBridge.typography(composer).bodySmall
                        val color2 = Color(4279858898L).value.toLong()
                        val modifierQ = androidx.compose.foundation.layout.b_2.q(modifierCompanion, 0f, 4f, 0f, 0f, 13)
                        text("\ud83d\udd0d Chrome\u4e8b\u4ef6\u5df2\u68c0\u6d4b\u5230", modifierQ, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subCaption2, composer, 438, 0, 65528)
                    }
                    composer.endReplaceableGroup()
                    val eventData = event.a
                    val subCaption3 = ComposeBridge.typography(composer).bodySmall
                    val fontFamily = r1.g_2.c
                    // The data line passes spPacked(10) and the font family from r1.g_2.c,
                    // together with the bodySmall style.
                    text(eventData, null, ComposeBridge.colorScheme(composer).onSurfaceVariant.value.toLong(), spPacked(10), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, subCaption3, composer, 3072, 0, 65458)
                    // This second endNode closes the column opened first, matching the two
                    // startReusableNode calls in this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 8 builds an InfoCardContent from the two captured values and runs it with the
            // same scope, composer and mask.
            8 -> InfoCardContent(firstArg, secondArg).invoke(columnScope, composer, i)
            12 -> {
                if (!((i and 0x51) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1540161218, i, -1, "com.oblatia.app.ui.screens.LanguageSelectionList.<anonymous> (LanguageSettingsScreen.kt:197)")
                    }
                    // The content lambda is remembered inside its own group. It is rebuilt when
                    // the language string or the onSelect callback changes, and reused otherwise.
                    composer.startReplaceableGroup(922184140)
                    val language = firstArg as String
                    val languageChanged = composer.changed(language)
                    val onSelect = secondArg as Function1<Any?, Any?>
                    val onSelectChanged = composer.changedInstance(onSelect)
                    var remembered = composer.rememberedValue()
                    if (languageChanged || onSelectChanged || remembered == Composer.Empty) {
                        remembered = f6.i1_2(language, onSelect)
                        composer.updateRememberedValue(remembered)
                    }
                    val content = remembered as Function1<Any?, Any?>
                    composer.endReplaceableGroup()
                    t4.c_2.f(null, null, null, false, null, null, null, false, content, composer, 0, 255)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Kind 13 reaches this branch. It emits a 16 dp padded column whose row holds an
                // icon, a 12 dp spacer and a 16 sp title, followed by a 14 sp description line.
                if (!((i and 0x51) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-596185511, i, -1, "com.oblatia.app.ui.screens.LoginScreen.<anonymous>.<anonymous> (LoginScreen.kt:406)")
                    }
                    val paddedModifier = modifierCompanion.padding(Dp(16f))
                    val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 0)
                    val currentCompositeKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifierMaterialize = ComposeBridge.materializeModifier(composer, paddedModifier)
                    val nodeFactory = ComposeBridge.CONSTRUCTOR
                    val applier = composer.applier
                    if (applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = composer
                    val setMeasurePolicy = ComposeBridge.SET_MEASURE_POLICY
                    Updater<Any>(columnComposer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeBridge.SET_LOCALS
                    Updater<Any>(columnComposer).set(currentCompositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeBridge.SET_KEY_HASH
                    if (columnComposer.inserting || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeBridge.SET_MODIFIER
                    Updater<Any>(columnComposer).set(modifierMaterialize, setModifier)
                    val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val currentCompositeKeyHash2 = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifierMaterialize2 = ComposeBridge.materializeModifier(composer, modifierCompanion)
                    val applier2 = composer.applier
                    if (applier2 !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = initNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap)
                    if (rowComposer.inserting || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        updateCompositeKeyHash(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, setKeyHash)
                    }
                    Updater<Any>(rowComposer).set(modifierMaterialize2, setModifier)
                    val icon = o3.l0_2.U()
                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    // The colour scheme is read directly from its composition local, and each of
                    // the two reads is wrapped in its own trace section.
                    val colorScheme = composer.consume(ComposeBridge.LOCAL_COLOR_SCHEME) as androidx.compose.material3.ColorScheme
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    icon(icon, null, null, colorScheme.a, composer, 48, 4)
                    val spacerModifier = modifierCompanion.width(Dp(12f))
                    ComposeBridge.spacer(spacerModifier, composer, 6)
                    val google_quick = ComposeBridge.stringResource(R.string.login_google_quick, composer)
                    val fontSizeH0 = spPacked(16)
                    val fontWeight = r1.n_2.d
                    text(google_quick, null, 0L, fontSizeH0, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
                    // Closes the row, so the description below sits in the column under the icon
                    // and title.
                    composer.endNode()
                    val google_description = j0.a_2.q(modifierCompanion, 8, composer, 6, R.string.login_google_description, composer)
                    val fontSizeH02 = spPacked(14)
                    if (isTraceInProgress()) {
                        traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme2 = composer.consume(ComposeBridge.LOCAL_COLOR_SCHEME) as androidx.compose.material3.ColorScheme
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    text(google_description, null, r0.v_2.b(colorScheme2.i, 0.8f), fontSizeH02, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    composer.startReplaceableGroup(367941173)
                    composer.endReplaceableGroup()
                    // Closes the column, balancing the second of this branch's two node starts.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Emits row-scope top-bar content for kinds 9, 10, 14, and through else for every kind that
     * invoke routes here without naming it. Each branch uses the same 0x51 skip test described for
     * composeContent.
     */
    fun composeTopBar(rowScope: q.v0_2, composer: Composer, i: Int) {
        when (kind) {
            9 -> {
                if (!((i and 0x51) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1969489864, i, -1, "com.oblatia.app.ui.debug.DebugUsageScreen.<anonymous>.<anonymous> (DebugUsageScreen.kt:67)")
                    }
                    // Reads the Android Context from LocalContext so the a4_2 actions get it along
                    // with the view model.
                    val ctx = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                    val model = firstArg as DebugUsageViewModel
                    // All four icon buttons share one enabled rule, the negation of
                    // j4.b_2.f(isRunning). Each content lambda is a composableLambda with its own
                    // key, wrapping b2.b_2 over the same state with selectors 3 to 6.
                    val firstAction = a4_2(model, ctx, 0)
                    val isRunning = secondArg as State<Boolean>
                    ComposeBridge.iconButton(firstAction, null, !j4.b_2.f(isRunning), null, null,
                        composableLambda(composer, -150722539, true, b2.b_2(isRunning, 3)),
                        composer, 196608, 26)
                    ComposeBridge.iconButton(a4_2(model, ctx, 1), null, !j4.b_2.f(isRunning), null, null,
                        composableLambda(composer, 433895692, true, b2.b_2(isRunning, 4)),
                        composer, 196608, 26)
                    ComposeBridge.iconButton(a4_2(model, ctx, 2), null, !j4.b_2.f(isRunning), null, null,
                        composableLambda(composer, -1714505139, true, b2.b_2(isRunning, 5)),
                        composer, 196608, 26)
                    ComposeBridge.iconButton(b4_2(model, 0), null, !j4.b_2.f(isRunning), null, null,
                        composableLambda(composer, 432061326, true, b2.b_2(isRunning, 6)),
                        composer, 196608, 26)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                if (!((i and 0x51) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1701307255, i, -1, "com.oblatia.app.ui.screens.DailyUsageScreen.<anonymous>.<anonymous> (DailyUsageScreen.kt:92)")
                    }
                    // Kind 10 shows one button that is disabled while isRunning reads true.
                    // Reading value during composition subscribes this scope, so a change to it
                    // triggers recomposition.
                    val refreshAction = a6.f0_2(firstArg as DebugAppsViewModel, 5)
                    val isRunning = secondArg as State<Boolean>
                    val buttonEnabled = !isRunning.value
                    ComposeBridge.iconButton(refreshAction, null, buttonEnabled, null, null,
                        composableLambda(composer, -1170606342, true, b2.b_2(isRunning, 8)),
                        composer, 196608, 26)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                if (!((i and 0x51) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1969350151, i, -1, "com.oblatia.app.ui.screens.OnboardingScreen.<anonymous>.<anonymous> (OnboardingScreen.kt:159)")
                    }
                    // The skip button appears for every step except WELCOME and INITIALIZING. The
                    // first comparison goes through o3.l0_2.H, and the second reads the state's
                    // value directly.
                    val currentStep = secondArg as State<f6.f2_2>
                    val currentStepVal = o3.l0_2.H(currentStep)
                    val shouldHideSkip = currentStepVal == f6.f2_2.WELCOME || currentStep.value == f6.f2_2.INITIALIZING
                    if (shouldHideSkip == false) {
                        ComposeBridge.textButton(firstArg as Function0<Any?>, null, false, null, null, null, null, null, null, f6.u_2.c, composer, 805306368, 510)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (!((i and 0x51) == 16 && composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(238652971, i, -1, "com.oblatia.app.ui.screens.BackupSettingsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1106)")
                    }
                    // Each value is truncated to Int and padded to at least two digits with
                    // String.format, so hour 7 and minute 5 render as "07:05". Values of 100 or
                    // more keep all their digits.
                    val hour = firstArg as MutableState<Number>
                    val hours = String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(hour.value.toInt()), 1))
                    val minute = secondArg as MutableState<Number>
                    val minutes = String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(minute.value.toInt()), 1))
                    text("$hours:$minutes", null, 0L, spPacked(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Implements the three-argument function contract by casting the arguments to what the chosen
     * kind expects and forwarding them. The third argument is the caller's change mask as a
     * Number. Kinds 0, 2 and 3 return the built Modifier, and every other kind returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val unit = Unit
        return when (kind) {
            0 -> {
                // Kinds 0, 2 and 3 share createModifier, which switches on kind again to pick its
                // body.
                createModifier(first as Modifier, second as Composer, (third as Number).toInt())
            }
            1 -> {
                composeContent(first as q.r_2, second as Composer, (third as Number).toInt())
                unit
            }
            2 -> {
                createModifier(first as Modifier, second as Composer, (third as Number).toInt())
            }
            3 -> {
                createModifier(first as Modifier, second as Composer, (third as Number).toInt())
            }
            4 -> {
                composeContent(first as q.r_2, second as Composer, (third as Number).toInt())
                unit
            }
            5 -> {
                // Kind 5 applies a typeface span. first is the span style, and second and third
                // bound the range in the Spannable from firstArg. The function in secondArg turns
                // family, weight, style and synthesis into a Typeface.
                val spanStyle = first as m1.a0_2
                val start = (second as Number).toInt()
                val end = (third as Number).toInt()
                val spannable = firstArg as Spannable
                val resolveTypeface = secondArg as v6.g_2<Any?, Any?, Any?, Any?, Any?>
                val fontFamily = spanStyle.f
                val spanWeight = spanStyle.c
                // Absent attributes fall back before the resolver call: weight to r1.n_2.c, style
                // to 0 and synthesis to 1. Style and synthesis are then wrapped in r1.l_2 and
                // r1.m_2.
                val fontWeight = spanWeight ?: r1.n_2.c
                val spanFontStyle = spanStyle.d
                val fontStyle = spanFontStyle?.a ?: 0
                val spanSynthesis = spanStyle.e
                val fontSynthesis = spanSynthesis?.a ?: 1
                val typeface = resolveTypeface.invoke(fontFamily, fontWeight, r1.l_2(fontStyle), r1.m_2(fontSynthesis)) as Typeface
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either
                // edge of the range does not pick up this span.
                spannable.setSpan(p1.m_2(typeface), start, end, 33)
                unit
            }
            7 -> {
                composeContent(first as q.r_2, second as Composer, (third as Number).toInt())
                unit
            }
            8 -> {
                composeContent(first as q.r_2, second as Composer, (third as Number).toInt())
                unit
            }
            9 -> {
                composeTopBar(first as q.v0_2, second as Composer, (third as Number).toInt())
                unit
            }
            10 -> {
                composeTopBar(first as q.v0_2, second as Composer, (third as Number).toInt())
                unit
            }
            11 -> {
                val composer = second as Composer
                val intValue = (third as Number).toInt()
                // Kind 11 is handled inline with the same 0x51 skip test. Otherwise it renders the
                // v5_2 item through l5.a_2.g, followed by an 8 dp spacer.
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-246796701, intValue, -1, "com.oblatia.app.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:174)")
                    }
                    val item = firstArg as v5.v_2
                    composer.startReplaceableGroup(-922309782)
                    val onRequestPermission = secondArg as Function0<Any?>
                    // The r3_2 wrapper is rebuilt only when a different onRequestPermission
                    // instance arrives, so the item otherwise receives the same action object.
                    val invalid = composer.changedInstance(onRequestPermission)
                    var saved = composer.rememberedValue()
                    if (invalid || saved == Composer.Empty) {
                        saved = r3_2(onRequestPermission, 11)
                        composer.updateRememberedValue(saved)
                    }
                    val action = saved as Function0<Any?>
                    composer.endReplaceableGroup()
                    l5.a_2.g(item, action, composer, 0)
                    val spacerModifier = Modifier.height(Dp(8f))
                    ComposeBridge.spacer(spacerModifier, composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                unit
            }
            12 -> {
                composeContent(first as q.r_2, second as Composer, (third as Number).toInt())
                unit
            }
            13 -> {
                // Kind 13 has no case of its own in composeContent and lands in that method's else
                // branch.
                composeContent(first as q.r_2, second as Composer, (third as Number).toInt())
                unit
            }
            14 -> {
                composeTopBar(first as q.v0_2, second as Composer, (third as Number).toInt())
                unit
            }
            else -> {
                // Any kind not named above ends up in composeTopBar's else branch, which renders
                // the formatted time text.
                composeTopBar(first as q.v0_2, second as Composer, (third as Number).toInt())
                unit
            }
        }
    }
}
