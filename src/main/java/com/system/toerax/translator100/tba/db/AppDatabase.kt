/*
 * Provides one lazily built Room database holding the tba_data table, whose DAO is reached through
 * instance.dataDao().
 */
package com.system.toerax.translator100.tba.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.tba.db.bean.Data

@Database(entities = [Data::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Built on first access, so TransApplication.instance must already be set by then.
         */
        val instance by lazy {
            Room.databaseBuilder(TransApplication.instance, AppDatabase::class.java, "translate-100.db")
                .allowMainThreadQueries()
                .build()
        }
    }

    abstract fun dataDao(): DataDao
}
