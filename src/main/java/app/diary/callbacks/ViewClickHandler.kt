/*
 * One click listener serves two roles, selected by a type code that only the secondary
 * constructors set, so the casts in `onClick` always match the stored objects. Type 0 focuses the
 * writing field and opens the soft keyboard. Type 1 renders the handwriting canvas off the main
 * thread and hands the result to `DrawController.applyDraw`. The subscription is kept in the
 * controller's disposables.
 */
package app.diary.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import draw.DrawController
import app.diary.view.DiaryWriteBinding
import com.minenex.cattidiary.view.WriteFrag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import nv.module.brushdraw.ui.customview.HandWriteCanvasView

class ViewClickHandler private constructor(
    private val type: Int,
    private val view: Any,
    private val obj: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val binding = view as DiaryWriteBinding
                val frag = obj as WriteFrag
                binding.contentEdit.requestFocus()
                frag.context?.let {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Focus is requested first because `showSoftInput` acts on a view that holds
                    // focus.
                    imm.showSoftInput(binding.contentEdit, 0)
                }
            }
            else -> {
                val canvasView = view as HandWriteCanvasView
                val mDraw = obj as DrawController
                // Produce the canvas result on the io thread and deliver it on the main thread
                val disposable = Observable.fromCallable { canvasView.drawText() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(mDraw::applyDraw) { it.printStackTrace() }
                // Keeping the subscription in `DrawController.disposables` lets the controller
                // dispose pending renders along with its own state.
                mDraw.disposables.add(disposable)
            }
        }
    }

    constructor(binding: DiaryWriteBinding, frag: WriteFrag) : this(0, binding, frag)

    constructor(handWriteCanvasView: HandWriteCanvasView, mDraw: DrawController) : this(
        1,
        handWriteCanvasView,
        mDraw
    )

}
