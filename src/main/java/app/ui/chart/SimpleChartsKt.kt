/*
 * Draws simple Compose line charts for usage time, completion rate, reward and punishment values,
 * along with small helpers used around them. Each chart wrapper turns its data list into per-point
 * floats, date labels and validity flags. Negative values are clamped to zero and marked invalid,
 * and the results go to simpleLineChart, which lays out y-axis ticks, a canvas drawn by
 * drawLineChart and a sampled row of x labels. The vector icons are built on first use and kept in
 * top-level nullable fields, and the Room dispatcher helpers likewise cache one dispatcher per key
 * in the database's backingFieldMap. The remaining functions handle pointer-event checks,
 * drawable-to-bitmap conversion, float packing, and storing or finding a lifecycle owner tag on a
 * view tree.
 */
package app.ui.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAll
import androidx.lifecycle.LifecycleOwner
import androidx.room.RoomDatabase
import com.oblatia.app.R
import com.oblatia.app.utils.DateLocalizer
import com.oblatia.app.utils.UnifiedTextManager
import dimens.appDimensions
import dimens.axisLabelFontSize
import dimens.axisLabelPadding
import dimens.titleFontSize
import dimens.titleWidth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import app.data.impl.RewardPunishmentData
import app.data.impl.UsageData
import java.lang.reflect.Method
import kotlin.math.max

var cachedMethod: Method? = null

/**
 * Cache for autoMirroredArrowBack; it stays null until that function first builds the icon, and
 * every later call returns this same instance.
 */
internal var backArrowIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

/**
 * Same lazy cache, filled and read by filledBarChart.
 */
internal var barChartIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

/**
 * Same lazy cache, filled and read by filledEdit.
 */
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

/**
 * Same lazy cache, filled and read by filledTimer.
 */
internal var timerIcon: ImageVector? = null
    get() = field
    set(value) {
        field = value
    }

public val zeroValue: Int = 0

// True only when every change in the event comes from a mouse.
fun allPointersDown(pointers: PointerEvent): Boolean {
    // The loop stops at the first non-mouse change; an event with no changes at all yields true.
    val droppedPointers = pointers.changes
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

/**
 * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner, the same key
 * findViewTreeLifecycleOwner reads; passing null leaves no owner on this view, so lookups continue
 * to its ancestors.
 */
public fun View.setViewTreeLifecycleOwner(onLifecycleOwner: LifecycleOwner?) {
    this.setTag(R.id.view_tree_lifecycle_owner, onLifecycleOwner)
}

/**
 * Returns a bitmap of exactly width by height. A BitmapDrawable already at that size hands back
 * its own bitmap instance, so changing or recycling the result affects the drawable; other sizes
 * are scaled with filtering, and any other drawable is rendered into a new ARGB_8888 bitmap.
 */
public fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
    val resizedBitmap: Bitmap
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A BitmapDrawable can hold no bitmap, and that case is rejected rather than drawn.
        if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        } else {
            resizedBitmap = if (width == bitmap.width && height == bitmap.height) {
                bitmap
            } else {
                Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        }
    } else {
        // The current bounds are saved so they can be put back after drawing, because setBounds
        // changes the drawable for every other user of it.
        val canvasWidth = drawable.bounds.left
        val canvasHeight = drawable.bounds.top
        val cHeight = drawable.bounds.right
        val cWidth = drawable.bounds.bottom
        resizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Bounds are set to the full target so the drawable fills the whole bitmap; a zero width
        // or height makes createBitmap throw before this point.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(android.graphics.Canvas(resizedBitmap))
        drawable.setBounds(canvasWidth, canvasHeight, cHeight, cWidth)
    }
    return resizedBitmap
}

// First value in the high 32 bits, second in the low 32 bits.
public fun packFloats(val1: Float, val2: Float): Long {
    // The mask is needed because toLong sign-extends: -1f has raw bits 0xBF800000, which would
    // become 0xFFFFFFFFBF800000 and overwrite the high half with ones. With the mask,
    // packFloats(1f, 2f) gives 0x3F80000040000000.
    return val1.toRawBits().toLong() shl 32 or (val2.toRawBits().toLong() and 0xffffffffL)
}

@Composable()
public fun emptyChartPlaceholder() {
    // Centred grey text, shown by the usage and completion charts in place of the plot when their
    // list is empty.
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
    // minimumInteractiveComponentSize comes before size, so the layout keeps the minimum touch
    // target while the visible circle, background and ripple stay at 40dp; the unbounded ripple
    // radius is half of that, 20dp.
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
        // Content reads the chosen colour through LocalContentColor, so an icon inside picks it up
        // without its own tint; by default the disabled colour is the current content colour at
        // 38% alpha.
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}

@Composable()
public fun completionLineChart(completionData: List<UsageData>, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        verticalTitle(stringResource(R.string.chart_axis_completion_rate))
        Column(modifier = Modifier.weight(1f)) {
            if (completionData.isNotEmpty()) {
                val currentContext = LocalContext.current
                // Negative completion rates are drawn at zero and flagged false in isPositive, so
                // such a point sits on the baseline instead of below the axis.
                val values: List<Float> = completionData
                    .map { if (it.completionRate >= 0.0f) it.completionRate else 0.0f }
                val labels: List<String> = completionData
                    .map { DateLocalizer.formatDateLabel(currentContext, it.period) }
                val lineColor: Color = Color(4288423856)
                val isPositive: List<Boolean> = completionData.map { it.completionRate >= 0.0f }
                // A fixed maximum of 100 with type "completion" gives whole-number ticks 100, 75,
                // 50, 25 and 0.
                simpleLineChart(values, labels, 100.0f, "", lineColor, isPositive, "completion", Modifier.fillMaxSize())
            } else {
                emptyChartPlaceholder()
            }
        }
    }
}

/**
 * values, labels and validFlags are read by index and should have the same length. maxValue sets
 * the top tick and is also passed to drawLineChart. type picks the tick format: "usage" uses one
 * decimal, "completion" none, and anything else one decimal followed by label.
 */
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
                // Ticks run top to bottom from i = 4 to 0, and SpaceBetween spreads them over the
                // canvas height; with maxValue 2 and type "usage" they read 2.0, 1.5, 1.0, 0.5 and
                // 0.0. String.format uses the default locale, so the decimal separator can be a
                // comma.
                for (i in 4 downTo 0) {
                    val tick = i * maxValue / 4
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
            // The canvas takes the width left beside the tick column and receives the same values,
            // maxValue and flags that drive the labels.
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
                // Example: 10 labels show indices 0, 3, 6 and 9, while 5 labels show 0, 1, 3 and
                // 4. SpaceBetween pins the first and last label to the row edges, and an empty
                // list shows no labels.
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
            // Unlike the completion and usage charts, an empty list is replaced with
            // lastFifteenDays(), so the axes and fifteen date labels still draw instead of the
            // no-data placeholder.
            var rewardPunishmentData = rewardPunishmentData
            if (rewardPunishmentData.isEmpty()) {
                rewardPunishmentData = lastFifteenDays()
            }
            // Negative punishment values plot at zero and get a false flag, on the same fixed 0 to
            // 100 scale as the completion chart.
            val context: List<Float> = rewardPunishmentData
                .map { if (it.punishmentValue >= 0.0f) it.punishmentValue else 0.0f }
            val primaryColor: List<String> = rewardPunishmentData
                .map { DateLocalizer.formatDateLabel(currentContext, it.period) }
            val punishmentColor: Color = Color(4294938368)
            val onSurfaceColor: List<Boolean> = rewardPunishmentData
                .map { it.punishmentValue >= 0.0f }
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
            // Same empty-list fallback as punishmentChart, so this chart is never blank.
            val rewardPunishmentData: List<RewardPunishmentData> = if (rewardPunishmentData.isEmpty()) {
                lastFifteenDays()
            } else {
                rewardPunishmentData
            }
            // Negative reward values plot at zero and are flagged invalid.
            val context: List<Float> = rewardPunishmentData
                .map { if (it.rewardValue >= 0.0f) it.rewardValue else 0.0f }
            val primaryColor: List<String> = rewardPunishmentData
                .map { DateLocalizer.formatDateLabel(currentContext, it.period) }
            val onSurfaceColor: Color = Color(4283215696)
            val onErrorColor: List<Boolean> = rewardPunishmentData
                .map { it.rewardValue >= 0.0f }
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
                // Dividing by 60 converts minutes to hours. If the largest valid entry is 150
                // minutes, the axis tops at 2.5 hours and a 45-minute entry plots at 0.75. If no
                // entry is valid, maxOfOrNull gives null, the fallback 1 loses to 60, and the axis
                // tops at 1 hour.
                val filteredData: Float = 60.0f
                val primaryColor: Float = maxUsage / filteredData
                // Entries with negative minutes are flagged invalid and drawn at zero by the
                // mapping below.
                val inProgressColor: List<Boolean> = usageData
                    .map { it.usageMinutes >= 0 }
                val currentContext = LocalContext.current
                val isDark: List<Float> = usageData
                    .map { if (it.usageMinutes >= 0) it.usageMinutes / filteredData else 0.0f }
                val darkBg: List<String> = usageData
                    .map { DateLocalizer.formatDateLabel(currentContext, it.period) }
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
    // The flag switches every character of the title between the serif and default font families.
    val isDark = UnifiedTextManager.shouldUseSerifFont()
    Column(
        modifier = Modifier.width(dimens.titleWidth),
        verticalArrangement = Arrangement.spacedBy((-6).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The negative spacing and the extra -3dp offset on each character after the first pack
        // the letters tighter; offset only moves where a character is drawn, not the column's
        // measured height. 'H' and '%' are set light and every other character bold.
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

// Waits until every change in an event is a fresh press.
public suspend fun AwaitPointerEventScope.awaitIdleMainThread(): PointerEvent {
    var event: PointerEvent
    do {
        // Events are read in the Main pass, after children have seen them.
        // changedToDownIgnoreConsumed still counts a press that a child already consumed, so
        // moves, releases, or an event mixing a new press with an already-held pointer keep the
        // loop waiting.
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.fastAll { it.changedToDownIgnoreConsumed() })
    return event
}

// Empty entries for the last 15 days, oldest first; today is labelled "今天".
public fun lastFifteenDays(): java.util.ArrayList<RewardPunishmentData> {
    val calendar = java.util.Calendar.getInstance()
    val result = java.util.ArrayList<RewardPunishmentData>()
    repeat(15) {
        val i = 14 - it
        // The calendar is reset to now on each pass, so each offset counts back from today rather
        // than adding up. Because i runs from 14 down to 0, the list ends with today.
        calendar.time = java.util.Date()
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -i)
        val label = if (i == 0) {
            "今天"
        } else {
            "${calendar.get(java.util.Calendar.MONTH) + 1}/${calendar.get(java.util.Calendar.DAY_OF_MONTH)}"
        }
        // Both float arguments are -1, below the charts' >= 0 validity check.
        result.add(RewardPunishmentData(label, -1f, -1f))
    }
    return result
}

public fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    // Walks up from this view through each parent that is itself a View and returns the first tag
    // holding a LifecycleOwner. A parent that is not a View ends the walk, and the result is null
    // if nothing was found.
    return generateSequence(this) { currentView -> currentView.parent as? View }
        .mapNotNull { viewParent -> viewParent.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
        .firstOrNull()
}

public fun autoMirroredArrowBack(): ImageVector {
    val cached = backArrowIcon
    if (cached != null) {
        return cached
    }
    // Built once with autoMirror enabled so the arrow flips in right-to-left layouts; the path
    // uses the standard 24 by 24 material viewport.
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
    // Three filled rectangles, each 4 wide and 11, 7 and 16 tall, sit on a shared baseline at y =
    // 20.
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
    // The first closed path is the pencil body and the second is the cap at the top right, each
    // built once and cached in editIcon.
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
    // The dispatcher is stored in the database's backingFieldMap under "QueryDispatcher", so
    // repeated calls on the same database reuse one dispatcher wrapping queryExecutor instead of
    // creating a new wrapper each time.
    val fieldMap = backingFieldMap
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
    // The first path is the top button bar; the second draws the dial, its corner knob and the
    // hand as a cut-out rectangle.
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
    // Same caching pattern as queryDispatcher, but keyed "TransactionDispatcher" and wrapping
    // transactionExecutor, so the two dispatchers never share an entry.
    val fieldMap = backingFieldMap
    var dispatcher = fieldMap["TransactionDispatcher"]
    if (dispatcher == null) {
        dispatcher = transactionExecutor.asCoroutineDispatcher()
        fieldMap["TransactionDispatcher"] = dispatcher
    }
    return dispatcher as CoroutineDispatcher
}
