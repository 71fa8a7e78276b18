package com.oblatia.app.utils

import android.content.Context
import com.oblatia.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 把存储的中文名称（分类、时段、日期标签）换成当前语言的文字；其他文字原样返回
 */
object DateLocalizer {
    private val names = mapOf(
        "今天" to R.string.loc_today, "今日" to R.string.loc_period_today, "昨日" to R.string.loc_period_yesterday,
        "昨天" to R.string.loc_period_yesterday, "本周" to R.string.loc_period_week, "本月" to R.string.loc_period_month,
        "本年" to R.string.loc_period_year, "总共" to R.string.loc_period_total, "总使用" to R.string.loc_category_total,
        "娱乐" to R.string.loc_category_entertainment, "学习" to R.string.loc_category_study,
        "健身" to R.string.loc_category_fitness, "未分类" to R.string.loc_uncategorized, "全部" to R.string.common_all
    )

    private fun localize(context: Context, value: String): String = names[value.trim()]?.let { context.getString(it) } ?: value

    fun localizeCategoryName(context: Context, name: String) = localize(context, name)
    fun format(context: Context, name: String) = localizeCategoryName(context, name)
    fun localizeAppName(context: Context, name: String) = localize(context, name)
    fun localizePeriod(context: Context, period: String) = localize(context, period)
    fun localizeDate(context: Context, date: String) = formatDateLabel(context, date)
    fun localizeRewardContent(context: Context, content: String) = DefaultValueLocalizer.localizeRewardText(context, content)
    fun localizePunishmentContent(context: Context, content: String) = DefaultValueLocalizer.localizePunishText(context, content)

    /** 图表横轴标签：今天的日期为"今天"，其他 yyyy-MM-dd 日期为 M/d；其余标签按名称换算 */
    fun formatDateLabel(context: Context, label: String): String {
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(label) }.getOrNull()
            ?: return localize(context, label)
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return if (fmt.format(date) == fmt.format(Date())) context.getString(R.string.loc_today)
        else SimpleDateFormat("M/d", Locale.US).format(date)
    }
}
