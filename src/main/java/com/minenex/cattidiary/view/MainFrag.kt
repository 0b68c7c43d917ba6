package com.minenex.cattidiary.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diary.callbacks.ConfirmDeleteMainDiary
import app.diary.callbacks.DatePickerOpenCallback
import app.diary.callbacks.MainFragRefreshCallback
import app.diary.callbacks.NavigateMainToSettings
import app.diary.callbacks.NavigateMainToWrite
import app.diary.callbacks.OpenPasscodeFromMain
import app.diary.callbacks.OpenReadDiaryAt
import app.diary.callbacks.OpenWriteDiaryAt
import app.diary.callbacks.PassLockListener
import app.diary.callbacks.RateDialogListener
import app.diary.view.ContentBinding
import app.rating.RatingStars
import app.ui.AppFlags
import app.ui.DialogHelper
import app.ui.ViewClickUtils
import app.ui.diary.DiaryAdapter
import base.BaseFragment
import com.minenex.cattidiary.database.DiaryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Diary
import model.ImageObj
import prefs.PrefsManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The main list: the diaries by day, newest day first, with search, day filter and the toolbar. */
class MainFrag : BaseFragment<ContentBinding>({ inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
    ContentBinding.inflate(inflater, parent, attach)
}) {
    /** The stored days shown, in adapter order; opening and deleting act on them. */
    @JvmField
    var diaries: ArrayList<Diary> = ArrayList()

    /** The rows shown: [diaries], or during a search copies of them holding only the matching entries. */
    private var rows: List<Diary> = diaries

    /** The load under way: a newer one cancels it, so the last asked for is listed. */
    private var loading: Job? = null

    @JvmField
    var database: DiaryDatabase? = null

    @JvmField
    var adapter: DiaryAdapter? = null

    /** The selected day; the date picker opens on it. */
    @JvmField
    var calendar: Calendar = Calendar.getInstance()

    override fun setupViews() {
        database = DiaryDatabase.getDatabase(requireContext())
        val contentBinding = binding
        @Suppress("UNCHECKED_CAST")
        adapter = DiaryAdapter(
            stored(OpenReadDiaryAt(this) as (Int, Int) -> Unit),
            stored(OpenWriteDiaryAt(this) as (Int, Int) -> Unit),
            stored(ConfirmDeleteMainDiary(this) as (Int, Int) -> Unit)
        )
        // A delete changes the stored days only: while a search shows copies of them, list again.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onItemRangeChanged(0, 0)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if (rows.indices.any { i -> rows[i].entries.orEmpty().any { diaries.getOrNull(i)?.entries?.contains(it) != true } }) {
                    loadDiaries(contentBinding.editText.text.toString(), null)
                }
            }
        })
        contentBinding.rcvDiary.layoutManager = LinearLayoutManager(context)
        contentBinding.rcvDiary.adapter = adapter
        val toolbar = contentBinding.toolbarMain
        ViewClickUtils.setDebouncedClick(contentBinding.btnWrite, 0L, NavigateMainToWrite(this), 1)
        ViewClickUtils.setDebouncedClick(toolbar.btnSetting, 0L, NavigateMainToSettings(this), 1)
        ViewClickUtils.setDebouncedClick(toolbar.btnLock, 0L, OpenPasscodeFromMain(this), 1)
        ViewClickUtils.setDebouncedClick(toolbar.btnDate, 0L, DatePickerOpenCallback(this), 1)
        ViewClickUtils.setDebouncedClick(toolbar.btnRefresh, 0L, MainFragRefreshCallback(toolbar, this, contentBinding), 1)
        contentBinding.editText.doAfterTextChanged { loadDiaries(it.toString(), null) }
        loadDiaries(contentBinding.editText.text.toString(), null)
        // Once per run, after the first entry saved in it, while the app is not rated.
        if (!PrefsManager.isRated() && AppFlags.launchCount == 1) {
            AppFlags.launchCount = 2
            val ratingStars = RatingStars()
            ratingStars.listener = RateDialogListener(requireContext(), this)
            ratingStars.lowRatingListener = PassLockListener()
            ratingStars.showRateDialog(requireContext(), viewLifecycleOwner)
        }
    }

    /** [action] for the entry shown at (day, at), given the entry's place in the stored day. */
    private fun stored(action: (Int, Int) -> Unit) = { day: Int, at: Int ->
        val entry = rows[day].entries!![at]
        val index = diaries[day].entries.orEmpty().indexOfFirst { it === entry }
        if (index >= 0) action(day, index)
    }

    fun updateSelectedDate(selected: Calendar) {
        calendar = selected
    }

    /**
     * Lists the days (only [date] when given, in "d-MM-yyyy" form) with the entries whose title or
     * content holds [search], then closes the loading dialog.
     */
    fun loadDiaries(search: String, date: String?) {
        val db = database ?: return
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            val all = withContext(Dispatchers.IO) { db.diaryDao().getAllDiaries() }.orEmpty()
            val day = date?.let { KEY_FORMAT.format(PICKED_FORMAT.parse(it)!!) }
            val list = ArrayList<Diary>()
            val days = ArrayList<Diary>()
            for (diary in all.sortedByDescending { KEY_FORMAT.parse(it.date) }) {
                if (day != null && diary.date != day) continue
                if (search.isEmpty()) {
                    list.add(diary)
                    continue
                }
                val found = diary.entries.orEmpty().filter {
                    it.title.contains(search, true) || it.content.contains(search, true)
                }
                if (found.isEmpty()) continue
                list.add(diary.copy(entries = ArrayList(found)))
                days.add(diary)
            }
            diaries = if (search.isEmpty()) list else days
            rows = list
            adapter?.submitList(list)
            DialogHelper.loadingDialog?.cancel()
            DialogHelper.loadingDialog = null
        }
    }

    /** Deletes the files of an entry's images. */
    fun removeImageFile(images: ArrayList<ImageObj>?) {
        images?.forEach { image -> image.path?.let { File(it).delete() } }
    }

    companion object {
        const val DEFAULT_MODE = 0
        private val KEY_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        private val PICKED_FORMAT = SimpleDateFormat("d-MM-yyyy", Locale.getDefault())
    }
}
