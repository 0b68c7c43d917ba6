package com.minenex.cattidiary.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.Diary
import model.DiaryEntry

/** The diary entity named in DiaryDatabase's entity list. */
typealias Report = Diary

/** Stores a day's entries as JSON in its row. */
class DiaryConverters {
    @TypeConverter
    fun fromEntries(entries: ArrayList<DiaryEntry>?): String? = entries?.let { Gson().toJson(it) }

    @TypeConverter
    fun toEntries(json: String?): ArrayList<DiaryEntry>? =
        json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<DiaryEntry>>() {}.type) }
}
