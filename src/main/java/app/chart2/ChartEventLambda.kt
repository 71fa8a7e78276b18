/*
 * Dispatches six callback bodies through one function object, picked by kind 0 to 5, and each body
 * casts the four captured slots to its own types. Kind 0 applies a coerced value change and kind 1
 * advances frame-timed animations. Kinds 2 and 3 run as disposable effects, either registering an
 * effect entry or opening a text input session. Kind 4 adds a route entry and kind 5 turns a chart
 * tap into an hour. The secondary constructors place their arguments in the slots the matching
 * branch reads, so slot order must stay in step with each branch.
 */
package app.chart2

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import callbacks.DisposeCallback
import callbacks.EditCommandCallback
import effects.EffectCallbacks
import effects.EffectEntry
import effects.EffectHost
import effects.EffectOwner
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import routing.RouteController
import routing.RouteDestination
import routing.RouteEntry
import shared.SharedContext
import textfield.InputFieldState
import textinput.InputOptions
import textinput.InputService
import textinput.InputSession
import textinput.InputValue

/**
 * Several callbacks sharing one class; [kind] selects which body runs and how the
 * captured values are read.
 */
class ChartEventLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Stores controller, destination and args in the first three slots and the flag last, which is
     * where kind 4 reads them.
     */
    constructor(navigated: Ref.BooleanRef, controller: RouteController, destination: RouteDestination, args: Bundle?) : this(controller, destination, args, navigated, 4)
    /**
     * Puts the pointer scope first, the click callback third and the two usage lists in slots two
     * and four, matching the casts in kind 5.
     */
    constructor(onHourClick: ((Int) -> Unit)?, scope: PointerInputScope, primaryUsage: List<Int?>, secondaryUsage: List<Int?>) : this(scope, primaryUsage, onHourClick, secondaryUsage, 5)

    /**
     * Reached only through the generic invoke for kinds 2 and 3; any kind other than 2 takes the
     * input-session branch, so this must not be called with other slot layouts.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            2 -> {
                val host = first as EffectHost
                host.activeEntry = EffectEntry(second as EffectOwner, third as SharedContext, fourth as EffectCallbacks)
                // The effect runs this result on disposal, and it is built around the same host
                // whose entry was just set.
                return DisposeCallback(host, 4)
            }
            else -> {
                // Starts an input session while the field has focus
                val fieldState = first as InputFieldState
                // Without focus no session is started, but a dispose result is still returned.
                if (fieldState.hasFocus()) {
                    val service = second as InputService
                    val value = third as InputValue
                    val options = fourth as InputOptions
                    // The edit callback is created before the session exists, so it gets a holder
                    // that is filled once the session is built.
                    val sessionRef = Ref.ObjectRef<InputSession?>()
                    val onEditCommand = EditCommandCallback(fieldState.processor, fieldState.onValueChange, sessionRef, 10)
                    val platformService = service.platformService
                    platformService.startInput(value, options, onEditCommand, fieldState.onImeAction)
                    val session = InputSession(service, platformService)
                    // The new session is stored in the service, the holder and the field state, so
                    // all three refer to the same session.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    fieldState.session = session
                }
                return DisposeResult(1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val request = p1 as ChangeRequest
                val controller = first as ValueController
                RuntimeSupport.link(request, controller.store)
                // The controller may coerce the requested value; only when coercion changes it are
                // the store, the mirror, the pending state and the flag slot updated.
                val resolved = ValueController.coerce(controller, request.requestedValue())
                if (resolved != request.requestedValue()) {
                    controller.store.valueState.value = resolved
                    (second as ValueMirror).valueState.value = resolved
                    val onChanged = third as ((ValueController) -> Unit)?
                    onChanged?.invoke(controller)
                    // The pending state is cleared before onApplied runs, and the flag slot then
                    // records that a coerced value was written.
                    request.pendingState.value = false
                    request.onApplied.invoke()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    // When coercion leaves the value unchanged, only the change callback runs and
                    // nothing is written back.
                    val onChanged = third as ((ValueController) -> Unit)?
                    onChanged?.invoke(controller)
                }
            }
            1 -> {
                // Frame callback: advances every animation of the group to the frame time
                val frameTimeNanos = (p1 as Number).toLong()
                // A non-null override state supplies the play time in place of the frame time,
                // while a reset start time still comes from the frame time.
                val timeOverride = (first as MutableState<*>).value as State<*>?
                val playTime = if (timeOverride != null) (timeOverride.value as Number).toLong() else frameTimeNanos
                val group = second as FrameAnimationGroup
                val scaleRef = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val startTime = group.startTimeNanos
                val animations = group.animations
                // Long.MIN_VALUE marks a group that has not started; starting, or a change in the
                // coroutine's duration scale, resets the start time and makes every animation take
                // a fresh offset on this frame.
                if (startTime == Long.MIN_VALUE || scaleRef.element != RuntimeSupport.durationScale(scope.coroutineContext)) {
                    group.startTimeNanos = frameTimeNanos
                    animations.forEach { it.restartOnNextFrame = true }
                    scaleRef.element = RuntimeSupport.durationScale(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // With a scale of zero, the animations jump straight to their target values and
                // stay flagged to restart.
                if (scale == 0f) {
                    animations.forEach { state ->
                        state.valueState.value = state.animation.targetValue
                        state.restartOnNextFrame = true
                    }
                } else {
                    // Elapsed time is divided by the scale, so 3,000,000 ns since start with a
                    // scale of 2 gives 1,500,000 ns of play time.
                    val playTimeNanos = ((playTime - group.startTimeNanos) / scale).toLong()
                    var allFinished = true
                    animations.forEach { state ->
                        if (!state.finished) {
                            state.parent.refreshState.value = false
                            if (state.restartOnNextFrame) {
                                state.restartOnNextFrame = false
                                // The offset makes a restarted animation count its own time from
                                // zero at this frame.
                                state.playTimeOffset = playTimeNanos
                            }
                            val animationTime = playTimeNanos - state.playTimeOffset
                            state.valueState.value = state.animation.valueAt(animationTime)
                            state.finished = state.animation.isFinishedAt(animationTime)
                        }
                        if (!state.finished) {
                            allFinished = false
                        }
                    }
                    // The group stays marked running while at least one animation is unfinished.
                    group.runningState.value = !allFinished
                }
            }
            2, 3 -> return invoke(p1 as DisposableEffectScope)
            4 -> {
                val entry = p1 as RouteEntry
                (fourth as Ref.BooleanRef).element = true
                (first as RouteController).addEntry(second as RouteDestination, third as Bundle?, entry, emptyList())
            }
            else -> {
                // Maps a tap on the bar chart to an hour and reports it when that hour has usage
                val position = p1 as Offset
                val onHourClick = third as ((Int) -> Unit)?
                if (onHourClick != null) {
                    Log.d("BarChart", "=== 柱状图点击检测 ===")
                    val scope = first as PointerInputScope
                    Log.d("BarChart", "Canvas尺寸: ${scope.size.width} x ${scope.size.height}")
                    Log.d("BarChart", "点击位置: ${position.x}, ${position.y}")
                    Log.d("BarChart", "设备类型: ${Build.MODEL}")
                    // The chart spans the width minus 60 density units, starts 50 units in and is
                    // split into 24 equal bars; a width of 1000 at density 2 gives 880 wide, 100
                    // in and about 36.7 per bar.
                    val chartWidth = scope.size.width - scope.density * 60
                    val leftPadding = scope.density * 50
                    val barSpacing = chartWidth / 24.0f
                    Log.d("BarChart", "图表区域: 左边距=$leftPadding, 宽度=$chartWidth, 柱子间距=$barSpacing")
                    val x = position.x
                    if (x >= leftPadding) {
                        // Truncation maps x = 300 in that example to (300 − 100) / 36.7 ≈ 5.45, so
                        // hour 5; taps past the last bar give 24 or more and are rejected below.
                        val hour = ((x - leftPadding) / barSpacing).toInt()
                        Log.d("BarChart", "计算得到小时: $hour")
                        if (hour in 0 until 24) {
                            // getOrNull and the null defaults count missing or null entries as
                            // zero, so only hours with positive combined usage reach the callback.
                            val primary = (second as List<*>).getOrNull(hour) as Int?
                            val secondary = (fourth as List<*>).getOrNull(hour) as Int?
                            val total = (primary ?: 0) + (secondary ?: 0)
                            if (total > 0) {
                                Log.d("BarChart", "✅ 点击检测成功: ${hour}点，使用时长: ${total}分钟")
                                onHourClick(hour)
                            } else {
                                Log.d("BarChart", "❌ 点击检测失败: ${hour}点无使用数据")
                            }
                        } else {
                            Log.d("BarChart", "❌ 点击检测失败: 小时超出范围 $hour")
                        }
                    } else {
                        Log.d("BarChart", "❌ 点击检测失败: 点击位置在图表外 ${position.x} < $leftPadding")
                    }
                }
            }
        }
        return Unit
    }
}
