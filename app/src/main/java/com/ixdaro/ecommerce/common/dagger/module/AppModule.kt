/*
 * Dagger module whose one provider hands out the Application given to its constructor, scoped as a
 * singleton.
 */
package com.ixdaro.ecommerce.common.dagger.module

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Gives the graph the running Application.
 */
@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun getApplication(): Application = application
}
