/*
 * Room row pairing an engineer database id with a rememberMe flag.
 */
package com.garsatix.assesstool.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built with the default key share one primary key, so the table holds only one such row.
 */
@Entity(tableName = "login_table")
class LoginEntity(
    @PrimaryKey
    val masterDbId: Int = 290395,
    val engineersDbId: Int = 0,
    val rememberMe: Boolean = false
)
