/*
 * Hilt module that exposes the application-wide Context; application must be non-null when
 * provideContext runs, or the !! throws.
 */
package com.g3.community_core.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn
class AppModule @JvmOverloads constructor(
    private var application: Application? = null
) {

    @Provides
    @ApplicationScope
    fun provideContext(): Context = application!!.applicationContext
}
