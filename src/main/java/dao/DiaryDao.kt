package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import model.Diary

@Dao
interface DiaryDao {
    @Query("SELECT * FROM diary")
    fun getAllDiaries(): List<Diary>?

    @Query("SELECT * FROM diary WHERE date = :date")
    fun getDiaryByDate(date: String): Diary?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDiary(diary: Diary)

    @Update
    fun updateDiary(diary: Diary)

    @Delete
    fun deleteDiary(diary: Diary)

    /** Stores a day after an entry was deleted from it, with the entries it has left. */
    @Update
    fun deleteDiaryWithEntries(diary: Diary)
}
