package com.minenex.cattidiary.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.diary.callbacks.InsertDiaryContinuation
import app.diary.callbacks.InsertDiaryState
import app.diary.callbacks.InsertDiarySuccess
import app.diary.callbacks.NoOpUnitCallback
import app.diary.callbacks.OpenChooseImage
import app.diary.callbacks.OpenDraw
import app.diary.callbacks.RemoveImageAt
import app.diary.callbacks.SaveDiary
import app.diary.callbacks.ShowDatePicker
import app.diary.callbacks.UpdateDiaryContinuation
import app.diary.callbacks.UpdateDiaryStep2Continuation
import app.diary.callbacks.UpdateDiaryStep3Continuation
import app.diary.callbacks.UpdateDiaryStep4Continuation
import app.diary.callbacks.UpdateDiaryStep5Continuation
import app.diary.callbacks.ViewClickHandler
import app.diary.callbacks.ViewImageFromWrite
import app.diary.callbacks.WriteFragBackPressCallback
import app.diary.callbacks.WriteFragFinishCallback
import app.diary.callbacks.WriteFragNavigateCallback
import app.diary.view.DiaryWriteBinding
import app.ui.DialogHelper
import app.ui.ItemCache
import app.ui.ViewClickUtils
import app.ui.diary.ImageAdapter
import base.BaseFragment
import com.google.gson.Gson
import com.minenex.cattidiary.R
import com.minenex.cattidiary.database.DiaryDatabase
import dao.DiaryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Diary
import model.DiaryEntry
import model.ImageObj
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The write screen: a new entry dated today, or, with EXTRA_DIARY and EXTRA_POSITION_CONTENT, one
 * entry of that day to edit. SaveDiary checks the form, moveImageToInternal stores the pictures,
 * then saveNewEntry / saveDiary write the day through insertNewDiary / updateDiary.
 */
class WriteFrag : BaseFragment<DiaryWriteBinding>({ inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
    DiaryWriteBinding.inflate(inflater, parent, attach)
}) {
    @JvmField
    var title: String = ""

    @JvmField
    var content: String = ""

    /** The day's key ("dd-MM-yyyy") and its "EEEE dd-MM-yyyy" form, set by SaveDiary. */
    @JvmField
    var dateKey: String = ""

    @JvmField
    var dateTime: String = ""

    @JvmField
    var calendar: Calendar = Calendar.getInstance()

    /** Set when a date is picked. */
    @JvmField
    var isNewEntry = false

    /** Editing an entry that is stored (EXTRA_DIARY given). */
    @JvmField
    var isEditing = false

    /** Set when the image chooser or the drawing screen opens: its pictures are taken on return. */
    @JvmField
    var pendingImageSync = false

    @JvmField
    var pickerState = 0

    @JvmField
    var selectedImages: ArrayList<ImageObj> = ArrayList()

    /** Stored picture files removed from the entry, deleted when it is saved. */
    @JvmField
    var imagePaths: ArrayList<String> = ArrayList()

    @JvmField
    var adapterImage: ImageAdapter? = null

    /** The entry being edited, as it came in; null for a new entry. */
    @JvmField
    var currentEntry: DiaryEntry? = null

    /** The day the edited entry came from, and the entry's place in it. */
    @JvmField
    var diary: Diary? = null

    @JvmField
    var position = 0

    @JvmField
    var database: DiaryDatabase? = null

    override fun setupViews() {
        database = DiaryDatabase.getDatabase(requireContext())
        val writeBinding = binding
        val args = arguments
        val json = args?.getString("EXTRA_DIARY")
        if (json != null) {
            isEditing = true
            val day = Gson().fromJson(json, Diary::class.java)
            diary = day
            position = args.getInt("EXTRA_POSITION_CONTENT")
            val entry = day.entries!![position]
            currentEntry = entry
            writeBinding.bodyEdit.setText(entry.title)
            writeBinding.contentEdit.setText(entry.content)
            entry.images?.forEach { selectedImages.add(it.copy()) }
            calendar.time = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(day.date)!!
        }
        writeBinding.dateText.text = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(calendar.time)
        @Suppress("UNCHECKED_CAST")
        adapterImage = ImageAdapter(selectedImages, ViewImageFromWrite(this) as (Int) -> Unit, RemoveImageAt(this) as (Int) -> Unit)
        writeBinding.imageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        writeBinding.imageList.adapter = adapterImage
        ViewClickUtils.setDebouncedClick(writeBinding.backButton, 0L, WriteFragFinishCallback(this), 1)
        ViewClickUtils.setDebouncedClick(writeBinding.titleButton, 0L, SaveDiary(this), 1)
        ViewClickUtils.setDebouncedClick(writeBinding.dateText, 0L, ShowDatePicker(this), 1)
        ViewClickUtils.setDebouncedClick(writeBinding.imageButton, 0L, OpenChooseImage(this), 1)
        ViewClickUtils.setDebouncedClick(writeBinding.moreButton, 0L, OpenDraw(this), 1)
        writeBinding.contentLayout.setOnClickListener(ViewClickHandler(writeBinding, this))
        @Suppress("UNCHECKED_CAST")
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, true, WriteFragBackPressCallback(this) as OnBackPressedCallback.() -> Unit
        )
    }

    override fun onResume() {
        super.onResume()
        // Back from the image chooser or the drawing screen: take the pictures they left.
        if (pendingImageSync) {
            pendingImageSync = false
            pickerState = 0
            selectedImages.addAll(ItemCache.items)
            ItemCache.items.clear()
            adapterImage?.notifyDataSetChanged()
        }
    }

    /** Asks before leaving; confirming leaves without saving. */
    fun showConfirmBackDialog() {
        val context = context ?: return
        @Suppress("UNCHECKED_CAST")
        DialogHelper.INSTANCE.showAlert(
            context, getString(R.string.confirm_leave_write),
            WriteFragNavigateCallback(this) as () -> Unit, NoOpUnitCallback.INSTANCE as () -> Unit
        )
    }

    suspend fun saveNewEntry() {
        insertNewDiary()
    }

    suspend fun saveDiary() {
        updateDiary()
    }

    /** Puts the new entry first in its day (a new day when none is stored), then, on Main, leaves. */
    suspend fun insertNewDiary(): Any? = suspendCoroutineUninterceptedOrReturn { insertNewDiary(this, it) }

    /** Writes the edited entry in place, or moves it to its new day; then, on Main, leaves. */
    suspend fun updateDiary(): Any? = suspendCoroutineUninterceptedOrReturn { updateDiary(this, it) }

    /** The entry as the form holds it. */
    private fun formEntry(createAt: String?, updateAt: String?) =
        DiaryEntry(dateKey, title, content, createAt, updateAt, ArrayList(selectedImages), dateTime)

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * insertNewDiary run with InsertDiaryState as its continuation: label 1 resumes after
         * InsertDiarySuccess (the day was stored), label 2 after InsertDiaryContinuation (a new day).
         */
        @JvmStatic
        fun insertNewDiary(frag: WriteFrag, continuation: Continuation<Any?>): Any? {
            val state = if (continuation is InsertDiaryState && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else InsertDiaryState(frag, continuation)
            when (state.label) {
                0 -> {
                    val entry = frag.formEntry(now(), null)
                    state.savedState = entry
                    val dayStored = addToDay(frag.database!!.diaryDao(), frag.dateKey, entry)
                    state.label = if (dayStored) 1 else 2
                    val result = onMain(if (dayStored) InsertDiarySuccess(frag, null) else InsertDiaryContinuation(frag, null), state)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                1, 2 -> checkResult(state.result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }

        /**
         * updateDiary run with UpdateDiaryContinuation as its continuation. Same day: label 4 after
         * Step5. Another day: the entry leaves its day (label 1 after Step2 when the day is left
         * empty and removed, label 2 after Step3), goes first into the new day, label 3 after Step4.
         */
        @JvmStatic
        fun updateDiary(frag: WriteFrag, continuation: Continuation<Any?>): Any? {
            val state = if (continuation is UpdateDiaryContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else UpdateDiaryContinuation(frag, continuation)
            val dao = frag.database!!.diaryDao()
            var result = state.result
            while (true) {
                when (state.label) {
                    0 -> {
                        // The stored day, not the one passed in (which a search may have cut down).
                        val day = dao.getDiaryByDate(frag.diary!!.date) ?: frag.diary!!
                        val entries = day.entries ?: ArrayList<DiaryEntry>().also { day.entries = it }
                        val at = entries.indexOf(frag.currentEntry).let { if (it < 0) frag.position else it }
                        val entry = frag.formEntry(frag.currentEntry?.createAt, now())
                        state.`L$0` = entry
                        if (day.date == frag.dateKey) {
                            entries[at] = entry
                            dao.updateDiary(day)
                            state.label = 4
                            result = onMain(UpdateDiaryStep5Continuation(frag, null), state)
                        } else {
                            entries.removeAt(at)
                            if (entries.isEmpty()) {
                                dao.deleteDiary(day)
                                state.label = 1
                                result = onMain(UpdateDiaryStep2Continuation(null), state)
                            } else {
                                dao.updateDiary(day)
                                state.label = 2
                                result = onMain(UpdateDiaryStep3Continuation(null), state)
                            }
                        }
                        if (result === COROUTINE_SUSPENDED) return result
                    }
                    1, 2 -> {
                        checkResult(result)
                        addToDay(dao, frag.dateKey, state.`L$0` as DiaryEntry)
                        state.label = 3
                        result = onMain(UpdateDiaryStep4Continuation(frag, null), state)
                        if (result === COROUTINE_SUSPENDED) return result
                    }
                    3, 4 -> {
                        checkResult(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }

        /** Puts [entry] first in the stored day [key], or stores a new day; true when the day was stored. */
        private fun addToDay(dao: DiaryDao, key: String, entry: DiaryEntry): Boolean {
            val day = dao.getDiaryByDate(key)
            if (day == null) {
                dao.insertDiary(Diary(key, arrayListOf(entry)))
                return false
            }
            day.entries = (day.entries ?: ArrayList()).apply { add(0, entry) }
            dao.updateDiary(day)
            return true
        }

        /** Runs a step (a compiled suspend block) through withContext(Main); [state] resumes after it. */
        private fun onMain(step: Any, state: Continuation<Any?>): Any? {
            @Suppress("UNCHECKED_CAST")
            val block = step as suspend CoroutineScope.() -> Any?
            return suspend { withContext(Dispatchers.Main, block) }.startCoroutineUninterceptedOrReturn(state)
        }

        /** Rethrows the failure of a step: a resumed state's result holds Result's failure then. */
        private fun checkResult(result: Any?) {
            Result.success(result).getOrThrow()
        }

        private fun now(): String = SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault()).format(Date())
    }
}
