package app.diary.callbacks

import com.minenex.cattidiary.view.SplashFrag
import com.minenex.cattidiary.view.SplashFragNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Launch sites for the Java splash screens: the first-diary seeding runs on IO and is not awaited.
fun SplashFrag.launchInsertFirstDiary() = CoroutineScope(Dispatchers.IO).launch { SplashInsertFirstDiary(this@launchInsertFirstDiary)() }

fun SplashFragNew.launchNewInsertFirstDiary() = CoroutineScope(Dispatchers.IO).launch { SplashNewInsertFirstDiary(this@launchNewInsertFirstDiary)() }
