package app.ui.composables

import android.content.Context
import android.os.Build

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt

import com.oblatia.app.ui.viewmodel.OnboardingViewModel

import actions.ActionLambda
import app.ui.misc.Alignments
import composeutil.ComposeFunctions
import handlers.ResultLauncher
import layouts.Arrangements
import layouts.ColumnContentScope
import layouts.ColumnPolicies
import layouts.ContentPadding
import lazyitems.StateLambda
import material.ProgressIndicators
import material.ThemeLocals
import modifier.ModifierCompanion
import nodeupdate.NodeUpdates
import sections.ScreenSections
import system.SettingsLambda
import uinode.NodeSetters
import widgets.Specs
import widgets.Visibility

// Mode 0 draws the current onboarding page, mode 1 the scaffold body around it.
class OnboardingContentLambda private constructor(
    val mode: Int,
    val pageState: State<OnboardingStep>,
    val onFinish: () -> Unit,
    val viewModel: OnboardingViewModel,
    val hasNotificationAccess: MutableState<Boolean>,
    val context: Context,
    val hasUsageAccess: MutableState<Boolean>,
    val hasOverlayAccess: MutableState<Boolean>,
    val navigateCallback: ResultLauncher,
    val hasBatteryAccess: MutableState<Boolean>,
    val hasExactAlarmAccess: MutableState<Boolean>,
    val titleState: State<Boolean>,
    val progressState: State<Float>,
    val messageState: State<String>
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Pass pageState first to get mode 1, the scaffold body. The two constructors differ only in
     * the order of their first two parameters, so swapping those arguments selects the other mode.
     */
    constructor(
        pageState: State<OnboardingStep>,
        onFinish: () -> Unit,
        viewModel: OnboardingViewModel,
        hasNotificationAccess: MutableState<Boolean>,
        context: Context,
        hasUsageAccess: MutableState<Boolean>,
        hasOverlayAccess: MutableState<Boolean>,
        navigateCallback: ResultLauncher,
        hasBatteryAccess: MutableState<Boolean>,
        hasExactAlarmAccess: MutableState<Boolean>,
        titleState: State<Boolean>,
        progressState: State<Float>,
        messageState: State<String>
    ) : this(1, pageState, onFinish, viewModel, hasNotificationAccess, context, hasUsageAccess, hasOverlayAccess, navigateCallback, hasBatteryAccess, hasExactAlarmAccess, titleState, progressState, messageState)

    /**
     * Pass onFinish first to get mode 0, the single page. Mode 1 builds an instance this way to
     * supply the animated page content.
     */
    constructor(
        onFinish: () -> Unit,
        pageState: State<OnboardingStep>,
        viewModel: OnboardingViewModel,
        hasNotificationAccess: MutableState<Boolean>,
        context: Context,
        hasUsageAccess: MutableState<Boolean>,
        hasOverlayAccess: MutableState<Boolean>,
        navigateCallback: ResultLauncher,
        hasBatteryAccess: MutableState<Boolean>,
        hasExactAlarmAccess: MutableState<Boolean>,
        titleState: State<Boolean>,
        progressState: State<Float>,
        messageState: State<String>
    ) : this(0, pageState, onFinish, viewModel, hasNotificationAccess, context, hasUsageAccess, hasOverlayAccess, navigateCallback, hasBatteryAccess, hasExactAlarmAccess, titleState, progressState, messageState)

    /**
     * apply is cast to ContentPadding only in mode 1; mode 0 ignores it and uses value only for
     * tracing.
     */
    override fun invoke(apply: Any, composer: Composer, value: Int) {
        when (mode) {
            0 -> {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1402886779, value, -1,
                        "com.oblatia.app.ui.screens.OnboardingScreen.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:195)")
                }

                val currentPage = ScreenSections.currentStep(pageState)
                // Pages are chosen by the ordinal of the current OnboardingStep, 0 through 7. Each
                // page has its own group key, so pages never share slots when the step changes.
                when (currentPage.ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(301439610)
                        ScreenSections.welcomePage(OnboardingActionLambda(viewModel, 0), composer, 0)
                        composer.endReplaceableGroup()
                    }
                    1 -> {
                        composer.startReplaceableGroup(301439762)
                        ScreenSections.notificationAccessPage(hasNotificationAccess.value, SettingsLambda(context, 3), composer, 0)
                        composer.endReplaceableGroup()
                    }
                    2 -> {
                        composer.startReplaceableGroup(301440091)
                        // Below API level 30 the usage access page always reports access as
                        // granted, whatever hasUsageAccess holds.
                        val hasAccess = if (Build.VERSION.SDK_INT >= 30) hasUsageAccess.value else true
                        ScreenSections.usageAccessPage(hasAccess, SettingsLambda(context, 4), composer, 0)
                        composer.endReplaceableGroup()
                    }
                    3 -> {
                        composer.startReplaceableGroup(301440622)
                        // Unlike the other permission pages, the overlay page acts through
                        // navigateCallback and the view model rather than a SettingsLambda.
                        ScreenSections.overlayAccessPage(hasOverlayAccess.value, ActionLambda(22, navigateCallback, viewModel), composer, 0)
                        composer.endReplaceableGroup()
                    }
                    4 -> {
                        composer.startReplaceableGroup(301441189)
                        ScreenSections.batteryAccessPage(hasBatteryAccess.value, SettingsLambda(context, 5), composer, 0)
                        composer.endReplaceableGroup()
                    }
                    5 -> {
                        composer.startReplaceableGroup(301441505)
                        ScreenSections.exactAlarmAccessPage(hasExactAlarmAccess.value, SettingsLambda(context, 6), composer, 0)
                        composer.endReplaceableGroup()
                    }
                    6 -> {
                        composer.startReplaceableGroup(301441841)
                        ScreenSections.setupProgressPage(titleState.value, progressState.value, messageState.value, OnboardingActionLambda(viewModel, 1), composer, 0)
                        composer.endReplaceableGroup()
                    }
                    7 -> {
                        composer.startReplaceableGroup(301442164)
                        ScreenSections.completionPage(onFinish, composer, 0)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // An ordinal outside 0..7 still opens and closes an empty group, so the
                        // group structure stays balanced.
                        composer.startReplaceableGroup(301442265)
                        composer.endReplaceableGroup()
                    }
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            else -> {
                // Throws ClassCastException if mode 1 is invoked with anything other than
                // ContentPadding.
                val paddingValues = apply as ContentPadding
                var changed = value
                // Same change-bit rule as above: 4 if paddingValues changed, 2 if not.
                if ((changed and 14) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }

                if ((changed and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1283594131, changed, -1,
                            "com.oblatia.app.ui.screens.OnboardingScreen.<anonymous> (OnboardingScreen.kt:170)")
                    }
                    val modifier = ModifierCompanion.INSTANCE
                    // The scaffold's paddingValues feed into the column's modifier, so the content
                    // sits inside the scaffold's insets.
                    val scrollModifier = androidx.compose.foundation.a_2.m(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.c, paddingValues), androidx.compose.foundation.a_2.j(composer))
                    // A single value of 16 serves both as the column modifier argument and as the
                    // gap between column children.
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.b_2.n(scrollModifier, spacing)
                    val horizontalAlignment = Alignments.onboardingColumn
                    val verticalArrangement = Arrangements.spaced(spacing)
                    val columnPolicy = ColumnPolicies.measurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposeFunctions.materializeModifier(composer, columnModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    if (composer.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    Updater.set_impl_2(columnUpdater, columnPolicy, NodeSetters.setMeasurePolicy)
                    Updater.set_impl_2(columnUpdater, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, columnUpdater, keyHash, setKeyHash)
                    }
                    Updater.set_impl_2(columnUpdater, materialized, NodeSetters.setModifier)
                    val columnScope = ColumnContentScope.INSTANCE
                    composer.startReplaceableGroup(244510372)
                    // The progress bar and the 8-unit spacer below it appear on every step except
                    // WELCOME.
                    if (ScreenSections.currentStep(pageState) != OnboardingStep.WELCOME) {
                        composer.startReplaceableGroup(1281036492)
                        // The progress lambda is rebuilt only when the pageState instance changes
                        // or nothing is remembered yet. Otherwise the same lambda is reused across
                        // recompositions.
                        val pageChanged = composer.changed(pageState)
                        var remembered = composer.rememberedValue()
                        if (pageChanged || remembered == Composer.Companion_2.empty) {
                            remembered = StateLambda(pageState, 10)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val progress = remembered as () -> Float
                        composer.endReplaceableGroup()
                        val progressModifier = androidx.compose.foundation.layout.c_2.f(modifier)
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                        }
                        val colorScheme = composer.consume(ThemeLocals.localColorScheme)
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd()
                        }
                        ProgressIndicators.linearProgress(progress, progressModifier, colorScheme.progressColor, 0L, 0, 0.0f, null, composer, 48, 120)
                        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.g(modifier, 8f), composer, 6)
                    }
                    composer.endReplaceableGroup()
                    // Enter and exit both use a 300 ms tween.
                    val enter = androidx.compose.animation.a_2.b(Specs.tweenSpec(300, 0, null, 6), 2)
                    val exit = androidx.compose.animation.a_2.c(Specs.tweenSpec(300, 0, null, 6), 2)
                    // The onFinish-first constructor yields a mode-0 instance that draws the
                    // current page inside AnimatedVisibility, whose visible flag is fixed to true.
                    val pageContent = OnboardingContentLambda(onFinish, pageState, viewModel, hasNotificationAccess, context, hasUsageAccess, hasOverlayAccess, navigateCallback, hasBatteryAccess, hasExactAlarmAccess, titleState, progressState, messageState)
                    Visibility.animatedVisibility(columnScope, true, null, enter, exit, null,
                        ComposableLambdaKt.composableLambda(composer, -1402886779, true, pageContent), composer,
                        1600566, 18)
                    // Closes the column node opened before the progress bar.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
    }
}
