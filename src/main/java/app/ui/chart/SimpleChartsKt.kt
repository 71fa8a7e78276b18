package app.ui.chart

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

var cachedMethod: Method? = null

/**
 * Each icon field is filled on the first call of its builder and reused after that.
 */
internal var backArrowIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

internal var barChartIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

internal var editIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

internal var extraIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

internal var timerIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

public val zeroValue: Int = 0

val removedTaskMarker = q2.v_2("REMOVED_TASK", 1)

val closedEmptyMarker = q2.v_2("CLOSED_EMPTY", 1)

val noValueMarker = q2.v_2("NO_VALUE", 1)

val emptyDescriptors: Array<SerialDescriptor> = arrayOf()

val sharedLock = r7.b_2()

// True only when every change in the event comes from a mouse.
fun allPointersDown(pointers: PointerEvent): Boolean {
    val droppedPointers = pointers.changes
    // An event with no changes counts as all-mouse.
    var allPressed = true
    var index = 0
    val size = droppedPointers.size
    while (index < size) {
        val pressed = droppedPointers.get(index)
        if (pressed.type != PointerType.Mouse) {
            allPressed = false
            break
        }
        index = index + 1
    }
    return allPressed
}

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

public fun View.setViewTreeLifecycleOwner(onLifecycleOwner: LifecycleOwner?) {
    // Setting null clears the tag on this view, so the lookup continues to its ancestors.
    this.setTag(R.id.view_tree_lifecycle_owner, onLifecycleOwner)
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

public fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
    val resizedBitmap: Bitmap
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        } else {
            // A bitmap already at the requested size is returned as the same instance.
            resizedBitmap = if (width == bitmap.width && height == bitmap.height) {
                bitmap
            } else {
                Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        }
    } else {
        // The drawable's own bounds are saved here and restored after drawing, so the caller's
        // layout of it is unchanged.
        val canvasWidth = drawable.bounds.left
        val canvasHeight = drawable.bounds.top
        val cHeight = drawable.bounds.right
        val cWidth = drawable.bounds.bottom
        // ARGB_8888 keeps any transparency of the drawable.
        resizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(android.graphics.Canvas(resizedBitmap))
        drawable.setBounds(canvasWidth, canvasHeight, cHeight, cWidth)
    }
    return resizedBitmap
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

// First value in the high 32 bits, second in the low 32 bits.
public fun packFloats(val1: Float, val2: Float): Long {
    // The low half is masked because toLong() sign-extends, and a negative second float would
    // otherwise set every bit of the high half and overwrite the first value.
    return val1.toRawBits().toLong() shl 32 or (val2.toRawBits().toLong() and 0xffffffffL)
}

@Composable()
public fun emptyChartPlaceholder() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.no_data),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable()
public fun themedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonColors(
        containerColor = Color.Transparent,
        contentColor = LocalContentColor.current,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = LocalContentColor.current.copy(alpha = 0.38f)
    ),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable() () -> Unit
) {
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .size(40.dp)
            .clip(CircleShape)
            .background(color = if (enabled) colors.containerColor else colors.disabledContainerColor)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = 40.dp / 2),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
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

@Composable()
public fun completionLineChart(completionData: List<UsageData>, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        verticalTitle(stringResource(R.string.chart_axis_completion_rate))
        Column(modifier = Modifier.weight(1f)) {
            if (completionData.isNotEmpty()) {
                val currentContext = LocalContext.current
                val values: List<Float> = completionData
                    .map { if (it.completionRate >= 0.0f) it.completionRate else 0.0f }
                val labels: List<String> = completionData
                    .map { DateLocalizer.formatDateLabel(currentContext, it.label) }
                val lineColor: Color = Color(4288423856)
                val isPositive: List<Boolean> = completionData.map { it.completionRate >= 0.0f }
                simpleLineChart(values, labels, 100.0f, "", lineColor, isPositive, "completion", Modifier.fillMaxSize())
            } else {
                emptyChartPlaceholder()
            }
        }
    }
}

@Composable()
public fun simpleLineChart(
    values: List<Float>,
    labels: List<String>,
    maxValue: Float,
    label: String,
    lineColor: Color,
    validFlags: List<Boolean> = List(values.size) { true },
    type: String,
    modifier: Modifier = Modifier
) {
    val dimens = appDimensions()
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.weight(1f)) {
            // Y axis: five ticks from maxValue down to zero
            Column(
                modifier = Modifier.wrapContentWidth().fillMaxHeight().padding(end = dimens.axisLabelPadding),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                for (i in 4 downTo 0) {
                    // For example, maxValue 100 gives ticks 100, 75, 50, 25 and 0.
                    val tick = i * maxValue / 4
                    // Usage ticks keep one decimal and completion ticks none. Any other type
                    // appends label as a suffix.
                    val text = if (type == "usage") {
                        String.format("%.1f", tick)
                    } else if (type == "completion") {
                        String.format("%.0f", tick)
                    } else {
                        String.format("%.1f%s", tick, label)
                    }
                    Text(
                        text = text,
                        modifier = Modifier.wrapContentWidth(),
                        color = Color.Gray,
                        fontSize = dimens.axisLabelFontSize,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Visible,
                        maxLines = 1
                    )
                }
            }
            Canvas(modifier = Modifier.weight(1f).fillMaxHeight()) {
                drawLineChart(dimens, values, labels, maxValue, validFlags, lineColor)
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(dimens.titleWidth + dimens.axisLabelPadding))
            Row(
                modifier = Modifier.weight(1f).padding(top = 3.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // For example, 15 labels show indices 0, 5, 10 and 14, and 5 labels show 0, 1, 3
                // and 4. An empty list shows none.
                val size = labels.size
                // Up to four labels show all; otherwise first, one third, two thirds and last
                val indices: Iterable<Int> = if (size <= 4) {
                    (0 until size).toList()
                } else {
                    listOf(0, size / 3, size * 2 / 3, size - 1)
                }
                for (index in indices) {
                    Text(
                        text = labels[index],
                        color = Color.Gray,
                        fontSize = dimens.axisLabelFontSize
                    )
                }
            }
        }
    }
}

@Composable()
public fun punishmentChart(
    rewardPunishmentData: List<RewardPunishmentData>,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        verticalTitle(stringResource(R.string.chart_axis_punishment_completion))
        Column(modifier = Modifier.weight(1f)) {
            val currentContext = LocalContext.current
            var rewardPunishmentData = rewardPunishmentData
            // With no data the chart shows 15 days of placeholder entries with rate -1, all drawn
            // as 0 and flagged invalid, instead of the empty placeholder.
            if (rewardPunishmentData.isEmpty()) {
                rewardPunishmentData = lastFifteenDays()
            }
            val context: List<Float> = rewardPunishmentData
                .map { if (it.punishmentRate >= 0.0f) it.punishmentRate else 0.0f }
            val primaryColor: List<String> = rewardPunishmentData
                .map { DateLocalizer.formatDateLabel(currentContext, it.label) }
            val punishmentColor: Color = Color(4294938368)
            val onSurfaceColor: List<Boolean> = rewardPunishmentData
                .map { it.punishmentRate >= 0.0f }
            simpleLineChart(context, primaryColor, 100.0f, "", punishmentColor, onSurfaceColor, "completion", Modifier.fillMaxSize())
        }
    }
}

@Composable()
public fun rewardChart(rewardPunishmentData: List<RewardPunishmentData>, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        verticalTitle(stringResource(R.string.chart_axis_reward_completion))
        Column(modifier = Modifier.weight(1f)) {
            val currentContext: Context = LocalContext.current
            // Empty data is replaced by 15 days of placeholder entries with rate -1, as in
            // punishmentChart.
            val rewardPunishmentData: List<RewardPunishmentData> = if (rewardPunishmentData.isEmpty()) {
                lastFifteenDays()
            } else {
                rewardPunishmentData
            }
            val context: List<Float> = rewardPunishmentData
                .map { if (it.rewardRate >= 0.0f) it.rewardRate else 0.0f }
            val primaryColor: List<String> = rewardPunishmentData
                .map { DateLocalizer.formatDateLabel(currentContext, it.label) }
            val onSurfaceColor: Color = Color(4283215696)
            val onErrorColor: List<Boolean> = rewardPunishmentData
                .map { it.rewardRate >= 0.0f }
            simpleLineChart(context, primaryColor, 100.0f, "", onSurfaceColor, onErrorColor, "completion", Modifier.fillMaxSize())
        }
    }
}

@Composable()
public fun usageLineChart(usageData: List<UsageData>, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        verticalTitle(stringResource(R.string.chart_axis_usage_time))
        Column(modifier = Modifier.weight(1f)) {
            if (usageData.isNotEmpty()) {
                // Largest valid usage in minutes, at least one hour; the axis is in hours
                val maxUsage: Float = max(
                    (usageData.filter { it.usageMinutes >= 0 }
                        .maxOfOrNull { it.usageMinutes } ?: 1).toFloat(),
                    60.0f
                )
                val filteredData: Float = 60.0f
                val primaryColor: Float = maxUsage / filteredData
                val inProgressColor: List<Boolean> = usageData
                    .map { it.usageMinutes >= 0 }
                val currentContext = LocalContext.current
                val isDark: List<Float> = usageData
                    .map { if (it.usageMinutes >= 0) it.usageMinutes / filteredData else 0.0f }
                val darkBg: List<String> = usageData
                    .map { DateLocalizer.formatDateLabel(currentContext, it.label) }
                simpleLineChart(
                    values = isDark,
                    labels = darkBg,
                    maxValue = primaryColor,
                    label = "",
                    lineColor = Color(4280391411),
                    validFlags = inProgressColor,
                    type = "usage",
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                emptyChartPlaceholder()
            }
        }
    }
}

// Title written top to bottom, one character per line.
@Composable()
public fun verticalTitle(title: String) {
    val dimens = appDimensions()
    val isDark = UnifiedTextManager.shouldUseSerifFont()
    Column(
        modifier = Modifier.width(dimens.titleWidth),
        verticalArrangement = Arrangement.spacedBy((-6).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title.forEachIndexed { it, label ->
            Text(
                text = label.toString(),
                modifier = if (it > 0) Modifier.offset(0.dp, (-3).dp) else Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = dimens.titleFontSize,
                fontWeight = if (label != 'H' && label != '%') FontWeight.Bold else FontWeight.Light,
                fontFamily = if (isDark) FontFamily.Serif else FontFamily.Default,
                textAlign = TextAlign.Center
            )
        }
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

// Waits until every change in an event is a fresh press.
public suspend fun AwaitPointerEventScope.awaitIdleMainThread(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.fastAll { it.changedToDownIgnoreConsumed() })
    return event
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

// Empty entries for the last 15 days, oldest first; today is labelled "今天".
public fun lastFifteenDays(): java.util.ArrayList<RewardPunishmentData> {
    val calendar = java.util.Calendar.getInstance()
    val result = java.util.ArrayList<RewardPunishmentData>()
    repeat(15) {
        val i = 14 - it
        // The calendar is reset to now on every pass, so the offsets do not accumulate.
        calendar.time = java.util.Date()
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -i)
        val label = if (i == 0) {
            "今天"
        } else {
            "${calendar.get(java.util.Calendar.MONTH) + 1}/${calendar.get(java.util.Calendar.DAY_OF_MONTH)}"
        }
        // Rates of -1 mark days without data. The charts draw them as 0 and flag them invalid.
        result.add(RewardPunishmentData(label, -1f, -1f))
    }
    return result
}

public fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    // Walks from this view up through its View parents and stops at the first parent that is not a
    // View. The nearest tagged owner wins.
    return generateSequence(this) { currentView -> currentView.parent as? View }
        .mapNotNull { viewParent -> viewParent.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
        .firstOrNull()
}

public fun autoMirroredArrowBack(): ImageVector {
    val cached = backArrowIcon
    if (cached != null) {
        return cached
    }
    // autoMirror flips the arrow in right-to-left layouts.
    val icon = materialIcon(name = "AutoMirrored.Filled.ArrowBack", autoMirror = true) {
        materialPath {
            moveTo(20.0f, 11.0f)
            horizontalLineTo(7.83f)
            lineToRelative(5.59f, -5.59f)
            lineTo(12.0f, 4.0f)
            lineToRelative(-8.0f, 8.0f)
            lineToRelative(8.0f, 8.0f)
            lineToRelative(1.41f, -1.41f)
            lineTo(7.83f, 13.0f)
            horizontalLineTo(20.0f)
            verticalLineToRelative(-2.0f)
            close()
        }
    }
    backArrowIcon = icon
    return icon
}

public fun filledBarChart(): ImageVector {
    val cached = barChartIcon
    if (cached != null) {
        return cached
    }
    val icon = materialIcon(name = "Filled.BarChart") {
        materialPath {
            moveTo(4.0f, 9.0f)
            horizontalLineToRelative(4.0f)
            verticalLineToRelative(11.0f)
            horizontalLineToRelative(-4.0f)
            close()
        }
        materialPath {
            moveTo(16.0f, 13.0f)
            horizontalLineToRelative(4.0f)
            verticalLineToRelative(7.0f)
            horizontalLineToRelative(-4.0f)
            close()
        }
        materialPath {
            moveTo(10.0f, 4.0f)
            horizontalLineToRelative(4.0f)
            verticalLineToRelative(16.0f)
            horizontalLineToRelative(-4.0f)
            close()
        }
    }
    barChartIcon = icon
    return icon
}

public fun filledEdit(): ImageVector {
    val cached = editIcon
    if (cached != null) {
        return cached
    }
    val icon = materialIcon(name = "Filled.Edit") {
        materialPath {
            moveTo(3.0f, 17.25f)
            verticalLineTo(21.0f)
            horizontalLineToRelative(3.75f)
            lineTo(17.81f, 9.94f)
            lineToRelative(-3.75f, -3.75f)
            lineTo(3.0f, 17.25f)
            close()
            moveTo(20.71f, 7.04f)
            curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            lineToRelative(-2.34f, -2.34f)
            curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            lineToRelative(-1.83f, 1.83f)
            lineToRelative(3.75f, 3.75f)
            lineToRelative(1.83f, -1.83f)
            close()
        }
    }
    editIcon = icon
    return icon
}

public fun RoomDatabase.queryDispatcher(): CoroutineDispatcher {
    val fieldMap = backingFieldMap
    // The dispatcher is created once per database and kept in its backing field map, so later
    // calls reuse it.
    var dispatcher = fieldMap["QueryDispatcher"]
    if (dispatcher == null) {
        dispatcher = queryExecutor.asCoroutineDispatcher()
        fieldMap["QueryDispatcher"] = dispatcher
    }
    return dispatcher as CoroutineDispatcher
}

public fun filledTimer(): ImageVector {
    val cached = timerIcon
    if (cached != null) {
        return cached
    }
    val icon = materialIcon(name = "Filled.Timer") {
        materialPath {
            moveTo(9.0f, 1.0f)
            horizontalLineToRelative(6.0f)
            verticalLineToRelative(2.0f)
            horizontalLineToRelative(-6.0f)
            close()
        }
        materialPath {
            moveTo(19.03f, 7.39f)
            lineToRelative(1.42f, -1.42f)
            curveToRelative(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f)
            lineToRelative(-1.42f, 1.42f)
            curveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
            curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
            curveToRelative(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f)
            reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f)
            curveTo(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
            close()
            moveTo(13.0f, 14.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineTo(8.0f)
            horizontalLineToRelative(2.0f)
            verticalLineTo(14.0f)
            close()
        }
    }
    timerIcon = icon
    return icon
}

public fun RoomDatabase.transactionDispatcher(): CoroutineDispatcher {
    val fieldMap = backingFieldMap
    // The dispatcher is created once per database and kept in its backing field map, so later
    // calls reuse it.
    var dispatcher = fieldMap["TransactionDispatcher"]
    if (dispatcher == null) {
        dispatcher = transactionExecutor.asCoroutineDispatcher()
        fieldMap["TransactionDispatcher"] = dispatcher
    }
    return dispatcher as CoroutineDispatcher
}
