/*
 * Holds a set of fixed pieces of Compose content for several screens, each selected by an integer
 * index that a single composable call draws. The companion object creates one named instance for
 * each index from 0 to 29, so each name is bound to exactly one branch of the when in invoke().
 * Calling an instance inside a composable scope runs that branch, which emits one Icon or Text, or
 * nothing for index 15. The only shared mutable state is cachedArrowBack in the companion, which
 * the index 21 branch fills on first use and reads after that.
 */
package app.debug.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblatia.app.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared composable content lambdas (titles, labels and back icons) for the debug,
 * offline timer, permission, about, categories and daily usage screens.
 * The instance's [index] selects which content is drawn.
 */
public class ComposableLambdas(val index: Int) {
    /**
     * Each instance is built once, when the companion is initialized, and holds nothing but its
     * index. The number given to each name must match a branch below. Changing a number changes
     * what that name draws, and an unmatched number falls through to the else branch.
     */
    public companion object {
        /**
         * This lives in the companion, so every instance shares it. It starts null and only the
         * index 21 branch writes it. Code elsewhere in the module can read it or reset it.
         */
        internal var cachedArrowBack: ImageVector? = null
        public val debugUsageTitle: ComposableLambdas = ComposableLambdas(12)
        public val debugUsageBackButton: ComposableLambdas = ComposableLambdas(13)
        public val usageDiagnosisResultTitle: ComposableLambdas = ComposableLambdas(14)
        public val offlineTimerPlaceholder: ComposableLambdas = ComposableLambdas(15)
        public val offlineTimerBackButton: ComposableLambdas = ComposableLambdas(16)
        public val offlineTimerRunningLabel: ComposableLambdas = ComposableLambdas(17)
        public val usagePermissionTitle: ComposableLambdas = ComposableLambdas(18)
        public val usagePermissionBackButton: ComposableLambdas = ComposableLambdas(19)
        public val aboutTitle: ComposableLambdas = ComposableLambdas(20)
        public val aboutBackIcon: ComposableLambdas = ComposableLambdas(21)
        public val categoriesTitle: ComposableLambdas = ComposableLambdas(22)
        public val categoriesBackButton: ComposableLambdas = ComposableLambdas(23)
        public val categoriesExcludedAppsTitle: ComposableLambdas = ComposableLambdas(24)
        public val categoriesExcludeAppButton: ComposableLambdas = ComposableLambdas(25)
        public val categoriesEditButton: ComposableLambdas = ComposableLambdas(26)
        public val categoriesSelectTitle: ComposableLambdas = ComposableLambdas(27)
        public val dailyUsageTitle: ComposableLambdas = ComposableLambdas(28)
        /**
         * Index 29 has no branch of its own, so this name draws the else branch: a mirrored arrow
         * with a hard-coded description.
         */
        public val dailyUsageBackButton: ComposableLambdas = ComposableLambdas(29)
        public val debugSummaryTablesBackButton: ComposableLambdas = ComposableLambdas(0)
        public val debugSummaryUsageMonthTitle: ComposableLambdas = ComposableLambdas(1)
        public val debugSummaryUsageMonthBackButton: ComposableLambdas = ComposableLambdas(2)
        @JvmField public val debugSummaryUsageUserTitle: ComposableLambdas = ComposableLambdas(3)
        @JvmField public val debugSummaryUsageUserBackButton: ComposableLambdas = ComposableLambdas(4)
        @JvmField public val debugSummaryUsageWeekTitle: ComposableLambdas = ComposableLambdas(5)
        @JvmField public val debugSummaryUsageWeekBackButton: ComposableLambdas = ComposableLambdas(6)
        @JvmField public val debugTimerSessionsTitle: ComposableLambdas = ComposableLambdas(7)
        @JvmField public val debugTimerSessionsBackButton: ComposableLambdas = ComposableLambdas(8)
        @JvmField public val debugTimerSessionsHeader: ComposableLambdas = ComposableLambdas(9)
        @JvmField public val debugUnifiedUpdateTitle: ComposableLambdas = ComposableLambdas(10)
        @JvmField public val debugUnifiedUpdateBackButton: ComposableLambdas = ComposableLambdas(11)
    }

    /**
     * As an operator, invoke lets callers write debugUsageTitle() inside a composable function. It
     * must itself be called from composition, because the branches call stringResource and read
     * MaterialTheme.
     */
    @Composable
    public operator fun invoke(): Unit {
        // No range check comes first. Any Int, including a negative one or one above 28, that
        // matches no branch goes to else.
        when (index) {
            // stringResource resolves during composition, so this description follows the current
            // locale and configuration. The hard-coded literals in other branches do not.
            0 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.debug_back)
                )
            }
            1 -> {
                Text("📈 月使用汇总表调试")
            }
            2 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
            3 -> {
                Text("📅 日使用汇总表调试")
            }
            4 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
            5 -> {
                Text("📊 周使用汇总表调试")
            }
            6 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
            7 -> {
                Text(text = "线下活动表调试")
            }
            8 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
            // The size and color are fixed values, not taken from the theme. The text stays white
            // at 10.sp whatever the surrounding content color is.
            9 -> {
                Text(
                    text = "线下活动",
                    fontSize = 10.sp,
                    color = Color.White
                )
            }
            10 -> {
                Text(text = "统一更新服务调试")
            }
            11 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
            12 -> {
                // Only the resource part is localized. The emoji prefix is joined on in code and
                // stays the same in every locale.
                Text(text = "📊 " + stringResource(R.string.debug_usage_screen_title))
            }
            13 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.debug_back)
                )
            }
            14 -> {
                Text(
                    text = "🔍 诊断结果",
                    fontWeight = FontWeight.Bold
                )
            }
            // Any caller that passes this slot gets a composable that emits no layout nodes.
            15 -> {
                // Empty content lambda
            }
            16 -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_button)
                )
            }
            // The padding is applied to the Text itself, so the 8.dp horizontal and 2.dp vertical
            // space sits inside whatever container draws it.
            17 -> {
                Text(
                    text = stringResource(R.string.timer_running),
                    fontSize = 16.sp,
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                )
            }
            18 -> {
                Text(text = "应用使用权限")
            }
            // This back button takes the plain (not mirrored) arrow, unlike the
            // other back buttons here.
            19 -> {
                // The @Suppress on the expression silences only the deprecation warning for this
                // reference to the non-mirrored arrow.
                Icon(
                    imageVector = @Suppress("DEPRECATION") Icons.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
            20 -> {
                Text(
                    text = stringResource(R.string.about),
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // The vector is built only on the first composition that finds cachedArrowBack null. It is
            // stored there by also{}, so later compositions reuse the same instance instead of
            // rebuilding the path. Clearing cachedArrowBack makes the next call build it again.
            21 -> {
                // When cachedArrowBack is non-null, the elvis operator skips the whole builder
                // chain. The 24dp default size matches the 24-unit viewport, so one path unit
                // equals 1dp. Icon applies its default tint from the content color, so the black
                // fill does not show as black.
                Icon(
                    imageVector = cachedArrowBack ?: ImageVector.Builder(
                        name = "Filled.ArrowBack",
                        defaultWidth = 24.0.dp,
                        defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        // The path traces from (20,11) left to (7.83,11), then up by (5.59,-5.59)
                        // to (13.42,5.41), then to (12,4). From there (-8,8) reaches the tip at
                        // (4,12) and (8,8) reaches (12,20). Next (1.41,-1.41) gives (13.41,18.59),
                        // then it goes to (7.83,13), right to (20,13), up 2 to (20,11), and
                        // closes.
                        path(
                            fill = SolidColor(Color.Black),
                            pathBuilder = {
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
                        )
                    }.build().also { cachedArrowBack = it },
                    contentDescription = stringResource(R.string.back)
                )
            }
            22 -> {
                // The explicit 18.sp size and bold weight are set directly instead of a typography
                // style.
                Text(
                    text = stringResource(R.string.categories_management_title),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            23 -> {
                // This back arrow takes its description from back_button_desc, a different
                // resource from the other back buttons here.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_button_desc)
                )
            }
            // Both this icon and the exclude button at index 25 use Icons.Filled.Block. Only the description
            // and the tint tell them apart.
            24 -> {
                Icon(
                    imageVector = Icons.Filled.Block,
                    contentDescription = stringResource(R.string.excluded_apps_title)
                )
            }
            25 -> {
                // The error color comes from the current MaterialTheme colorScheme, so the tint
                // follows the theme, unlike the untinted index 24 icon.
                Icon(
                    imageVector = Icons.Filled.Block,
                    contentDescription = stringResource(R.string.exclude_app),
                    tint = MaterialTheme.colorScheme.error
                )
            }
            26 -> {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = stringResource(R.string.edit_category)
                )
            }
            27 -> {
                Text(text = stringResource(R.string.select_category))
            }
            28 -> {
                // In material3 Text, the fontWeight argument overrides the weight carried by
                // titleLarge, so this text is bold whatever weight the theme gives that style.
                Text(
                    text = "📊 每日使用汇总",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            else -> {
                // This branch handles index 29 (dailyUsageBackButton) and every other unmatched
                // value, drawing the auto-mirrored arrow so it flips in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
        }
    }
}
