package model

/** One written entry of a day; createAt / updateAt are shown as they are stored. */
data class DiaryEntry(
    @JvmField var date: String = "",
    @JvmField var title: String = "",
    @JvmField var content: String = "",
    @JvmField var createAt: String? = null,
    @JvmField var updateAt: String? = null,
    @JvmField var images: ArrayList<ImageObj>? = null,
    @JvmField var dateTime: String = ""
)
