/*
 * Provides one shared Room database holding Report rows. It is built on the first getDatabase call
 * and then handed back from the companion's volatile instance field on every later call.
 */
package com.minenex.cattidiary.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.DiaryDao

@Database(entities = [Report::class], version = 1, exportSchema = false)
abstract class DiaryDatabase : RoomDatabase() {
    abstract fun diaryDao(): DiaryDao

    companion object {
        @Volatile
        @JvmField
        var instance: DiaryDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): DiaryDatabase {
            // Locking on the companion means concurrent first calls build only one database
            // between them; every later call still takes the lock.
            synchronized(this) {
                if (instance == null) instance =
                    Room.databaseBuilder(context, DiaryDatabase::class.java, "DiaryDB").build()
            }
            return instance!!
        }
    }


}
