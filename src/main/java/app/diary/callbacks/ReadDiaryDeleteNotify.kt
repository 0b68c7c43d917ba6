/*
 * Handles the end of a diary deletion on the main thread. It shows a success toast no more than
 * once per second, using the time stamp shared through AppUtils, then navigates back from the read
 * screen.
 */
package app.diary.callbacks

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import com.minenex.cattidiary.R
import com.minenex.cattidiary.view.ReadDiaryFrag
import app.ui.AppUtils

class ReadDiaryDeleteNotify(private val context: Context, private val frag: ReadDiaryFrag?) {
    operator fun invoke() {
        AppUtils.enabled = true
        var enabled = true
        try {
            // Show the toast at most once per second
            val currentTime: Long = SystemClock.elapsedRealtime()
            // With the stamp at 5000 ms and the clock at 5600 ms, 600 < 1000 skips the toast and
            // leaves the stamp unchanged.
            if (currentTime - AppUtils.lastActionTime < 1000) {
                enabled = false
            } else {
                AppUtils.lastActionTime = SystemClock.elapsedRealtime()
            }
            if (enabled) {
                Toast.makeText(context, R.string.delete_diary_success, Toast.LENGTH_SHORT).show()
            }
        } catch (ex: Exception) {
        }
        // Runs whether or not the toast was shown; a null frag throws here.
        frag!!.navigateBack(R.id.readDiaryFrag)
    }
}
