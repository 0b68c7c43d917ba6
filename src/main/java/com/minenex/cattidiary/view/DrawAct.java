/*
 * Hosts a drawing screen. It builds a DrawController with save and close callbacks, then finds the
 * undo, redo, back and save buttons and the canvas, and gives each a listener that shares the
 * controller or the canvas. The controller is handed the canvas only after the listeners are set,
 * and the canvas then starts in the black color resource. The controller's disposables are
 * disposed when the activity is destroyed.
 */
package com.minenex.cattidiary.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.minenex.cattidiary.R;

import compat.CompatActivity;

import nv.module.brushdraw.ui.customview.HandWriteCanvasView;

import app.diary.callbacks.DrawActCloseCallback;
import app.diary.callbacks.DrawActSaveCallback;
import app.diary.callbacks.ViewClickHandler;

import fragments.FragmentClickListener;

import draw.CanvasStateCallback;
import draw.DrawController;
import draw.UndoRedoClickListener;

public final class DrawAct extends CompatActivity {

    /**
     * Created in onCreate; onDestroy reads its disposables without a null check, so it relies on
     * onCreate having run.
     */
    public DrawController drawController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        // Must come before the wiring below, since the save, back and canvas-state handlers all
        // take this controller.
        this.drawController = new DrawController(this, new DrawActSaveCallback(this), new DrawActCloseCallback(this));
        View findViewById = findViewById(R.id.btnUndo);
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.btnRedo);
        ImageView imageView2 = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.btnBack);
        ImageView imageView3 = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.btnSave);
        TextView textView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.canvasView);
        HandWriteCanvasView handWriteCanvasView = (HandWriteCanvasView) findViewById5;
        DrawController drawController2 = this.drawController;
        textView.setOnClickListener(new ViewClickHandler(handWriteCanvasView, drawController2));
        imageView3.setOnClickListener(new FragmentClickListener(drawController2));
        // Undo and redo share one listener class; the int argument, 0 here and 1 on the redo
        // button, tells the two apart.
        imageView.setOnClickListener(new UndoRedoClickListener(handWriteCanvasView, 0));
        imageView2.setOnClickListener(new UndoRedoClickListener(handWriteCanvasView, 1));
        // The canvas state callback gets the controller and both the undo and redo image views.
        handWriteCanvasView.setWriteCVCallback(new CanvasStateCallback(drawController2, imageView, imageView2));
        // The color step below reads the canvas back through the controller, so it would be
        // skipped if this field were left unset.
        drawController2.canvasView = handWriteCanvasView;
        DrawController drawController3 = this.drawController;
        // This check always passes because the controller was just created, but the canvas check
        // below can fail if the layout has no canvasView.
        if (drawController3 != null) {
            int color = ContextCompat.getColor(this, R.color.color_black);
            HandWriteCanvasView handWriteCanvasView2 = drawController3.canvasView;
            if (handWriteCanvasView2 != null) {
                handWriteCanvasView2.setColor(color);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the controller's subscriptions before the activity is torn down; this throws if
        // onCreate never set the controller.
        drawController.disposables.dispose();
        super.onDestroy();
    }
}
