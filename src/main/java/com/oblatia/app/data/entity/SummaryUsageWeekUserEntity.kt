/*
 * Average daily seconds per week and category, keyed weekStartDate_catId; aggregation passes the
 * Monday that starts the week.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "summary_usage_week_user")
data class SummaryUsageWeekUserEntity(
    @PrimaryKey val id: String,
    val weekStartDate: String = "",
    val catId: Int = 0,
    val avgDailySec: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
