/*
 * Average daily seconds per month and category, with id month_catId, where month is yyyy-MM.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "summary_usage_month_user")
data class SummaryUsageMonthUserEntity(
    @PrimaryKey val id: String,
    val month: String = "",
    val catId: Int = 0,
    val avgDailySec: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
