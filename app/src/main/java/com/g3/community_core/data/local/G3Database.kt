/*
 * Room database with a single ConfigData table, shared as one instance per process through
 * getDatabase. getDatabase reads the volatile INSTANCE without locking and takes LOCK only while
 * it is still null, so calls after the first skip synchronization.
 */
package com.g3.community_core.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [ConfigData::class],
    version = 1,
)
abstract class G3Database : RoomDatabase() {

    abstract fun getConfigDao(): ConfigDao

    companion object {

        /**
         * Volatile makes a write from one thread visible to the unlocked read at the top of
         * getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: G3Database? = null
        private val LOCK = Any()

        /**
         * When the version changes and no migration is given, destructive fallback drops and
         * recreates the tables, so stored config rows are lost.
         */
        private fun buildDatabase(ctx: Context) =
            Room.databaseBuilder(
                ctx, G3Database::class.java,
                "g3Community.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        fun getDatabase(context: Context): G3Database {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(LOCK) {
                // Another thread may have built the instance while this one waited for the lock
                val lockedInstance = INSTANCE
                if (lockedInstance != null) {
                    return lockedInstance
                }
                val newInstance = buildDatabase(context)
                INSTANCE = newInstance
                return newInstance
            }
        }
    }
}
