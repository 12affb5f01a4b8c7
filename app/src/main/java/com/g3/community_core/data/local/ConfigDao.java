/*
 * Room access contract for ConfigData rows, in the compiled form of Kotlin suspend functions,
 * where each method takes a Continuation and returns an Object holding either the result or a
 * suspension marker.
 */
package com.g3.community_core.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ConfigDao {
    @Insert
    @Nullable Object insert(@NotNull ConfigData data, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM ConfigData")
    @Nullable Object getAll(@NotNull Continuation<? super List<ConfigData>> $completion);
}
