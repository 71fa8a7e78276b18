/*
 * Renders either a timer-related button label or a timer status line inside a card, choosing the
 * content by variant and its wording by isActive. invoke is the entry point. It casts its untyped
 * scope to ColumnScope for variant 6 and to RowScope for every other variant, then calls the
 * matching composable lambda with the caller's composer and changed flags. renderAction switches
 * on variant to show cancel and confirm labels, pause or resume labels, a start or stop icon with
 * text, or a default upgrade label. renderCard shows a paused or running message.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblatia.app.R

/**
 * 按钮与卡片内容 Lambda，按 variant 选择渲染的内容。
 */
class TimerActionLambda(
    val variant: Int,
    val isActive: Boolean
) : (Any?, Composer, Int) -> Unit {

    /**
     * These are kept as composable lambdas so invoke can call them through the compiled form that
     * takes a Composer and changed flags. Each lambda only forwards to its render method.
     */
    private val actionContent: @Composable (RowScope) -> Unit = { renderAction(it) }
    private val cardContent: @Composable (ColumnScope) -> Unit = { renderCard(it) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, c: Composer, changed: Int) {
        // 可组合 lambda 编译后接收 Composer 与变更标记，这里直接按该形式调用
        val action = actionContent as (RowScope, Composer, Int) -> Unit
        val card = cardContent as (ColumnScope, Composer, Int) -> Unit
        // The caller must supply a ColumnScope for variant 6 and a RowScope for any other value,
        // or the cast fails. Variants 0 to 5, 7 and all unlisted values share the action path.
        when (variant) {
            0 -> action(scope as RowScope, c, changed)
            1 -> action(scope as RowScope, c, changed)
            2 -> action(scope as RowScope, c, changed)
            3 -> action(scope as RowScope, c, changed)
            4 -> action(scope as RowScope, c, changed)
            5 -> action(scope as RowScope, c, changed)
            6 -> card(scope as ColumnScope, c, changed)
            7 -> action(scope as RowScope, c, changed)
            else -> action(scope as RowScope, c, changed)
        }
    }

    /**
     * Variant 6 has no branch here and falls into else. invoke sends 6 to renderCard instead, so
     * only a direct call with 6 would show the upgrade label.
     */
    @Composable
    fun renderAction(scope: RowScope) {
        when (variant) {
            // Variants 0 and 1 use fixed inline strings rather than resources, English when
            // isActive and Chinese otherwise.
            0 -> Text(
                text = if (isActive) "Cancel" else "取消",
                fontWeight = FontWeight.Normal, fontSize = 16.sp
            )
            1 -> Text(
                text = if (isActive) "Confirm" else "确认",
                color = Color.White,
                fontWeight = FontWeight.Normal, fontSize = 16.sp
            )
            // Variants 2 to 5 show resume when active and pause otherwise. Only variant 5 differs,
            // by using bold weight.
            2 -> Text(
                text = stringResource(if (isActive) R.string.resume_timer else R.string.pause_timer),
                color = Color.White,
                fontWeight = FontWeight.Normal, fontSize = 16.sp
            )
            3 -> Text(
                text = stringResource(if (isActive) R.string.resume_timer else R.string.pause_timer),
                color = Color.White,
                fontWeight = FontWeight.Normal, fontSize = 16.sp
            )
            4 -> Text(
                text = stringResource(if (isActive) R.string.resume_timer else R.string.pause_timer),
                color = Color.White,
                fontWeight = FontWeight.Normal, fontSize = 16.sp
            )
            5 -> Text(
                text = stringResource(if (isActive) R.string.resume_timer else R.string.pause_timer),
                color = Color.White,
                fontWeight = FontWeight.Bold, fontSize = 16.sp
            )
            // The icon and text are placed next to each other in the caller's row, and the icon's
            // end padding separates it from the label.
            7 -> {
                val icon = if (isActive) Icons.Filled.Stop else Icons.Filled.PlayArrow
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
                Text(
                    text = stringResource(if (isActive) R.string.stop_timer else R.string.start_timer),
                    fontWeight = FontWeight.Normal, fontSize = 16.sp
                )
            }
            else -> {
                // When not active, the price string is passed as the format argument of
                // upgrade_with_price.
                val text = if (isActive) stringResource(R.string.upgrade_now)
                           else stringResource(R.string.upgrade_with_price, "¥9.9")
                Text(
                    text = text,
                    color = Color.White,
                    fontWeight = FontWeight.Bold, fontSize = 12.sp
                )
            }
        }
    }

    @Composable
    private fun renderCard(scope: ColumnScope) {
        val text = if (isActive) "⏸️ 倒计时已暂停" else "⏰ 倒计时进行中..."
        // Uses ARGB constants: amber while isActive, which matches the paused text, and green
        // otherwise.
        val color = if (isActive) 0xFFFF8F00.toInt() else 0xFF4CAF50.toInt()

        Text(
            text = text,
            fontWeight = FontWeight.Normal, fontSize = 16.sp,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            color = Color(color.toLong()),
            textAlign = TextAlign.Center
        )
    }
}
