package com.oblatia.app.utils

import android.content.Context
import com.oblatia.app.R

/**
 * 把存储的中文默认值（时间单位、奖励/惩罚内容与单位）换成当前语言的文字；其他文字原样返回
 */
object DefaultValueLocalizer {
    private val defaults = mapOf(
        "天" to R.string.default_unit_day, "周" to R.string.default_unit_week, "月" to R.string.default_unit_month,
        "分钟" to R.string.default_unit_minute, "小时" to R.string.default_unit_hour,
        "薯片" to R.string.default_reward_text, "包" to R.string.default_reward_unit,
        "俯卧撑" to R.string.default_punish_text, "个" to R.string.default_punish_unit
    )

    private fun localizeValue(context: Context, value: String): String =
        defaults[value.trim()]?.let { context.getString(it) } ?: value

    fun localizeTimeUnit(context: Context, unit: String) = localizeValue(context, unit)
    fun localizeRewardText(context: Context, text: String) = localizeValue(context, text)
    fun localizeRewardUnit(context: Context, unit: String) = localizeValue(context, unit)
    fun localizePunishText(context: Context, text: String) = localizeValue(context, text)
    fun localizePunishUnit(context: Context, unit: String) = localizeValue(context, unit)

    /** 例如 1、"薯片"、"包" 得 "1包薯片" */
    fun localizeReward(amount: Int, context: Context, text: String, unit: String) =
        "$amount${localizeRewardUnit(context, unit)}${localizeRewardText(context, text)}"

    fun localizePunishment(amount: Int, context: Context, text: String, unit: String) =
        "$amount${localizePunishUnit(context, unit)}${localizePunishText(context, text)}"
}
