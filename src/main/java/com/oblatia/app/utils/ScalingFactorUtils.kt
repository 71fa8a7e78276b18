package com.oblatia.app.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/** 缩放类型：选用哪一个缩放因子 */
enum class ScaleType { GLOBAL, FONT, SPACING, ICON, CHART }

/** 自适应间距（基准为中屏分类标签的 15dp / 10dp） */
data class AdaptiveSpacing(val horizontalSpacing: Dp, val verticalSpacing: Dp)

/** 自适应字体（基准 16sp） */
data class AdaptiveFontSizes(val labelFontSize: TextUnit, val nameFontSize: TextUnit)

/** 自适应图表尺寸（dp） */
data class AdaptiveChartSizes(@JvmField val pieChartSize: Float, @JvmField val barChartHeight: Float, @JvmField val lineChartHeight: Float)

/**
 * 屏幕适配：按屏幕对角线（dp）与基准 935dp（6.2寸）之比缩放，再按密度微调。
 * 调用方持有 Composer，直接从组合中读取 LocalConfiguration / LocalDensity。
 */
object ScalingFactorUtils {
    private const val BASE_DIAGONAL_DP = 935f
    private const val BASE_DENSITY = 2.75f

    class ScreenMetrics(
        @JvmField val widthDp: Float, @JvmField val heightDp: Float, @JvmField val widthPx: Int, @JvmField val heightPx: Int,
        @JvmField val density: Float, @JvmField val diagonalDp: Float, @JvmField val aspectRatio: Float,
    )

    class ScalingFactors(
        @JvmField val globalScale: Float, @JvmField val fontScale: Float, @JvmField val spacingScale: Float,
        @JvmField val iconScale: Float, @JvmField val chartScale: Float, @JvmField val densityAdjustment: Float,
    )

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun getScreenMetrics(composer: Composer, changed: Int): ScreenMetrics {
        val configuration = composer.consume(LocalConfiguration)
        val density = composer.consume(LocalDensity).density
        val w = configuration.screenWidthDp.toFloat()
        val h = configuration.screenHeightDp.toFloat()
        return ScreenMetrics(w, h, (w * density).toInt(), (h * density).toInt(), density, sqrt(w * w + h * h), max(w, h) / min(w, h))
    }

    /** 全局缩放限制在 0.85–1.3；字体、图标随之变化得更缓 */
    @JvmStatic
    fun scalingFactors(m: ScreenMetrics): ScalingFactors {
        val densityAdjustment = (1f + (BASE_DENSITY - m.density) * 0.05f).coerceIn(0.9f, 1.1f)
        val global = (m.diagonalDp / BASE_DIAGONAL_DP * densityAdjustment).coerceIn(0.85f, 1.3f)
        return ScalingFactors(global, 1f + (global - 1f) * 0.6f, global, 1f + (global - 1f) * 0.8f, global, densityAdjustment)
    }

    @JvmStatic
    fun getScalingFactors(composer: Composer, changed: Int): ScalingFactors = scalingFactors(getScreenMetrics(composer, changed))

    @JvmStatic
    fun getAdaptiveSize(base: Float, scaleType: ScaleType?, composer: Composer, changed: Int, defaults: Int): Float {
        val f = getScalingFactors(composer, 0)
        return base * when (if (defaults and 2 != 0) ScaleType.GLOBAL else scaleType!!) {
            ScaleType.GLOBAL -> f.globalScale
            ScaleType.FONT -> f.fontScale
            ScaleType.SPACING -> f.spacingScale
            ScaleType.ICON -> f.iconScale
            ScaleType.CHART -> f.chartScale
        }
    }

    @JvmStatic
    fun getAdaptiveSpacing(composer: Composer): AdaptiveSpacing {
        val s = getScalingFactors(composer, 0).spacingScale
        return AdaptiveSpacing((15f * s).dp, (10f * s).dp)
    }

    @JvmStatic
    fun getAdaptiveFontSizes(composer: Composer): AdaptiveFontSizes {
        val s = getScalingFactors(composer, 0).fontScale
        return AdaptiveFontSizes((16f * s).sp, (16f * s).sp)
    }
}
