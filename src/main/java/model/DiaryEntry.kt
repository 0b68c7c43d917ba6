package model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One written entry of a day; createAt / updateAt ("HH:mm dd-MM-yyyy") are shown as they are stored. */
data class DiaryEntry(
    @JvmField var date: String = "",
    @JvmField var title: String = "",
    @JvmField var content: String = "",
    @JvmField var createAt: String? = SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault()).format(Date()),
    @JvmField var updateAt: String? = null,
    @JvmField var images: ArrayList<ImageObj>? = null,
    @JvmField var dateTime: String = ""
)
