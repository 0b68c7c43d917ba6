/*
 * Deletes the diary held by a ReadDiaryFrag on the IO dispatcher, then switches to the main thread
 * to report and navigate back. A diary with an empty entry list goes through deleteDiary. Any
 * other diary goes through deleteDiaryWithEntries, including one whose entry list is null.
 */
package app.diary.callbacks

import android.content.Context
import com.minenex.cattidiary.view.ReadDiaryFrag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The job runs in a new scope that is not tied to the fragment's lifecycle.
 */
fun launchReadDiaryDeleteTask(frag: ReadDiaryFrag, context: Context) =
    CoroutineScope(Dispatchers.IO).launch { ReadDiaryDeleteTask(frag, context)() }

class ReadDiaryDeleteTask(private val frag: ReadDiaryFrag, private val context: Context) {
    suspend operator fun invoke() {
        if(frag.diary?.entries?.isEmpty() == true){
            val diaryDao = frag.diaryDatabase!!.diaryDao()
            diaryDao.deleteDiary(frag.diary!!)
            // The toast and navigation must run on the main thread.
            withContext(Dispatchers.Main){
                ReadDiaryDeleteNotifyAlt(context, frag).invoke()
            }
        }else{
            val diaryDao = frag.diaryDatabase!!.diaryDao()
            diaryDao.deleteDiaryWithEntries(frag.diary!!)
            withContext(Dispatchers.Main){
                ReadDiaryDeleteNotify(context, frag).invoke()
            }
        }
    }
}
