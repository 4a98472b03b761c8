/*
 * Provides one process-wide Room database named tou_db, built on first use by getInstance with
 * double-checked locking, and exposes abstract DAO getters on it. Right after building, the new
 * instance looks for a file of that name in the app's database directory and, if one exists, posts
 * true to its own LiveData flag.
 */
package com.go.tou.data.database

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.monitoring.dao.ActiveMonitoringDao
import app.monitoring.dao.CurrentReservationDao
import app.monitoring.dao.MapFilterDao
import app.monitoring.dao.ReservationDao
import app.monitoring.dao.SingleRowDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    // Set to true once an existing database file has been found on disk
    private val migrationState = MutableLiveData<Boolean>()

    private fun setMigrationDone() {
        migrationState.postValue(true)
    }

    /**
     * Uses the same name given to the Room builder, so it tests the file this database uses; when
     * no file exists nothing is posted and the flag stays without a value.
     */
    private fun migrateLegacyDatabase(context: Context) {
        val legacyDbFile = context.getDatabasePath("tou_db")
        if (legacyDbFile.exists()) {
            setMigrationDone()
        }
    }

    abstract fun getFirstDao(): ActiveMonitoringDao
    abstract fun getSecondDao(): CurrentReservationDao
    abstract fun getThirdDao(): MapFilterDao
    abstract fun getFourthDao(): ReservationDao
    abstract fun reservationsDao(): SingleRowDao<UserEntity>

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(applicationContext: Context): AppDatabase {
            // The unlocked check keeps later calls cheap, and the second check under the lock
            // stops two threads that both saw null from building two databases; @Volatile makes
            // the assignment visible to other threads.
            if (instance == null) {
                synchronized(AppDatabase::class.java) {
                    if (instance == null) {
                        instance = buildDatabase(applicationContext)
                        instance!!.migrateLegacyDatabase(applicationContext)
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            return Room.databaseBuilder(context, AppDatabase::class.java, "tou_db").allowMainThreadQueries().build()
        }
    }
}
