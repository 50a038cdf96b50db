/*
 * Defines a Room database whose only table stores ContentResult rows in a file named app_database,
 * and gives out ContentDao through a single instance built on first request.
 */
package com.misaza.datalibrary.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.misaza.datalibrary.data.dao.ContentDao
import com.misaza.datalibrary.data.entity.ContentListResponse

@Database(entities = [ContentListResponse.ContentResult::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDao(): ContentDao

    companion object {
        /**
         * Cached database, set on the first getDatabase call and returned on every later call.
         */
        private var INSTANCE: AppDatabase? = null

        /**
         * The lock on the companion object makes concurrent first calls build only one database.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            var tempInstance = INSTANCE
            if (tempInstance == null) {
                // Takes applicationContext so the long-lived instance never holds an Activity
                // context.
                tempInstance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                ).build()
                INSTANCE = tempInstance
            }
            return tempInstance
        }
    }
}
