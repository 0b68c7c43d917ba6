package model

import android.graphics.Bitmap

/**
 * An image on an entry: a picked picture (uri or file path) or a drawing (bitmap until it is saved
 * as a file under the app's storage). The bitmap is never stored or passed on as JSON.
 */
data class ImageObj(
    @JvmField var id: String = "",
    @JvmField var path: String? = null,
    @JvmField var uri: String? = null,
    @Transient @JvmField var bitmap: Bitmap? = null,
    @JvmField var isSelected: Boolean = false
)
