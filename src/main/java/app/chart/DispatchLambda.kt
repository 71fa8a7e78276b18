/*
 * Packs many unrelated two-argument callbacks into one class. kind picks the branch, and target is
 * the single captured value, cast to whatever that branch expects. Some branches compute a value:
 * a dispose predicate, an offset, a resolved string, a chained modifier or a rectangle comparison.
 * Others launch a coroutine and return at once, and the rest emit UI through the typed
 * invoke(composer, changed). Arguments of the wrong type for the current kind throw
 * ClassCastException at the first cast.
 */
package app.chart

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import androidx.compose.ui.Modifier
import app.compose.ComposeBridge
import app.compose.icon
import app.compose.text
import app.compose.updateCompositeKeyHash
import android.graphics.RectF
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.viewModelScope
import app.debug.ui.DebugScreenLambdas
import app.debug.ui.DebugTableItem
import app.debug.ui.UsageViewModelAction
import app.navigation.AppNavigation
import app.usage.DailyUsageEntry
import app.viewmodel.coroutines.CategoryRewardToggleCoroutine
import app.viewmodel.coroutines.CategoryUpdateCoroutine
import app.viewmodel.coroutines.LoginType
import com.oblatia.app.R
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel
import com.oblatia.app.ui.viewmodel.CategoriesViewModel
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Two-argument lambda whose behaviour is selected by [kind].
 *
 * @param target the value captured by the selected branch
 * @param kind which branch [invoke] runs
 */
@OptIn(InternalComposeApi::class)
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * For kind 2, a value is taken from size through y1.j_2.b and passed with 0 to the alignment's
     * a, and the result is combined with 0 through l_2.h; layoutDirection is not read on this
     * path. Any other kind casts target to k0.c_2 and passes 0L, size and layoutDirection to its
     * a.
     */
    fun calculateOffset(size: Long, layoutDirection: y1.k_2): Long = when (kind) {
        2 -> {
            // target is cast to both k0.b_2 and k0.g_2, so it must be both.
            val alignment = target as k0.b_2
            val height = y1.j_2.b(size)
            kotlin.jvm.internal.l_2.h(0, (alignment as k0.g_2).a(0, height))
        }
        else -> (target as k0.c_2).a(0L, size, layoutDirection)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // AnimatedContentLambda creates this kind with its exit value as target, and the
            // result decides whether the content may be disposed.
            0 -> {
                val current = p1 as k.p0_2
                val targetState = p2 as k.p0_2
                val postExit = k.p0_2.PostExit
                // Only dispose once both states are PostExit and the exit does not hold
                return current == postExit && targetState == postExit && !(target as k.b1_2).a.d
            }
            1 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val scope = target as o.u1_2
                // launch does not wait, so true is returned before o.s1_2 has run.
                scope.coroutineScope.launch(block = o.s1_2(scope, x, y, null))
                return true
            }
            2 -> {
                // Kinds 2 and 3 share this code, but calculateOffset branches on kind: kind 2
                // takes the alignment path and kind 3 takes the k0.c_2 path.
                val offset = calculateOffset((p1 as y1.j_2).a, p2 as y1.k_2)
                return y1.h_2(offset)
            }
            3 -> {
                val offset = calculateOffset((p1 as y1.j_2).a, p2 as y1.k_2)
                return y1.h_2(offset)
            }
            4 -> {
                // These two casts only check the argument types and throw on a mismatch. The
                // branch always returns null after calling a0.j_2.t with target.
                p1 as SaverScope
                (p2 as Number).toLong()
                a0.j_2.t(target)
                a0.j0_2.a
                return null
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The replace group is opened and closed with the same key around the string
                // lookup. The two trace sections inside it close in reverse order of opening.
                composer.startReplaceGroup(-1451087197)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1451087197, changed, -1,
                        "androidx.compose.foundation.text.TextItem.<anonymous> (ContextMenu.android.kt:98)"
                    )
                }
                val item = target as w.h1_2
                if (isTraceInProgress()) {
                    traceEventStart(
                        -309609081, 0, -1,
                        "androidx.compose.foundation.text.TextContextMenuItems.resolvedString (ContextMenu.android.kt:89)"
                    )
                }
                // Resolves the string resource whose id is item.a and returns it as this lambda's
                // result.
                val text = ComposeBridge.stringResource(item.a, composer)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return text
            }
            6 -> {
                p1 as c1.r_2
                // p1 is only type-checked. The a of the q0.c_2 argument is forwarded to target.e.
                val position = (p2 as q0.c_2).a
                (target as w.j1_2).e(position)
                return Unit
            }
            7 -> {
                val modifier = p1 as Modifier
                // Works as a fold step: modifier is the chain built so far, and the element is
                // appended to it.
                var element: Modifier = p2 as k0.l_2
                // A k0.j_2 element carries a factory in b. The factory is called with the bare
                // Modifier and the Composer held in target, and its result goes through j4.a_2.q0
                // and replaces the element. Other elements reach then() unchanged.
                if (element is k0.j_2) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.b as Modifier.(Composer, Int) -> Modifier
                    val composer = target as Composer
                    element = j4.a_2.q0(composer, factory(Modifier, composer, 0))
                }
                return modifier.then(element)
            }
            8 -> {
                val canvas = p1 as r0.s_2
                val layer = p2 as u0.b_2
                val coordinator = target as h1.d1_2
                // When coordinator.v.B() is true, the draw runs through the snapshot observer with
                // m.s_2 capturing coordinator, canvas and layer, and N is cleared. Otherwise
                // nothing is drawn and N is set to true.
                if (coordinator.v.B()) {
                    val snapshotObserver = t4.b_2.R(coordinator.v).snapshotObserver
                    h1.d1_2.Q
                    snapshotObserver.a(coordinator, p0.j_2.B, m.s_2(coordinator, canvas, layer, 5))
                    coordinator.N = false
                } else {
                    coordinator.N = true
                }
                return Unit
            }
            9 -> {
                val first = p1 as RectF
                val second = p2 as RectF
                val matcher = target as m1.c0
                val firstRect = androidx.compose.ui.graphics.a_2.A(first)
                val secondRect = androidx.compose.ui.graphics.a_2.A(second)
                // Both RectF values are converted first. A matcher whose b is 8 uses
                // firstRect.d(secondRect); any other value uses secondRect.a(firstRect.b()).
                val matches = when ((matcher as a0.q_2).b) {
                    8 -> firstRect.d(secondRect)
                    else -> secondRect.a(firstRect.b())
                }
                return matches
            }
            10 -> {
                // Kinds 10, 11, 12 and 14, and the else branch below, hand off to the typed
                // invoke, which emits UI with the Composer.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            11 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            12 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            13 -> {
                val app = p1 as AppInfoEntity
                val newCategory = (p2 as Number).toInt()
                val viewModel = target as CategoriesViewModel
                val packageName = app.packageName
                // Starts the category change on the view model's scope, keyed by the app's package
                // name. Unit is returned before the coroutine finishes.
                viewModel.viewModelScope.launch(
                    block = CategoryUpdateCoroutine(viewModel, packageName, newCategory, null)
                )
                return Unit
            }
            14 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            15 -> {
                val position = (p1 as Number).toInt()
                val checked = p2 as Boolean
                val viewModel = target as GoalRewardPunishmentViewModel
                // As with kind 13, this launches and returns at once. The position and checked
                // flag go unchanged to CategoryRewardToggleCoroutine.
                viewModel.viewModelScope.launch(
                    block = CategoryRewardToggleCoroutine(viewModel, position, checked, null)
                )
                return Unit
            }
            else -> {
                // Catches every kind not matched above, negative ones included. These land in the
                // typed invoke's else branch, which casts target to LoginType.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Each branch skips its whole group when (changed and 0xb) equals 2 and the composer allows
     * skipping. A direct call with a kind that has no branch here, such as 0 or 13, falls into
     * else and casts target to LoginType.
     */
    fun invoke(composer: Composer, changed: Int) {
        val companion = Modifier
        when (kind) {
            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -149346128, changed, -1,
                            "com.oblatia.app.OffTimeApp.<anonymous>.<anonymous> (MainActivity.kt:223)"
                        )
                    }
                    AppNavigation.AppNavHost(target as NavHostController, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            11 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -337258772, changed, -1,
                            "com.oblatia.app.ui.debug.DebugTableCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DebugMainScreen.kt:465)"
                        )
                    }
                    val alignment = Alignment.Center
                    val item = target as DebugTableItem
                    val measurePolicy = ComposeBridge.boxMeasurePolicy(alignment, false)
                    // The key hash and composition locals are read before startReusableNode, so
                    // they describe the caller's position and are the values stored on the node.
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposeBridge.materializeModifier(composer, companion)
                    val factory = ComposeBridge.CONSTRUCTOR
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The Updater writes to the node just started: measure policy, locals, key
                    // hash and modifier, in that order.
                    val updater = Updater<Any>(composer)
                    updater.set(measurePolicy, ComposeBridge.SET_MEASURE_POLICY)
                    updater.set(currentCompositionLocalMap, ComposeBridge.SET_LOCALS)
                    val setCompositeKeyHash = ComposeBridge.SET_KEY_HASH
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    updater.set(modifier, ComposeBridge.SET_MODIFIER)
                    // The 28 dp icon is emitted between startReusableNode and endNode, so it
                    // becomes this node's only child, placed by the measure policy built from
                    // Alignment.Center.
                    icon(
                        item.icon, item.label, companion.size(Dp(28f)), item.tint,
                        composer, 384, 0
                    )
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            12 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1777060453, changed, -1,
                            "com.oblatia.app.ui.debug.DebugUsageScreen.<anonymous>.<anonymous> (DebugUsageScreen.kt:259)"
                        )
                    }
                    // The first argument wraps the view model in UsageViewModelAction with 2. The
                    // content is the shared DebugScreenLambdas.buttonContent, and the other
                    // optional slots are passed as null or false.
                    ComposeBridge.textButton(
                        UsageViewModelAction(target as DebugUsageViewModel, 2), null, false, null, null, null,
                        null, null, null, DebugScreenLambdas.buttonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            14 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            991212666, changed, -1,
                            "com.oblatia.app.ui.screens.DailyUsageItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DailyUsageScreen.kt:370)"
                        )
                    }
                    val label = (target as DailyUsageEntry).label
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    // Typography and colour scheme are each read from their composition local
                    // inside their own trace section. Then typography.l and colorScheme.i style
                    // the label.
                    val typography: androidx.compose.material3.Typography = composer.consume(ComposeBridge.LOCAL_TYPOGRAPHY)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val style = typography.l
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    val colorScheme: androidx.compose.material3.ColorScheme = composer.consume(ComposeBridge.LOCAL_COLOR_SCHEME)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val color = colorScheme.i
                    text(
                        label, androidx.compose.foundation.layout.b_2.o(companion, 6, 1), color, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -445803058, changed, -1,
                            "com.oblatia.app.ui.screens.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:145)"
                        )
                    }
                    // Ordinals 0 to 3 each map to their own string resource, looked up under a
                    // distinct group key. The chosen text is then shown with default text
                    // settings.
                    val text = when ((target as LoginType).ordinal) {
                        0 -> j0.a_2.j(composer, 1399313043, R.string.login_password_tab, composer)
                        1 -> j0.a_2.j(composer, 1399313149, R.string.login_sms_tab, composer)
                        2 -> j0.a_2.j(composer, 1399313248, R.string.login_alipay_quick, composer)
                        3 -> j0.a_2.j(composer, 1399313352, R.string.login_google_quick, composer)
                        else -> {
                            // Any other ordinal opens and closes an empty replaceable group before
                            // throwing NoWhenBranchMatchedException, so group starts and ends stay
                            // matched.
                            composer.startReplaceableGroup(1399307364)
                            composer.endReplaceableGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
