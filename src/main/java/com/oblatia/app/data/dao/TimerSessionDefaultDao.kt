/*
 * Declares no queries; the database still hands out an instance of it.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao

@Dao
interface TimerSessionDefaultDao
