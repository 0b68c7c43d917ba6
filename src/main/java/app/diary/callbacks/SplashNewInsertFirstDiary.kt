package app.diary.callbacks

import com.minenex.cattidiary.view.SplashFragNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashNewInsertFirstDiary (private val frag: SplashFragNew) {
    suspend operator fun invoke() {
        // Stops without seeding when the database or the stored diary list is null.
        val diaryDao = frag.database?.diaryDao() ?: return
        val diaryList = diaryDao.getAllDiaries() ?: return
        withContext(Dispatchers.IO) {
            // Seeding runs on the IO dispatcher; Room refuses queries on the main thread.
            SplashNewInsertEntry(diaryList, frag).invoke()
        }
    }
}
