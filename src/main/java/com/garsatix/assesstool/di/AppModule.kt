/*
 * Provides the Room database and its DAO to Hilt as app-wide singletons, built from the
 * application context.
 */
package com.garsatix.assesstool.di

import android.content.Context

import androidx.room.Room

import com.garsatix.assesstool.database.AccessDatabase
import com.garsatix.assesstool.database.AccessDatabaseDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideAccessDao(accessDatabase: AccessDatabase): AccessDatabaseDao = accessDatabase.accessDao()

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AccessDatabase {
        return Room.databaseBuilder(context, AccessDatabase::class.java, "access_db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
