package draw;

import android.widget.ImageView;

import nv.module.brushdraw.ui.customview.HandWriteCanvasView;

/**
 * Enables the undo and redo buttons while the canvas has a step to undo or redo; a disabled
 * button is dimmed.
 */
public final class CanvasStateCallback implements HandWriteCanvasView.WriteCVCallback {
    public final DrawController drawController;
    public final ImageView btnUndo;
    public final ImageView btnRedo;

    public CanvasStateCallback(DrawController drawController, ImageView btnUndo, ImageView btnRedo) {
        this.drawController = drawController;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
    }

    @Override
    public void onStateChanged(boolean canUndo, boolean canRedo) {
        setEnabled(btnUndo, canUndo);
        setEnabled(btnRedo, canRedo);
    }

    private static void setEnabled(ImageView button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.3f);
    }
}
