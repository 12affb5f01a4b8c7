package com.ixdaro.ecommerce.common.dagger.module

import android.app.Application
import com.ixdaro.ecommerce.userdb.UserDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {
    /**
     * One database instance per component, obtained from UserDatabase.getDatabase with the
     * application context.
     */
    @Singleton
    @Provides
    fun provideUserDatabase(context: Application): UserDatabase  = UserDatabase.getDatabase(context)
}
