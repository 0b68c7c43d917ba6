/*
 * Copies the images picked in `WriteFrag` into app-private storage and then saves. A bitmap image
 * is written as a PNG named by its id into the private `imageDir` directory. A path-based image
 * not already under `imageDir` is copied into `filesDir/file`. A content URI is resolved through
 * the MediaStore `DATA` column or, failing that, streamed through the content resolver. Each
 * `selectedImage` gets its `path` rewritten in place, so the save that follows sees internal
 * paths. Afterwards the files listed in `imagePaths` are deleted, the shared loading dialog is
 * cleared, and the entry is saved.
 */
package app.diary.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.content.ContextWrapper
import app.ui.DialogHelper
import com.minenex.cattidiary.view.WriteFrag
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The coroutine runs in a new IO scope that is not tied to the fragment's lifecycle.
 */
fun WriteFrag.launchMoveImageToInternal() = CoroutineScope(Dispatchers.IO).launch { moveImageToInternal() }

suspend fun WriteFrag.moveImageToInternal() {
    val frag = this
    val selectedImages = frag.selectedImages
    if (!selectedImages.isNullOrEmpty()) {
        Log.e("WriteFrag", "moveImageToInternal: $selectedImages")
        frag.context?.let { context ->
            for (selectedImage in selectedImages) {
                if (selectedImage.bitmap != null) {
                    val bitmap = selectedImage.bitmap

                    val cw = ContextWrapper(context)
                    val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)

                    // The file name comes only from the image id, so a repeated id overwrites the
                    // earlier file; `FileOutputStream` truncates it.
                    val mypath = File(directory, "${selectedImage.id}.png")

                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(mypath)
                        // PNG is lossless, so the quality argument 100 does not change the output.
                        bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // This runs after the try whether or not the write succeeded; clearing
                    // `bitmap` makes a second pass take the path branch.
                    selectedImage.path = mypath.absolutePath
                    selectedImage.bitmap = null
                } else {
                    selectedImage.path?.let {
                        // The check is a substring test on the whole path, so files already stored
                        // by the bitmap branch are left as they are.
                        if (!it.contains("imageDir")) {
                            try {
                                val name = selectedImage.id
                                Log.d("hhhh", "copyFileToInternal: 1 $name")
                                val rootPath: String = "${context.filesDir.path}/file"

                                val root = File(rootPath)

                                if (!root.exists()) root.mkdirs()

                                val uri: Uri = Uri.parse(it)
                                Log.d("", "URI = $uri")

                                val inputFilePath: String? = if (uri.scheme == "content") {
                                    val cursor = context.contentResolver
                                        .query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                                    cursor?.moveToFirst()

                                    val realPathFile = cursor?.takeIf { it.count > 0 }?.getString(0)
                                    cursor?.close()
                                    realPathFile
                                } else {
                                    uri.path
                                }
                                val inputFile = inputFilePath?.let { File(it) }
                                val output = File(rootPath, "$name.png")
                                // With overwrite false an existing target throws; the catch below
                                // then leaves the path unchanged.
                                // A picked document with no file path is read through the resolver.
                                inputFile?.copyTo(output, false)
                                    ?: context.contentResolver.openInputStream(uri)!!.use { input -> output.outputStream().use { input.copyTo(it) } }
                                Log.d("hhhh", "copyFileToInternal: 2 $it")

                                Log.d("addMedia", "e.message.toString()")
                                val x = output.path
                                // Reached only after a successful copy; on any exception the image
                                // keeps its old path.
                                selectedImage.path = x
                            } catch (e: Exception) {
                                Log.e("TAG", "copyFileToInternal: ${e.message}")
                            }
                            Log.e("WriteFrag", "moveImageToInternal: ${selectedImage.path}")

                        }
                    }
                }
            }
        }
    }

    val imagePathsDelete: ArrayList<String>? = frag.imagePaths
    // Each listed file is deleted if it exists, and the log shows the result; a missing file logs
    // false.
    if (!imagePathsDelete.isNullOrEmpty()) for (it in imagePathsDelete){
        Log.e("WriteFrag", "$it delete: ${File(it).let {file -> if (file.exists()) file.delete() else false }}")
    }
    Log.e("TAG", "cancelDialogLoading: ????")
    DialogHelper.loadingDialog?.cancel()
    // The shared dialog reference is nulled so that a later load creates a fresh dialog.
    DialogHelper.loadingDialog = null
    // `isEditing` chooses between saving a new entry and updating the existing diary.
    if (!frag.isEditing) frag.saveNewEntry() else frag.saveDiary()
}
