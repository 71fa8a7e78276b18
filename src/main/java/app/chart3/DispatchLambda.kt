/*
 * Runs one of many callbacks chosen by caseId. invoke sends the listed ids to invokeCase, whose
 * branches run side effects and yield Unit. Ids 1, 3 and 4 are handled inline and return a value,
 * and every other id goes to buildDescriptor. Each branch casts receiver and argument to the types
 * it expects, so a caseId must be created with matching objects or the cast fails. The branches
 * cover navigation, view-model actions, permission requests, listener removal, semantics
 * collection, placement and a magnifier center. Cases 0, 7 and 9 pass their results back out by
 * writing into a Ref.ObjectRef given as the receiver.
 */
package app.chart3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.lifecycle.viewModelScope
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.ui.viewmodel.LoginViewModel
import com.oblatia.app.ui.viewmodel.OnboardingViewModel
import com.oblatia.app.ui.viewmodel.PaymentViewModel
import com.oblatia.app.utils.FirstLaunchManager
import app.debug.coroutines.DebugAppCoroutine
import app.debug.ui.DebugTableItem
import app.nav.lambdas.NavOptionsLambda
import app.nav.screens.ScreenRoute
import app.viewmodel.coroutines.GoalCategoryItem
import app.viewmodel.coroutines.HomeChartDataLoader
import app.viewmodel.coroutines.LoginType
import app.viewmodel.coroutines.LoginUiState
import app.viewmodel.coroutines.PaymentFlowCoroutine
import app.viewmodel.coroutines.PaymentUiState
import app.viewmodel.coroutines.SubscriptionUiState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Several small lambdas merged into one class; [caseId] selects the body.
 */
class DispatchLambda(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Case 27 returns serializer.d when it is set. Otherwise it builds a p7.l_2 from the
     * argument's serial name and the enum constants in serializer.c. Every other id builds its
     * result through j4.b_2.B from the receiver string, n7.c_2.d, an empty array and a p7.y_2 that
     * wraps the argument.
     */
    fun buildDescriptor(): n7.f_2 = when (caseId) {
        27 -> {
            val serializer = this@DispatchLambda.receiver as p7.m_2
            var descriptor = serializer.d as n7.f_2?
            if (descriptor == null) {
                val serialName = this@DispatchLambda.argument as String
                val values = serializer.c as Array<Enum<*>>
                // values.size is passed in so that the element count matches the constants
                // iterated below.
                val enumDescriptor = p7.l_2(serialName, values.size)
                descriptor = enumDescriptor
                for (value in values) {
                    val name = value.name
                    // Each constant goes into the slot one past d, and d then points at that slot,
                    // so successive constants fill consecutive slots in declaration order.
                    val index = enumDescriptor.d + 1
                    enumDescriptor.d = index
                    val names = enumDescriptor.e
                    names[index] = name
                    enumDescriptor.g[index] = false
                    enumDescriptor.f[index] = null
                    // Once the last element is added, build the name-to-index map
                    if (index == enumDescriptor.c - 1) {
                        val indices = HashMap<String, Int>()
                        // The map gets one entry per slot of names, keyed by the name and holding
                        // its slot index.
                        for (i in 0 until names.size) {
                            indices.put(names[i], i)
                        }
                        enumDescriptor.h = indices
                    }
                }
            }
            descriptor
        }
        else -> j4.b_2.B(
            this@DispatchLambda.receiver as String,
            n7.c_2.d,
            arrayOf<n7.f_2>(),
            p7.y_2(this@DispatchLambda.argument as p7.m_2, 0)
        )
    }

    /**
     * Id 8 is not in the list, so it reaches the generic branch of buildDescriptor, while 26 is
     * listed and reaches the final else of invokeCase.
     */
    override fun invoke(): Any? = when (caseId) {
        0, 2, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26 -> {
            invokeCase()
            kotlin.Unit
        }
        1 -> {
            // Returns the receiver bounds when they are present. Otherwise it derives a value from
            // the coordinates only when M() is true on them, and yields null when it is not, so
            // the result can be null.
            val bounds = this@DispatchLambda.receiver as q0.d_2?
            if (bounds == null) {
                val coordinates = (this@DispatchLambda.argument as f1.s_2).takeIf { it.M() }
                if (coordinates != null) o3.l0_2.p(0L, o3.l0_2.j0(coordinates.S())) else null
            } else {
                bounds
            }
        }
        3 -> {
            // Passes the argument's e, wrapped in s1.l_2, to the receiver's u callback and returns
            // true whatever that callback does.
            val onImeAction = (this@DispatchLambda.receiver as w.z0_2).u
            onImeAction.invoke(s1.l_2((this@DispatchLambda.argument as s1.m_2).e))
            true
        }
        4 -> {
            // Computes a packed center for the magnifier; the center stays at the initial constant
            // whenever any lookup below comes back null, empty or unmapped.
            val manager = this@DispatchLambda.receiver as a0.q0_2
            val magnifierSize = ((this@DispatchLambda.argument as MutableState<*>).value as y1.j_2).a
            val dragPosition = manager.i()
            // Packed "unspecified" offset unless a center is found below
            var center = 9205357640488583168L
            if (dragPosition != null) {
                val text = manager.d?.a?.a
                if (text != null && text.length != 0) {
                    val handle = manager.p.value as w.l0_2?
                    val mapped = if (handle == null) -1 else a0.t0_2.`$SwitchMap$w$l0_2`[handle.ordinal]
                    if (mapped != -1) {
                        // Mapped values 1 and 2 read the high 32 bits of manager.m().b, and value
                        // 3 passes it to m1.g0_2.c; any other value throws. For example, a packed
                        // 0x0000000500000009 has a high half of 5.
                        val rawOffset = if (mapped != 1 && mapped != 2) {
                            if (mapped != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            m1.g0_2.c(manager.m().b)
                        } else {
                            (manager.m().b shr 32).toInt()
                        }
                        val layoutResult = manager.d?.d()
                        if (layoutResult != null) {
                            val transformedText = manager.d?.a?.a
                            if (transformedText != null) {
                                val offset = kotlin.jvm.internal.l_2.K(manager.b.e(rawOffset), 0, transformedText.length)
                                val dragX = q0.c_2.d(layoutResult.d(dragPosition.a))
                                val paragraph = layoutResult.a
                                val line = paragraph.g(offset)
                                val lineLeft = paragraph.i(line)
                                val lineRight = paragraph.j(line)
                                // centerX is derived from dragX and the horizontal extent of the
                                // line; min and max keep the bounds ordered whichever of lineLeft
                                // and lineRight is larger.
                                val centerX = kotlin.jvm.internal.l_2.J(
                                    dragX,
                                    Math.min(lineLeft, lineRight),
                                    Math.max(lineLeft, lineRight)
                                )
                                // Skip when the drag is more than half the magnifier width away from the line
                                if (y1.j_2.a(magnifierSize, 0L) ||
                                    !(Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                                ) {
                                    // With a magnifier width of 100 in the high 32 bits the limit
                                    // is 50: a dragX of 120 against a centerX of 60 is a gap of 60
                                    // and keeps the unset center, while a gap of 40 reaches this
                                    // line. The y is the midpoint of l(line) and e(line), so with
                                    // a top of 40 and an e(line) of 60 it is (60 - 40) / 2 + 40 =
                                    // 50. When y1.j_2.a(magnifierSize, 0L) is true, the distance
                                    // test is bypassed.
                                    val top = paragraph.l(line)
                                    center = e7.g0_2.e(centerX, (paragraph.e(line) - top) / 2 + top)
                                }
                            }
                        }
                    }
                }
            }
            // Wraps the packed center, whether computed above or still the initial constant, as
            // the return value.
            q0.c_2(center)
        }
        else -> buildDescriptor()
    }

    /**
     * Fixes caseId 9, the semantics walk, with the Ref as receiver and the layout node as
     * argument, which matches the casts in that branch.
     */
    constructor(layoutNode: h1.f0_2, configRef: Ref.ObjectRef<Any?>) : this(9, configRef, layoutNode)

    /**
     * Every branch exists for its side effects. Case 26, and any id without a branch of its own,
     * reaches the final else.
     */
    fun invokeCase(): Unit = when (caseId) {
        0 -> {
            (this@DispatchLambda.receiver as Ref.ObjectRef<Any?>).element =
                t4.c_2.O(this@DispatchLambda.argument as StateHolderNode, f1.w0_2.a)
            kotlin.Unit
        }
        2 -> {
            val currentBackStackEntry = this@DispatchLambda.receiver as s1.g0_2
            val latestEntry = this@DispatchLambda.argument as MutableState<s1.g0_2>
            // Writes latestEntry only when m1.g0_2.a reports that the b values differ or when c
            // differs, so an unchanged entry causes no state write.
            if (!m1.g0_2.a(currentBackStackEntry.b, latestEntry.value.b) || currentBackStackEntry.c != latestEntry.value.c) {
                latestEntry.value = currentBackStackEntry
            }
            kotlin.Unit
        }
        5 -> {
            val info = this@DispatchLambda.receiver as h0.k_2
            val an = this@DispatchLambda.argument as AccessibilityManager
            // Undoes the listener registration on the AccessibilityManager. The touch-exploration
            // listener is removed only when info.b exists, and info.c is passed to h0.h_2.b only
            // on API 33 and above when it is non-null.
            an.removeAccessibilityStateChangeListener(info)
            if (info.b != null) {
                an.removeTouchExplorationStateChangeListener(info.b)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                if (info.c != null)
                    h0.h_2.b(an, info.c)
            }
            kotlin.Unit
        }
        6 -> {
            (this@DispatchLambda.receiver as o0.c_2).d.invoke(this@DispatchLambda.argument as o0.d_2?)
            kotlin.Unit
        }
        7 -> {
            (this@DispatchLambda.receiver as Ref.ObjectRef<Any?>).element = (this@DispatchLambda.argument as p0.u_2).r0()
            kotlin.Unit
        }
        9 -> {
            val nodes = (this@DispatchLambda.argument as h1.f0_2).F
            val configRef = this@DispatchLambda.receiver as Ref.ObjectRef<Any?>
            // Walk up the chain and apply every semantics node to the configuration
            if ((nodes.d() and 8) != 0) {
                // The walk starts at nodes.d and climbs through getParent, searching only nodes
                // whose kind set has bit 8; when nodes.d() lacks that bit, the whole walk is
                // skipped.
                var node: k0.m_2? = nodes.d
                while (node != null) {
                    if ((node.`getKindSet$ui_release`() and 8) != 0) {
                        var current: k0.m_2? = node
                        var stack: MutableVector<k0.m_2>? = null
                        while (current != null) {
                            // An h1.u1_2 applies its semantics to the current configuration. If it
                            // clears descendant semantics, a fresh k1.j_2 with c set replaces the
                            // configuration first, so properties applied earlier stay in the
                            // discarded object. Merging sets b on whichever configuration is
                            // current.
                            if (current is h1.u1_2) {
                                if (current.shouldClearDescendantSemantics) {
                                    val semantics = k1.j_2()
                                    configRef.element = semantics
                                    semantics.c = true
                                }
                                if (current.shouldMergeDescendantSemantics) {
                                    (configRef.element as k1.j_2).b = true
                                }
                                current.applySemantics(configRef.element as k1.j_2)
                            } else if ((current.`getKindSet$ui_release`() and 8) != 0 && current is h1.j_2) {
                                // For an h1.j_2, only children with bit 8 are visited. A lone
                                // match becomes current without touching the stack; from the
                                // second match on, the first match and every later one are pushed.
                                // For example, children A, B and C where only A and C have bit 8
                                // give current A, then A and C on the stack with current null.
                                var child = current.b
                                var count = 0
                                while (child != null) {
                                    if ((child.`getKindSet$ui_release`() and 8) != 0) {
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                // The stack is created only when a second match
                                                // appears, with capacity 16, so chains with a single
                                                // match never allocate it.
                                                stack = MutableVector<k0.m_2>(16)
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.`getChild$ui_release`()
                                }
                                if (count == 1) {
                                    // Skips the stack read below so that the lone matching child
                                    // is processed next.
                                    continue
                                }
                            }
                            // Otherwise the next node comes from t4.c_2.s(stack), and the inner
                            // loop ends when that yields null.
                            current = t4.c_2.s(stack)
                        }
                    }
                    node = node.`getParent$ui_release`()
                }
            }
            kotlin.Unit
        }
        10 -> {
            // Places the receiver's coordinator at the layer's position N, offset by
            // coordinator.o, with zIndex O. A graphics layer M takes precedence over the layer
            // block L, and when neither is present s0 gets null.
            val delegate = this@DispatchLambda.receiver as h1.m0_2
            // The placement scope comes from y.s of the coordinator when it is available, and
            // otherwise from t4.b_2.R(delegate.a).
            val placementScope = delegate.a().y?.s ?: t4.b_2.R(delegate.a).placementScope
            val layer = this@DispatchLambda.argument as h1.k0_2
            val layerBlock = layer.L
            val graphicsLayer = layer.M
            if (graphicsLayer != null) {
                val coordinator = delegate.a()
                val position = layer.N
                val zIndex = layer.O
                f1.x0_2.c(placementScope, coordinator)
                coordinator.f1(y1.h_2.d(position, coordinator.o), zIndex, graphicsLayer)
            } else if (layerBlock == null) {
                val coordinator = delegate.a()
                val position = layer.N
                val zIndex = layer.O
                f1.x0_2.c(placementScope, coordinator)
                coordinator.s0(y1.h_2.d(position, coordinator.o), zIndex, null)
            } else {
                val coordinator = delegate.a()
                val position = layer.N
                val zIndex = layer.O
                f1.x0_2.c(placementScope, coordinator)
                coordinator.s0(y1.h_2.d(position, coordinator.o), zIndex, layerBlock)
            }
            kotlin.Unit
        }
        11 -> {
            // The callback from a.d() may be absent, and then this branch does nothing.
            val callback = (this@DispatchLambda.receiver as h1.r1_2).a.d()
            if (callback != null) {
                callback.invoke(h1.o0_2(this@DispatchLambda.argument as h1.p0_2))
            }
            kotlin.Unit
        }
        12 -> {
            (this@DispatchLambda.receiver as a3.n_2).e(this@DispatchLambda.argument as NavBackStackEntry, false)
            kotlin.Unit
        }
        13 -> {
            val tracker = (this@DispatchLambda.receiver as t3.d_2).a
            val listener = this@DispatchLambda.argument as t3.b_2
            // Removal and the emptiness check run under tracker.c, so no other thread can add a
            // listener between them. Removing a listener that is not present returns false and
            // does not stop tracking.
            synchronized(tracker.c) {
                // Stop tracking once the last listener is gone
                if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                    tracker.d()
                }
            }
            kotlin.Unit
        }
        14 -> {
            val firstLaunchManager = this@DispatchLambda.receiver as FirstLaunchManager
            // Persists onboarding completion before clearing the Boolean state.
            app.ui.screens.AppUiUtils.saveOnboardingCompleted(firstLaunchManager)
            (this@DispatchLambda.argument as MutableState<Boolean>).value = false
            kotlin.Unit
        }
        15 -> {
            val navController = this@DispatchLambda.receiver as NavHostController
            val route = (this@DispatchLambda.argument as ScreenRoute).route
            // Navigates to the route string of the ScreenRoute, with options built from a
            // NavOptionsLambda over the same controller.
            val navOptionsLambda = NavOptionsLambda(navController, 2)
            NavController.m(navController, route, t4.d_2.B(navOptionsLambda), 4)
            kotlin.Unit
        }
        16 -> {
            // Logs the button label, printing null for a null receiver, and then runs the click
            // callback.
            Log.d("RefactoredPieChart", "点击" + (this@DispatchLambda.receiver as String?) + " 按钮")
            (this@DispatchLambda.argument as kotlin.jvm.functions.Function0<Any?>).invoke()
            kotlin.Unit
        }
        17 -> {
            val viewModel = this@DispatchLambda.receiver as DebugAppsViewModel
            val packageName = (this@DispatchLambda.argument as AppInfoEntity).packageName
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch(block = DebugAppCoroutine(viewModel, packageName, null))
            kotlin.Unit
        }
        18 -> {
            val onNavigate = this@DispatchLambda.receiver as kotlin.jvm.functions.Function1<String, Unit>
            val item = this@DispatchLambda.argument as DebugTableItem
            // Forwards the item's route; the value of the branch is the Unit returned by the
            // callback.
            onNavigate(item.route)
        }
        19 -> {
            val onNavigate = this@DispatchLambda.receiver as kotlin.jvm.functions.Function1<Int, Unit>
            val categoryItem = this@DispatchLambda.argument as GoalCategoryItem
            // Forwards only the category id, not the whole item.
            onNavigate(categoryItem.category.id)
        }
        20 -> {
            val viewModel = this@DispatchLambda.receiver as HomeViewModel
            val llStr = this@DispatchLambda.argument as String
            // The period is stored before any reload, so the state shows the new period even when
            // no category is selected; in that case no chart data is loaded.
            viewModel._selectedPeriod.value = llStr
            val category = viewModel.selectedCategory.value as AppCategoryEntity?
            if (category != null) {
                val categoryId = category.id
                viewModel.viewModelScope.launch(block = HomeChartDataLoader(categoryId, viewModel, llStr, null))
            }
            kotlin.Unit
        }
        21 -> {
            val viewModel = this@DispatchLambda.receiver as LoginViewModel
            val llStr = this@DispatchLambda.argument as LoginType
            val uiState = viewModel._uiState
            // Clearing errorMessage on the copy drops any earlier error when the login type
            // changes, and the other fields keep their values.
            uiState.value = (uiState.value as LoginUiState).copy(loginType = llStr, errorMessage = null)
            kotlin.Unit
        }
        22 -> {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions the
            // view model is told it was granted directly, and on 33 and above the permission name
            // goes to the receiver's w.
            if (Build.VERSION.SDK_INT >= 33) {
                val it = this@DispatchLambda.receiver as c.l_2
                it.w("android.permission.POST_NOTIFICATIONS")
            } else {
                (this@DispatchLambda.argument as OnboardingViewModel).onNotificationPermissionGranted()
            }
            kotlin.Unit
        }
        23 -> {
            val context = this@DispatchLambda.receiver as Context
            // A context that is not an Activity skips payment silently, with no log and no state
            // change.
            if (context is Activity) {
                val viewModel = this@DispatchLambda.argument as PaymentViewModel
                val activity = context
                Log.d("PaymentViewModel", "🚀 开始处理支付请求")
                Log.d("PaymentViewModel", "📱 Activity类型: ${activity::class.java.simpleName}")
                Log.d("PaymentViewModel", "💳 选择的支付方式: ${(viewModel.uiState.value as PaymentUiState).selectedPaymentMethod}")
                // The flow runs in viewModelScope with the Activity, so it is cancelled together
                // with the view model.
                viewModel.viewModelScope.launch(block = PaymentFlowCoroutine(viewModel, activity, null))
            }
            kotlin.Unit
        }
        24 -> {
            val onReset = this@DispatchLambda.receiver as kotlin.jvm.functions.Function1<SubscriptionUiState?, Unit>
            val state = this@DispatchLambda.argument as SubscriptionUiState?
            onReset(state)
        }
        25 -> {
            val context = this@DispatchLambda.receiver as Context
            val onNavigateToOnboarding = this@DispatchLambda.argument as kotlin.jvm.functions.Function0<Any?>
            // apply updates the in-memory preferences at once and writes them to disk later, so
            // the onboarding screen opened next already reads is_first_launch as true and
            // onboarding_completed as false.
            FirstLaunchManager(context).prefs.edit()
                .putBoolean("is_first_launch", true)
                .putBoolean("onboarding_completed", false)
                .apply()
            onNavigateToOnboarding()
            kotlin.Unit
        }
        else -> {
            (this@DispatchLambda.argument as MutableState<Boolean>).value = false
            // The Boolean state is cleared on every API level; the permission request follows only
            // on 33 and above.
            if (Build.VERSION.SDK_INT >= 33) {
                val it = this@DispatchLambda.receiver as c.l_2
                it.w("android.permission.POST_NOTIFICATIONS")
            }
            kotlin.Unit
        }
    }
}
