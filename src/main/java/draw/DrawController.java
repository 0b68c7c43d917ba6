package draw;

import android.graphics.Bitmap;

import com.minenex.cattidiary.view.DrawAct;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nv.module.brushdraw.ui.customview.HandWriteCanvasView;

/**
 * Holds the drawing screen's canvas and its two outcomes: applyDraw hands the rendered drawing to
 * the save callback, close calls the close callback.
 */
public final class DrawController {
    public final DrawAct activity;
    public final Function1<Bitmap, Unit> onSave;
    public final Function0<Unit> onClose;
    public HandWriteCanvasView canvasView;
    /** The drawings under way; disposed when the screen is destroyed. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DrawController(DrawAct activity, Function1<Bitmap, Unit> onSave, Function0<Unit> onClose) {
        this.activity = activity;
        this.onSave = onSave;
        this.onClose = onClose;
    }

    public void applyDraw(Bitmap bitmap) {
        onSave.invoke(bitmap);
    }

    public void close() {
        onClose.invoke();
    }
}
