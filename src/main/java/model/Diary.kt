package model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.minenex.cattidiary.database.DiaryConverters

/** One day of the diary ("dd-MM-yyyy"), holding that day's entries, newest first. */
@Entity(tableName = "diary")
@TypeConverters(DiaryConverters::class)
data class Diary(
    @PrimaryKey @JvmField var date: String = "",
    @JvmField var entries: ArrayList<DiaryEntry>? = null
)
