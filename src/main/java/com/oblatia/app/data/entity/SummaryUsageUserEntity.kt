/*
 * Total seconds per date and category, with id date_catId, rewritten each time that date is
 * aggregated.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "summary_usage_user")
data class SummaryUsageUserEntity(
    @PrimaryKey val id: String,
    val date: String = "",
    val catId: Int = 0,
    val totalSec: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
