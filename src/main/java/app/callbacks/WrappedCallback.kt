/*
 * Packs many unrelated one-argument callbacks into one class. The index fixed at construction
 * picks the branch, and target is cast to whatever type that branch needs, so a target that does
 * not match its index fails with a ClassCastException on the first call. The Any? entry point
 * handles most indices itself and passes indices 2, 6, 11, 19 and 20 to the Throwable overload,
 * which treats the argument as a completion cause. The return value is Unit, a Boolean, a String
 * or a built object depending on the index. Neither entry point keeps state of its own; all state
 * lives in target.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.compose.runtime.collection.MutableVector
import app.chart.Session
import app.collections.BaseMap
import app.collections.EntryDeque
import app.concurrent.Session2
import app.events.Builder
import app.events.UiEvent
import app.items.Item
import app.jobs.Job
import app.layout.Disposable
import app.layout.Holder
import app.navigation.BackStackEntryState
import app.node.Node
import app.node.Walker
import app.ranges.CategoryCollector
import app.runtime.KotlinSupport
import scheduler.ViewModelScopes
import app.serialization.Descriptor
import serial.descriptors.DescriptorFactory
import app.serialization.SerialBuilder
import app.serialization.SerialDescriptor
import serial.descriptors.SerialDescriptorImpl
import app.serialization.internal.Ocr
import app.serializers.ClassSerializer
import app.session.Ref
import app.session.Scope
import app.session.SessionUtils
import app.strings.CharUtils
import app.text.font.FontRequest
import app.text.font.Handler
import app.text.font.ResolveResult
import app.ui.screens.AppUiUtils
import app.util.ContinuationHandle
import app.util.OffsetUtils
import app.viewmodel.coroutines.GoalUiState
import app.viewmodel.coroutines.RestoreExcludedAppsTask
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel
import com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel
import com.oblatia.app.ui.viewmodel.PaymentViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// Shared callback whose behaviour is selected by [index].
class WrappedCallback(
    val target: Any,
    val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Completion handler: error is null on normal completion and otherwise holds the failure or
     * cancellation cause. Any index without its own branch, including 20, releases target as a
     * Job.
     */
    fun invoke(error: Throwable?) {
        when (index) {
            2 -> {
                val _target = target as Session
                // The stored continuation is cancelled with the same cause and then cleared, so a
                // second call finds null and cancels nothing.
                val old = _target.continuation
                if (old != null) old.cancel(error)
                _target.continuation = null
            }

            6 -> {
                // The signal is cancelled only on failure or cancellation; a normal completion
                // leaves it untouched.
                if (error != null) {
                    (target as CancellationSignal).cancel()
                }
            }

            11 -> {
                val second = target as Session2
                // A normal completion requires the future to be finished already, otherwise
                // require throws IllegalArgumentException. A CancellationException cancels the
                // future. Any other error is unwrapped one level: a wrapper whose cause is an
                // IOException sets that IOException, and an error with no cause is set as it is.
                if (error == null) require(second.future.isDone) else {
                    if (error is CancellationException) second.future.cancel(true)
                    else second.future.setException(error.cause ?: error)
                }
            }

            19 -> {
                val handle = target as ContinuationHandle<Unit>
                // Resumes with Unit whatever error holds, so the waiting side continues even after
                // a failure.
                handle.resumeWith(Result.success(Unit))
            }

            else -> {
                (target as Job).release()
            }
        }
    }

    /**
     * Main entry point. The expected type of item and the type of the return value both depend on
     * index, and each branch casts item without checking it first.
     */
    override fun invoke(item: Any?): Any? {
        when (index) {
            1 -> {
                val _target = target as Builder
                val event = item as UiEvent
                _target.onEvent(event)
                // The event goes to the builder first and then to the optional listener, which is
                // skipped when null.
                _target.eventListener?.invoke(event)
                return Unit
            }

            2 -> {
                invoke(item as Throwable?)
                return Unit
            }

            3 -> {
                val _target = target as Holder
                val (key, disposable) = item as Map.Entry<*, *>
                val index = _target.slotIds.indexOf(key)
                // A key counts as forgotten when it is absent or sits at or past the active count.
                // With slotIds [a, b, c] and activeCount 2, key c has position 2, so its
                // Disposable is disposed and true is returned, while key a returns false.
                val forgottenCondition = index < 0 || index >= _target.activeCount
                if (forgottenCondition) {
                    (disposable as Disposable).dispose()
                }
                return forgottenCondition
            }

            4 -> {
                val executor = item as Node
                val _target = target as Walker
                // Unplaced nodes contribute no alignment lines.
                if (!executor.isPlaced()) return Unit
                // Stale alignment values are recalculated before they are read below.
                if (executor.alignmentLines().dirty) executor.recalculate()
                for ((key, value) in executor.alignmentLines().lineValues) {
                    Walker.addLine(_target, key, value, executor.innerCoordinator())
                }
                // Walks outward along next from the node's inner coordinator until it reaches the
                // owner's inner coordinator, adding each coordinator's lines against that
                // coordinator. The chain must reach the owner before next is null, or the !!
                // throws.
                var outer = executor.innerCoordinator().next!!
                while (outer != _target.owner.innerCoordinator()) {
                    for (key in _target.linesOf(outer).keys) {
                        Walker.addLine(_target, key, _target.lineValue(outer, key), outer)
                    }
                    outer = outer.next!!
                }
                return Unit
            }

            5 -> {
                (target as MutableVector<Item>).add(item as Item)
                // Returns true, the same result a successful add reports.
                return true
            }

            6 -> {
                invoke(item as Throwable?)
                return Unit
            }

            7 -> {
                SessionUtils.assign(item as Scope, (target as Ref).value)
                return Unit
            }

            8 -> {
                val newItem = item as FontRequest
                val msg = target as Handler
                // The request is resolved again with its first argument set to null, keeping
                // weight, style, synthesis and cacheKey, and the resolved value is returned.
                return (msg.resolve(
                    FontRequest(null, newItem.weight, newItem.style, newItem.synthesis, newItem.cacheKey)
                ) as ResolveResult).value
            }

            10 -> {
                // Restores navigation state from a saved Bundle and returns the controller. With a
                // null bundle the controller is returned unchanged.
                val bundle = item as Bundle?
                val controller = OffsetUtils.navController(target as Context)
                if (bundle != null) {
                    // The class loader is set before any parcelable is read, so the bundle can
                    // unmarshal the app's own classes.
                    bundle.classLoader = controller.context.classLoader
                    controller.navigatorStateToRestore =
                        bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore =
                        bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Existing saved states are dropped first, so only what this bundle holds
                    // remains.
                    backStackStates.clear()
                    val destinationIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids are paired only when both arrays exist,
                    // and they are paired by position: destinationIds[0] maps to backStackIds[0],
                    // and so on.
                    if (destinationIds != null && backStackIds != null) {
                        destinationIds.forEachIndexed { position, destinationId ->
                            controller.backStackIdMap.put(destinationId, backStackIds[position])
                        }
                    }
                    val savedStateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (savedStateIds != null) {
                        // Each saved id names its own bundle entry. Ids whose array is missing are
                        // skipped; the others become a deque in saved order.
                        for (id in savedStateIds) {
                            val parcelables =
                                bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (parcelables != null) {
                                val states = EntryDeque(parcelables.size)
                                for (parcelable in parcelables) {
                                    states.addLast(parcelable as BackStackEntryState)
                                }
                                backStackStates.put(id, states)
                            }
                        }
                    }
                    controller.deepLinkHandled =
                        bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return controller
            }

            11 -> {
                invoke(item as Throwable?)
                return Unit
            }

            12 -> {
                val changed = item as Boolean
                (target as DebugUnifiedUpdateViewModel).toggleState.update(changed)
                return Unit
            }

            13 -> {
                // Launches the restore task in the view model's scope and returns at once, without
                // waiting for the task to finish.
                val item = item as AppInfoEntity
                val model = target as ExcludedAppsViewModel
                val packageName = item.packageName
                KotlinSupport.launch(
                    ViewModelScopes.scopeOf(model),
                    null,
                    0,
                    RestoreExcludedAppsTask(packageName, model, null),
                    3
                )
                return Unit
            }

            14 -> {
                val selected = item as GoalUiState
                val data = target as PaymentViewModel
                val state = data.uiState
                // Selecting a goal also clears any earlier error message; the rest of the state is
                // copied unchanged.
                state.update(
                    state.value.copy(errorMessage = null, selectedGoal = selected)
                )
                return Unit
            }

            15 -> {
                // A collection that contains itself prints a placeholder, so its toString does not
                // recurse into itself without end.
                return if (item === target) "(this Collection)" else item.toString()
            }

            16 -> {
                val entry = item as Map.Entry<*, *>
                return BaseMap.`_access$toString`(target as BaseMap, entry)
            }

            18 -> {
                return CharUtils.substring(target as CharSequence, item as CategoryCollector)
            }

            19 -> {
                invoke(item as Throwable?)
                return Unit
            }

            20 -> {
                invoke(item as Throwable?)
                return Unit
            }

            21 -> {
                val item = item as SerialBuilder
                val serializer = target as ClassSerializer
                // Builds a two-element descriptor: a type element and a value element whose serial
                // name wraps the base class's simple name. A base class named Shape gives
                // kotlinx.serialization.Polymorphic<Shape>.
                SerialBuilder.element(
                    item,
                    "type",
                    Ocr.descriptor
                )
                SerialBuilder.element(
                    item, "value", AppUiUtils.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialDescriptorImpl.INSTANCE, arrayOf<SerialDescriptor>(), DescriptorFactory.EMPTY_BUILDER
                    )
                )
                // The serializer's annotations are carried over to the built descriptor.
                item.annotations = serializer.annotations
                return Unit
            }

            else -> {
                // Any other index formats one element of target's descriptor as the name, a colon
                // and the serial name. For position 0 with name id and serial name kotlin.Int, the
                // result is id: kotlin.Int. A position outside the element lists throws
                // IndexOutOfBoundsException.
                val position = (item as Number).toInt()
                val descriptor = target as Descriptor
                return "${descriptor.elementNames[position]}: ${descriptor.elementDescriptors[position].serialName()}"
            }
        }
    }
}
