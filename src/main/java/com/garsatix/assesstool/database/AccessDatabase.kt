/*
 * Declares the Room database that stores login, engineer and report data. It lists every table
 * entity and exposes one DAO through which all queries run.
 */
package com.garsatix.assesstool.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.LoginEntity
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity

/**
 * Any change to this entity list or to their columns needs a new version number; no migration is
 * registered with the builder in AppModule, so it drops and recreates all tables, losing stored
 * data.
 */
@Database(
    entities = [
        LoginEntity::class,
        EngineerEntity::class,
        CustomerDataEntity::class,
        LocationDataEntity::class,
        ReportEntity::class,
        EngineersReportDataEntity::class,
        DangerDataEntity::class,
        MeasuresDataEntity::class,
        TechnicalReportDataEntity::class,
        ActionsDataEntity::class,
               ]
    , version =2
)
abstract class AccessDatabase : RoomDatabase() {
    /**
     * Room generates the implementation, and AppModule hands it out as a singleton.
     */
    abstract fun accessDao(): AccessDatabaseDao
}
