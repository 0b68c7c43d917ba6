/*
 * Deletes one entry from a diary in `MainFrag` on a background thread: its image files are
 * removed, the entry is dropped from the in-memory list, and then either the whole diary row is
 * deleted (no entries left) or the diary row is updated. The UI is refreshed and a throttled toast
 * is shown on the main thread. Any exception is swallowed.
 */
package app.diary.callbacks

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import app.ui.AppUtils
import com.minenex.cattidiary.R
import com.minenex.cattidiary.view.MainFrag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainFrag.launchDeleteDiaryCoroutine(posDiary: Int, posEntry: Int, context: Context) =
    CoroutineScope(Dispatchers.IO).launch { deleteDiaryCoroutine(posDiary, posEntry, context) }

/**
 * Delete Diary
 */
suspend fun MainFrag.deleteDiaryCoroutine(posDiary: Int, posEntry: Int, context: Context) {
    try {
        // When `entries` is null, the image removal and `removeAt` are skipped, and control falls
        // into the update branch below.
        diaries[posDiary].entries?.let {
            removeImageFile(it[posEntry].images)
        }

        diaries[posDiary].entries?.removeAt(posEntry)

        // Example: a diary with one entry, deleting `posEntry` 0, leaves an empty list, so the
        // diary itself is deleted from the store and removed from `diaries`.
        if (diaries[posDiary].entries != null && diaries[posDiary].entries!!.isEmpty()) {
            // A null database returns here, before any store write or UI refresh; the in-memory
            // entry removal above is kept.
            val dao = this.database?.diaryDao() ?: return
            dao.deleteDiary(diaries[posDiary])
            withContext(Dispatchers.Main) {
                try {
                    // `AppUtils.lastActionTime` is shared, so the toast appears at most once per
                    // 1000 ms. Example: last action at 5000, now 5600, gives 600, so there is no
                    // toast, but the list and adapter are still updated.
                    if (SystemClock.elapsedRealtime() - AppUtils.lastActionTime >= 1000) {
                        AppUtils.lastActionTime = SystemClock.elapsedRealtime()
                        Toast.makeText(context, R.string.delete_diary_success, Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (ignored: Exception) {
                }
                // The diary is removed from the list on the main thread, after the store delete,
                // and just before the adapter is told the whole data set changed.
                diaries.removeAt(posDiary)
                adapter?.notifyDataSetChanged()
            }
        } else {
            val dao = this.database?.diaryDao() ?: return
            dao.updateDiary(diaries[posDiary])
            withContext(Dispatchers.Main) {
                try {
                    if (SystemClock.elapsedRealtime() - AppUtils.lastActionTime >= 1000) {
                        AppUtils.lastActionTime = SystemClock.elapsedRealtime()
                        Toast.makeText(context, R.string.delete_diary_success, Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (ignored: Exception) {
                }
                adapter?.notifyItemChanged(posDiary)
            }
        }
    } catch (ignored: Exception) {
    }
}
