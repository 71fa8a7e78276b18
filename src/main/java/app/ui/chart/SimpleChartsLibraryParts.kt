package app.ui.chart

// Library internals (kotlinx coroutines/serialization, navigation, foundation text selection,
// back handling, Room DAO helpers, an SDK counter) cut out of SimpleChartsKt.kt; the real libraries provide them.

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.mouseToTouchSlopRatio
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.ClicksCounter
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.room.RoomDatabase
import com.oblatia.app.R
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.utils.DateLocalizer
import com.oblatia.app.utils.UnifiedTextManager
import dimens.appDimensions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames
import app.data.impl.RewardPunishmentData
import app.data.impl.UsageData
import storage.Storage
import java.lang.reflect.Method
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.max

val removedTaskMarker = q2.v_2("REMOVED_TASK", 1)

val closedEmptyMarker = q2.v_2("CLOSED_EMPTY", 1)

val noValueMarker = q2.v_2("NO_VALUE", 1)

val emptyDescriptors: Array<SerialDescriptor> = arrayOf()

val sharedLock = r7.b_2()

public fun buildOptions(block: NavOptionsBuilder.() -> Unit): NavOptions {
    val builder = NavOptionsBuilder()
    block.invoke(builder)
    val invalidationTracker = builder.launchSingleTop
    val shutdown = builder.builder
    shutdown.setLaunchSingleTop(invalidationTracker)
    shutdown.setRestoreState(builder.restoreState)
    // A route takes precedence over a destination id when both are set.
    if (builder.popUpToRoute != null) {
        val schedulableSemaphore = builder.inclusive
        val semaphore100PlusNJobs = builder.saveState
        shutdown.setPopUpTo(builder.popUpToRoute, schedulableSemaphore, semaphore100PlusNJobs)
    } else {
        val semaphore1Job = builder.popUpToId
        val schedulableSemaphore = builder.inclusive
        val semaphore100PlusNJobs = builder.saveState
        shutdown.setPopUpTo(semaphore1Job, schedulableSemaphore, semaphore100PlusNJobs)
    }
    return shutdown.build()
}

public fun Modifier.inspectableModifier(
    state: w.z1_2,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean
): Modifier {
    return composed(
        if (isDebugInspectorInfoEnabled) w.v1_2(state, interactionSource, enabled) else NoInspectorInfo,
        w.y1_2(0, state, enabled, interactionSource)
    )
}

public fun rememberedContent(block: (Any?) -> Unit): Modifier {
    // The key is a constant, so the pointer-input coroutine is not restarted on recomposition.
    return Modifier.pointerInput(8675309, a0.c0(block, null))
}

public suspend fun AppSessionUserDao.closeSessionAt(
    userId: Int,
    packageName: Long,
    endTime: Int
) {
    val now = java.lang.System.currentTimeMillis()
    // The call is stamped with the current wall-clock time in milliseconds.
    return closeOpenSession(userId, packageName, endTime, now)
}

public suspend fun AppSessionUserDao.insertSessionAt(
    day: Int,
    userId: Long,
    packageName: Long,
    startTime: Int
) {
    val now = java.lang.System.currentTimeMillis()
    // The call is stamped with the current wall-clock time in milliseconds.
    return insertSession(day, userId, packageName, startTime, now)
}

public fun <T> createMutableSharedFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow =
    BufferOverflow.SUSPEND
): MutableSharedFlow<T> {
    require(replay >= 0) { "replay cannot be negative, but was $replay" }
    require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
    // A drop strategy needs a buffer to drop from, so it is only accepted when replay or extra
    // capacity is positive.
    require(
        replay > 0 || extraBufferCapacity > 0 ||
            onBufferOverflow == BufferOverflow.SUSPEND
    ) {
        "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
    }
    val bufferCapacity0 = replay + extraBufferCapacity // capacity with replay
    val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
    return SharedFlowImpl(replay, bufferCapacity, onBufferOverflow)
}

@Composable()
public fun backPressHandler(enabled: Boolean = true, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    // onBack is read through this state, so a new lambda takes effect without recreating the
    // remembered callback.
    val permissionHandler = rememberUpdatedState(newValue = onBack)
    val onBackScope = rememberCoroutineScope()
    // The running back gesture, shared by the callback and the effect that follows `enabled`
    val onBackInstance = Ref.ObjectRef<Any?>()
    // Remembered once, so the callback and its registration survive recomposition.
    val callback = remember { c.q_2(enabled, onBackInstance, onBackScope, permissionHandler) }
    // Restarts whenever enabled changes.
    LaunchedEffect(enabled, c.p_2(callback, enabled, onBackInstance, null))
    // Composing this outside a back dispatcher owner throws.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher ?: error(
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    )
    val backCallback: LifecycleOwner = LocalLifecycleOwner.current
    // Re-registers when the lifecycle owner or dispatcher changes. The old registration is removed
    // on dispose, so the callback is never added twice.
    DisposableEffect(key1 = backCallback, key2 = dispatcher) {
        dispatcher.addCallback(backCallback, callback)
        onDispose { callback.remove() }
    }
}

// Reads the stored counter for the key, adds one and stores it back.
@Synchronized
internal fun incrementCounter(context: Context, input: String): Long {
    // A missing, empty or unparsable stored value counts as 0, so the first call returns 1.
    var currentValue = 0L
    try {
        Storage.readAppendDatabase(context, null, input, null).takeIf {
            !TextUtils.isEmpty(it)
        }?.let { it.toLong() }?.let { currentValue = it }
    } catch (_: Throwable) {
        currentValue = 0L
    }
    val updatedValue = currentValue + 1
    // A failed write is ignored and the incremented value is still returned, so a later call can
    // return the same number again.
    try {
        Storage.storeAppendDatabase(context, null, input, java.lang.Long.toString(updatedValue))
    } catch (_: Throwable) {
    }
    return updatedValue
}

public fun MeasureScope.cursorRectInScroller(
    cursorOffset: Int,
    transformedText: TransformedText,
    textLayoutResult: TextLayoutResult?,
    rtl: Boolean,
    textFieldWidth: Int
): Rect {
    val cursorRect = if (textLayoutResult != null) {
        // The layout holds the transformed text, so the raw offset is mapped through the
        // transformation first. Without a layout the cursor sits at offset zero.
        textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(cursorOffset))
    } else {
        Rect.Zero
    }
    val thickness = DefaultCursorThickness.roundToPx()
    // Mirrors the cursor for right-to-left text. For example, width 100, left 10 and thickness 2
    // give left 88 and right 90.
    val cursorLeft = if (rtl) textFieldWidth - cursorRect.left - thickness else cursorRect.left
    val cursorRight = if (rtl) textFieldWidth - cursorRect.left else thickness + cursorRect.left
    return Rect(cursorLeft, cursorRect.top, cursorRight, cursorRect.bottom)
}

public suspend fun AwaitPointerEventScope.detectDoubleTap(
    observer: MouseSelectionObserver,
    clicksCounter: ClicksCounter,
    down: PointerEvent
) {
    val previousClick = clicksCounter.prevClick
    // The first change is taken as the press. An event with no changes would throw here.
    val downChange = down.changes[0]
    // Count repeated clicks that land close together within the double tap timeout
    if (previousClick != null) {
        val timeDiff = downChange.uptimeMillis - previousClick.uptimeMillis
        val viewConfig = clicksCounter.viewConfiguration
        if (timeDiff < viewConfig.doubleTapTimeoutMillis) {
            val slop = if (previousClick.type == PointerType.Mouse) {
                viewConfig.touchSlop * mouseToTouchSlopRatio
            } else {
                viewConfig.touchSlop
            }
            if ((previousClick.position - downChange.position).getDistance() < slop) {
                clicksCounter.clicks++
            } else {
                clicksCounter.clicks = 1
            }
        } else {
            clicksCounter.clicks = 1
        }
    } else {
        clicksCounter.clicks = 1
    }
    // The press is recorded before onStart, so it counts towards the next double or triple click
    // even if the start is refused.
    clicksCounter.prevClick = downChange
    val firstChange = down.changes[0]
    // One click selects with no adjustment, two select a word, and three or more select a
    // paragraph.
    val adjustment = when (clicksCounter.clicks) {
        1 -> SelectionAdjustment.None
        2 -> SelectionAdjustment.Word
        else -> SelectionAdjustment.Paragraph
    }
    // When the observer refuses the start, no drag runs and onDragDone is not called.
    if (!observer.onStart(firstChange.position, adjustment)) {
        return
    }
    val shouldConsumeUp = drag(firstChange.id, m.v_2(10, observer, adjustment))
    // Consuming the release after a finished drag stops other handlers from treating it as a
    // click.
    if (shouldConsumeUp) {
        currentEvent.changes.fastForEach {
            if (it.changedToUp()) {
                it.consume()
            }
        }
    }
    observer.onDragDone()
}

public suspend fun AwaitPointerEventScope.detectLongPress(observer: TextDragObserver, down: PointerEvent) {
    try {
        val firstDown = down.changes.first()
        val longPress: PointerInputChange = o.e0.b(firstDown.id, this) ?: return
        val position = longPress.position
        val touchSlop = viewConfiguration.touchSlop
        val slop = if (firstDown.type == PointerType.Mouse) touchSlop * mouseToTouchSlopRatio else touchSlop
        // Movement past the slop between the press and the long-press point abandons the gesture
        // before onStart.
        if (!((firstDown.position - position).getDistance() < slop)) {
            return
        }
        observer.onStart(position)
        val dragCompleted = drag(longPress.id, w.d1_2(observer, 1))
        if (dragCompleted) {
            currentEvent.changes.fastForEach {
                if (it.changedToUp()) {
                    it.consume()
                }
            }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

public fun SerialDescriptor.toSet(): Set<String> {
    // Names already cached by the descriptor are returned directly without building a new set.
    if (this is CachedNames) {
        return this.serialNames
    }
    val destination = HashSet<String>(elementsCount)
    val count = elementsCount
    for (idx in 0 until count) {
        // Duplicate element names collapse into one entry.
        destination.add(getElementName(idx))
    }
    return destination
}

public fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> {
    val originatingDescriptors: List<SerialDescriptor>? = this
    // Null and empty lists both map to the shared emptyDescriptors array, so those callers all get
    // the same instance.
    val nullIfEmptyCurrentDescriptors: List<SerialDescriptor>? =
        if (originatingDescriptors.isNullOrEmpty()) {
            null
        } else {
            originatingDescriptors
        }
    if (nullIfEmptyCurrentDescriptors != null) {
        return nullIfEmptyCurrentDescriptors.toTypedArray()
    }
    return emptyDescriptors
}
