/*
 * Gathers standalone helpers: Compose hosts for context menus and navigation dialogs, binary
 * searches over laid-out text lines and bidi runs, selection and span utilities, key-event routing
 * below API 28, and string, hex and AES conversions. DialogHost filters its back stack, hands it
 * to PopulateVisibleList for visibility effects, and shows one Dialog per visible entry.
 * encryptAes and decryptAes derive key and IV the same way, so the uppercase hex from encryptAes
 * is what decryptAes takes back. The top-level values are @JvmField statics that Java sees as
 * plain shared fields.
 */
package app.ui.chart

import androidx.navigation.NavBackStackEntry
import android.os.Build
import android.os.Environment
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.oblatia.app.R
import com.oblatia.app.data.dao.BackupSettingsDao
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import com.oblatia.app.utils.CategoryUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Locale
import java.util.zip.ZipInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timer.TimerState

@JvmField
var methodResolved: Boolean = false

@JvmField
var cachedMethod: Method? = null

@JvmField
val COMPLETING_ALREADY = q2.v_2("COMPLETING_ALREADY", 1)

@JvmField
val COMPLETING_WAITING_CHILDREN = q2.v_2("COMPLETING_WAITING_CHILDREN", 1)

@JvmField
val COMPLETING_RETRY = q2.v_2("COMPLETING_RETRY", 1)

@JvmField
val TOO_LATE_TO_CANCEL = q2.v_2("TOO_LATE_TO_CANCEL", 1)

@JvmField
val SEALED = q2.v_2("SEALED", 1)

@JvmField
val inactiveState = e7.r0_2(false)

@JvmField
val activeState = e7.r0_2(true)

@JvmField
val NONE = q2.v_2("NONE", 1)

@JvmField
val PENDING = q2.v_2("PENDING", 1)

@JvmField
val emptyEntries = emptyArray<m7.a_2>()

@JvmField
val preset = c1.a_2(1008)

/**
 * Returns the second '='-separated part with every double quote removed, or null when there is no
 * non-empty second part. For example, key="abc" gives abc, a=b=c gives b, and key= gives null.
 */
fun parseValue(
    input: String
): String? {
    var result: String? = null
    // Like Java's String.split, trailing empty parts are dropped.
    val stringArray = input.split("=").dropLastWhile { it.isEmpty() }
    if (stringArray.size > 1) {
        result = stringArray[1]
        if (result.contains("\"")) {
            result = result.replace("\"", "")
        }
    }
    return result
}

/**
 * Decodes a hex string to bytes and decrypts them with AES in CBC mode with PKCS5 padding,
 * returning the plaintext read as UTF-8, or null if any step throws, including bad hex digits or a
 * padding failure.
 */
fun decryptAes(paramString: String): String? {
    try {
        val bytes = o3.l0_2.B(byteArrayOf())
        // Two hex digits make one byte, so "1f" becomes 31; with an odd length the final digit is
        // ignored because the array holds length / 2 bytes.
        val arrayOfByte = ByteArray(paramString.length / 2)
        for (i in arrayOfByte.indices) {
            arrayOfByte[i] = paramString.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        val secretKeySpec = SecretKeySpec(bytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // If building the IV throws, a zero-filled 16-byte IV is used instead, exactly as
        // encryptAes does in the same case.
        val ivBytes = try {
            o3.l0_2.B(j4.b_2.u("".toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            ByteArray(16)
        }
        val ivParameterSpec = IvParameterSpec(ivBytes)
        // Decryption needs the same key and IV that encryptAes used; a different IV corrupts the
        // first block of output.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        return String(cipher.doFinal(arrayOfByte))
    } catch (e: Exception) {
        return null
    }
}

/**
 * Throws IllegalArgumentException carrying str when expression is false; a null str gives an
 * exception with no message.
 */
fun checkArgument(str: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(str)
    }
}

fun checkNotNull(obj: Any?, msg: String?) {
    if (obj == null) {
        throw NullPointerException(msg)
    }
}

/**
 * Routes a key event to a view registered for its key code, only below API 28. Returns true when a
 * registration for the code exists, even if its view is gone or detached, and false otherwise or
 * on API 28 and above.
 */
fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
    if (Build.VERSION.SDK_INT < 28) {
        // The per-view state lives in a view tag and is created on first use, so later events on
        // the same view share it.
        var dispatcher = view.getTag(R.id.tag_unhandled_key_event_manager) as l2.w_2?
        if (dispatcher == null) {
            dispatcher = l2.w_2()
            view.setTag(R.id.tag_unhandled_key_event_manager, dispatcher)
        }
        val lastEvent = dispatcher.c
        // The last event is held weakly and compared by identity, so the same KeyEvent delivered
        // again falls through to false instead of being routed twice.
        if (lastEvent == null || lastEvent.get() !== event) {
            dispatcher.c = WeakReference(event)
            if (dispatcher.b == null) {
                dispatcher.b = SparseArray()
            }
            val pendingViews = dispatcher.b
            var runnable: WeakReference<*>? = null
            // A key-up removes the registration for its code, so each registration serves one
            // press; a key-down only reads it.
            if (event.action == KeyEvent.ACTION_UP) {
                val index = pendingViews.indexOfKey(event.keyCode)
                if (index >= 0) {
                    runnable = pendingViews.valueAt(index) as WeakReference<*>
                    pendingViews.removeAt(index)
                }
            }
            if (runnable == null) {
                runnable = pendingViews.get(event.keyCode) as WeakReference<*>?
            }
            if (runnable != null) {
                // The target is acted on only while attached to a window; a cleared or detached
                // reference still counts as handled.
                val targetView = runnable.get() as View?
                if (targetView != null && targetView.isAttachedToWindow) {
                    l2.w_2.b(targetView)
                }
                return true
            }
        }
    }
    return false
}

/**
 * Binary search over lines ordered by character range, each treated as the half-open span b..c.
 * Returns the matching index, or -(insertion point + 1) when no line holds the offset; with spans
 * [0,5) and [5,9), offset 5 gives 1 and offset 9 gives -3.
 */
fun findLineIndexByCharacterOffset(
    offset: Int,
    lines: ArrayList<m1.p_2>
): Int {
    var left = 0
    var right = lines.size - 1
    while (left <= right) {
        val mid = (left + right) ushr 1
        val line = lines[mid]
        val position = when {
            line.b > offset -> 1
            line.c <= offset -> -1
            else -> 0
        }
        when {
            position < 0 -> left = mid + 1
            position > 0 -> right = mid - 1
            else -> return mid
        }
    }
    return -(left + 1)
}

/**
 * Same search as findLineIndexByCharacterOffset, over the d..e span of each run.
 */
fun findBidiRunForOffset(
    offset: Int,
    runs: ArrayList<m1.p_2>
): Int {
    var left = 0
    var right = runs.size - 1
    while (left <= right) {
        val mid = (left + right) ushr 1
        val run = runs[mid]
        val position = when {
            run.d > offset -> 1
            run.e <= offset -> -1
            else -> 0
        }
        when {
            position < 0 -> left = mid + 1
            position > 0 -> right = mid - 1
            else -> return mid
        }
    }
    return -(left + 1)
}

/**
 * Finds the line whose vertical span f..g holds y, mapping y at or below zero to the first line
 * and y at or past the last line's g to the last line. An empty list returns 0 for y <= 0 and
 * throws from last() otherwise.
 */
fun ArrayList<m1.p_2>.findLineIndexForY(y: Float): Int {
    return when {
        y <= 0f -> 0
        y >= this.last().g -> this.size - 1
        else -> {
            var left = 0
            var right = this.size - 1
            while (left <= right) {
                val mid = (left + right) ushr 1
                val line = this[mid]
                val position = when {
                    line.f > y -> 1
                    line.g <= y -> -1
                    else -> 0
                }
                when {
                    position < 0 -> left = mid + 1
                    position > 0 -> right = mid - 1
                    else -> return mid
                }
            }
            -(left + 1)
        }
    }
}

fun ArrayList<m1.p_2>.forEachLineInRange(
    range: TextRange,
    body: (m1.p_2) -> Unit
) {
    // Starts at the line found for range.min and stops at the first line beginning at or after
    // range.max; lines whose b equals c are skipped, so empty lines never reach body.
    for (i in findLineIndexByCharacterOffset(range.min, this) until size) {
        val line = this[i]
        if (line.b >= range.max) break
        if (line.b != line.c) body(line)
    }
}

/**
 * Walks from this view up through its View parents and returns the first ViewModelStoreOwner found
 * in the view-tree tag; the walk ends at a parent that is not a View, giving null if none was
 * found.
 */
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull {
            it.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
        }
        .firstOrNull()

/** 获取当前选区文本的工具方法。 */
fun getSelectedText(textFieldValue: TextFieldValue): AnnotatedString {
    val selection = textFieldValue.selection
    // Using min and max makes a reversed selection, with the anchor after the cursor, give the
    // same text as a forward one.
    return textFieldValue.annotatedString.subSequence(selection.min, selection.max)
}

/** 获取选择后文本（最多 n 字符）。 */
fun getTextAfter(textFieldValue: TextFieldValue, n: Int): AnnotatedString {
    val selection = textFieldValue.selection
    // The end is clamped to the text length: with length 10, selection end 8 and n 5, the result
    // covers 8 until 10.
    return textFieldValue.annotatedString.subSequence(
        selection.max,
        minOf(selection.max + n, textFieldValue.annotatedString.text.length)
    )
}

/** 获取选择前文本（最多 n 字符）。 */
fun getTextBefore(textFieldValue: TextFieldValue, n: Int): AnnotatedString {
    val selection = textFieldValue.selection
    // The start is clamped at zero, so an n larger than the text before the selection returns all
    // of it.
    return textFieldValue.annotatedString.subSequence(maxOf(0, selection.min - n), selection.min)
}

/** Uses the paragraph direction when the offset is alone on its line, else the bidi run direction. */
fun getTextDirectionForOffset(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection {
    // Empty text always uses the paragraph direction. Otherwise the run direction is used when
    // offset - 1 or offset + 1 lies on the same line; for "ab" on one line, offset 0 has offset 1
    // beside it and gets the run direction.
    val useParagraphDirection = if (layoutResult.layoutInput.text.text.isEmpty()) {
        true
    } else {
        val line = layoutResult.getLineForOffset(offset)
        !((offset != 0 && line == layoutResult.getLineForOffset(offset - 1)) ||
            (offset != layoutResult.layoutInput.text.text.length &&
                line == layoutResult.getLineForOffset(offset + 1)))
    }
    return if (useParagraphDirection) {
        layoutResult.getParagraphDirection(offset)
    } else {
        layoutResult.getBidiRunDirection(offset)
    }
}

/** 解析 SpanStyle 中的像素尺寸。 */
fun resolveSpanPixels(
    fontSize: TextUnit,
    contextFontSize: Float,
    density: Density
): Float {
    // Sp sizes convert straight to pixels at font scales up to 1.05; above that, the size is taken
    // as a multiple of contextFontSize in sp and applied to contextFontSize in pixels. Em sizes
    // multiply contextFontSize directly, so 1.5em over 20px gives 30px; any other unit returns
    // NaN.
    val scale: Float
    when (fontSize.type) {
        TextUnitType.Sp -> {
            if (!(density.fontScale > 1.05)) {
                return with(density) { fontSize.toPx() }
            }
            val contextFontSizeSp = with(density) { contextFontSize.toSp() }
            scale = fontSize.value / contextFontSizeSp.value
        }
        TextUnitType.Em -> scale = fontSize.value
        else -> return Float.NaN
    }
    return scale * contextFontSize
}

/** 向 Spannable 应用前景色跨度。 */
fun Spannable.applyForegroundColorSpan(
    color: Color,
    start: Int,
    end: Int
) {
    // Color.Unspecified adds no span, leaving the text's colour untouched.
    if (color != Color.Unspecified) {
        setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** 向 Spannable 应用尺寸跨度（基于字体大小单位 Sp 和屏幕密度）。 */
fun Spannable.applySizeSpan(
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    // Sp becomes an absolute size rounded to whole pixels, with false marking the value as pixels
    // rather than dips; Em becomes a relative multiplier; any other unit adds no span.
    when (fontSize.type) {
        TextUnitType.Sp -> setSpan(
            AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        TextUnitType.Em -> setSpan(
            RelativeSizeSpan(fontSize.value),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/** Float 安全格式化：NaN 返回空串，无穷返回 Infinity，其余四舍五入到一位小数。 */
fun Float.formatFloatTrimmed(): String {
    // Rounds half up at one decimal because digits is always 1: 2.25 scales to 22.5, floors to 22,
    // and the 0.5 remainder lifts it to 23, giving 2.3. Halves move towards positive infinity, so
    // -2.25 gives -2.2.
    if (this.isNaN()) return ""
    if (this.isInfinite()) return if (this < 0f) "-Infinity" else "Infinity"
    val digits = maxOf(1, 0)
    val factor = 10f.pow(digits)
    val scaled = this * factor
    val truncated = floor(scaled)
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
    return if (digits > 0) rounded.toString() else rounded.toInt().toString()
}

/**
 * Returns the a field when the value is an e7.g1_2 and that field is non-null; any other value, or
 * a box whose a is null, is returned as it is.
 */
fun Any?.unwrapValue(): Any? {
    val box = this as? e7.g1_2
    return box?.a ?: this
}

@Composable
fun ContextMenu(
    state: n.n_2,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    contextMenuBuilderBlock: (Any?) -> Unit
) {
    // Nothing is drawn unless the state's current value is an n.l_2; the position provider is
    // remembered per status object, so it is rebuilt only when the status changes.
    val status = state.a.value
    if (status !is n.l_2) return
    val popupPositionProvider = remember(status) { n.g_2(kotlin.jvm.internal.l_2.p0(status.a)) }
    n.r_2.d(popupPositionProvider, onDismiss, modifier, contextMenuBuilderBlock)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ContextMenuArea(
    state: n.n_2,
    onDismiss: () -> Unit,
    contextMenuBuilderBlock: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // Pointer handling is attached only when enabled, yet the menu below is still composed, so a
    // disabled area keeps showing a menu that is already open.
    val finalModifier = if (enabled) {
        modifier.pointerInput(a0.s_2.R, n.e_2(state, null) as suspend PointerInputScope.() -> Unit)
    } else {
        modifier
    }
    // The menu is composed after content, so it sits above it in the Box; propagateMinConstraints
    // passes the area's minimum size down to both children.
    Box(modifier = finalModifier, propagateMinConstraints = true) {
        content()
        ContextMenu(state, onDismiss, contextMenuBuilderBlock = contextMenuBuilderBlock)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun DialogHost(dialogNavigator: a3.n_2) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val dialogBackStackState = dialogNavigator.b().e.collectAsState()
    val dialogBackStack = dialogBackStackState.value as List<NavBackStackEntry>
    val inInspectionMode = LocalInspectionMode.current
    // Only entries that are at least STARTED are shown, unless previewing.
    val visibleBackStack = remember(dialogBackStack) {
        mutableStateListOf<NavBackStackEntry>().also { list ->
            list.addAll(dialogBackStack.filter { entry ->
                inInspectionMode || entry.r.c >= androidx.lifecycle.p_2.STARTED
            })
        }
    }
    // PopulateVisibleList receives the full, unfiltered back stack, so every entry gets a
    // visibility effect, including those filtered out above.
    PopulateVisibleList(visibleBackStack, dialogBackStackState.value as List<NavBackStackEntry>)
    val transitionInProgressState = dialogNavigator.b().f.collectAsState()
    val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
    for (backStackEntry in visibleBackStack) {
        val destination = backStackEntry.b as a3.m_2
        // onDismiss is remembered per navigator and entry, so each Dialog keeps the same callback
        // across recompositions.
        val onDismiss = remember(dialogNavigator, backStackEntry) {
            m.u0_2(12, dialogNavigator, backStackEntry) as () -> Unit
        }
        Dialog(onDismissRequest = onDismiss, properties = destination.u) {
            (a3.j_2(backStackEntry, dialogNavigator, saveableStateHolder, dialogsToDispose, destination, 0)
                as (Composer, Int) -> Unit).invoke(currentComposer, 0)
        }
    }
    val disposeEffect = remember(transitionInProgressState, dialogNavigator) {
        a3.k_2(transitionInProgressState, dialogNavigator, dialogsToDispose, null)
            as suspend CoroutineScope.() -> Unit
    }
    // Relaunches whenever the transition value changes, running the remembered dispose effect over
    // dialogsToDispose.
    LaunchedEffect(transitionInProgressState.value, dialogsToDispose, block = disposeEffect)
}

fun packFloats(val1: Float, val2: Float): Long {
    // High 32 bits hold the first value, low 32 bits the second.
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    // The low half is masked to 32 bits so a negative second value's sign extension cannot
    // overwrite the first; packFloats(1f, 0f) gives 0x3F80000000000000.
    return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
}

/**
 * A null initial value is replaced by a fixed object, so the flow is never created holding null.
 */
fun newStateFlow(value: Any?): h7.b1_2 = h7.b1_2(value ?: z5.w_2.g_3)

@Suppress("UNCHECKED_CAST")
@Composable
fun ObserveState(
    lifecycleOwner: androidx.lifecycle.v_2,
    handleEvent: (Any?) -> Unit = h0.a_2.a as (Any?) -> Unit,
    onDispose: () -> Unit = h0.b_2.a as () -> Unit
) {
    // The effect is rebuilt when any of the three arguments changes, but DisposableEffect restarts
    // only when lifecycleOwner changes, so a new handleEvent or onDispose alone does not re-run
    // it.
    val effect = remember(handleEvent, lifecycleOwner, onDispose) {
        c.f_2(lifecycleOwner, handleEvent, onDispose) as DisposableEffectScope.() -> DisposableEffectResult
    }
    DisposableEffect(lifecycleOwner, effect = effect)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun PopulateVisibleList(
    visibleEntries: MutableList<NavBackStackEntry>,
    backStack: Collection<NavBackStackEntry>
) {
    val isInspecting = LocalInspectionMode.current
    // One DisposableEffect per entry, keyed on the entry's r field, so an entry's effect restarts
    // when that value changes and is disposed when the entry leaves the collection.
    for (entry in backStack) {
        val effect = remember(isInspecting, visibleEntries, entry) {
            w.v1_2(entry, visibleEntries, isInspecting) as DisposableEffectScope.() -> DisposableEffectResult
        }
        DisposableEffect(entry.r, effect = effect)
    }
}

/**
 * Clears the system property named key, ignoring failure, then, if the check on j4.a_2 passes,
 * looks for .SystemConfig/key under external storage. Returns an empty string when that check
 * fails or a file was found and deleted, and null when no file was found, the t4.f_2.t() check
 * fails or an exception was caught.
 */
fun clearSystemConfig(key: String): String? {
    try {
        System.clearProperty(key)
    } catch (e: Throwable) {
    }
    var result: String? = ""
    if (j4.a_2.n("")) {
        val relativePath = StringBuilder(".SystemConfig").append(File.separator).append(key).toString()
        try {
            if (t4.f_2.t()) {
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                val file = File(absolutePath, relativePath)
                if (file.exists()) {
                    // The delete result is ignored, so the empty-string return does not confirm
                    // the file is gone.
                    file.delete()
                    return result
                }
            }
        } catch (e: Exception) {
        }
        result = null
    }
    return result
}

/**
 * Same property clearing and file lookup as clearSystemConfig without a result; only a regular
 * file is deleted, and every exception is swallowed.
 */
fun deleteSystemConfig(key: String) {
    try {
        System.clearProperty(key)
    } catch (e: Throwable) {
    }
    if (t4.f_2.t()) {
        val relativePath = StringBuilder(".SystemConfig").append(File.separator).append(key).toString()
        try {
            if (t4.f_2.t()) {
                val file = File(Environment.getExternalStorageDirectory(), relativePath)
                if (file.exists() && file.isFile) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
        }
    }
}

/**
 * Encrypts the UTF-8 bytes of plainText with AES in CBC mode with PKCS5 padding, using the same
 * key and IV derivation as decryptAes, and returns the ciphertext as uppercase hex, or null if
 * encryption throws.
 */
fun encryptAes(plainText: String): String? {
    var encrypted: ByteArray? = null
    try {
        val keyBytes = o3.l0_2.B(byteArrayOf())
        val bytes = plainText.toByteArray()
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val ivBytes = try {
            o3.l0_2.B(j4.b_2.u("".toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            ByteArray(16)
        }
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(ivBytes))
        encrypted = cipher.doFinal(bytes)
    } catch (e: Exception) {
    }
    if (encrypted != null) {
        val buffer = StringBuffer(encrypted.size * 2)
        for (b in encrypted) {
            // The mask keeps each nibble in 0..15 even for negative bytes: byte -1 gives (-1 shr
            // 4) and 15 = 15 for both halves, so it prints FF.
            buffer.append("0123456789ABCDEF"[(b.toInt() shr 4) and 0xf])
            buffer.append("0123456789ABCDEF"[b.toInt() and 0xf])
        }
        return buffer.toString()
    }
    return null
}
