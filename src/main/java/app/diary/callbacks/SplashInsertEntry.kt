/*
 * Seeds the database on first launch. When the given diary list is null or empty, it builds one
 * diary dated today that holds a single introductory entry, then inserts it through the fragment's
 * DAO. Otherwise it does nothing.
 */
package app.diary.callbacks

import com.minenex.cattidiary.R
import com.minenex.cattidiary.view.SplashFrag
import model.Diary
import model.DiaryEntry
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class SplashInsertEntry(private val diaryList: List<Diary>?, private val frag: SplashFrag) {
    suspend operator fun invoke() {
        if (diaryList.isNullOrEmpty()) {
            // date is day-month-year separated by dashes, and dateTime puts the full weekday name
            // in front. Both use the default locale, and the diary and its entry share the same
            // date string.
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
            val dateTime =
                SimpleDateFormat("EEEE dd-MM-yyyy", Locale.getDefault()).format(Date())
            val diary = Diary(date = date)
            diary.entries = ArrayList()
            val title: String = frag.getString(R.string.app_name)
            val introduce: String = frag.getString(R.string.content_introduce)
            diary.entries?.add(0,
                DiaryEntry(
                    date = date,
                    title = title,
                    content = introduce,
                    images = ArrayList(),
                    dateTime = dateTime
                ))
            // If the database is null, the insert is skipped without error.
            val diaryDao = frag.database?.diaryDao()
            diaryDao?.insertDiary(diary)
        }
    }
}
