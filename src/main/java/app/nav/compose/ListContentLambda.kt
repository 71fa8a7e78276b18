/*
 * Acts as a one-argument function whose behaviour depends on kind. Kind 0 computes the
 * ContentTransform for a navigation change, kind 1 fills a lazy list for the limits content, and
 * kind 2 fills a lazy list of goal rows. Each public constructor fixes the kind and places its
 * arguments into the six generic slots and stateRef in its own order, and invoke casts them back
 * in that order. Kind 0 reads and writes a map from entry ids to z-index values on every
 * transition it computes.
 */
package app.nav.compose

import androidx.compose.runtime.internal.composableLambdaInstance
import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.compose.ComposeBridge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.ui.compose.ContextItemContent
import app.ui.compose.IndexedContentType
import app.ui.composables3.ListItemContent
import app.ui.composables.GoalRewardListContent
import app.ui.defaults.ContentTypeDefaults
import app.ui.limits.LimitActionsContent
import app.ui.limits.ListSectionContent
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import kotlinx.coroutines.CoroutineScope

class ListContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val stateRef: State<*>
) : (Any?) -> Any? {

    /**
     * Slot layout for kind 1: the arguments keep their order, with categories in stateRef.
     */
    constructor(
        selectedNames: MutableState<*>,
        currentHolderName: MutableState<*>,
        tempLimit: MutableState<*>,
        context: Context,
        scope: CoroutineScope,
        showDialog: MutableState<*>,
        categories: MutableState<*>
    ) : this(1, selectedNames, currentHolderName, tempLimit, context, scope, showDialog, categories)

    /**
     * Slot layout for kind 0: first is the predictive back flag, second the z-index map and third
     * the navigator. Fourth to sixth are the enter, exit and size factories, and stateRef holds
     * the visible entries.
     */
    constructor(
        zIndices: MutableMap<String, Float>,
        composeNavigator: ComposeNavigator,
        enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition,
        exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition,
        sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?,
        visibleEntries: State<List<NavBackStackEntry>>,
        inPredictiveBack: MutableState<Boolean>
    ) : this(0, inPredictiveBack, zIndices, composeNavigator, enterTransition, exitTransition, sizeTransform, visibleEntries)

    /**
     * Slot layout for kind 2: first is the view model, second the list and third the editing
     * state. Fourth to sixth are the delete, edit and save callbacks, and stateRef holds the
     * dialog state.
     */
    constructor(
        list: List<*>,
        onDelete: Function1<*, *>,
        onEdit: Function1<*, *>,
        onSave: Function1<*, *>,
        showDialog: State<*>,
        editing: State<*>,
        viewModel: GoalRewardPunishmentViewModel
    ) : this(2, viewModel, list, editing, onDelete, onEdit, onSave, showDialog)

    override fun invoke(scope: Any?): Any? {
        // Kind 0 returns a ContentTransform. The list kinds add items to the scope and return
        // Unit.
        return when (kind) {
            // Transition spec: entries pushed later are drawn above, popped ones below.
            0 -> {
                val transitionScope = scope as AnimatedContentTransitionScope<NavBackStackEntry>
                val visibleEntries = (stateRef as State<List<NavBackStackEntry>>).value
                var zIndex = 0f
                val transform: ContentTransform
                // A change is animated only when it starts from an entry still in the visible
                // list. Otherwise the transform has no enter or exit animation, z-index 0 and a
                // clipping SizeTransform.
                if (visibleEntries.contains(transitionScope.initialState)) {
                    val zIndices = second as MutableMap<String, Float>
                    val initialZIndex = zIndices[transitionScope.initialState.id]
                    // The start value is the initial entry's stored z-index. An entry seen for the
                    // first time is recorded at 0.
                    if (initialZIndex != null) {
                        zIndex = initialZIndex
                    } else {
                        zIndices[transitionScope.initialState.id] = 0f
                    }
                    // Re-targeting the same entry keeps its z-index. For example, an initial value
                    // of 2 gives 3 for a forward navigation, but 1 when the navigator reports a
                    // pop or the predictive back flag in first is set.
                    if (transitionScope.targetState.id != transitionScope.initialState.id) {
                        if (!ComposeBridge.isPop(third as ComposeNavigator).value && !(first as MutableState<Boolean>).value) {
                            zIndex += 1f
                        } else {
                            zIndex -= 1f
                        }
                    }
                    // The target's value is stored before the factories run, so the next
                    // transition that starts from this entry reads it back.
                    zIndices[transitionScope.targetState.id] = zIndex
                    val enter = (fourth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)
                        .invoke(transitionScope)
                    val exit = (fifth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)
                        .invoke(transitionScope)
                    val sizeTransform = (sixth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?)
                        .invoke(transitionScope)
                    transform = ContentTransform(enter, exit, zIndex, sizeTransform)
                } else {
                    transform = ContentTransform(EnterTransition.None, ExitTransition.None, 0f, SizeTransform(true))
                }
                transform
            }
            1 -> {
                val listScope = scope as LazyListScope
                val selectedNames = first as MutableState<*>
                val tempLimit = third as MutableState<*>
                val context = fourth as Context
                val showDialog = sixth as MutableState<*>
                val categories = stateRef as MutableState<*>
                // Four fixed items come first, each with a null key and a null content type, built
                // from the shared state objects.
                listScope.item(null, null, composableLambdaInstance(-333018210, true,
                    ListSectionContent(selectedNames, second as MutableState<*>, tempLimit, 1)) as @Composable LazyItemScope.() -> Unit)
                listScope.item(null, null, composableLambdaInstance(-857253945, true,
                    ContextItemContent(context, selectedNames, tempLimit, 2)) as @Composable LazyItemScope.() -> Unit)
                listScope.item(null, null, composableLambdaInstance(437164902, true,
                    LimitActionsContent(context, selectedNames, tempLimit, fifth as CoroutineScope, showDialog, categories)) as @Composable LazyItemScope.() -> Unit)
                listScope.item(null, null, composableLambdaInstance(1731583749, true,
                    ListSectionContent(categories, showDialog, selectedNames, 2)) as @Composable LazyItemScope.() -> Unit)
                // The category rows use the list held by categories when this lambda runs, with
                // one row per element. The null key means each row is keyed by its position.
                val value = categories.value as List<*>
                listScope.items(
                    value.size,
                    null,
                    IndexedContentType(ContentTypeDefaults.categoryItems, value, 3),
                    composableLambdaInstance(-632812321, true, ListItemContent(value, 2)) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            else -> {
                val listScope = scope as LazyListScope
                val data = second as List<*>
                val onDelete = fourth as Function1<*, *>
                val onEdit = fifth as Function1<*, *>
                val onSave = sixth as Function1<*, *>
                val showDialog = stateRef
                val editing = third as State<*>
                val viewModel = first as GoalRewardPunishmentViewModel
                // Adds one goal row per element of the list in second, typed through
                // IndexedContentType. Each row's content receives every callback and state
                // captured by this constructor.
                listScope.items(
                    data.size,
                    null,
                    IndexedContentType(ContentTypeDefaults.goalItems, data, 11),
                    composableLambdaInstance(-632812321, true,
                        GoalRewardListContent(data, onDelete, onEdit, onSave, showDialog, editing, viewModel)) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
        }
    }
}
