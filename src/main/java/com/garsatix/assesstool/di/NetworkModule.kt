/*
 * Supplies a Volley request queue to Hilt for network calls.
 */
package com.garsatix.assesstool.di

import android.content.Context

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Has no scope, so each injection gets a new queue, and Volley.newRequestQueue also starts
     * that queue's worker threads.
     */
    @Provides
    fun provideRequestQueue(@ApplicationContext context: Context): RequestQueue {
        // create the request queue and return it for injection
        return Volley.newRequestQueue(context)
    }
}
