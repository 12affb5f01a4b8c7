/*
 * Room database holding recently viewed products and recent searches, shared as one lazily built
 * instance per process. Callers get it through getDatabase and reach the tables through the two
 * DAO accessors.
 */
package com.ixdaro.ecommerce.userdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixdaro.ecommerce.userdb.recentlyviewedproducts.RecentlyViewedProductDao
import com.ixdaro.ecommerce.userdb.recentlyviewedproducts.RecentlyViewedProductEntity
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearchDao

@Database(entities = [RecentlyViewedProductEntity::class, UserSearch::class], version = 1)
abstract class UserDatabase : RoomDatabase() {

    abstract fun recentlyViewedProductDao(): RecentlyViewedProductDao

    abstract fun userSearchDao(): UserSearchDao

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the unlocked read in
         * getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: UserDatabase? = null
        private val LOCK = Any()

        fun getDatabase(context: Context): UserDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            return INSTANCE ?: synchronized(LOCK) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): UserDatabase {
            return Room.databaseBuilder(
                context,
                UserDatabase::class.java, "user.db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
