/*
 * Hilt module that builds G3Database through G3Database.getDatabase, using the Context that
 * AppModule provides.
 */
package com.g3.community_core.di

import android.content.Context
import com.g3.community_core.data.local.G3Database
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn
class DatabaseModule {

    @Provides
    @ApplicationScope
    fun provideDatabase(context: Context): G3Database = G3Database.getDatabase(context)
}
