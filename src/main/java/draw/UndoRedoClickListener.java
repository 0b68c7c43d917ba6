/*
 * Click listener for the drawing canvas's undo and redo buttons; the kind fixed at construction
 * picks which canvas call runs.
 */
package draw;

import android.view.View;

import nv.module.brushdraw.ui.customview.HandWriteCanvasView;

/**
 * Undo (kind 0) or redo (kind 1) on the canvas.
 */
public final class UndoRedoClickListener implements View.OnClickListener {
    public final HandWriteCanvasView canvasView;
    public final int kind;

    public UndoRedoClickListener(HandWriteCanvasView canvasView, int kind) {
        this.canvasView = canvasView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 redoes, not only 1.
        if (kind == 0) {
            canvasView.undo();
        } else {
            canvasView.redo();
        }
    }
}
