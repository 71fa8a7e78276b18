/*
 * Supplies thirty ready-made debug-screen UI pieces as function objects shaped like compiled
 * composable lambdas, each taking a scope, a Composer and an Int. Each shared instance carries a
 * fixed index. invoke uses that index to pick cardContent, for column-scoped card bodies, or
 * buttonContent, for row-scoped button labels. Those methods hand the Composer to callComposable
 * together with the matching body lambda, and the body lambda switches on the same index again. An
 * index must therefore sit in the same group in invoke and in its body lambda, or nothing is
 * drawn.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.oblatia.app.utils.OptimizedScalingUtils
import app.compose.callComposable

/**
 * Debug UI 组件 - Composable Lambda 类
 * 每个 debug UI 组件作为一个类实例，通过 when 语句分发
 */
class DebugComposableLambda(private val index: Int) : Function3<Any, Any, Any, Unit> {
    /**
     * Callers pass the receiver scope, the current Composer and the change flags untyped. Each
     * cast throws ClassCastException when the argument is the wrong kind, for example a
     * ColumnScope passed for a button index. p3 is accepted as any Number and narrowed with toInt.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // The when has no else branch, so an index outside 0 to 29 draws nothing and returns
        // normally. Card indices are 0, 2, 4, 6, 9, 14, 15, 26 and 29; every other index in that
        // range is a button.
        when (index) {
            0 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            1 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            2 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            3 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            // Example: monthRewardEmpty has index 4, is routed here to cardContent, and cardBody's
            // branch for 4 then shows the centered empty-month message.
            4 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            5 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            6 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            7 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            8 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            9 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            10 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            11 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            12 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            13 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            14 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            15 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            16 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            17 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            18 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            19 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            20 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            21 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            22 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            23 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            24 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            25 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            26 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            27 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            28 -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            29 -> cardContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        }
    }

    // A compiled @Composable lambda takes the Composer and the change flags as extra arguments
    @Suppress("UNCHECKED_CAST")
    private fun cardContent(scope: ColumnScope, composer: Composer, changed: Int) {
        // The scope is captured by the closure instead of being passed through, so cardBody runs
        // with this ColumnScope as its receiver.
        callComposable(composer) { scope.cardBody() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun buttonContent(scope: RowScope, composer: Composer, changed: Int) {
        // Same pattern as cardContent, but buttonBody runs with the RowScope of the hosting button
        // as its receiver.
        callComposable(composer) { scope.buttonBody() }
    }

    /**
     * Built once per instance at construction, and it reads that instance's index when composed,
     * so each shared object owns its own lambda. A button index reaching this lambda matches no
     * branch and composes nothing.
     */
    private val cardBody: @Composable ColumnScope.() -> Unit = {
        when (index) {
            0 -> {
                // The checklist lines are joined with newlines into a single Text, so they wrap as
                // one block at 11 sp inside 12 dp padding.
                Text(
                    text = "⚠️ Samsung设备注意事项:\n" +
                            "1. 确保在「设置→应用→特殊访问权限→使用情况访问权限」中授权本应用\n" +
                            "2. 检查「设备维护→电池→应用省电管理」中是否限制了本应用\n" +
                            "3. 在「设置→应用→本应用→电池」中设置为「不限制」",
                    modifier = Modifier.padding(12.dp),
                    fontSize = 11.sp
                )
            }
            // Summary card: a title, a table of fixed figures, then live device details read from
            // the scaling utility.
            2 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("🚀 重构成果", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(bottom = 16.dp))

                    // Pairs of label to display text. The values are literal strings, not
                    // computed, so changing a figure means editing the string here.
                    val improvements = listOf(
                        "代码行数" to "1421行 → 600行 (-58%)",
                        "参数数量" to "18个 → 3个数据类 (-83%)",
                        "组件数量" to "1个巨型 → 10个模块化",
                        "状态管理" to "散乱boolean → 类型安全sealed class",
                        "适配覆盖" to "75% → 95% (+27%)",
                        "编译时间" to "相同或更快",
                        "运行内存" to "优化20%（预估）"
                    )

                    // Destructures each Pair into key and value and emits one Row per pair, giving
                    // seven rows for this list.
                    improvements.forEach { (key, value) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // With SpaceBetween in a full-width row, the label sits at the left
                            // edge and the value at the right edge.
                            Text(key, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                            Text(value, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        "📱 当前设备适配信息:",
                        modifier = Modifier.padding(bottom = 8.dp),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // The profile is fetched again on each recomposition of this card because the
                    // result is not remembered; its fields feed the monospace block below.
                    val profile = OptimizedScalingUtils.getDeviceProfile()
                    Text(
                        text = buildString {
                            append("设备信息:\n")
                            append("  类型: ${profile.deviceType}\n")
                            append("  尺寸: ${profile.widthDp}x${profile.heightDp}dp\n")
                            append("  密度: ${profile.density}\n")
                            // Formats the diagonal to one decimal using the default locale, so
                            // 6.43 gives 6.4 and 6.46 gives 6.5. The escaped quote appends an inch
                            // mark.
                            append("  对角线: ${String.format("%.1f", profile.diagonalInches)}\"\n")
                            append("  策略: ${profile.strategy}\n")
                        },
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontFamily = FontFamily.Monospace,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Empty-state placeholder: fillMaxSize takes all the space the parent allows, and the
            // Box centers the red message in it. Indices 4, 6, 9, 26 and 29 repeat this layout
            // with other text.
            14 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("📂 暂无会话数据", color = Color(0xFFD32F2F), fontSize = 16.sp)
                }
            }
            // A static description of the app_settings table. All of the text is literal, and
            // nothing here reads the table.
            15 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("📊 表信息", color = Color(0xFF1976D2), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("表名: app_settings", fontSize = 14.sp)
                    Text("用途: 存储应用全局设置", fontSize = 14.sp)
                    Text("主要字段: defaultCategoryId, categoryRewardPunishmentEnabled", fontSize = 14.sp)
                }
            }
            4 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("📂 暂无月奖罚汇总数据", color = Color(0xFFD32F2F), fontSize = 16.sp) }
            }
            6 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("📂 暂无日奖罚记录数据", color = Color(0xFFD32F2F), fontSize = 16.sp) }
            }
            9 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("📂 暂无周奖罚汇总数据", color = Color(0xFFD32F2F), fontSize = 16.sp) }
            }
            29 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("📂 暂无日使用汇总数据", color = Color(0xFFD32F2F), fontSize = 16.sp) }
            }
            26 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("📂 暂无月使用汇总数据", color = Color(0xFFD32F2F), fontSize = 16.sp) }
            }
        }
    }

    /**
     * Labels composed inside a button's RowScope. Indices handled by cardBody match no branch here
     * and compose nothing.
     */
    private val buttonBody: @Composable RowScope.() -> Unit = {
        when (index) {
            // Several indices share the same label. For example, 1, 3, 5, 7, 11, 12, 25 and 27 all
            // show the same refresh text, so only the index tells them apart.
            1 -> Text("刷新")
            3 -> Text("刷新")
            5 -> Text("刷新")
            7 -> Text("刷新")
            8 -> Text("重建数据")
            10 -> Text("返回")
            11 -> Text("刷新")
            12 -> Text("刷新")
            // Indices 16 to 24 use 12 sp text, smaller than the default size used by the other
            // labels.
            16 -> Text("测试设置默认分类", fontSize = 12.sp)
            17 -> Text("测试切换奖罚开关", fontSize = 12.sp)
            18 -> Text("重置设置", fontSize = 12.sp)
            19 -> Text("刷新数据", fontSize = 12.sp)
            20 -> Text("刷新数据", fontSize = 12.sp)
            21 -> Text("生成测试数据", fontSize = 12.sp)
            22 -> Text("清空汇总数据", fontSize = 12.sp)
            23 -> Text("重建汇总数据", fontSize = 12.sp)
            24 -> Text("🔧 生成基础记录", fontSize = 12.sp)
            25 -> Text("刷新")
            27 -> Text("刷新")
            // The only label with several children: icon, an 8 dp gap, then text, placed left to
            // right by the RowScope. The icon has no content description, so the text is the only
            // readable label.
            13 -> {
                Icon(imageVector = Icons.Filled.DeleteSweep, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("清理重复记录")
            }
            28 -> {
                // The text is light gray whatever the theme.
                Text("🔧 重建历史汇总数据", color = Color.LightGray)
            }
        }
    }

    /**
     * One shared instance per UI piece, exposed as static fields through JvmField. Each index from
     * 0 to 29 is used exactly once, and the name prefixes group the instances by debug screen.
     */
    companion object {
        @JvmField val diagnosisSamsungNotice = DebugComposableLambda(0)
        @JvmField val goalsRefreshButton = DebugComposableLambda(1)
        @JvmField val pieChartRefactorSummary = DebugComposableLambda(2)
        @JvmField val monthRewardRefreshButton = DebugComposableLambda(3)
        @JvmField val monthRewardEmpty = DebugComposableLambda(4)
        @JvmField val userRewardRefreshButton = DebugComposableLambda(5)
        @JvmField val userRewardEmpty = DebugComposableLambda(6)
        @JvmField val weekRewardRefreshButton = DebugComposableLambda(7)
        @JvmField val weekRewardRebuildButton = DebugComposableLambda(8)
        @JvmField val weekRewardEmpty = DebugComposableLambda(9)
        @JvmField val rewardsBackButton = DebugComposableLambda(10)
        @JvmField val rewardsRefreshButton = DebugComposableLambda(11)
        @JvmField val sessionsRefreshButton = DebugComposableLambda(12)
        @JvmField val sessionsCleanDuplicatesButton = DebugComposableLambda(13)
        @JvmField val sessionsEmpty = DebugComposableLambda(14)
        @JvmField val settingsTableInfo = DebugComposableLambda(15)
        @JvmField val settingsTestDefaultCategoryButton = DebugComposableLambda(16)
        @JvmField val settingsTestToggleRewardButton = DebugComposableLambda(17)
        @JvmField val settingsResetButton = DebugComposableLambda(18)
        @JvmField val settingsRefreshButton = DebugComposableLambda(19)
        @JvmField val summaryTablesRefreshButton = DebugComposableLambda(20)
        @JvmField val summaryTablesGenerateTestDataButton = DebugComposableLambda(21)
        @JvmField val summaryTablesClearButton = DebugComposableLambda(22)
        @JvmField val summaryTablesRebuildButton = DebugComposableLambda(23)
        @JvmField val summaryTablesGenerateBaseRecordsButton = DebugComposableLambda(24)
        @JvmField val monthUsageRefreshButton = DebugComposableLambda(25)
        @JvmField val monthUsageEmpty = DebugComposableLambda(26)
        @JvmField val userUsageRefreshButton = DebugComposableLambda(27)
        @JvmField val userUsageRebuildHistoryButton = DebugComposableLambda(28)
        /**
         * Highest index. A new piece needs a fresh index, a branch in invoke, and a branch in the
         * matching body lambda.
         */
        @JvmField val userUsageEmpty = DebugComposableLambda(29)
    }
}
