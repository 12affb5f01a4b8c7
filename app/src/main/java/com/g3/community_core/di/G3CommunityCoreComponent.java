/*
 * Declares the application-scoped graph assembled from the network, app and database modules: the
 * Builder receives the module instances, build() yields the component, inject fills a
 * G3CommunityCore, and two accessors expose ViewModelFactory and Gson.
 */
package com.g3.community_core.di;

import com.g3.community_core.G3CommunityCore;
import com.google.gson.Gson;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * ApplicationScope on the component lets bindings marked with it be shared within one component
 * instance.
 */
@ApplicationScope
@Component(modules = {NetworkModule.class, AppModule.class, DatabaseModule.class})
public interface G3CommunityCoreComponent {
    void inject(@NotNull G3CommunityCore g3CommunityCore);
    @NotNull
    ViewModelFactory viewModelFactory();
    @NotNull
    Gson gson();

    @Component.Builder
    interface Builder {
        @NotNull
        Builder networkModule(@NotNull NetworkModule networkModule);
        @NotNull
        Builder appModule(@NotNull AppModule appModule);
        @NotNull
        Builder databaseModule(@NotNull DatabaseModule databaseModule);
        @NotNull
        G3CommunityCoreComponent build();
    }
}
