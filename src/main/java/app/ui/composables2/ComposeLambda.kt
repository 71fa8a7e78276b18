/*
 * Packs several small UI bodies into one function object: caseIndex picks which body runs, and the
 * three captured values carry that body's inputs. Compose calls the two-argument invoke with a
 * composer and its changed flags. That entry either launches a coroutine for case 4 or forwards to
 * the typed invoke, which dispatches on caseIndex. Each composable branch first checks whether its
 * group can be skipped, then opens an optional trace section, emits a layout node or calls a
 * shared widget, and closes the trace. Some branches build a layout node by hand: they start or
 * reuse a node, push measure policy, composition locals, key hash and modifier into it, run the
 * child content, then end the node.
 */
package app.ui.composables2

import app.ui.misc.Alignments
import cards.CardStyle
import com.oblatia.app.utils.ScalingFactorUtils
import common.ConfirmAction
import common.DispatchLambda
import common.ScopedContentLambda
import common.ScrollStateHolder
import common.SortByField
import app.ui.chart.ButtonCompose
import app.ui.chart.CardCompose
import dialogs.DialogContentLambda
import graphics.BaseColors
import helpers.ComposeHelpersExtra
import labels.AlignmentVertical
import layout.Arrangements
import app.layout.BoxMeasurePolicy
import layout.CategoryStats
import app.layout.ColumnMeasurePolicy
import layout.ColumnScopeImpl
import material.AppBarDefaults
import app.coroutine.result.AppUiHelpers
import material.ColorSchemeLocals
import material.DialogPaddings
import app.ui2.Scaffold
import material.SizeSpec
import material.TextFieldSizes
import material.ThemeColors
import modifier.Modifier
import modifier.ModifierCompanion
import navitems.TransitionHolder
import node.ComposeNodeFactories
import app.timer.ScreenContentLambda
import shapes.CornerShapes
import app.ui.composables.AppComposables
import singletons.ListEmitter
import singletons.OnboardingComposables
import singletons.SettingsComposables
import app.nav.compose.AnimateSwipeEffect
import textfield.TextFieldDrawHolder
import utils.ComposeUtils
import widgets.LoginStateHelpers
import widgets.NavItemCompose
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several composable lambdas merged into one class; [caseIndex] selects the body that runs.
 */
class ComposeLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Reorders its arguments so that captured1 holds the scroll state, captured2 the modifier and
     * captured3 the content. Case 2 casts the captures in exactly that order, so swapping modifier
     * and scrollState here would make case 2 fail its casts.
     */
    constructor(modifier: Modifier, scrollState: ScrollStateHolder, content: Function3<*, *, *, *>) : this(scrollState, modifier, content, 2)

    /**
     * Runs the body selected by caseIndex against the given composer, with n holding the changed
     * flags Compose passes to a composable. Each branch casts captured1 to captured3 to the types
     * it needs, so a capture of the wrong type throws ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, n: Int) {
        // These values are read once before dispatch, and each is used only by some branches:
        // alignment feeds the box measure policies in cases 1 and 3, and companion starts the
        // modifier chains in cases 1, 3, 5 and 11.
        val alignment = Alignments.centerStart
        val horizontal = Alignments.centerHorizontal
        val integer = 0
        val companion = ModifierCompanion.instance
        val index = caseIndex
        val third = captured3
        val second = captured2
        val first = captured1
        // Cases 0 to 3 test n against mask 3 and the later cases against mask 11. In both, the
        // body is skipped only when the masked bits equal 2 and the composer reports it may skip.
        // For example, n = 2 can skip under either mask, while n = 3 (masked to 3) or n = 10
        // (masked to 10 under 11) runs the body.
        when (index) {
            0 -> {
                // Skipping leaves this group's previously emitted output in place instead of
                // recomposing it.
                if ((n and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace calls are paired: this traceEventStart is matched by the traceEventEnd
                    // at the end of the branch, and both sit behind the same tracing check, so
                    // nothing is recorded when tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            795909757,
                            n,
                            -1,
                            "androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous> (ContextMenuUi.android.kt:127)"
                        )
                    }
                    val key = 1156688164
                    // captured1 is the menu state. The same object is passed both to
                    // MenuColumn.render and into the inner ScopedContentLambda, so both read one
                    // shared state.
                    val state = first as MenuState
                    val flags = 384
                    // rememberComposableLambda keeps one lambda instance across recompositions and
                    // refreshes only the block it wraps, so MenuColumn gets a stable content
                    // parameter. captured2 must be a Modifier.
                    MenuColumn.render(
                        state, second as Modifier,
                        ComposableLambdaKt.rememberComposableLambda(
                            key,
                            true,
                            ScopedContentLambda(1, third, state),
                            composer,
                            54
                        ),
                        composer,
                        flags,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 1 emits a single box node whose child content is captured3, called as a plain
            // composable with changed flags 0.
            1 -> {
                if ((n and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            434448772,
                            n,
                            -1,
                            "androidx.compose.material3.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:313)"
                        )
                    }
                    val paddedModifier = androidx.compose.foundation.layout.b_2.m(companion, DialogPaddings.content)
                    // The horizontal alignment depends only on whether captured2 is null. A
                    // non-null captured2 gives Alignments.centerEnd, and null gives the centered
                    // Alignments.centerHorizontal.
                    val horizontalAlignment = if (second != null) Alignments.centerEnd else horizontal
                    val alignedModifier = paddedModifier.then(HorizontalAlignElement(horizontalAlignment))
                    val content = third as Function2<Composer, Int, Unit>
                    // The box measure policy is aligned at centerStart and built with false, where
                    // case 3 passes true.
                    val measurePolicy = BoxMeasurePolicy.measure(alignment, false)
                    // The key hash is read before the node is started so that it reflects this
                    // call site. It is compared with the value stored on the node further down.
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(
                        composer,
                        0
                    )
                    val localMap = composer.currentCompositionLocalMap
                    // Materializing resolves any composed modifier elements against this composer
                    // before the modifier is stored on the node.
                    val materializedModifier = ComposeUtils.composedModifier(composer, alignedModifier)
                    val factory = ComposeNodeFactories.constructor
                    // If the composer's applier is not an Applier, invalidApplier is called,
                    // because no layout node can be built. The empty branch is the normal path.
                    if (composer.applier is Applier<*>) {
                    } else {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition (inserting), a new node is created from the factory. On
                    // recomposition the node already in this slot is reused, so the updater writes
                    // that follow always target the node for this call site.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes each property onto the current node. Each set_impl_2 call
                    // pairs a value with the setter that applies it.
                    val updater = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updater, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
                    Updater.set_impl_2(updater, localMap, ComposeNodeFactories.setCompositionLocal)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    // The key hash is written only when the node is new or its remembered hash
                    // differs from the current one, so an unchanged node skips this write on
                    // recomposition.
                    if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                        ComposeHelpersExtra.setCompositeKeyHashOnComposer(
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash,
                            setKeyHash
                        )
                    }
                    Updater.set_impl_2(updater, materializedModifier, ComposeNodeFactories.setModifier)
                    // Content runs after the node is configured and before endNode, so every node
                    // it emits becomes a child of this box. Calling it after endNode would attach
                    // those nodes to the parent instead.
                    content.invoke(composer, integer)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 2 emits a column for a dropdown menu; the secondary constructor builds exactly
            // this case with the captures in the order cast below.
            2 -> {
                if ((n and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1573559053,
                            n,
                            -1,
                            "androidx.compose.material3.DropdownMenuContent.<anonymous> (Menu.kt:429)"
                        )
                    }
                    // The modifier chain is built from the inside out. captured2 is the caller's
                    // modifier, SizeSpec.minHeight goes into the innermost call, and the
                    // ScrollStateHolder from captured1 is applied by the outermost call.
                    val menuModifier = androidx.compose.foundation.a_2.m(
                        androidx.compose.foundation.layout.b_2.s(
                            androidx.compose.foundation.layout.b_2.p(
                                second as Modifier,
                                0.0f,
                                SizeSpec.minHeight,
                                1
                            )
                        ),
                        first as ScrollStateHolder
                    )
                    // The content takes a receiver scope, unlike cases 1 and 3, which use a plain
                    // composable.
                    val content = third as Function3<Any?, Composer, Int, Unit>
                    // The column measure policy stacks children from Arrangements.top and centers
                    // them horizontally.
                    val measurePolicy = ColumnMeasurePolicy.measure(Arrangements.top, horizontal, composer, 0)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(
                        composer,
                        0
                    )
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposeUtils.composedModifier(composer, menuModifier)
                    val factory = ComposeNodeFactories.constructor
                    if (composer.applier is Applier<*>) {
                    } else {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updater, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
                    Updater.set_impl_2(updater, localMap, ComposeNodeFactories.setCompositionLocal)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                        ComposeHelpersExtra.setCompositeKeyHashOnComposer(
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash,
                            setKeyHash
                        )
                    }
                    Updater.set_impl_2(updater, materializedModifier, ComposeNodeFactories.setModifier)
                    // The content runs with ColumnScopeImpl.instance as its receiver and changed
                    // flags 6, between node setup and endNode, so its nodes become the column's
                    // children.
                    content.invoke(ColumnScopeImpl.instance, composer, 6)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 3 emits the container box of a text field decoration, with captured3 as its
            // child content.
            3 -> {
                if ((n and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            157291737,
                            n,
                            -1,
                            "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:255)"
                        )
                    }
                    val taggedModifier = androidx.compose.ui.layout.a_2.h(companion, "Container")
                    // captured1 must be a MutableState. It is wrapped in a TextFieldDrawHolder,
                    // which goes together with captured2 into the DispatchLambda (selector 13)
                    // passed to a_2.e. The modifier passed to a_2.e has already been given the
                    // string "Container" through a_2.h.
                    val drawHolder = TextFieldDrawHolder(first as MutableState<*>)
                    val containerPadding = TextFieldSizes.padding
                    val drawnModifier = androidx.compose.ui.draw.a_2.e(
                        taggedModifier,
                        DispatchLambda(13, drawHolder, second)
                    )
                    val content = third as Function2<Composer, Int, Unit>
                    // The node sequence that follows matches case 1, except that the box measure
                    // policy is built with true and the modifier comes from the a_2 chain above.
                    val measurePolicy = BoxMeasurePolicy.measure(alignment, true)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(
                        composer,
                        0
                    )
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposeUtils.composedModifier(composer, drawnModifier)
                    val factory = ComposeNodeFactories.constructor
                    if (composer.applier is Applier<*>) {
                    } else {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updater, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
                    Updater.set_impl_2(updater, localMap, ComposeNodeFactories.setCompositionLocal)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                        ComposeHelpersExtra.setCompositeKeyHashOnComposer(
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash,
                            setKeyHash
                        )
                    }
                    Updater.set_impl_2(updater, materializedModifier, ComposeNodeFactories.setModifier)
                    content.invoke(composer, integer)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 5 builds a dialog card whose height depends on how many entries captured1
            // holds.
            5 -> {
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1225822609,
                            n,
                            -1,
                            "com.oblatia.app.ui.components.AppDetailDialog.<anonymous> (AppDetailDialog.kt:67)"
                        )
                    }
                    // captured1 must be a List, and only its size is used here. The list, together
                    // with captured2 and captured3, is passed on to the dialog content.
                    val list = first as List<*>
                    val size = list.size
                    // Dialog height fraction grows with the number of entries
                    val heightFraction = if (size == 0) {
                        // The thresholds are checked in order. Zero entries give 0.4, one or two
                        // give 0.5, three or four give 0.65, five or six give 0.75, and seven or
                        // more give 0.85. For example, 5 entries fail the first three tests and
                        // get 0.75.
                        0.4f
                    } else if (size <= 2) {
                        0.5f
                    } else if (size <= 4) {
                        0.65f
                    } else if (size <= 6) {
                        0.75f
                    } else {
                        0.85f
                    }
                    // The fraction and the fixed 0.9f are handed to the c_2 helpers in turn,
                    // starting from the companion modifier.
                    val sizedModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.e(companion, 0.9f),
                        heightFraction
                    )
                    // The card has rounded(20) corners, surface card colors and a border from
                    // CardStyle.border. Its body is a DialogContentLambda with selector 0, given
                    // captured2, the list and captured3 in that order, which differs from the
                    // capture order.
                    val shape = CornerShapes.rounded(20)
                    val colors = CardStyle.colors(BaseColors.surface, composer, 6)
                    val border = CardStyle.border(8, 6, 62)
                    CardCompose.invoke(
                        sizedModifier,
                        shape,
                        colors,
                        border,
                        null,
                        ComposableLambdaKt.composableLambda(
                            composer,
                            980632161,
                            true,
                            DialogContentLambda(
                                second,
                                list,
                                third,
                                0
                            )
                        ),
                        composer,
                        196608,
                        16
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 6 lays out the bottom navigation items in a single row.
            6 -> {
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            86630537,
                            n,
                            -1,
                            "com.oblatia.app.ui.components.ModernBottomNavigation.<anonymous> (ModernBottomNavigation.kt:46)"
                        )
                    }
                    // The base values 12 and 6 are scaled through ScalingFactorUtils before being
                    // passed to b_2.o together with c_2.c.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.c,
                        ScalingFactorUtils.scaledDp(12, composer, 54),
                        ScalingFactorUtils.scaledDp(6, composer, 54)
                    )
                    val arrangement = Arrangements.spacedBy
                    val verticalAlignment = Alignments.centerVertical
                    // captured1 supplies the items and captured2 must be the current route String.
                    // captured3 is never read here; it is passed unchanged into each item's click
                    // handler.
                    val iterable = first as Iterable<*>
                    val currentRoute = second as String
                    val navController = third
                    // The row measure policy uses Arrangements.spacedBy and vertical centering.
                    val measurePolicy = CategoryStats.row(
                        arrangement,
                        verticalAlignment,
                        composer,
                        54
                    )
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(
                        composer,
                        0
                    )
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposeUtils.composedModifier(composer, paddedModifier)
                    val factory = ComposeNodeFactories.constructor
                    if (composer.applier is Applier<*>) {
                    } else {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updater, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
                    Updater.set_impl_2(updater, localMap, ComposeNodeFactories.setCompositionLocal)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                        ComposeHelpersExtra.setCompositeKeyHashOnComposer(
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash,
                            setKeyHash
                        )
                    }
                    Updater.set_impl_2(updater, materializedModifier, ComposeNodeFactories.setModifier)
                    // The items are emitted inside a replaceable group, so the number of
                    // NavItemCompose calls can differ between recompositions.
                    composer.startReplaceableGroup(560125546)
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        // Every element must be a TransitionHolder or the cast throws. An item is
                        // selected when its route equals currentRoute by string equality, so with
                        // duplicate routes every matching item shows as selected.
                        val item = iterator.next() as TransitionHolder
                        val selected = currentRoute == item.route
                        // Each item gets its own SortByField handler (selector 15) built from
                        // captured3 and that item, so the handlers of different items never share
                        // state.
                        NavItemCompose.invoke(
                            item.label,
                            item.icon,
                            item.selectedIcon,
                            selected,
                            SortByField(15, navController, item),
                            null,
                            composer,
                            0,
                            32
                        )
                    }
                    // The trace section is ended only when ComposeHelpersExtra.closeAndIsTracing
                    // reports true.
                    if (ComposeHelpersExtra.closeAndIsTracing(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 7 builds the top bar of a screen, with themed container colors.
            7 -> {
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2063332600,
                            n,
                            -1,
                            "com.oblatia.app.ui.screens.DailyUsageScreen.<anonymous> (DailyUsageScreen.kt:78)"
                        )
                    }
                    // captured1 goes into the navigation slot through ScreenContentLambda
                    // (selector 6). captured2 and captured3 go into the actions slot through
                    // ScopedContentLambda (selector 10). Each slot is a composableLambda with its
                    // own key, so each keeps its own identity across recompositions.
                    val title = AppComposables.title
                    val navigationContent = ComposableLambdaKt.composableLambda(
                        composer,
                        -663366450,
                        true,
                        ScreenContentLambda(first, 6)
                    )
                    val actionsContent = ComposableLambdaKt.composableLambda(
                        composer,
                        1701307255,
                        true,
                        ScopedContentLambda(
                            10,
                            second,
                            third
                        )
                    )
                    val appBarHeight = AppBarDefaults.height
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -561618718,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    // The color scheme is read from its composition local twice, each read inside
                    // its own trace section. The first read supplies primary and the second
                    // supplies surface, and both feed AppBarDefaults.containerColors.
                    val colorSchemeLocal = ColorSchemeLocals.localColorScheme
                    val colorScheme = composer.consume(colorSchemeLocal) as ThemeColors
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val primary = colorScheme.primary
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -561618718,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    val colorScheme2 = composer.consume(colorSchemeLocal) as ThemeColors
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val containerColors = AppBarDefaults.containerColors(primary, colorScheme2.surface, composer, 0, 22)
                    // Scaffold receives the title, both slot lambdas and the computed container
                    // colors; the remaining arguments are null or 0.0f.
                    Scaffold.invoke(
                        title,
                        null,
                        navigationContent,
                        actionsContent,
                        0.0f,
                        null,
                        containerColors,
                        composer,
                        3462,
                        178
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 8 emits one selectable chip per login type.
            8 -> {
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2105132896,
                            n,
                            -1,
                            "com.oblatia.app.ui.screens.LoginScreen.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:140)"
                        )
                    }
                    // captured1 lists the login types, and captured2 must be a State that holds
                    // the login UI state. captured3 is passed only into each chip's select
                    // handler.
                    val iterable = first as Iterable<*>
                    val state = second as State<*>
                    val loginViewModel = third
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        val loginType = iterator.next()
                        // The UI state is read inside the loop, once per type. A chip is selected
                        // when the state's selectedType equals that type.
                        val uiState = LoginStateHelpers.getLoginUiStateValue(state)
                        val selected = uiState.selectedType == loginType
                        // The select handler SortByField (selector 21) captures captured3 and this
                        // loop's type, so each chip reports its own type.
                        val onSelect = SortByField(21, loginViewModel, loginType)
                        // Each chip label is a composableLambda around AlignmentVertical, built
                        // from the login type with selector 16.
                        val label = ComposableLambdaKt.composableLambda(
                            composer,
                            -445803058,
                            true,
                            AlignmentVertical(loginType, 16)
                        )
                        AppUiHelpers.loginTypeChip(
                            selected,
                            onSelect,
                            null,
                            false,
                            label,
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            24576,
                            492
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 9 has the same shape as case 7, using OnboardingComposables.title and selectors
            // 10 and 14. Here Scaffold gets null where case 7 passes its container colors.
            9 -> {
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1028799944,
                            n,
                            -1,
                            "com.oblatia.app.ui.screens.OnboardingScreen.<anonymous> (OnboardingScreen.kt:146)"
                        )
                    }
                    val title = OnboardingComposables.title
                    val navigationContent = ComposableLambdaKt.composableLambda(
                        composer,
                        2004794434,
                        true,
                        ScreenContentLambda(first, 10)
                    )
                    val actionsContent = ComposableLambdaKt.composableLambda(
                        composer,
                        -1969350151,
                        true,
                        ScopedContentLambda(
                            14,
                            second,
                            third
                        )
                    )
                    Scaffold.invoke(
                        title,
                        null,
                        navigationContent,
                        actionsContent,
                        0.0f,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 10 emits a confirm button whose click handler is cached in the composition.
            10 -> {
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1592800787,
                            n,
                            -1,
                            "com.oblatia.app.ui.screens.TimePickerDialog.<anonymous> (SettingsScreen.kt:1325)"
                        )
                    }
                    // The handler is rebuilt only when captured1 changed by instance, when
                    // captured2 or captured3 changed, or when nothing is stored yet
                    // (Composer.Empty). On a recomposition with the same three values, the stored
                    // ConfirmAction is reused, so ButtonCompose sees the same onClick.
                    val groupKey = 559665351
                    composer.startReplaceableGroup(groupKey)
                    val onConfirm = first
                    val changedInstance = composer.changedInstance(onConfirm)
                    val state = second
                    // The Boolean or does not short-circuit, so changedInstance and both changed
                    // calls run on every pass. The composer therefore reads the same slots each
                    // time, whatever the earlier results.
                    val changedState = changedInstance or composer.changed(state)
                    val state2 = third
                    val changed = changedState or composer.changed(state2)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = ConfirmAction(onConfirm, state, state2, 11)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<Unit>
                    // The group opened above is closed before the button is emitted, so the button
                    // sits outside the remember group.
                    composer.endReplaceableGroup()
                    ButtonCompose.invoke(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SettingsComposables.confirmLabel,
                        composer,
                        805306368,
                        510
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Case 11 emits an info dialog card.
            11 -> {
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1534262279,
                            n,
                            -1,
                            "com.oblatia.app.ui.screens.InfoDialog.<anonymous> (StatsScreen.kt:1408)"
                        )
                    }
                    // The value 16 is used twice: it is handed to b_2.n and it is the corner
                    // radius.
                    val filledModifier = androidx.compose.foundation.layout.c_2.f(companion)
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.n(filledModifier, spacing)
                    val shape = CornerShapes.rounded(spacing)
                    val colors = CardStyle.colors(BaseColors.surface, composer, 6)
                    // The card body is a DialogContentLambda with selector 8, given captured1,
                    // captured2 and captured3 in capture order.
                    CardCompose.invoke(
                        paddedModifier,
                        shape,
                        colors,
                        null,
                        null,
                        ComposableLambdaKt.composableLambda(
                            composer,
                            -987325995,
                            true,
                            DialogContentLambda(
                                first,
                                second,
                                third,
                                8
                            )
                        ),
                        composer,
                        196614,
                        24
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            else -> {
                // enabled starts true and is cleared by the range check below. It is declared
                // before the skip test but is read only when the body runs.
                var enabled = true
                if ((n and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1402464695,
                            n,
                            -1,
                            "com.oblatia.app.ui.screens.WidgetSettingsScreen.<anonymous> (WidgetSettingsScreen.kt:216)"
                        )
                    }
                    // captured2 must be a MutableState holding a String, or the casts throw. The
                    // same state object is handed to the ConfirmAction and parsed for the enabled
                    // check.
                    val state = second as MutableState<*>
                    val onConfirm = ConfirmAction(
                        first,
                        state,
                        third,
                        12
                    )
                    // Only values from 1 to 999 enable the confirm button
                    val number = (state.value as String).toIntOrNull()
                    if (number != null) {
                        val intValue = number
                        if (!(1 <= intValue && intValue < 1000)) {
                            enabled = false
                        }
                    } else {
                        enabled = false
                    }
                    // ButtonCompose receives the computed enabled flag and
                    // ListEmitter.confirmLabel as its content.
                    ButtonCompose.invoke(
                        onConfirm,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ListEmitter.confirmLabel,
                        composer,
                        805306368,
                        506
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * This is the entry point when the object is called as a plain two-argument function, and it
     * always returns Unit. Case 4 treats p1 as a number and launches AnimateSwipeEffect with it.
     * Every other case treats p1 as the Composer and p2 as the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = Unit
        when (caseIndex) {
            4 -> {
                // p1 may be any Number and is converted to Float; for example, an Int 3 becomes
                // 3.0f. captured1 must be a CoroutineScope. The launch returns at once and its Job
                // is not kept.
                val floatValue = (p1 as Number).toFloat()
                (captured1 as CoroutineScope).launch(
                    block = AnimateSwipeEffect(
                        floatValue,
                        captured2,
                        captured3,
                        null
                    )
                )
                return result
            }

            else -> {
                // p2 is converted from any Number to Int before dispatch, so a boxed Int passed by
                // the caller is accepted.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return result
            }
        }
    }
}
