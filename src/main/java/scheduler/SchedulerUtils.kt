/*
 * Standalone helpers: status-code mapping and messages, hash combining, remember bookkeeping that
 * records values in the composer, and small string, map and logging utilities.
 */
@file:JvmName("SchedulerUtils")

package scheduler

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui2.StateResetAction
import androidx.room.util.TableInfo.Column as Entry
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Maps a result code to its status index; unknown codes map to 2.
 */
fun toStatusCode(i: Int): Int {
    return when (i) {
        9000 -> 1
        4000 -> 2
        6001 -> 3
        6002 -> 4
        6007 -> 2
        4001 -> 6
        5000 -> 7
        8000 -> 8
        else -> 2
    }
}

/**
 * Reverse lookup for indexes 1 to 8, and any other index throws NullPointerException;
 * toStatusCode(6007) gives 2, but 2 maps back to 4000.
 */
fun fromStatusCode(i: Int): Int {
    return when (i) {
        1 -> 9000
        2 -> 4000
        3 -> 6001
        4 -> 6002
        5 -> 6007
        6 -> 4001
        7 -> 5000
        8 -> 8000
        else -> throw NullPointerException()
    }
}

/**
 * Returns the message text for indexes 1 to 8, and other indexes throw NullPointerException.
 */
fun statusMessage(i: Int): String {
    return when (i) {
        1 -> "处理成功"
        2 -> "系统繁忙，请稍后再试"
        3 -> "用户取消"
        4 -> "网络连接异常"
        5 -> "支付未完成"
        6 -> "参数错误"
        7 -> "重复请求"
        8 -> "支付结果确认中"
        else -> throw NullPointerException()
    }
}

fun combineStringHash(
    str: String,
    hashCode: Int,
    multiplier: Int,
): Int {
    // Int arithmetic wraps on overflow; "a" (hash 97) with hashCode 0 and multiplier 31 gives
    // 3007.
    return multiplier * (str.hashCode() + hashCode)
}

fun combineListHash(
    list: List<*>,
    hashCode: Int,
    multiplier: Int,
): Int {
    return multiplier * (list.hashCode() + hashCode)
}

/**
 * When the mask bit is clear, childSize must be non-null or the !! throws; the new state is
 * recorded in the composer's remembered slot.
 */
fun rememberMutableState(
    parent: Int,
    childSize: SnapshotMutationPolicy<Int>?,
    mask: Int,
    marker: Any?,
    composer: Composer
): MutableState<Int> {
    // Bit 2 of the mask selects the default mutation policy.
    val state = if ((mask and 2) != 0) mutableStateOf(parent) else mutableStateOf(parent, childSize!!)
    composer.updateRememberedValue(state)
    return state
}

fun rememberViewModel(
    modelClass: Class<*>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    creationExtras: CreationExtras,
    composer: Composer
): ViewModel {
    val viewModel =
        ViewModelScopes.createViewModel(modelClass, viewModelStoreOwner, factory, creationExtras, composer)
    // Closes two replaceable groups after creating the model, so callers must have opened two
    // before calling.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return viewModel
}

fun rememberValueHolder(i: Int, state: MutableState<Int>, composer: Composer): StateResetAction {
    // The Int state is cast unchecked to MutableState<Any?> before the holder is recorded in the
    // composer.
    val holder = StateResetAction(i, state as MutableState<Any?>)
    composer.updateRememberedValue(holder)
    return holder
}

fun concatWithLong(str: String, duration: Long): String =
    str + duration

fun putAndCreateSet(
    parent: HashMap<String, Entry>,
    reshapeFrom: String,
    followPrototype: Entry,
    childSize: Int
): HashSet<Any> {
    // Replaces any existing entry under the key; the returned set is new and empty with childSize
    // as its initial capacity, and a negative size throws IllegalArgumentException.
    parent.put(reshapeFrom, followPrototype)
    return HashSet(childSize)
}


inline fun logError(
    e: Exception,
    builder: StringBuilder,
    tag: String,
    t: Exception,
) {
    // A null message is appended as "null", the builder keeps the added text, and t, not e, is
    // attached to the log entry.
    builder.append(e.message)
    Log.e(tag, builder.toString(), t)
}
